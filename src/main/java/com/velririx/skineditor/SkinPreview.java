package com.velririx.skineditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Class used to preview skins on-screen.
 *
 */

public class SkinPreview {
	
	public SkinPreview() {
		
	}
	
	/**
	 * Returns a <code>Bitmap</code> object with the Skin rendered.
	 * 
	 * @param skin - The skin to preview.
	 * @param f - The face to preview.
	 * @param size - The scale factor, as an integer.
	 *
	 * @return A render of the skin.
	 */
	public Bitmap preview(Skin skin, FaceType f, int size) {
		// Each overload fills one more default: overlay false, drawSubOverlayForBaseBody true,
		// invertedBlend false, scaleDown false.
		return preview(skin, f, size, false);
	}
	
	/**
	 * Returns a <code>Bitmap</code> object with the Skin rendered.
	 * 
	 * @param skin - The skin to preview.
	 * @param f - The face to preview.
	 * @param size - The scale factor, as an integer.
	 * @param overlay - Render the child parts.
	 * 
	 * @return A render of the skin.
	 */
	public Bitmap preview(Skin skin, FaceType f, int size, boolean overlay) {
		return preview(skin, f, size, overlay, true);
	}
	
	public Bitmap preview(Skin skin, FaceType f, int size, boolean overlay, boolean drawSubOverlayForBaseBody) {
		return preview(skin, f, size, overlay, drawSubOverlayForBaseBody, false);
	}
	
	public Bitmap preview(Skin skin, FaceType f, int size, boolean overlay, boolean drawSubOverlayForBaseBody, boolean invertedBlend) {
		return preview(skin, f, size, overlay, drawSubOverlayForBaseBody, invertedBlend, false);
	}
	
	public Bitmap preview(Skin skin, FaceType f, int size, boolean overlay, boolean drawSubOverlayForBaseBody, boolean invertedBlend, boolean scaleDown) {
		Bitmap render = Bitmap.createBitmap(skin.getMaxWidth(f) * size, skin.getMaxHeight(f) * size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(render);

		// Each part's face goes where CreateSkin's full views put it, in skin pixels: the front and
		// back are 16x32, a side 8x32 with the limbs centred below the head.
		Object[][] places;
		if (f == FaceType.FRONT || f == FaceType.BACK) {
			places = new Object[][] {
				{BodyPartType.HEAD, 4, 0}, {BodyPartType.BODY, 4, 8},
				{BodyPartType.ARM_RIGHT, 0, 8}, {BodyPartType.ARM_LEFT, 12, 8},
				{BodyPartType.LEG_RIGHT, 4, 20}, {BodyPartType.LEG_LEFT, 8, 20}};
		} else if (f == FaceType.RIGHT) {
			places = new Object[][] {{BodyPartType.HEAD, 0, 0}, {BodyPartType.ARM_RIGHT, 2, 8}, {BodyPartType.LEG_RIGHT, 2, 20}};
		} else if (f == FaceType.LEFT) {
			places = new Object[][] {{BodyPartType.HEAD, 0, 0}, {BodyPartType.ARM_LEFT, 2, 8}, {BodyPartType.LEG_LEFT, 2, 20}};
		} else {
			places = new Object[0][];
		}

		for (Object[] place : places) {
			Bitmap part = skin.preview((BodyPartType) place[0], f, size, false, false, overlay);
			if (part != null) {
				canvas.drawBitmap(part, (Integer) place[1] * size, (Integer) place[2] * size, null);
			}
		}
		return render;
	}
	
	public void drawBorder(Canvas c, int l, int t, int r, int b) { 
		Paint p = new Paint();
		// Paint's default style is FILL, so the rectangle is drawn solid white; the stroke width
		// only applies to STROKE style.
		p.setStrokeWidth(0);
		p.setColor(Color.WHITE);
		c.drawRect(new Rect(l,t,r,b), p);
	}

	/**
	 * This is true as soon as any pixel is non-zero. Only 0x00000000 counts as empty, so a
	 * transparent pixel with colour bits set still counts as data. A bitmap with no pixels gives
	 * false.
	 */
	public static boolean imageHasData(Bitmap b) {
		for (int x=0;x<b.getHeight();x++) {
			for (int y=0;y<b.getWidth();y++) {
				if (b.getPixel(y, x) != 0) return true;
			}
		}
		return false;
	}
}
