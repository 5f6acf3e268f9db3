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
		return null;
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
