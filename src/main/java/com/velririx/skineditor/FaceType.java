/*
 * Names the six faces of a part, converts stored integers to faces and steps around the four side
 * faces.
 */
package com.velririx.skineditor;

public enum FaceType {
	FRONT, LEFT, RIGHT, TOP, BOTTOM, BACK;

	private static final int CONST_FRONT = 0;

	private static final int CONST_LEFT = 1;

	private static final int CONST_RIGHT = 2;

	private static final int CONST_TOP = 3;

	private static final int CONST_BOTTOM = 4;

	private static final int CONST_BACK = 5;
	
	/**
	 * Values 0 to 5 follow declaration order; any other value falls back to FRONT.
	 */
	public static FaceType fromInt(int integer) {
		FaceType type;

		switch (integer) {
			case CONST_FRONT:
				type = FRONT;
				break;
			case CONST_LEFT:
				type = LEFT;
				break;
			case CONST_RIGHT:
				type = RIGHT;
				break;
			case CONST_TOP:
				type = TOP;
				break;
			case CONST_BOTTOM:
				type = BOTTOM;
				break;
			case CONST_BACK:
				type = BACK;
				break;

			default:
				type = FRONT;
				break;
		}

		return type;
	}

	/**
	 * Forward cycles FRONT, RIGHT, BACK, LEFT and back to FRONT; backward runs the other way. TOP
	 * and BOTTOM go to FRONT forward and BACK backward. forward is unboxed, so null throws.
	 */
	public static FaceType next(FaceType current, Boolean forward) {
		return current == FRONT ? (forward ? RIGHT : LEFT) : current == RIGHT ? (forward ? BACK : FRONT)
				: current == BACK ? (forward ? LEFT : RIGHT) : forward ? FRONT : BACK;
	}
}
