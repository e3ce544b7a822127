// Stand-in for the engine's Cell: one table slot with size, padding, spacing, span, alignment and row end.
package b.b.b.z.a.k;

import b.b.b.z.a.b_2;
import java.util.Arrays;

public class c {
    b_2 actor;
    float sizeW = -1, sizeH = -1;
    /** top, left, bottom, right; edge = padding plus the spacing toward neighbouring cells. */
    float[] pad = new float[4], space = new float[4], edge = new float[4];
    int span = 1, halign, row, col;
    boolean fillX, endRow;

    c(b_2 actor, c defaults) {
        this.actor = actor;
        if (defaults == null) return;
        sizeW = defaults.sizeW;
        sizeH = defaults.sizeH;
        span = defaults.span;
        halign = defaults.halign;
        fillX = defaults.fillX;
        pad = defaults.pad.clone();
        space = defaults.space.clone();
    }

    float prefW() {
        return sizeW >= 0 ? sizeW : actor == null ? 0 : actor.getPrefWidth();
    }

    float prefH() {
        return sizeH >= 0 ? sizeH : actor == null ? 0 : actor.getPrefHeight();
    }

    public c r(float size) {
        return s(size, size);
    }

    public c s(float width, float height) {
        sizeW = width;
        sizeH = height;
        return this;
    }

    public c z(float width) {
        sizeW = width;
        return this;
    }

    public c o() {
        endRow = true;
        return this;
    }

    public c d(int colspan) {
        span = colspan;
        return this;
    }

    public b_2 i() {
        return actor;
    }

    public c l(float padding) {
        Arrays.fill(pad, padding);
        return this;
    }

    public c j() {
        halign = -1;
        return this;
    }

    public c n() {
        halign = 1;
        return this;
    }

    public c b() {
        halign = 0;
        return this;
    }

    public c h() {
        fillX = true;
        return this;
    }

    public c v(float spacing) {
        Arrays.fill(space, spacing);
        return this;
    }

    public c y(float spaceTop) {
        space[0] = spaceTop;
        return this;
    }

    public c x(float spaceBottom) {
        space[2] = spaceBottom;
        return this;
    }
}
