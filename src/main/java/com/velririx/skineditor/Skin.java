/*
 * Loads a skin texture from an app asset, a private app file or PNG bytes, and pairs it with body
 * parts whose face rectangles index into that one bitmap. Any image 32 pixels tall is handed to
 * SkinMigrationAssistant, once in the constructor and again lazily in getSkinData. Previews, pixel
 * matrices and the helmet, jacket and pants checks all find a part by its BodyPartType and then
 * read the shared bitmap. applyMatrix writes an edited matrix onto a copy of the skin and saves it
 * under the skin's filename. The metadata getters read from a ParseProxyObject when one is set,
 * and otherwise from a SavedSkin record.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class for the skin objects.
 *
 */
public class Skin {

	/**
	 * The whole skin texture; every Face's x and y are absolute coordinates in this bitmap.
	 */
	private Bitmap skinData;
	/**
	 * Replaced by setupBodyParts when the caller supplies a list; otherwise the default parts are
	 * appended to this empty list.
	 */
	private List<BodyPart> bodyParts = new ArrayList<BodyPart>();
	private String filename;
	/**
	 * When set, this wins over savedSkin in has and get, and it makes isLocalSkin return false.
	 */
	private ParseProxyObject parseObject;
	private SkinDb.SavedSkin savedSkin;
	/**
	 * Set only when the skin is read from a private app file, and then holds just the bare
	 * filename.
	 */
	public File path;

	private static String LOG_TAG = "SkinStudio";

    /**
     * Static and shared by every instance; getSkinData uses it when it migrates a bitmap later on.
     */
    public static Context c;

	public Skin(Context context) {
		this(context, null, false);
	}

    public Skin(Context context, byte[] imgBytes) {
        this(context, null, false, imgBytes, null);
    }

