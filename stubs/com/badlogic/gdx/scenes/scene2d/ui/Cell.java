// Stand-in for the engine's Cell: one table slot with size, padding, spacing, span, alignment and row end.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Arrays;

public class Cell {
    Actor actor;
    float sizeW = -1, sizeH = -1;
    /** top, left, bottom, right; edge = padding plus the spacing toward neighbouring cells. */
    float[] pad = new float[4], space = new float[4], edge = new float[4];
    int span = 1, halign, row, col;
    boolean fillX, endRow;

    Cell(Actor actor, Cell defaults) {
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

    public Cell size(float size) {
        return size(size, size);
    }

    public Cell size(float width, float height) {
        sizeW = width;
        sizeH = height;
        return this;
    }

    public Cell width(float width) {
        sizeW = width;
        return this;
    }

    /**
     * Marks this cell as the last in its row; libGDX's Cell.row() instead calls its table's row(),
     * which ends the row at the most recently added cell.
     */
    public Cell row() {
        endRow = true;
        return this;
    }

    public Cell colspan(int colspan) {
        span = colspan;
        return this;
    }

    public Actor getActor() {
        return actor;
    }

    public Cell pad(float padding) {
        Arrays.fill(pad, padding);
        return this;
    }

    public Cell left() {
        halign = -1;
        return this;
    }

    public Cell right() {
        halign = 1;
        return this;
    }

    public Cell center() {
        halign = 0;
        return this;
    }

    public Cell fillX() {
        fillX = true;
        return this;
    }

    public Cell space(float spacing) {
        Arrays.fill(space, spacing);
        return this;
    }

    public Cell spaceTop(float spaceTop) {
        space[0] = spaceTop;
        return this;
    }

    public Cell spaceBottom(float spaceBottom) {
        space[2] = spaceBottom;
        return this;
    }
}
