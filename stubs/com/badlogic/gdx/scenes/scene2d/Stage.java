// Stand-in for the engine's Stage: a root table of actors, acted each frame, touches routed to listeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Stage implements InputProcessor {
    public final Table root = new Table();
    private final ScalingViewport viewport;
    private final SpriteBatch batch = new SpriteBatch();
    private final ArrayList<Focus> focus = new ArrayList<>();

    private record Focus(ClickListener listener, Actor actor, int pointer) {
    }

    public Stage() {
        int w = Gdx.graphics.getWidth(), ht = Gdx.graphics.getHeight();
        viewport = new ScalingViewport(Scaling.stretch, w, ht, new OrthographicCamera());
        viewport.update(w, ht, true);
        root.setBounds(0, 0, w, ht);
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void act() {
        root.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    }

    /**
     * Only lays out the root; libGDX draws the root's visible actors with the batch.
     */
    public void draw() {
        root.layout();
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public void dispose() {
        batch.dispose();
    }

    /** Touch down: the topmost actor under the point, then its parents; listeners that take it get the touch up. */
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        root.layout(); // current bounds, even before the first draw
        // Points outside the viewport are not rejected here, unlike libGDX.
        Vector2 at = viewport.unproject(new Vector2(screenX, screenY));
        boolean handled = false;
        for (Actor t = root.hit(at.x, at.y); t != null; t = t.parent) {
            for (ClickListener listener : new ArrayList<>(t.listeners)) {
                if (listener.touchDown(new InputEvent(t), at.x - t.x, at.y - t.y, pointer, button)) {
                    focus.add(new Focus(listener, t, pointer));
                    handled = true;
                }
            }
        }
        return handled;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 at = viewport.unproject(new Vector2(screenX, screenY));
        boolean handled = false;
        for (Focus fo : new ArrayList<>(focus)) {
            if (fo.pointer() != pointer) continue;
            focus.remove(fo);
            Actor t = fo.actor();
            fo.listener().touchUp(new InputEvent(t), at.x - t.x, at.y - t.y, pointer, button);
            handled = true;
        }
        return handled;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drags reach no listener here; libGDX passes them to the focused listeners.
        for (Focus fo : focus) if (fo.pointer() == pointer) return true;
        return false;
    }

    /**
     * Keys reach no actor here; libGDX sends them to the keyboard focus actor.
     */
    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
