// Stand-in for the engine's InputMultiplexer: offers each event to its processors in order until one takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
    private final ArrayList<InputProcessor> processors;

    public InputMultiplexer(InputProcessor... processors) {
        this.processors = new ArrayList<>(Arrays.asList(processors));
    }

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.remove(processor);
    }

    private boolean any(Predicate<InputProcessor> event) {
        for (InputProcessor p : processors.toArray(new InputProcessor[0])) if (event.test(p)) return true;
        return false;
    }

    public boolean keyDown(int keycode) { return any(p -> p.keyDown(keycode)); }

    public boolean keyUp(int keycode) { return any(p -> p.keyUp(keycode)); }

    public boolean keyTyped(char character) { return any(p -> p.keyTyped(character)); }

    public boolean touchDown(int x, int y, int pointer, int button) { return any(p -> p.touchDown(x, y, pointer, button)); }

    public boolean touchUp(int x, int y, int pointer, int button) { return any(p -> p.touchUp(x, y, pointer, button)); }

    public boolean touchDragged(int x, int y, int pointer) { return any(p -> p.touchDragged(x, y, pointer)); }

    public boolean mouseMoved(int x, int y) { return any(p -> p.mouseMoved(x, y)); }

    public boolean scrolled(float amountX, float amountY) { return any(p -> p.scrolled(amountX, amountY)); }
}
