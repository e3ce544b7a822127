package com.games.katarsis.system;

import com.badlogic.gdx.math.Matrix4;
import com.games.katarsis.component.Projectile;

import java.util.Comparator;

public class SpriteRenderSystem extends b.b.a.c.c {
    private static float worldHeight = 512.0f;
    private static float worldWidth = 1024.0f;
    /**
     * This is static and assigned in the constructor; the static comparator reads it, so sorting
     * needs a constructed instance.
     */
    private static b.b.a.a.b_2<Projectile> projectiles;
    private b.b.b.x.j camera;
    private Matrix4 combined = new Matrix4();
    private Matrix4 transform = new Matrix4();

    private com.badlogic.gdx.graphics.g2d.m batch;
    private com.badlogic.gdx.math.m scratchA = new com.badlogic.gdx.math.m();
    private com.badlogic.gdx.math.m scratchB = new com.badlogic.gdx.math.m();

    public SpriteRenderSystem(b.b.b.x.j camera, com.badlogic.gdx.graphics.g2d.m batch) {
        super(b.b.a.a.j.d(Projectile.class).c(), new SpriteDepthComparator());
        this.camera = camera;
        this.batch = batch;
        projectiles = b.b.a.a.b_2.b(Projectile.class);
    }

    private void computeScale(b.b.a.a.f entity) {
        Projectile proj = projectiles.a(entity);
        // Texture size relative to 1024 x 512, scaled by camera j and k: a 512-wide texture with j
        // = 20 gives width 10.
        proj.width = (proj.texture.d0() / worldWidth) * camera.j;
        proj.height = (proj.texture.a0() / worldHeight) * camera.k;
    }

    @Override
    public void e(b.b.a.a.f entity) {
        super.e(entity);
    }

    @Override
    public void n(float deltaTime) {
        batch.v();
        super.n(deltaTime);
        batch.e();
        // keep the camera at least half a viewport above the bottom
        b.b.b.x.a_2 cam = camera;
        com.badlogic.gdx.math.m position = cam.a;
        float y = position.b;
        float height = cam.k;
        // The clamp runs after drawing, so it takes effect from the next frame.
        if (y <= height / 2.0f) {
            position.b = height / 2.0f;
        }
    }

    @Override
    protected void o(b.b.a.a.f entity, float deltaTime) {
        Projectile proj = projectiles.a(entity);
        batch.Q(buildTransform(proj.parallaxX, proj.parallaxY));
        // With camera a at 100, parallaxX 0.5 and width 10, cx is 5 and columns 4 to 6 are drawn.
        int cx = Math.round((camera.a.a * proj.parallaxX) / proj.width);
        // draw the tile under the camera and its two neighbours
        for (int column = cx - 1; column <= cx + 1; column++) {
            batch.p(proj.texture, column * proj.width, proj.y, proj.width, proj.height);
        }
    }

    public Matrix4 buildTransform(float parallaxX, float parallaxY) {
        // camera.c() runs first so the matrices copied below are current.
        camera.c();
        scratchA.n(camera.a);
        scratchA.a *= parallaxX;
        scratchA.b *= parallaxY;
        transform.o(scratchA, scratchB.n(scratchA).b(camera.b_4), camera.c);
        combined.k(camera.d);
        Matrix4.f(combined.a, transform.a);
        return combined;
    }

    /**
     * Call again whenever camera j or k changes, since widths and heights are only computed here.
     */
    public void updateAllScales() {
        for (b.b.a.a.f entity : i().i(b.b.a.a.j.d(Projectile.class).c())) {
            computeScale(entity);
        }
    }

    private static class SpriteDepthComparator implements Comparator<b.b.a.a.f> {
        @Override
        public int compare(b.b.a.a.f e1, b.b.a.a.f e2) {
            // signum keeps depth gaps below 1 from truncating to 0; lower depth sorts first.
            return (int) Math.signum(projectiles.a(e1).depth - projectiles.a(e2).depth);
        }
    }
}
