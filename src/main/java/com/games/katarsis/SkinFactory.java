/*
 * Builds a scene2d Skin from fonts and an atlas already loaded in the AssetManager, then applies
 * the skin JSON; skinAtlasPath and skinJsonPath are static and must be set before createSkin is
 * called.
 */
package com.games.katarsis;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

public class SkinFactory {
    public static String skinAtlasPath;
    public static String skinJsonPath;
    
    public static Skin createSkin(AssetManager assets) {
        Skin skin = new Skin();
        
        skin.add("button-font", assets.get("future32.ttf", BitmapFont.class));
        skin.add("label-font", assets.get("ubuntuc32.ttf", BitmapFont.class));
        skin.add("label-title-font", assets.get("future32.ttf", BitmapFont.class));
        skin.add("window-title-font", assets.get("future32.ttf", BitmapFont.class));
        skin.add("info-font", assets.get("ubuntuc24.ttf", BitmapFont.class));
        
        // Fonts and regions go in before load, because the JSON refers to these resources by name
        // and load resolves those names from the skin.
        skin.addRegions(assets.get(skinAtlasPath, TextureAtlas.class));
        skin.load(Gdx.files.internal(skinJsonPath));
        
        return skin;
    }
}
