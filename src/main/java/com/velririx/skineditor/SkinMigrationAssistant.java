package com.velririx.skineditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class SkinMigrationAssistant {

	/**
	 * Only a 32-pixel-tall skin is converted. Any other height, or any exception on the way,
	 * returns diskSkin itself.
	 */
	public static Bitmap convertSkin(Context c, Bitmap diskSkin, int version) {
		try {
			int height = diskSkin.getHeight();
			if (height==32) {
				/* First, load up the empty skin Bitmap from /assets/ */
				InputStream baseStream = c.getAssets().open("empty_skin_format_2.png");
				Bitmap baseSkin = BitmapFactory.decodeStream(baseStream);
				baseStream.close();
				
				/* Make a mutable copy of it for the final skin. */
				Bitmap finalSkin = _convertToMutable(baseSkin);
				
				// Canvas needs a mutable bitmap, and a decoded asset is immutable; that is why the
				// copy above is made first.
				Canvas canvas = new Canvas(finalSkin);
				
				/* Draw the old version of the skin in the top-left corner, at (0,0). */
				canvas.drawBitmap(diskSkin, 0, 0, null);
				
				/* Mirror the right arm and leg onto the left ones. */
				mirrorLimb(canvas, finalSkin, LimbType.ARM, true);
				// Both mirror calls read from finalSkin, which already holds the old skin at
				// (0,0). Legs go through mirrorLegs, which draws over the destination without
				// clearing it first.
				mirrorLegs(canvas, finalSkin, true);
				
				/* Done - return the finalized skin! */
				return finalSkin;
			}
		} catch (Exception e) {
			// The catch also covers an immutable bitmap reaching the Canvas; the method then falls
			// through to return the unconverted skin.
			Log.e("SkinLab","There was an exception converting the skin to the new format! "+e.getMessage());
		}
		
		return diskSkin;
	}
	
	public static Bitmap cloneLimb(Context c, LimbType type, boolean fromRight, boolean saveToDisk) {

		/* Prepare the data for the final skin. */
		SkinDb.SavedSkin selectedSkin = SkinDb.getSelectedSkin();
		Skin skin = new Skin(c, selectedSkin.getFilename(), false);
		Bitmap skinData = skin.getSkinData();
		// The mirror below reads from the untouched skinData and draws onto this ARGB_8888 copy of
		// the same size.
		Bitmap finalSkin = Bitmap.createBitmap(skinData.getWidth(), skinData.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(finalSkin);
		
		/* Draw the old skin on the canvas. */
		canvas.drawBitmap(skinData, 0, 0, null);
		
		/* Draw the new limb on the canvas. */
		mirrorLimb(canvas, skinData, type, fromRight);
		
		/* Save it to the disk for this skin.  Or just return it instead. */
		if (saveToDisk == true) {
			SkinUtilities.saveBitmapInternalStorage(c, finalSkin, selectedSkin.getFilename());
			// Once saved, the caller gets null and must reload the skin from storage.
			finalSkin = null;
		}
		
		return finalSkin;
	}

	/* Draw a mirrored copy of the source limb onto the destination limb on the canvas. */
	public static void mirrorLimb(Canvas canvas, Bitmap backingBitmap, LimbType type, boolean fromRight)
	{
		/* Select which source and which destination limb should we target. */
		BodyPart source = null;
		BodyPart destination = null;
		
		switch (type) {
			case ARM:
			{
				if (fromRight==false) {
					source = new BodyPartLeftArm();
					destination = new BodyPartRightArm();
				} else {
					source = new BodyPartRightArm();
					destination = new BodyPartLeftArm();
				}
				break;
			}
				
			case LEG:
			{
				if (fromRight==false) {
					source = new BodyPartLeftLeg();
					destination = new BodyPartRightLeg();
				} else {
					source = new BodyPartRightLeg();
					destination = new BodyPartLeftLeg();
				}

				break;
			}
				
			case ARMOR_ARM:
			{
				if (fromRight==false) {
					source = new BodyPartArmorLeftArm();
					destination = new BodyPartArmorRightArm();
				} else {
					source = new BodyPartArmorRightArm();
					destination = new BodyPartArmorLeftArm();
				}
				break;
			}
				
			case ARMOR_LEG:
			{
				if (fromRight==false) {
					source = new BodyPartArmorLeftLeg();
					destination = new BodyPartArmorRightLeg();
				} else {
					source = new BodyPartArmorRightLeg();
					destination = new BodyPartArmorLeftLeg();
				}
			}
		}
		// A LimbType not handled above leaves both parts null, so nothing is drawn.
		if(source == null || destination == null)
			return;
		
		/* Now, we have our source and destination parts selected.
		 * Read in the preview of the source part, and draw it on the destination part. */
		for (Face f : source.getFaces()) {
			// Each face has its own try, so one failing face doesn't stop the rest from being
			// mirrored.
			try {
				Bitmap faceBitmap = source.preview(backingBitmap, 1, f.getType(), true, false, false	, false);
				
				/* Did we succeed?  If so, draw on the new part. */
				if (faceBitmap != null) {
					/* Grab the face that corresponds to the destination, from our current source face.
					 * Right and left faces are swapped.
					 */
					Face destinationFace = null;
					// Mirroring swaps sides, so a RIGHT face lands on LEFT and the reverse; every
					// other face type keeps its type.
					if (f.getType() == FaceType.RIGHT) {
						destinationFace = destination.getFace(FaceType.LEFT);
					} else if (f.getType() == FaceType.LEFT) {
						destinationFace = destination.getFace(FaceType.RIGHT);
					} else {
						destinationFace = destination.getFace(f.getType());
					}
					
					/* Clear the destination area first. */
					Paint clearPaint = new Paint();
					// CLEAR zeroes colour and alpha in the area. Transparent source pixels then
					// stay transparent instead of showing the old limb, since drawBitmap with a
					// null paint blends over what is there.
					clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					canvas.drawRect(new Rect(destinationFace.getX(),destinationFace.getY(),destinationFace.getX()+destinationFace.getW(),destinationFace.getY()+destinationFace.getH()), clearPaint);
					
					/* Render the bitmap on the canvas, at the destination face location. */
					canvas.drawBitmap(faceBitmap, destinationFace.getX(), destinationFace.getY(), null);
				} else {
					Log.v("SkinStudio", "Error adding mirrored limb, the faceBitmap is NULL! "+f.getType().toString());
				}
			} catch (Exception e) {
				Log.v("SkinStudio", "Exception rendering flipped part: "+e.toString());
			}
		}
	}
	
	/**
	 * This does nothing when fromRight is false. It doesn't clear the destination, so transparent
	 * source pixels keep the old left-leg pixels.
	 */
	public static void mirrorLegs(Canvas canvas, Bitmap backingBitmap, boolean fromRight) {
		if (fromRight==true) {
			BodyPartRightLeg originalRightLeg = new BodyPartRightLeg();
			BodyPartLeftLeg toLeftLeg = new BodyPartLeftLeg();
			for (Face f : originalRightLeg.getFaces()) {
				try {
					Bitmap faceBitmap = originalRightLeg.preview(backingBitmap, 1, f.getType(), true, false, false, false);
					if (faceBitmap != null) {
						Face leftFace = null;
						if (f.getType()==FaceType.RIGHT) {
							leftFace = toLeftLeg.getFace(FaceType.LEFT);
						} else if (f.getType()==FaceType.LEFT) {
							leftFace = toLeftLeg.getFace(FaceType.RIGHT);
						} else {
							leftFace = toLeftLeg.getFace(f.getType());
						}
						canvas.drawBitmap(faceBitmap,leftFace.getX(),leftFace.getY(),null);
					} else {
						Log.v("SkinStudio", "Error adding mirrored limb, the faceBitmap is NULL! "+f.getType().toString());
					}
				} catch (Exception e) {
					Log.v("SkinStudio", "Exception rendering flipped part: "+e.toString());
				}
			}
		}
	}
	
	/**
	 * Converts an immutable bitmap to a mutable bitmap, passing the pixel data
	 * through a temporary file.
	 * 
	 * @param imgIn
	 *            - Source image. It will be released, and should not be used more
	 * @return a copy of imgIn, but mutable.
	 */
	public static Bitmap _convertToMutable(Bitmap imgIn)
	{
		// If the temp file can't be opened, the input comes back unchanged and still immutable.
		try
		{
			// this is the file going to use temporally to save the bytes.
			// This file will not be a image, it will store the raw image data.
			File file = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "temp.tmp");

			// Open an RandomAccessFile
			// Make sure you have added uses-permission
			// android:name="android.permission.WRITE_EXTERNAL_STORAGE" into
			// AndroidManifest.xml
			// file
			RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

			// get the width and height of the source bitmap.
			int width = imgIn.getWidth();
			int height = imgIn.getHeight();
			// The config is read before recycle, so the rebuilt bitmap has the same pixel layout
			// and byte size as the mapped data.
			Bitmap.Config type = imgIn.getConfig();

			// Copy the byte to the file
			FileChannel channel = randomAccessFile.getChannel();
			// The map covers rowBytes × height. For example, 64 px wide at ARGB_8888 gives 256 row
			// bytes, and × 32 rows that is 8192 bytes.
			MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0,
					imgIn.getRowBytes() * height);
			// This advances the map's position to its end; it is reset to 0 before copying back.
			imgIn.copyPixelsToBuffer(map);
			// recycle the source bitmap, this will be no longer used.
			imgIn.recycle();
			// The pixels wait in the mapped file while the original is freed, so two full copies
			// never sit in memory at once.
			System.gc();// try to force the bytes from the imgIn to be released

			// Create a new bitmap to load the bitmap again.
			imgIn = Bitmap.createBitmap(width, height, type);
			((Buffer) map).position(0);
			// load it back from temporary
			imgIn.copyPixelsFromBuffer(map);
			// close the temporary file and channel , then delete that also
			channel.close();
			randomAccessFile.close();

			// delete the temp file
			file.delete();

		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// This is the new mutable bitmap on success, or the original input if the file could not
		// be opened.
		return imgIn;
	}

}
