/*
 * Loads a 64x64 or 64x32 skin image, upgrading the 64x32 layout to 64x64, and splits it into
 * twelve Part objects, each holding six face bitmaps cropped at fixed pixel rectangles. The
 * constructors check and hold the full bitmap. getParts crops the parts lazily on first use, and
 * every part getter, side renderer and export goes through it. The getFull* methods compose flat
 * front, back, right and left views from part faces, optionally layering the second set of parts
 * on top. save and export redraw the parts into a new bitmap at the same rectangles and write it
 * through Helper.saveBitmap, while setName renames the saved file in ContentUtil.SKIN_DIRECTORY.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;

public class CreateSkin {

    /**
     * Display name. The file-based constructor takes it from the file name, and save and setName
     * build the file name from it through Helper.clean.
     */
    private String name;
    /**
     * Always 64x64 once a constructor returns, because checkSkinBitmap keeps a 64x64 bitmap,
     * converts a 64x32 one or throws.
     */
    private Bitmap fullSkin;
    /**
     * Cache of the twelve cropped parts, null until getParts first runs; index n holds the part
     * built with id n+1.
     */
    private ArrayList<Part> parts;

    /**
     * The name is the file name with every ".png" substring removed, so "steve.png" becomes
     * "steve". If the file can't be decoded, decodeFile yields null and checkSkinBitmap throws
     * InvalidObjectException.
     */
    public CreateSkin(File file) throws InvalidObjectException {
        this(file.getName().replace(".png", ""), BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    /**
     * Throws InvalidObjectException for a null bitmap or any size other than 64x64 or 64x32; a
     * 64x32 bitmap is replaced by a converted 64x64 copy before it is stored.
     */
    public CreateSkin(String name, Bitmap fullSkin) throws InvalidObjectException {
        this.name = name;
        this.fullSkin = checkSkinBitmap(fullSkin);
    }

    /**
     * Returns the bitmap to store: the same instance for 64x64, or a new converted bitmap for
     * 64x32. For example, a 32x32 image fails the width test and the message reads "Invalid skin
     * file dimensions (32x32)".
     */
    private Bitmap checkSkinBitmap(Bitmap fullSkin) throws InvalidObjectException {
        if(fullSkin == null) {
            throw new InvalidObjectException("Skin file can't be opened as a bitmap.");
        } else {
            int fwidth = fullSkin.getWidth();
            int fheight = fullSkin.getHeight();

            if(fwidth == 64 && fheight == 32){
                //The Skin is in the old 64x32 format, so convert it to the new layout
                fullSkin = convertOldToNew(fullSkin);
            }else if(fwidth == 64 && fheight == 64){
                //Already in the new 64x64 format
            } else {
                throw new InvalidObjectException("Invalid skin file dimensions (" + fwidth + "x" + fheight + ")");
            }
        }

        return fullSkin;
    }

    /**
     * Builds the 64x64 layout by cropping the head, hat, body, one leg and one arm from the 64x32
     * image and drawing them back at the same coordinates. The leg and arm are then drawn a second
     * time into rows 48 to 63 as the left limbs, so both sides share the same pixels. Rows 32 to
     * 47 and the rest of the bottom rows stay fully transparent, since a newly created ARGB_8888
     * bitmap starts cleared.
     */
    public static Bitmap convertOldToNew(Bitmap old) {
        Bitmap fullSkin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullSkin);
        // All five parts use id 0; they are local holders for the cropped faces and never enter
        // the parts list.
        Part head = new Part(0,
                Helper.cropBitmap(old, 8, 0, 8, 8), //top
                Helper.cropBitmap(old, 16, 0, 8, 8), //bottom
                Helper.cropBitmap(old, 8, 8, 8, 8), //front
                Helper.cropBitmap(old, 24, 8, 8, 8), //back
                Helper.cropBitmap(old, 0, 8, 8, 8), //right
                Helper.cropBitmap(old, 16, 8, 8, 8) //left
        );
        Part hat = new Part(0,
                Helper.cropBitmap(old, 40, 0, 8, 8), //top
                Helper.cropBitmap(old, 48, 0, 8, 8), //bottom
                Helper.cropBitmap(old, 40, 8, 8, 8), //front
                Helper.cropBitmap(old, 56, 8, 8, 8), //back
                Helper.cropBitmap(old, 32, 8, 8, 8), //right
                Helper.cropBitmap(old, 48, 8, 8, 8) //left
        );
        Part body = new Part(0,
                Helper.cropBitmap(old, 20, 16, 8, 4), //top
                Helper.cropBitmap(old, 28, 16, 8, 4), //bottom
                Helper.cropBitmap(old, 20, 20, 8, 12), //front
                Helper.cropBitmap(old, 32, 20, 8, 12), //back
                Helper.cropBitmap(old, 16, 20, 4, 12), //right
                Helper.cropBitmap(old, 28, 20, 4, 12) //left
        );
        Part leg = new Part(0,
                Helper.cropBitmap(old, 4, 16, 4, 4), //top
                Helper.cropBitmap(old, 8, 16, 4, 4), //bottom
                Helper.cropBitmap(old, 4, 20, 4, 12), //front
                Helper.cropBitmap(old, 12, 20, 4, 12), //back
                Helper.cropBitmap(old, 0, 20, 4, 12), //right
                Helper.cropBitmap(old, 8, 20, 4, 12) //left
        );
        Part arm = new Part(0,
                Helper.cropBitmap(old, 44, 16, 4, 4), //top
                Helper.cropBitmap(old, 48, 16, 4, 4), //bottom
                Helper.cropBitmap(old, 44, 20, 4, 12), //front
                Helper.cropBitmap(old, 52, 20, 4, 12), //back
                Helper.cropBitmap(old, 40, 20, 4, 12), //right
                Helper.cropBitmap(old, 48, 20, 4, 12) //left
        );

        //Head 1
        canvas.drawBitmap(head.getTop(), 8, 0, null);
        canvas.drawBitmap(head.getBottom(), 16, 0, null);
        canvas.drawBitmap(head.getFront(), 8, 8, null);
        canvas.drawBitmap(head.getBack(), 24, 8, null);
        canvas.drawBitmap(head.getRight(), 0, 8, null);
        canvas.drawBitmap(head.getLeft(), 16, 8, null);

        //Head 2
        canvas.drawBitmap(hat.getTop(), 40, 0, null);
        canvas.drawBitmap(hat.getBottom(), 48, 0, null);
        canvas.drawBitmap(hat.getFront(), 40, 8, null);
        canvas.drawBitmap(hat.getBack(), 56, 8, null);
        canvas.drawBitmap(hat.getRight(), 32, 8, null);
        canvas.drawBitmap(hat.getLeft(), 48, 8, null);

        //Body 1
        canvas.drawBitmap(body.getTop(), 20, 16, null);
        canvas.drawBitmap(body.getBottom(), 28, 16, null);
        canvas.drawBitmap(body.getFront(), 20, 20, null);
        canvas.drawBitmap(body.getBack(), 32, 20, null);
        canvas.drawBitmap(body.getRight(), 16, 20, null);
        canvas.drawBitmap(body.getLeft(), 28, 20, null);

        //Right Leg 1
        canvas.drawBitmap(leg.getTop(), 4, 16, null);
        canvas.drawBitmap(leg.getBottom(), 8, 16, null);
        canvas.drawBitmap(leg.getFront(), 4, 20, null);
        canvas.drawBitmap(leg.getBack(), 12, 20, null);
        canvas.drawBitmap(leg.getRight(), 0, 20, null);
        canvas.drawBitmap(leg.getLeft(), 8, 20, null);

        //Left Leg 1
        canvas.drawBitmap(leg.getTop(), 20, 48, null);
        canvas.drawBitmap(leg.getBottom(), 24, 48, null);
        canvas.drawBitmap(leg.getFront(), 20, 52, null);
        canvas.drawBitmap(leg.getBack(), 28, 52, null);
        canvas.drawBitmap(leg.getRight(), 16, 52, null);
        canvas.drawBitmap(leg.getLeft(), 24, 52, null);

        //Right Arm 1
        canvas.drawBitmap(arm.getTop(), 44, 16, null);
        canvas.drawBitmap(arm.getBottom(), 48, 16, null);
        canvas.drawBitmap(arm.getFront(), 44, 20, null);
        canvas.drawBitmap(arm.getBack(), 52, 20, null);
        canvas.drawBitmap(arm.getRight(), 40, 20, null);
        canvas.drawBitmap(arm.getLeft(), 48, 20, null);

        //Left Arm 1
        canvas.drawBitmap(arm.getTop(), 36, 48, null);
        canvas.drawBitmap(arm.getBottom(), 40, 48, null);
        canvas.drawBitmap(arm.getFront(), 36, 52, null);
        canvas.drawBitmap(arm.getBack(), 44, 52, null);
        canvas.drawBitmap(arm.getRight(), 32, 52, null);
        canvas.drawBitmap(arm.getLeft(), 40, 52, null);

        return fullSkin;
    }

    /**
     * Shows a scaled copy of the bitmap once the view has been laid out, because getWidth and
     * getHeight report zero before layout. The listener removes itself after its first callback,
     * so each call sets the image at most once.
     */
    public static void setToImageView(final ImageView iv, final Bitmap bitmap){
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                    // The scaling is posted to the view's message queue so it runs after the
                    // current layout pass, not inside the callback.
                    iv.post(new Runnable() {
                        @Override
                        public void run() {
                            int iwidth = iv.getWidth();
                            int iheight = iv.getHeight();

                            // Skips a null or recycled bitmap and a view of zero width or height.
                            // In that case nothing is shown, and since the listener has already
                            // removed itself, no later layout tries again.
                            if (bitmap != null && !bitmap.isRecycled() && iwidth > 0 && iheight > 0) {
                                // Passing false for filter scales with nearest-neighbour sampling,
                                // so each skin pixel becomes a sharp block instead of a blurred
                                // one; for example, 64x64 into a 512x512 view gives 8x8 blocks.
                                iv.setImageBitmap(Bitmap.createScaledBitmap(bitmap, iwidth, iheight, false));
                            }
                        }
                    });

                    // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older
                    // versions need the deprecated removeGlobalOnLayoutListener, which has the
                    // same effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
            }
        });
    }

    public void showNameChangeDialog(Context context){
        //TODO New Name Dialog
    }

    /**
     * Rebuilds the cache from fullSkin by cropping twelve parts at fixed rectangles, each a fresh
     * set of six face bitmaps. Ids run from 1 to 12 and each part is inserted at index id minus 1,
     * which the part getters rely on. The rectangles assume a 64x64 bitmap, which the constructor
     * ensures.
     */
    private void parseParts(){
        // Capacity 12 only presizes the list. The explicit add indices below fix the order, and
        // each must equal the current size or add throws IndexOutOfBoundsException.
        parts = new ArrayList<Part>(12);
        Part head1 = new Part(1,
                Helper.cropBitmap(fullSkin, 8, 0, 8, 8), //top
                Helper.cropBitmap(fullSkin, 16, 0, 8, 8), //bottom
                Helper.cropBitmap(fullSkin, 8, 8, 8, 8), //front
                Helper.cropBitmap(fullSkin, 24, 8, 8, 8), //back
                Helper.cropBitmap(fullSkin, 0, 8, 8, 8), //right
                Helper.cropBitmap(fullSkin, 16, 8, 8, 8) //left
        );
        Part head2 = new Part(2,
                Helper.cropBitmap(fullSkin, 40, 0, 8, 8), //top
                Helper.cropBitmap(fullSkin, 48, 0, 8, 8), //bottom
                Helper.cropBitmap(fullSkin, 40, 8, 8, 8), //front
                Helper.cropBitmap(fullSkin, 56, 8, 8, 8), //back
                Helper.cropBitmap(fullSkin, 32, 8, 8, 8), //right
                Helper.cropBitmap(fullSkin, 48, 8, 8, 8) //left
        );
        // Body and limb faces differ in height: top and bottom are 4 pixels tall and the other
        // faces 12, so the body top is 8x4 and the body right side is 4x12.
        Part body1 = new Part(3,
                Helper.cropBitmap(fullSkin, 20, 16, 8, 4), //top
                Helper.cropBitmap(fullSkin, 28, 16, 8, 4), //bottom
                Helper.cropBitmap(fullSkin, 20, 20, 8, 12), //front
                Helper.cropBitmap(fullSkin, 32, 20, 8, 12), //back
                Helper.cropBitmap(fullSkin, 16, 20, 4, 12), //right
                Helper.cropBitmap(fullSkin, 28, 20, 4, 12) //left
        );
        // Each second-layer body part sits 16 rows below the first, for example the body front at
        // (20, 36) versus (20, 20).
        Part body2 = new Part(4,
                Helper.cropBitmap(fullSkin, 20, 32, 8, 4), //top
                Helper.cropBitmap(fullSkin, 28, 32, 8, 4), //bottom
                Helper.cropBitmap(fullSkin, 20, 36, 8, 12), //front
                Helper.cropBitmap(fullSkin, 32, 36, 8, 12), //back
                Helper.cropBitmap(fullSkin, 16, 36, 4, 12), //right
                Helper.cropBitmap(fullSkin, 28, 36, 4, 12) //left
        );
        Part rightLeg1 = new Part(5,
                Helper.cropBitmap(fullSkin, 4, 16, 4, 4), //top
                Helper.cropBitmap(fullSkin, 8, 16, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 4, 20, 4, 12), //front
                Helper.cropBitmap(fullSkin, 12, 20, 4, 12), //back
                Helper.cropBitmap(fullSkin, 0, 20, 4, 12), //right
                Helper.cropBitmap(fullSkin, 8, 20, 4, 12) //left
        );
        Part rightLeg2 = new Part(6,
                Helper.cropBitmap(fullSkin, 4, 32, 4, 4), //top
                Helper.cropBitmap(fullSkin, 8, 32, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 4, 36, 4, 12), //front
                Helper.cropBitmap(fullSkin, 12, 36, 4, 12), //back
                Helper.cropBitmap(fullSkin, 0, 36, 4, 12), //right
                Helper.cropBitmap(fullSkin, 8, 36, 4, 12) //left
        );
        // Left limbs occupy rows 48 to 63: left leg 1 starts at x 16, left leg 2 at x 0, left arm
        // 1 at x 32 and left arm 2 at x 48.
        Part leftLeg1 = new Part(7,
                Helper.cropBitmap(fullSkin, 20, 48, 4, 4), //top
                Helper.cropBitmap(fullSkin, 24, 48, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 20, 52, 4, 12), //front
                Helper.cropBitmap(fullSkin, 28, 52, 4, 12), //back
                Helper.cropBitmap(fullSkin, 16, 52, 4, 12), //right
                Helper.cropBitmap(fullSkin, 24, 52, 4, 12) //left
        );
        Part leftLeg2 = new Part(8,
                Helper.cropBitmap(fullSkin, 4, 48, 4, 4), //top
                Helper.cropBitmap(fullSkin, 8, 48, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 4, 52, 4, 12), //front
                Helper.cropBitmap(fullSkin, 12, 52, 4, 12), //back
                Helper.cropBitmap(fullSkin, 0, 52, 4, 12), //right
                Helper.cropBitmap(fullSkin, 8, 52, 4, 12) //left
        );
        Part rightArm1 = new Part(9,
                Helper.cropBitmap(fullSkin, 44, 16, 4, 4), //top
                Helper.cropBitmap(fullSkin, 48, 16, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 44, 20, 4, 12), //front
                Helper.cropBitmap(fullSkin, 52, 20, 4, 12), //back
                Helper.cropBitmap(fullSkin, 40, 20, 4, 12), //right
                Helper.cropBitmap(fullSkin, 48, 20, 4, 12) //left
        );
        Part rightArm2 = new Part(10,
                Helper.cropBitmap(fullSkin, 44, 32, 4, 4), //top
                Helper.cropBitmap(fullSkin, 48, 32, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 44, 36, 4, 12), //front
                Helper.cropBitmap(fullSkin, 52, 36, 4, 12), //back
                Helper.cropBitmap(fullSkin, 40, 36, 4, 12), //right
                Helper.cropBitmap(fullSkin, 48, 36, 4, 12) //left
        );
        Part leftArm1 = new Part(11,
                Helper.cropBitmap(fullSkin, 36, 48, 4, 4), //top
                Helper.cropBitmap(fullSkin, 40, 48, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 36, 52, 4, 12), //front
                Helper.cropBitmap(fullSkin, 44, 52, 4, 12), //back
                Helper.cropBitmap(fullSkin, 32, 52, 4, 12), //right
                Helper.cropBitmap(fullSkin, 40, 52, 4, 12) //left
        );
        Part leftArm2 = new Part(12,
                Helper.cropBitmap(fullSkin, 52, 48, 4, 4), //top
                Helper.cropBitmap(fullSkin, 56, 48, 4, 4), //bottom
                Helper.cropBitmap(fullSkin, 52, 52, 4, 12), //front
                Helper.cropBitmap(fullSkin, 60, 52, 4, 12), //back
                Helper.cropBitmap(fullSkin, 48, 52, 4, 12), //right
                Helper.cropBitmap(fullSkin, 56, 52, 4, 12) //left
        );
        parts.add(0, head1);
        parts.add(1, head2);
        parts.add(2, body1);
        parts.add(3, body2);
        parts.add(4, rightLeg1);
        parts.add(5, rightLeg2);
        parts.add(6, leftLeg1);
        parts.add(7, leftLeg2);
        parts.add(8, rightArm1);
        parts.add(9, rightArm2);
        parts.add(10, leftArm1);
        parts.add(11, leftArm2);
    }

    //Getters and Setters
    public String getName() { return name; }
    /**
     * The rename succeeds only if the skin file already exists under its current cleaned name, as
     * save() wrote it, and no file exists under the new cleaned name. The name field changes only
     * after renameTo succeeds, so after any exception the stored name is unchanged.
     */
    public void setName(String name) throws IOException {
        File oldfile = new File(ContentUtil.SKIN_DIRECTORY, Helper.clean(getName()) + ".png");

        if(oldfile.exists()){
            File newfile = new File(ContentUtil.SKIN_DIRECTORY, Helper.clean(name) + ".png");

            if(newfile.exists()){
                throw new IOException("The new Skin name is already in use by another Skin");
            }else{
                // renameTo signals failure by returning false rather than throwing, so the false
                // case becomes an IOException that names both paths.
                if(oldfile.renameTo(newfile)){
                    this.name = name;
                }else{
                    throw new IOException("Failed to rename Skin (From " + oldfile.getAbsolutePath() + " to " + newfile.getAbsolutePath() + ")");
                }
            }
        }else{
            throw new IOException("The Skin has not been exported/saved yet, so it can't be renamed");
        }
    }
    /**
     * Re-parses whenever the cache is null or does not hold exactly twelve parts. Otherwise every
     * call returns the same list instance, so the renderers and export all read the same Part
     * objects. A caller that adds or removes entries changes the size, and the next call rebuilds
     * from fullSkin.
     */
    public ArrayList<Part> getParts(){
        if(parts == null || parts.size() < 12 || parts.size() > 12){
            parseParts();
        }

        return parts;
    }

    //Rendered
    /**
     * Returns a Full Size of the requested Side
     * @param overlay If the overlay layer should be rendered
     * @return The full size of the requested Side
     */
    public Bitmap getFullFront(boolean overlay){
        // The 16x32 canvas stacks the head (rows 0-7), body and arms (rows 8-19) and legs (rows
        // 20-31). Horizontally, the right arm fills x 0-3, the head and body x 4-11 and the left
        // arm x 12-15, and the legs split x 4-7 and 8-11.
        Bitmap fullFront = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullFront);
        canvas.drawBitmap(getHead1().getFront(), 4, 0, null);
        canvas.drawBitmap(getBody1().getFront(), 4, 8, null);
        canvas.drawBitmap(getRightArm1().getFront(), 0, 8, null);
        canvas.drawBitmap(getLeftArm1().getFront(), 12, 8, null);
        canvas.drawBitmap(getRightLeg1().getFront(), 4, 20, null);
        canvas.drawBitmap(getLeftLeg1().getFront(), 8, 20, null);

        // The second layer is drawn after the first with a null paint, which blends source over
        // destination: its transparent pixels leave the base visible and its opaque pixels cover
        // it.
        if(overlay){
            canvas.drawBitmap(getHead2().getFront(), 4, 0, null);
            canvas.drawBitmap(getBody2().getFront(), 4, 8, null);
            canvas.drawBitmap(getRightArm2().getFront(), 0, 8, null);
            canvas.drawBitmap(getLeftArm2().getFront(), 12, 8, null);
            canvas.drawBitmap(getRightLeg2().getFront(), 4, 20, null);
            canvas.drawBitmap(getLeftLeg2().getFront(), 8, 20, null);
        }

        return fullFront;
    }
    public Bitmap getFullBack(boolean overlay){
        // Uses the same positions as the front view, only with back faces, so each limb keeps its
        // x slot from getFullFront.
        Bitmap fullBack = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullBack);
        canvas.drawBitmap(getHead1().getBack(), 4, 0, null);
        canvas.drawBitmap(getBody1().getBack(), 4, 8, null);
        canvas.drawBitmap(getRightArm1().getBack(), 0, 8, null);
        canvas.drawBitmap(getLeftArm1().getBack(), 12, 8, null);
        canvas.drawBitmap(getRightLeg1().getBack(), 4, 20, null);
        canvas.drawBitmap(getLeftLeg1().getBack(), 8, 20, null);

        if(overlay){
            canvas.drawBitmap(getHead2().getBack(), 4, 0, null);
            canvas.drawBitmap(getBody2().getBack(), 4, 8, null);
            canvas.drawBitmap(getRightArm2().getBack(), 0, 8, null);
            canvas.drawBitmap(getLeftArm2().getBack(), 12, 8, null);
            canvas.drawBitmap(getRightLeg2().getBack(), 4, 20, null);
            canvas.drawBitmap(getLeftLeg2().getBack(), 8, 20, null);
        }

        return fullBack;
    }
    public Bitmap getFullRight(boolean overlay){
        // The canvas is 8 wide: the 8-pixel head side fills it, while the 4-wide arm and leg faces
        // are centred at x 2, since (8 - 4) / 2 = 2. The body's side face is not drawn.
        Bitmap fullRight = Bitmap.createBitmap(8, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullRight);
        canvas.drawBitmap(getHead1().getRight(), 0, 0, null);
        canvas.drawBitmap(getRightArm1().getRight(), 2, 8, null);
        canvas.drawBitmap(getRightLeg1().getRight(), 2, 20, null);

        if(overlay){
            canvas.drawBitmap(getHead2().getRight(), 0, 0, null);
            canvas.drawBitmap(getRightArm2().getRight(), 2, 8, null);
            canvas.drawBitmap(getRightLeg2().getRight(), 2, 20, null);
        }

        return fullRight;
    }
    public Bitmap getFullLeft(boolean overlay){
        // Mirrors getFullRight, using the left faces of the head, left arm and left leg at the
        // same coordinates.
        Bitmap fullLeft = Bitmap.createBitmap(8, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullLeft);
        canvas.drawBitmap(getHead1().getLeft(), 0, 0, null);
        canvas.drawBitmap(getLeftArm1().getLeft(), 2, 8, null);
        canvas.drawBitmap(getLeftLeg1().getLeft(), 2, 20, null);

        if(overlay){
            canvas.drawBitmap(getHead2().getLeft(), 0, 0, null);
            canvas.drawBitmap(getLeftArm2().getLeft(), 2, 8, null);
            canvas.drawBitmap(getLeftLeg2().getLeft(), 2, 20, null);
        }

        return fullLeft;
    }

    //Parts
    public Part getHead1(){
        // Index 0 holds the part that parseParts built with id 1. Each getter here reads getParts
        // at a fixed index, so any of them triggers a rebuild when the cache is missing or the
        // wrong size.
        return getParts().get(0);
    }
    public Part getHead2(){
        return getParts().get(1);
    }
    public Part getBody1(){
        return getParts().get(2);
    }
    public Part getBody2(){
        return getParts().get(3);
    }
    public Part getRightLeg1(){
        return getParts().get(4);
    }
    public Part getRightLeg2(){
        return getParts().get(5);
    }
    public Part getLeftLeg1(){
        return getParts().get(6);
    }
    public Part getLeftLeg2(){
        return getParts().get(7);
    }
    public Part getRightArm1(){
        return getParts().get(8);
    }
    public Part getRightArm2(){
        return getParts().get(9);
    }
    public Part getLeftArm1(){
        return getParts().get(10);
    }
    public Part getLeftArm2(){
        return getParts().get(11);
    }

    /**
     * Saves the Skin to File in the Skin Directory.
     * @return The Skin File
     */
    public File save() throws IOException {
        // Writes to ContentUtil.SKIN_DIRECTORY under the cleaned name plus ".png", always in the
        // 64x64 layout; setName later looks for exactly this file.
        File skinFile = new File(ContentUtil.SKIN_DIRECTORY, Helper.clean(name) + ".png");
        export(skinFile, true);
        return skinFile;
    }

    /**
     * Exports this Skin to a custom destination
     * @param file The file to write to
     * @param convert If this Skin should be exported in the newer 64x64 format
     * @throws IOException If the directory could not be created or writing the file failed
     * @throws NullPointerException If at least one Skin Part Bitmap is found NULL
     */
    public void export(File file, boolean convert) throws IOException, NullPointerException {
        // mkdirs returns true only when it created directories, so isDirectory covers a directory
        // that already exists. The file needs a parent path, because getParentFile is called on it
        // directly.
        if(file.getParentFile().mkdirs() || file.getParentFile().isDirectory()){
            //Create a Bitmap to draw on
            Bitmap skin = convert ? Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            // With convert false the canvas is 64x32, and only the head, hat, body 1, right leg 1
            // and right arm 1 are drawn. Every block at y 32 or more sits behind a convert check,
            // because it would fall outside those 32 rows.
            Canvas canvas = new Canvas(skin);

            //Head 1
            canvas.drawBitmap(getHead1().getTop(), 8, 0, null);
            canvas.drawBitmap(getHead1().getBottom(), 16, 0, null);
            canvas.drawBitmap(getHead1().getFront(), 8, 8, null);
            canvas.drawBitmap(getHead1().getBack(), 24, 8, null);
            canvas.drawBitmap(getHead1().getRight(), 0, 8, null);
            canvas.drawBitmap(getHead1().getLeft(), 16, 8, null);

            //Head 2
            canvas.drawBitmap(getHead2().getTop(), 40, 0, null);
            canvas.drawBitmap(getHead2().getBottom(), 48, 0, null);
            canvas.drawBitmap(getHead2().getFront(), 40, 8, null);
            canvas.drawBitmap(getHead2().getBack(), 56, 8, null);
            canvas.drawBitmap(getHead2().getRight(), 32, 8, null);
            canvas.drawBitmap(getHead2().getLeft(), 48, 8, null);

            //Body 1
            canvas.drawBitmap(getBody1().getTop(), 20, 16, null);
            canvas.drawBitmap(getBody1().getBottom(), 28, 16, null);
            canvas.drawBitmap(getBody1().getFront(), 20, 20, null);
            canvas.drawBitmap(getBody1().getBack(), 32, 20, null);
            canvas.drawBitmap(getBody1().getRight(), 16, 20, null);
            canvas.drawBitmap(getBody1().getLeft(), 28, 20, null);

            //Body 2
            if(convert){
                canvas.drawBitmap(getBody2().getTop(), 20, 32, null);
                canvas.drawBitmap(getBody2().getBottom(), 28, 32, null);
                canvas.drawBitmap(getBody2().getFront(), 20, 36, null);
                canvas.drawBitmap(getBody2().getBack(), 32, 36, null);
                canvas.drawBitmap(getBody2().getRight(), 16, 36, null);
                canvas.drawBitmap(getBody2().getLeft(), 28, 36, null);
            }

            //Right Leg 1
            canvas.drawBitmap(getRightLeg1().getTop(), 4, 16, null);
            canvas.drawBitmap(getRightLeg1().getBottom(), 8, 16, null);
            canvas.drawBitmap(getRightLeg1().getFront(), 4, 20, null);
            canvas.drawBitmap(getRightLeg1().getBack(), 12, 20, null);
            canvas.drawBitmap(getRightLeg1().getRight(), 0, 20, null);
            canvas.drawBitmap(getRightLeg1().getLeft(), 8, 20, null);

            //Right Leg 2
            if(convert) {
                canvas.drawBitmap(getRightLeg2().getTop(), 4, 32, null);
                canvas.drawBitmap(getRightLeg2().getBottom(), 8, 32, null);
                canvas.drawBitmap(getRightLeg2().getFront(), 4, 36, null);
                canvas.drawBitmap(getRightLeg2().getBack(), 12, 36, null);
                canvas.drawBitmap(getRightLeg2().getRight(), 0, 36, null);
                canvas.drawBitmap(getRightLeg2().getLeft(), 8, 36, null);
            }

            // In the 64x64 layout the left leg parts are written to rows 48 to 63 from their own
            // Part objects rather than copied from the right leg, so each side's pixels come from
            // its own part.
            if(convert){
                //Left Leg 1
                canvas.drawBitmap(getLeftLeg1().getTop(), 20, 48, null);
                canvas.drawBitmap(getLeftLeg1().getBottom(), 24, 48, null);
                canvas.drawBitmap(getLeftLeg1().getFront(), 20, 52, null);
                canvas.drawBitmap(getLeftLeg1().getBack(), 28, 52, null);
                canvas.drawBitmap(getLeftLeg1().getRight(), 16, 52, null);
                canvas.drawBitmap(getLeftLeg1().getLeft(), 24, 52, null);

                //Left Leg 2
                canvas.drawBitmap(getLeftLeg2().getTop(), 4, 48, null);
                canvas.drawBitmap(getLeftLeg2().getBottom(), 8, 48, null);
                canvas.drawBitmap(getLeftLeg2().getFront(), 4, 52, null);
                canvas.drawBitmap(getLeftLeg2().getBack(), 12, 52, null);
                canvas.drawBitmap(getLeftLeg2().getRight(), 0, 52, null);
                canvas.drawBitmap(getLeftLeg2().getLeft(), 8, 52, null);
            }

            //Right Arm 1
            canvas.drawBitmap(getRightArm1().getTop(), 44, 16, null);
            canvas.drawBitmap(getRightArm1().getBottom(), 48, 16, null);
            canvas.drawBitmap(getRightArm1().getFront(), 44, 20, null);
            canvas.drawBitmap(getRightArm1().getBack(), 52, 20, null);
            canvas.drawBitmap(getRightArm1().getRight(), 40, 20, null);
            canvas.drawBitmap(getRightArm1().getLeft(), 48, 20, null);

            //Right Arm 2
            if(convert){
                canvas.drawBitmap(getRightArm2().getTop(), 44, 32, null);
                canvas.drawBitmap(getRightArm2().getBottom(), 48, 32, null);
                canvas.drawBitmap(getRightArm2().getFront(), 44, 36, null);
                canvas.drawBitmap(getRightArm2().getBack(), 52, 36, null);
                canvas.drawBitmap(getRightArm2().getRight(), 40, 36, null);
                canvas.drawBitmap(getRightArm2().getLeft(), 48, 36, null);
            }

            if(convert){
                //Left Arm 1
                canvas.drawBitmap(getLeftArm1().getTop(), 36, 48, null);
                canvas.drawBitmap(getLeftArm1().getBottom(), 40, 48, null);
                canvas.drawBitmap(getLeftArm1().getFront(), 36, 52, null);
                canvas.drawBitmap(getLeftArm1().getBack(), 44, 52, null);
                canvas.drawBitmap(getLeftArm1().getRight(), 32, 52, null);
                canvas.drawBitmap(getLeftArm1().getLeft(), 40, 52, null);

                //Left Arm 2
                canvas.drawBitmap(getLeftArm2().getTop(), 52, 48, null);
                canvas.drawBitmap(getLeftArm2().getBottom(), 56, 48, null);
                canvas.drawBitmap(getLeftArm2().getFront(), 52, 52, null);
                canvas.drawBitmap(getLeftArm2().getBack(), 60, 52, null);
                canvas.drawBitmap(getLeftArm2().getRight(), 48, 52, null);
                canvas.drawBitmap(getLeftArm2().getLeft(), 56, 52, null);
            }

            //Save the Skin
            Helper.saveBitmap(skin, file);
        }else{
            // Reached when the parent directory could not be created and does not already exist;
            // nothing is drawn or written in that case.
            throw new IOException("Failed to create directory (" + file.getParentFile() + ") Is the storage mounted and not plugged into a computer?");
        }
    }

    @Override
    public String toString() {
        // parts prints as null until getParts has run at least once.
        return "CreateSkin{" +
                "name='" + name + '\'' +
                ", fullSkin=" + fullSkin +
                ", parts=" + parts +
                '}';
    }
}
