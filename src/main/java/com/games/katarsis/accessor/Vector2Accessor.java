package com.games.katarsis.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public class Vector2Accessor implements TweenAccessor<Vector2> {
	@Override
	public int getValues (Vector2 target, int tweenType, float[] returnValues) {
		// Only type 0 exists. It covers x and y together, so returnValues needs room for two
		// values.
		switch (tweenType) {
			case 0:
				returnValues[0] = target.x;
				returnValues[1] = target.y;
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public void setValues (Vector2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 0:
				target.x = newValues[0];
				target.y = newValues[1];
				break;
		}
	}
}
