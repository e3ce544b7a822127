package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.graphics.Camera;

/** Sizes the screen area with a {@link Scaling} rule and centres it on the screen.
 * 
 */
public class ScalingViewport extends Viewport {

	private Scaling scaling;

	/**
	 * Creates a new viewport.
	 * 
	 * @param scaling
	 *            that defines that behaviour of the fitting operation
	 * @param worldWidth
	 *            the world width
	 * @param worldHeight
	 *            the world height
	 * @param camera
	 *            the camera attached to the view
	 */
	public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
		this.scaling = scaling;
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void update(int screenWidth, int screenHeight, boolean centerCamera) {
		// The world size is scaled to the screen size by the Scaling rule. The result may be smaller
		// than the screen in one axis.
		Vector2 scaled = scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);
		// Integer division centres the area. For example, screen width 1080 and viewport width 801
		// give x = 139, dropping the odd pixel.
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		
		// Applied after setScreenBounds so the new screen area is used.
		apply(centerCamera);
	}

}
