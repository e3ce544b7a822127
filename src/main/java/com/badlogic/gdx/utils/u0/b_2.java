package com.badlogic.gdx.utils.u0;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.graphics.Camera;

/**
 * Base class that ties a camera to a world size and an area of the screen.
 *
 */
public abstract class b_2 {

	/** The camera. */
	private Camera a;
	/** World width and height. */
	private float b_4, c;
	/** Screen x, y, width and height. */
	private int d, e, f_2, g;
	/**
	 * Reused by m on every call, so no vector is allocated per conversion.
	 */
	private final m h_3 = new m();

	/**
	 * Applies this viewport to the camera: sets the GL viewport and the camera's viewport size and, if
	 * centerCamera is true, the camera position.
	 *
	 * @param centerCamera
	 *            If true, the camera position is set to the center of the world.
	 */
	public void a(boolean centerCamera) {
		HdpiUtils.glViewport(d, e, f_2, g);
		// The camera gets the world size, not the screen size, so world units are stretched over
		// the screen area.
		a.viewportWidth = b_4;
		a.viewportHeight = c;
		if (centerCamera) {
			// Centre of the world. For example, an 800 by 480 world gives the position (400, 240).
			a.position.m(b_4 / 2, c / 2, 0);
		}
		// Runs after size and position are assigned, so it sees both.
		a.update();
	}

	/**
	 * Passes the camera and the screen area together with the given matrix and rectangles to {@link h}.
	 */
	public void b(Matrix4 matrix, k area, k result) {
		ScissorStack.calculateScissors(a, d, e, f_2, g, matrix, area, result);
	}

	/** Updates the screen area for the given screen size. */
	public abstract void n(int screenWidth, int screenHeight, boolean centerCamera);

	public Camera c() {
		return a;
	}

	/**
	 * Returns the screen height of the area.
	 */
	public int d() {
		return g;
	}

	/**
	 * Returns the screen width of the area.
	 */
	public int e() {
		return f_2;
	}

	public int f() {
		return d;
	}

	public int g() {
		return e;
	}

	public float h() {
		return c;
	}

	public float i() {
		return b_4;
	}

	public void j(Camera camera) {
		this.a = camera;
	}

	/**
	 * Stored as given with no checks. n calls this on every resize.
	 */
	public void k(int screenX, int screenY, int screenWidth, int screenHeight) {
		this.d = screenX;
		this.e = screenY;
		this.f_2 = screenWidth;
		this.g = screenHeight;
	}

	public void l(float worldWidth, float worldHeight) {
		this.b_4 = worldWidth;
		this.c = worldHeight;
	}

	/**
	 * Transforms the specified screen coordinate to world coordinates.
	 *
	 * @param screenCoords
	 *            Stores the result
	 * @return the screenCoords parameter for chaining
	 */
	public Vector2 m(Vector2 screenCoords) {
		// Only x and y are read back, so the third component affects only the intermediate result.
		h_3.m(screenCoords.a, screenCoords.b, 1);
		// Uses the screen area last set by k. Results are out of date until n runs after a resize.
		a.unproject(h_3, d, e, f_2, g);
		// Overwrites the argument instead of allocating a new vector.
		screenCoords.e(h_3.a, h_3.b);
		return screenCoords;
	}

}
