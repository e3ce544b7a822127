package com.games.katarsis.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import b.b.b.x.b_2;

import com.badlogic.gdx.graphics.g2d.l;

public class SpriteAccessor implements TweenAccessor<l> {
	@Override
	public int getValues (l target, int tweenType, float[] returnValues) {
		// Types 0 to 5 each read one value and return 1, and any other type returns -1.
		// setValues must use the same numbering.
		switch (tweenType) {
			case 0:
				returnValues[0] = target.w();
				return 1;
			case 1:
				returnValues[0] = target.x();
				return 1;
			case 2:
				// alpha of the tint
				returnValues[0] = target.p().d;
				return 1;
			case 3:
				returnValues[0] = target.t();
				return 1;
			case 4:
				returnValues[0] = target.v();
				return 1;
			case 5:
				returnValues[0] = target.q();
				return 1;
			default:
				return -1;
		}
	}

	@Override
	public void setValues (l target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 0:
				target.K(newValues[0]);
				break;
			case 1:
				target.L(newValues[0]);
				break;
			// Alpha writes keep the tint's first three components and replace only the fourth.
			case 2:
				b_2 t = target.p();
				target.B(t.a, t.b, t.c, newValues[0]);
				break;
			case 3:
				target.H(newValues[0]);
				break;
			// Types 4 and 5 share one two-argument setter, so each passes the other's current
			// value through unchanged.
			case 4:
				target.J(newValues[0], target.q());
				break;
			case 5:
				target.J(target.v(), newValues[0]);
				break;
		}
	}

}
