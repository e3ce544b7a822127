// Stand-in for the engine's TextureAtlas: reads a text atlas into named regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
    private final Array<AtlasRegion> regions = new Array<>();

    public TextureAtlas(FileHandle file) {
        Texture page = null;
        AtlasRegion region = null;
        for (String line : file.readString().split("\n")) {
            line = line.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                page = null;
            } else if (page == null) {
                page = new Texture(file.sibling(line));
                region = null;
            } else if (colon < 0) {
                region = new AtlasRegion(page, line);
                regions.add(region);
            } else if (region != null) {
                String[] v = line.substring(colon + 1).split(",");
                // Only xy, size and index are read; libGDX also reads rotation, offsets, original
                // size, splits and the newer bounds key.
                switch (line.substring(0, colon)) {
                    case "xy":
                        region.rx = Integer.parseInt(v[0].trim());
                        region.ry = Integer.parseInt(v[1].trim());
                        break;
                    case "size":
                        region.rw = Integer.parseInt(v[0].trim());
                        region.rh = Integer.parseInt(v[1].trim());
                        break;
                    case "index":
                        region.index = Integer.parseInt(v[0].trim());
                        break;
                }
            }
        }
    }

    public Array<AtlasRegion> getRegions() {
        return regions;
    }

    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    public Sprite createSprite(String name) {
        AtlasRegion region = findRegion(name);
        return region == null ? null : new Sprite(region);
    }

    /**
     * Disposes nothing here; libGDX disposes every page texture.
     */
    public void dispose() {
    }

    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index;

        AtlasRegion(Texture page, String name) {
            texture = page;
            this.name = name;
        }
    }
}
