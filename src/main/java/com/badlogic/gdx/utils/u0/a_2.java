package com.badlogic.gdx.utils.u0;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.g0;
import com.badlogic.gdx.graphics.Camera;

/** Sizes the screen area with a {@link g0} rule and centres it on the screen.
 * 
 */
public class a_2 extends b_2 {

	private g0 i;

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
	public a_2(g0 scaling, float worldWidth, float worldHeight, Camera camera) {
		this.i = scaling;
		l(worldWidth, worldHeight);
		j(camera);
	}

	@Override
	public void n(int screenWidth, int screenHeight, boolean centerCamera) {
		// The world size is scaled to the screen size by the g0 rule. The result may be smaller
		// than the screen in one axis.
		Vector2 scaled = i.a(i(), h(), screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.a);
		int viewportHeight = Math.round(scaled.b);
		// Integer division centres the area. For example, screen width 1080 and viewport width 801
		// give x = 139, dropping the odd pixel.
		k((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		
		// Applied after k so the new screen area is used.
		a(centerCamera);
	}

}
