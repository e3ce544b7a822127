// Stand-in for the engine's Rectangle: only used as a parameter type.
package com.badlogic.gdx.math;

public class Rectangle {
}
