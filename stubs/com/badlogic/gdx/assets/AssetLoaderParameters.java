// Stand-in for the engine's AssetLoaderParameters: base of the per-type load parameters.
package com.badlogic.gdx.assets;

public class AssetLoaderParameters {
}
