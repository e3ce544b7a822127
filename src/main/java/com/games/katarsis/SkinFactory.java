package com.games.katarsis;

import b.b.b.z.a.k.m;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkinFactory {
    public static String skinAtlasPath;
    public static String skinJsonPath;
    
    /**
     * Both static paths must be set first. Fonts and atlas are added before the JSON is read so it
     * can refer to them by name.
     */
    public static m createSkin(b.b.b.t.e assets) {
        m skin = new m();
        
        skin.l("button-font", assets.D("future32.ttf", BitmapFont.class));
        skin.l("label-font", assets.D("ubuntuc32.ttf", BitmapFont.class));
        skin.l("label-title-font", assets.D("future32.ttf", BitmapFont.class));
        skin.l("window-title-font", assets.D("future32.ttf", BitmapFont.class));
        skin.l("info-font", assets.D("ubuntuc24.ttf", BitmapFont.class));
        
        skin.q(assets.D(skinAtlasPath, TextureAtlas.class));
        skin.X(b.b.b.i.e.c(skinJsonPath));
        
        return skin;
    }
}