    /**
     * Encodes the bitmap as PNG and decodes it again through the byte constructor, so the Skin
     * gets its own decoded bitmap. The filename stays null, which logs the warning.
     */
    public static Skin skinFromBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        return new Skin(context, outStream.toByteArray());
    }

    /**
     * Gives the same PNG bytes that skinFromBitmap decodes.
     */
    public static byte[] byteArrayFromBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        return outStream.toByteArray();
    }

    public Skin(Context context, String filename, boolean isAsset) {
        this(context, filename, isAsset, null, null);
    }

    public Skin(Context context, String filename, boolean isAsset, byte[] imgBytes) {
        this(context, filename, isAsset, imgBytes, null);
    }

	/**
	 * A filename takes priority over imgBytes. If both are null, getSkinData returns null and the
	 * getHeight call throws. Every failure is caught, and each catch still calls setupBodyParts,
	 * so a Skin always has body parts even when its image is missing.
	 */
	public Skin(Context context, String filename, boolean isAsset, byte[] imgBytes, List<BodyPart> parts) {

        if (filename == null)  {
            Log.v(LOG_TAG, "Warning!  filename is null!");
        }

        try {

            // Static and shared, so every new Skin overwrites it. The application context keeps no
            // screen alive.
            c = context.getApplicationContext();

            /* load from an asset or internal file if a filename is given,
                otherwise from the byte array */
            if (filename != null) {
                InputStream is;
                // Assets are read-only files packaged with the app, while openFileInput reads from
                // the app's private files directory.
                if (isAsset) {
                    is = context.getAssets().open(filename);
                } else {
                    is = context.openFileInput(filename);
                    path = new File(filename);
                }

                setFilename(filename);

                // decodeStream returns null for data that is not an image; the getHeight call in
                // the log below then throws into the catch.
                setSkinData(BitmapFactory.decodeStream(is));
                is.close();
                Log.v(LOG_TAG, "Loaded from file, height is " + getSkinData().getHeight());

            } else if (imgBytes != null){
                ByteArrayInputStream in = new ByteArrayInputStream(imgBytes);
                // Assigns the field directly; setSkinData would do the same.
                skinData = BitmapFactory.decodeStream(in);

                if (skinData == null) {
                    Log.e(LOG_TAG, "Failed to load from bytearray!");
                }
            }

            /* migrate the skin */
            if (getSkinData().getHeight() == 32) {
                setSkinData(SkinMigrationAssistant.convertSkin(context, getSkinData(), 2));
            }

            // Runs before setupBodyParts, so on a fresh Skin this logs a count of 0.
            Log.v(LOG_TAG, "Parts setup! Part count = " + bodyParts.size());
            setupBodyParts(parts);

        } catch (Exception e)  {
            // The log includes the filename and the exception message, so a missing asset or file
            // can be traced.
            Log.e("Test", String.format("WTEF?! I haz an exception when I haz loaded the filesz: %s - %s", filename, e.getMessage()));
            setupBodyParts(parts);
        } catch (Throwable t) {
            setupBodyParts(parts);
        }
	}

    /**
     * A supplied list is adopted by reference. Otherwise this builds 12 parts: each of the six
     * base parts is made with its armor overlay and is followed by it, in the order head, body,
     * right arm, left arm, right leg, left leg.
     */
    private void setupBodyParts(List<BodyPart> parts)
    {
        Log.v(LOG_TAG, "Setting up body parts....");

        if(parts != null)
        {
            setBodyParts(parts);
        }
        else
        {
            BodyPartHelmet helmet = new BodyPartHelmet();
            BodyPartArmorBody armorBody = new BodyPartArmorBody();
            BodyPartArmorRightArm arRightArm = new BodyPartArmorRightArm();
            BodyPartArmorLeftArm armorLeftArm = new BodyPartArmorLeftArm();
            BodyPartArmorRightLeg armorRightLeg = new BodyPartArmorRightLeg();
            BodyPartArmorLeftLeg armorLeftLeg = new BodyPartArmorLeftLeg();

            bodyParts.add(new BodyPartHead(helmet));
            bodyParts.add(helmet);

            bodyParts.add(new BodyPartBody(armorBody));
            bodyParts.add(armorBody);

            bodyParts.add(new BodyPartRightArm(arRightArm));
            bodyParts.add(arRightArm);

            bodyParts.add(new BodyPartLeftArm(armorLeftArm));
            bodyParts.add(armorLeftArm);

            bodyParts.add(new BodyPartRightLeg(armorRightLeg));
            bodyParts.add(armorRightLeg);

            bodyParts.add(new BodyPartLeftLeg(armorLeftLeg));
            bodyParts.add(armorLeftLeg);
        }
    }

	/**
	 * Each shorter overload fills in defaults: scale 1, no shift, no mirror, no children, no face
	 * outlines.
	 */
	public Bitmap preview(BodyPartType type, FaceType face) {
		return preview(type, face, 1, false, false);
	}

    public Bitmap preview(BodyPartType type, FaceType face, int scale) {
        return preview(type, face, scale, false, false);
    }

    public Bitmap preview(BodyPartType type, FaceType face, int scale, boolean
            includeChildren) {
        return preview(type, face, scale, false, false, includeChildren);
    }

    public Bitmap preview(BodyPartType type, FaceType face, int scale, boolean shift, boolean mirror) {
        return preview(type, face, scale, shift, mirror, false);
    }

	public Bitmap preview(BodyPartType type, FaceType face, int scale, boolean shift, boolean mirror, boolean includeChildren) {
        return preview(type, face, scale, shift, mirror, includeChildren, false);
	}

    /**
     * Returns the first part whose type matches, or null if there is none. It passes the raw
     * skinData field, so no lazy migration happens on this path.
     */
    public Bitmap preview(BodyPartType type, FaceType face, int scale, boolean shift, boolean mirror,
                            boolean includeChildren, boolean outlineFaces) {
        for (BodyPart bp : getBodyParts()) {
            if (bp.type == type) {
                return bp.preview(skinData, scale, face, shift, mirror, includeChildren, outlineFaces);
            }
        }
        return null;
    }


	/**
	 * Adds up every part's width, overlays included, so with the 12 default parts both armor and
	 * base widths count.
	 */
	public int getMaxWidth(FaceType face) {
		int sum = 0;
		Log.v(LOG_TAG, "Calculating width with parts #" + getBodyParts().size());

		for (BodyPart bp : getBodyParts()) {
			sum += bp.getMaxWidth(face);
		}

		return sum;
	}


	public int getMaxHeight(FaceType face) {
		int sum = 0;
		for (BodyPart bp : getBodyParts()) {
			sum += bp.getMaxHeight(face);
		}
		return sum;
	}

	/*
	 * The pixel matrix takes the following structure:
	 * [w][h]

	 * For example, if an image is 16x16 and consists of 3 colors
	 * (white, black and transparent) the pixel matrix is dimensioned 16x16
	 *
	 * That's [16][16]
	 */
	public int[][] getMatrix(BodyPartType type, FaceType face) {
		// Stays null when no face matches, and callers must handle that. If several parts match,
		// the last matching face overwrites the result.
		int[][] pixelMatrix = null;

		if (getSkinData() == null) {
            Log.e(LOG_TAG, "The skin is null!  Generating the matrix WONT work!");
        }

        if(getBodyParts() != null && getBodyParts().size() >= 1) {

            for (BodyPart bp : getBodyParts()) {
                if (bp.getType() == type) {
                    for (Face f : bp.getFaces()) {
                        if (f.getType() == face) {
                            // found the face, now make the matrix
                            Bitmap skinPart = bp.preview(skinData, 1, face, false, false);

                            // Scale 1 makes one cell per skin pixel, so an 8x8 face gives
                            // int[8][8], indexed [x][y].
                            pixelMatrix = new int[skinPart.getWidth()][skinPart.getHeight()];

                            for (int i = 0; i < skinPart.getHeight(); i++) {
                                for (int j = 0; j < skinPart.getWidth(); j++) {
                                    pixelMatrix[j][i] = skinPart.getPixel(j, i);
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            Log.e(LOG_TAG, String.format("Error!  Body parts is null or empty."));
        }

		return pixelMatrix;
	}

	/**
	 * Collects colors in order of first appearance, scanning row by row. The row count is read
	 * from column 1, so the matrix needs at least two columns. contains is a linear search, so
	 * cost grows with pixels times distinct colors.
	 */
	public List<Integer> getUniqueColorsFromMatrix(int[][] pixelMatrix) {
		List<Integer> uniqueColors = new ArrayList<Integer>();

		for (int y = 0; y < pixelMatrix[1].length; y++) {
			for (int x = 0; x < pixelMatrix.length; x++) {
				if (!uniqueColors.contains(pixelMatrix[x][y])) {
					uniqueColors.add(pixelMatrix[x][y]);
				}
			}
		}
		return uniqueColors;
	}
	
	/*
	 * Checks the skin for color data in the helmet faces
	 */
	public boolean hasHelmet() {
		BodyPart helmet = null;
		
		// get the helmet first
		for (BodyPart bp : getBodyParts()) {
			if (bp.getType() == BodyPartType.HELMET) {
				helmet = bp;
				break;
			}
		}
		
		for (Face f : helmet.getFaces()) {
			for (int x = 0; x < f.getW(); x++) {
				for (int y = 0; y < f.getH(); y++) {
					// Face x and y offset into the whole texture; for a face at (40,8), cell (2,3)
					// reads pixel (42,11).
					int color = skinData.getPixel(f.getX() + x, f.getY() + y);
					
					// if color is not transparent or black, then helmet has data
					if (color != 0x00000000 && color != 0xFF000000) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/*
	 * Checks the skin for color data in the jacket faces
	 */
	public boolean hasJacket() {
		// Treats the armor body and both armor arms as the jacket and returns on the first pixel
		// that has data.
		List<BodyPart> jacketParts = new ArrayList<BodyPart>();
		
		// get the jacket first
		for (BodyPart bp : getBodyParts()) {
			if (bp.getType() == BodyPartType.ARMOR_BODY || bp.getType() == BodyPartType.ARMOR_ARM_LEFT ||
                    bp.getType() == BodyPartType.ARMOR_ARM_RIGHT) {
				jacketParts.add(bp);
			}
		}
		
		for (BodyPart bp : jacketParts) {
			for (Face f : bp.getFaces()) {
				for (int y = 0; y < f.getH(); y++) {
					for (int x = 0; x < f.getW(); x++) {
						int color = skinData.getPixel(f.getX() + x, f.getY() + y);

                        // Logs every pixel it checks until the first hit, so an empty jacket logs
                        // each pixel of all three parts.
                        Log.v(LOG_TAG,"Jacket check " + bp.toString() + ", "+ f.toString() +". Color=" + color);
						// if color is not transparent or black, then jacket has data
						if (color != 0x00000000 && color != 0xFF000000) {
							return true;
						}
					}
				}
			}
		}
		return false;

	}
	
	
	/*
	 * Checks the skin for color data in the pants faces
	 */
	public boolean hasPants() {
		// Treats the two armor legs as the pants and uses the same color test as hasHelmet.
		List<BodyPart> pants = new ArrayList<BodyPart>();

		// get the pants first
		for (BodyPart bp : getBodyParts()) {
			if (bp.getType() == BodyPartType.ARMOR_LEG_LEFT || bp.getType() == BodyPartType.ARMOR_LEG_RIGHT) {
				pants.add(bp);
			}
		}

		for (BodyPart bp : pants) {
			for (Face f : bp.getFaces()) {
				for (int x = 0; x < f.getW(); x++) {
					for (int y = 0; y < f.getH(); y++) {
						int color = skinData.getPixel(f.getX() + x, f.getY() + y);

						// if color is not transparent or black, then pants have data
						if (color != 0x00000000 && color != 0xFF000000) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

    /**
     * The break leaves only the face loop, so a later part of the same type would replace the face
     * found. If no face matches, nothing is drawn or saved. The in-memory skinData is never
     * changed; only the saved file gets the edit.
     */
    public void applyMatrix(Context context, BodyPartType bodyType, FaceType faceType, int[][] matrix) {

        Face faceToApplyTo = null;
        // find the face to apply the matrix to
        for (BodyPart bp : getBodyParts()) {
            if (bp.getType() == bodyType) {
                for (Face f : bp.getFaces()) {
                    if (f.getType() == faceType) {
                        faceToApplyTo = f;
                        break;
                    }
                }
            }
        }

        if (faceToApplyTo != null) {
            Bitmap newSkinBmp = Bitmap.createBitmap(getSkinData().getWidth(), getSkinData().getHeight(), Bitmap
                    .Config.ARGB_8888);

            Canvas myCanvas = new Canvas(newSkinBmp);
            Paint myPaint = new Paint();
            // Paint anti-aliases by default, which would blend each point into its neighbours;
            // every matrix cell must land on exactly one skin pixel.
            myPaint.setAntiAlias(false);

            // first lay down underlying skin
            myCanvas.drawBitmap(getSkinData(), 0f, 0f, myPaint);
            // then each cell replaces its pixel: SRC writes a translucent cell as it is and a zero
            // cell as a cleared pixel, where the default blending would mix them with the skin
            myPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // The matrix uses the [x][y] layout that getMatrix returns, and its row count is read
            // from column 1.
            for (int y = 0; y < matrix[1].length; y++) {
                for (int x = 0; x < matrix.length; x++) {

                    int color = matrix[x][y];
                    myPaint.setColor(color);
                    // Cell [2][5] on a face at (8,8) is drawn at skin pixel (10,13).
                    int xToDrawAt = x + faceToApplyTo.getX();
                    int yToDrawAt = y + faceToApplyTo.getY();

                    myCanvas.drawPoint(xToDrawAt, yToDrawAt, myPaint);
                }
            }
            // save bitmap
            SkinUtilities.saveBitmapInternalStorage(context, newSkinBmp, getFilename());
        }
    }
    /**
     * Converts a 32-pixel-tall bitmap on first access and replaces the field, using the static
     * context.
     */
    public Bitmap getSkinData() {
        if (skinData != null && skinData.getHeight() == 32) {
            skinData = SkinMigrationAssistant.convertSkin(c, skinData, 2);
        }
        return skinData;
    }
    /**
     * Returns the field as is, without the migration check that getSkinData does.
     */
    public Bitmap _getSkinData() {
        return skinData;
    }
	public void setSkinData(Bitmap skinData) {
		this.skinData = skinData;
	}

	public List<BodyPart> getBodyParts() {
		return bodyParts;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up here.
	 */
	public void setBodyParts(List<BodyPart> parts) {
		this.bodyParts = parts;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String fileName) {
		filename = fileName;
	}

    public ParseProxyObject getParseObject() {
        return parseObject;
    }

    public void setParseObject(ParseProxyObject parseObject) {
        this.parseObject = parseObject;
    }

    public SkinDb.SavedSkin getSavedSkin() {
        return savedSkin;
    }

    public void setSavedSkin(SkinDb.SavedSkin savedSkin) {
        this.savedSkin = savedSkin;
    }

    /**
     * Display labels matching hasHelmet, hasJacket and hasPants, in that order.
     */
    public final static CharSequence[] items = {"Helmet", "Jacket" , "Pants" };

    /**
     * True whenever no ParseProxyObject is attached, even when a SavedSkin is set.
     */
    public Boolean isLocalSkin()
    {
        return getParseObject() != null ? false : true;
    }

    /**
     * When has is false, each typed getter returns its default: null, 0, false or an empty array.
     */
    public String getString(String key)
    {
        return has(key) ? (String)get(key, String.class) : null;
    }

    public int getInt(String key)
    {
        return has(key) ? (Integer)get(key, Integer.class) : 0;
    }

    public Boolean getBoolean(String key)
    {
        return has(key) ? (Boolean)get(key, Boolean.class) : false;
    }

    public byte[] getBytes(String key)
    {
        return has(key) ? (byte[])get(key, byte[].class) : new byte[0];
    }

    public ParseProxyObject getParseUser(String key)
    {
        return has(key) ? (ParseProxyObject)get(key, ParseProxyObject.class) : null;
    }

    public String getObjectId()
    {
        return has("_objectId") ? (String)get("_objectId", String.class) : null;
    }

    public Date getCreatedAt()
    {
        return has("_createdAt") ? (Date)get("_createdAt", Date.class) : null;
    }

    public Date getModifiedAt()
    {
        return has("_updatedAt") ? (Date)get("_updatedAt", Date.class) : null;
    }

    /**
     * The Parse object answers when present. With only a SavedSkin every key counts as present,
     * and with neither none does.
     */
    public Boolean has(String key)
    {
        if(parseObject != null) {
            return parseObject.has(key);
        }
        else if(savedSkin != null)
        {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * With no Parse object, the key skin_image and any type other than the four checked below
     * yield null.
     */
    public Object get(String key, Class<?> type)
    {
        Object retVal = null;
        if(parseObject != null)
        {
            retVal = parseObject.get(key);
        }
        else if(savedSkin != null && !key.equals("skin_image"))
        {
            if(type == Integer.class)
            {
                retVal = 123;
            }
            else if(type == Boolean.class)
            {
                retVal = true;
            }
            else if(type == Date.class)
            {
                retVal = new Date();
            }
            else if(type == String.class)
            {
                retVal = "Testing";
            }
        }
        return retVal;
    }
}
