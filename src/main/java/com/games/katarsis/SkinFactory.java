package com.games.katarsis;

import b.b.b.z.a.k.m;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

public class SkinFactory {
    public static String skinAtlasPath;
    public static String skinJsonPath;
    
    /**
     * Both static paths must be set first. Fonts and atlas are added before the JSON is read so it
     * can refer to them by name.
     */
    public static m createSkin(AssetManager assets) {
        m skin = new m();
        
        skin.l("button-font", assets.get("future32.ttf", BitmapFont.class));
        skin.l("label-font", assets.get("ubuntuc32.ttf", BitmapFont.class));
        skin.l("label-title-font", assets.get("future32.ttf", BitmapFont.class));
        skin.l("window-title-font", assets.get("future32.ttf", BitmapFont.class));
        skin.l("info-font", assets.get("ubuntuc24.ttf", BitmapFont.class));
        
        skin.q(assets.get(skinAtlasPath, TextureAtlas.class));
        skin.X(Gdx.files.internal(skinJsonPath));
        
        return skin;
    }
}
