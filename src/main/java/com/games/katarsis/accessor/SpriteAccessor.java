/*
 * Exposes six single-float Sprite properties to the tween engine: x, y, tint alpha, scaleX, width
 * and height, numbered 0 to 5. getValues reads the current value for a type, and setValues writes
 * the tweened value back under the same number.
 */
package com.games.katarsis.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	@Override
	public int getValues (Sprite target, int tweenType, float[] returnValues) {
		// Types 0 to 5 each read one value and return 1, and any other type returns -1.
		// setValues must use the same numbering.
		switch (tweenType) {
			case 0:
				returnValues[0] = target.getX();
				return 1;
			case 1:
				returnValues[0] = target.getY();
				return 1;
			case 2:
				// alpha of the tint
				returnValues[0] = target.getColor().a;
				return 1;
			case 3:
				returnValues[0] = target.getScaleX();
				return 1;
			case 4:
				returnValues[0] = target.getWidth();
				return 1;
			case 5:
				returnValues[0] = target.getHeight();
				return 1;
			default:
				return -1;
		}
	}

	@Override
	public void setValues (Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 0:
				target.setX(newValues[0]);
				break;
			case 1:
				target.setY(newValues[0]);
				break;
			case 2:
				Color t = target.getColor();
				// Only alpha is replaced, so the red, green and blue of the tint stay as they
				// were.
				target.setColor(t.r, t.g, t.b, newValues[0]);
				break;
			case 3:
				// This sets both axes, while getValues reads only scaleX, so a tween on unequal
				// scales ends with both equal.
				target.setScale(newValues[0]);
				break;
			case 4:
				// Height is kept, so only width changes.
				target.setSize(newValues[0], target.getHeight());
				break;
			case 5:
				target.setSize(target.getWidth(), newValues[0]);
				break;
		}
	}

}
