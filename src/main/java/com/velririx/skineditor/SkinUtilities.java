/*
 * Writes bitmaps out as PNG files and builds flipped or enlarged copies of them. The two save
 * methods differ in where the file goes: saveBitmap uses a fixed external storage path, while
 * saveBitmapInternalStorage writes into the app's private storage through the given Context.
 * scaleFlip mirrors first and then scales the mirrored result.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

/**
 * Contains essential tools for working with <code>Bitmap</code> objects.
 *
 */

public class SkinUtilities {
	
	/**
	 * Save a <code>Bitmap</code> instance to the sdcard.
	 * 
	 * @param image - The <code>Bitmap</code> to save to disk.
	 * @param filename - Name of the file to save to, such as <code>hello.png</code>.
	 */
	
	public static void saveBitmap(Bitmap image, String filename) {
		try {
			FileOutputStream out = new FileOutputStream(new File(String.format("/mnt/sdcard/%s",filename)));
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true only after the PNG is written and the stream is closed; any exception on the
	 * way leaves it false, with nothing logged.
	 */
	public static boolean saveBitmapInternalStorage(Context c, Bitmap b, String outFile) {
		boolean success = false;
		try {
			FileOutputStream fos = c.openFileOutput(outFile, Context.MODE_PRIVATE);
			b.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			Log.v("SkinLab","Did write skin file to internal storage!");
			success = true;
		} catch (Exception e) {
		}
		
		return success;
	}
	
	public static Bitmap scaleFlip(Bitmap f, int size, boolean flipX, boolean flipY) {
		// With no flip and a size of 1, the caller gets back the very same Bitmap object, not a
		// copy.
		Bitmap returnedBitmap = f;
		
		if (flipX==true || flipY==true) {
			int scaleX=1;
			int scaleY=1;
			if (flipX==true) {
				scaleX = -1;
			}
			
			if (flipY==true) {
				scaleY = -1;
			}
			
			Matrix matrix = new Matrix();
			matrix.setScale(scaleX, scaleY);
			// Scaling x by -1 puts the pixels at negative x, and shifting by the width moves them
			// back; in a 16-wide bitmap, x=3 maps to -3 and then to 13.
			matrix.postTranslate(f.getWidth(), 0);
			
			returnedBitmap = Bitmap.createBitmap(f, 0, 0, f.getWidth(), f.getHeight(), matrix, false);
		}
		
		// Filtering is off, so the scale is nearest-neighbour and pixel edges stay sharp; size 4
		// turns an 8x8 face into 32x32.
		if (size != 1) {
			returnedBitmap = Bitmap.createScaledBitmap(returnedBitmap, returnedBitmap.getWidth()*size, returnedBitmap.getHeight()*size, false);
		}
		
		return returnedBitmap;
	}
	
}
