package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.Camera;

/**
 * Base class that ties a camera to a world size and an area of the screen.
 *
 */
public abstract class Viewport {

	/** The camera. */
	private Camera camera;
	/** World width and height. */
	private float worldWidth, worldHeight;
	/** Screen x, y, width and height. */
	private int screenX, screenY, screenWidth, screenHeight;
	/**
	 * Reused by unproject on every call, so no vector is allocated per conversion.
	 */
	private final Vector3 tmp = new Vector3();

	/**
	 * Applies this viewport to the camera: sets the GL viewport and the camera's viewport size and, if
	 * centerCamera is true, the camera position.
	 *
	 * @param centerCamera
	 *            If true, the camera position is set to the center of the world.
	 */
	public void apply(boolean centerCamera) {
		HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
		// The camera gets the world size, not the screen size, so world units are stretched over
		// the screen area.
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		if (centerCamera) {
			// Centre of the world. For example, an 800 by 480 world gives the position (400, 240).
			camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		}
		// Runs after size and position are assigned, so it sees both.
		camera.update();
	}

	/**
	 * Passes the camera and the screen area together with the given matrix and rectangles to {@link ScissorStack}.
	 */
	public void calculateScissors(Matrix4 matrix, Rectangle area, Rectangle result) {
		ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, matrix, area, result);
	}

	/** Updates the screen area for the given screen size. */
	public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Returns the screen height of the area.
	 */
	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Returns the screen width of the area.
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenX() {
		return screenX;
	}

	public int getScreenY() {
		return screenY;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	/**
	 * Stored as given with no checks. update calls this on every resize.
	 */
	public void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight) {
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void setWorldSize(float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	/**
	 * Transforms the specified screen coordinate to world coordinates.
	 *
	 * @param screenCoords
	 *            Stores the result
	 * @return the screenCoords parameter for chaining
	 */
	public Vector2 unproject(Vector2 screenCoords) {
		// Only x and y are read back, so the third component affects only the intermediate result.
		tmp.set(screenCoords.x, screenCoords.y, 1);
		// Uses the screen area last set by setScreenBounds. Results are out of date until update runs after a resize.
		camera.unproject(tmp, screenX, screenY, screenWidth, screenHeight);
		// Overwrites the argument instead of allocating a new vector.
		screenCoords.set(tmp.x, tmp.y);
		return screenCoords;
	}

}
