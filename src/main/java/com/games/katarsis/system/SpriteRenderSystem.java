/*
 * Draws tiled background layers with parallax. Each Projectile entity, ordered by depth, gets its
 * own projection built from the camera scrolled by its parallax factors. Three copies of its
 * texture are drawn side by side around the camera. updateAllScales sets each layer's width and
 * height from its texture size. update wraps all drawing in one batch begin/end and then keeps the
 * camera's y at least half the viewport height.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.math.Matrix4;
import com.games.katarsis.component.Projectile;

import java.util.Comparator;
import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.SortedIteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class SpriteRenderSystem extends SortedIteratingSystem {
    private static float worldHeight = 512.0f;
    private static float worldWidth = 1024.0f;
    /**
     * The mapper is static so the static comparator can read depth. It is assigned in the
     * constructor, so a system must exist before any comparison.
     */
    private static ComponentMapper<Projectile> projectiles;
    private OrthographicCamera camera;
    private Matrix4 combined = new Matrix4();
    private Matrix4 transform = new Matrix4();

    private SpriteBatch batch;
    private Vector3 scratchA = new Vector3();
    private Vector3 scratchB = new Vector3();

    public SpriteRenderSystem(OrthographicCamera camera, SpriteBatch batch) {
        super(Family.all(Projectile.class).get(), new SpriteDepthComparator());
        this.camera = camera;
        this.batch = batch;
        projectiles = ComponentMapper.getFor(Projectile.class);
    }

    private void computeScale(Entity entity) {
        Projectile proj = projectiles.get(entity);
        // Texture size relative to 1024 x 512, scaled by the camera's viewport width and height: a
        // 512-wide texture with viewport width 20 gives width 10.
        proj.width = (proj.texture.getWidth() / worldWidth) * camera.viewportWidth;
        proj.height = (proj.texture.getHeight() / worldHeight) * camera.viewportHeight;
    }

    @Override
    public void entityAdded(Entity entity) {
        super.entityAdded(entity);
    }

    @Override
    public void update(float deltaTime) {
        batch.begin();
        super.update(deltaTime);
        batch.end();
        // keep the camera at least half a viewport above the bottom
        Vector3 position = camera.position;
        float y = position.y;
        float height = camera.viewportHeight;
        if (y <= height / 2.0f) {
            position.y = height / 2.0f;
        }
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Projectile proj = projectiles.get(entity);
        // Changing the projection inside begin/end makes SpriteBatch flush whatever was drawn
        // under the previous layer's matrix.
        batch.setProjectionMatrix(buildTransform(proj.parallaxX, proj.parallaxY));
        // With a camera x of 100, parallaxX 0.5 and width 10, round(5) gives 5, so columns 4, 5
        // and 6 are drawn at x 40, 50 and 60.
        int cx = Math.round((camera.position.x * proj.parallaxX) / proj.width);
        // draw the tile under the camera and its two neighbours
        for (int column = cx - 1; column <= cx + 1; column++) {
            // Copies sit at column × width and tile edge to edge; proj.width must already have
            // been set by updateAllScales.
            batch.draw(proj.texture, column * proj.width, proj.y, proj.width, proj.height);
        }
    }

    public Matrix4 buildTransform(float parallaxX, float parallaxY) {
        // camera.update() runs first so the matrices copied below are current.
        camera.update();
        scratchA.set(camera.position);
        scratchA.x *= parallaxX;
        scratchA.y *= parallaxY;
        // The view looks from the scaled position along camera.direction with camera.up, so
        // parallaxX 0.5 scrolls the layer at half the camera's x speed.
        transform.setToLookAt(scratchA, scratchB.set(scratchA).add(camera.direction), camera.up);
        combined.set(camera.projection);
        // Matrix4.mul stores projection × view in combined, which is returned and overwritten by
        // the next call.
        Matrix4.mul(combined.val, transform.val);
        return combined;
    }

    /**
     * Call again whenever the camera's viewport size changes, since widths and heights are only computed here.
     */
    public void updateAllScales() {
        for (Entity entity : getEngine().getEntitiesFor(Family.all(Projectile.class).get())) {
            computeScale(entity);
        }
    }

    private static class SpriteDepthComparator implements Comparator<Entity> {
        @Override
        public int compare(Entity e1, Entity e2) {
            // signum keeps small depth gaps apart: 0.2 − 0.5 gives −1, where casting −0.3 straight
            // to int would give 0 and tie the layers. Lower depth sorts first and is drawn first.
            return (int) Math.signum(projectiles.get(e1).depth - projectiles.get(e2).depth);
        }
    }
}
