// Stand-in for the engine's Table: a group whose cells are laid out in rows top to bottom, cells left to right.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.ArrayList;
import com.badlogic.gdx.utils.Array;

public class Table extends Actor {
    public final ArrayList<Actor> children = new ArrayList<>();
    private final Array<Cell> cells = new Array<>();
    private final Cell defaults = new Cell(null, null);
    private boolean fillParent;
    /** -1 left/bottom, 0 centre, 1 right/top. */
    private int halign, valign;
    private float pad;
    private float[] colW, rowH;

    public Cell add(Actor actor) {
        Cell cell = new Cell(actor, defaults);
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.remove();
        actor.parent = this;
        children.add(actor);
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        for (Cell cell : cells) if (cell.actor == actor) cell.actor = null;
        return true;
    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    /**
     * Ignored here; libGDX's Table keeps and draws the background and takes its padding as the
     * table's default padding.
     */
    public void setBackground(Drawable background) {
    }

    public Cell defaults() {
        return defaults;
    }

    public Array<Cell> getCells() {
        return cells;
    }

    public void clear() {
        for (Actor child : children) child.parent = null;
        children.clear();
        cells.clear();
    }

    public void top() {
        valign = 1;
    }

    public void bottom() {
        valign = -1;
    }

    public void left() {
        halign = -1;
    }

    public void right() {
        halign = 1;
    }

    public void pad(float padding) {
        pad = padding;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) child.act(delta);
    }

    /** Only children are hit, never the table itself. */
    @Override
    public Actor hit(float px, float py) {
        // libGDX's Table also hits itself when its touchable is set to enabled; only its default,
        // childrenOnly, matches this.
        if (!isVisible() || !isTouchable()) return null;
        for (int n = children.size() - 1; n >= 0; n--) {
            Actor hit = children.get(n).hit(px, py);
            if (hit != null) return hit;
        }
        return null;
    }

    @Override
    public float getPrefWidth() {
        grid();
        return sum(colW, 0, colW.length) + 2 * pad;
    }

    @Override
    public float getPrefHeight() {
        grid();
        return sum(rowH, 0, rowH.length) + 2 * pad;
    }

    /** Sizes and places the cells' actors (the grid aligned in the table), then lays out child tables. */
    public void layout() {
        if (fillParent && parent != null) setBounds(parent.x, parent.y, parent.width, parent.height);
        grid();
        float gw = sum(colW, 0, colW.length), gh = sum(rowH, 0, rowH.length);
        // Positions start from the table's own x and y, so cell actors share the table's
        // coordinate space; libGDX's Table places them in its local coordinates, starting from 0.
        float left = halign < 0 ? x + pad : halign > 0 ? x + width - pad - gw : x + (width - gw) / 2;
        float top = valign > 0 ? y + height - pad : valign < 0 ? y + pad + gh : y + (height + gh) / 2;
        for (Cell cell : cells) {
            if (cell.actor == null) continue;
            float[] ed = cell.edge;
            float iw = sum(colW, cell.col, cell.col + cell.span) - ed[1] - ed[3];
            float ih = rowH[cell.row] - ed[0] - ed[2];
            float aw = cell.fillX ? iw : cell.prefW(), ah = cell.prefH();
            float ix = left + sum(colW, 0, cell.col) + ed[1];
            float iy = top - sum(rowH, 0, cell.row + 1) + ed[2];
            float ax = cell.halign < 0 ? ix : cell.halign > 0 ? ix + iw - aw : ix + (iw - aw) / 2;
            cell.actor.setBounds(ax, iy + (ih - ah) / 2, aw, ah);
        }
        for (Actor child : children) if (child instanceof Table) ((Table) child).layout();
    }

    /** Rows and columns of the cells, and each column's width and row's height. */
    private void grid() {
        int row = 0, col = 0, cols = 0;
        for (Cell cell : cells) {
            cell.row = row;
            cell.col = col;
            col += cell.span;
            cols = Math.max(cols, col);
            if (cell.endRow) {
                row++;
                col = 0;
            }
        }
        colW = new float[cols];
        rowH = new float[col > 0 ? row + 1 : row];
        for (Cell cell : cells) {
            float[] ed = cell.edge;
            ed[0] = cell.pad[0] + (cell.row > 0 ? cell.space[0] : 0);
            ed[1] = cell.pad[1] + (cell.col > 0 ? cell.space[1] : 0);
            ed[2] = cell.pad[2] + (cell.row < rowH.length - 1 ? cell.space[2] : 0);
            ed[3] = cell.pad[3] + (cell.col + cell.span < cols ? cell.space[3] : 0);
            rowH[cell.row] = Math.max(rowH[cell.row], cell.prefH() + ed[0] + ed[2]);
            if (cell.span == 1) colW[cell.col] = Math.max(colW[cell.col], cell.prefW() + ed[1] + ed[3]);
        }
        for (Cell cell : cells) {
            float extra = cell.prefW() + cell.edge[1] + cell.edge[3] - sum(colW, cell.col, cell.col + cell.span);
            if (extra > 0) for (int n = cell.col; n < cell.col + cell.span; n++) colW[n] += extra / cell.span;
        }
    }

    private static float sum(float[] values, int from, int to) {
        float total = 0;
        for (int n = from; n < to; n++) total += values[n];
        return total;
    }
}
