package com.velririx.skineditor;

import android.graphics.Bitmap;

/**
 * One model part: its int type and six face bitmaps, all fixed at construction. The bitmap
 * references are kept as passed.
 */
public class Part {
	/********** Atribute **********/
	private int type;
	private Bitmap top;
	private Bitmap bottom;
	private Bitmap front;
	private Bitmap back;
	private Bitmap right;
	private Bitmap left;

	/********** CONSTRUCTOR **********/
	public Part(int type, Bitmap top, Bitmap bottom, Bitmap front, Bitmap back,
			Bitmap right, Bitmap left) {
		this.type = type;
		this.top = top;
		this.bottom = bottom;
		this.front = front;
		this.back = back;
		this.right = right;
		this.left = left;
	}

	/********** METHODS **********/

	/* Get Bitmap top */
	public Bitmap getTop() {
		return this.top;
	}

	/* Get Bitmap bottom */
	public Bitmap getBottom() {
		return this.bottom;
	}

	/* Get Bitmap front */
	public Bitmap getFront() {
		return this.front;
	}

	/* Get Bitmap back */
	public Bitmap getBack() {
		return this.back;
	}

	/* Get Bitmap right */
	public Bitmap getRight() {
		return this.right;
	}

	/* Get Bitmap left */
	public Bitmap getLeft() {
		return this.left;
	}

}
