/*
 * Base for a skin model part. A subclass's setupCoords, run by the constructor, records each face
 * as a rectangle of the skin image through setupFace. preview cuts one face out of a skin bitmap,
 * can lay the children's matching faces over it, then scales and frames it. getFace, getMaxWidth
 * and getMaxHeight all read the same face list, and children holds the overlay parts added through
 * addChild.
 */
package com.velririx.skineditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BodyPart implements IBodyPart {
    public BodyPartType type;
    List<Face> faces = new ArrayList<>();

    private List<BodyPart> children = new ArrayList<>();

    public boolean isArmor;
    public boolean renderChildren = false;

    /**
     * setupCoords runs here, before any subclass field initializers, so overrides can rely only on
     * state BodyPart has already set up, such as the faces list.
     */
    public BodyPart(BodyPartType type) {
        this.type = type;
        setupCoords();
    }

    public void setupFace(FaceType type, int x, int y, int w, int h) {
        faces.add(new Face(type, x, y, w, h));
    }

    public Bitmap preview(Bitmap w, int scale, FaceType face, boolean flipX, boolean flipY)
    {
        return preview(w, scale, face, flipX, flipY, false, false);
    }

    /**
     * Returns null when the part has no face of the requested type; only the first matching face
     * is used, because the loop breaks after it. Example: an 8x12 face at scale 4 yields a 32x48
     * bitmap.
     */
    public Bitmap preview(Bitmap w, int scale, FaceType face, boolean flipX, boolean flipY, boolean showOverlay, boolean drawBorder) {
        // Only logs; a 32-tall image is still processed.
        if (w.getHeight() == 32)
        {
            Log.v("SkinStudio", "Warning!  The skin file attempted to preview() is still 32 tall!  Migration has not happened...");
        }

        Bitmap bitmap = null;
        for(Iterator<Face> iterator = this.faces.iterator(); iterator.hasNext();)
        {
            Face f = iterator.next();
            if(f.type != face)
                continue;
            Matrix matrix = null;
            // The same matrix is applied to the child overlays, so they mirror together with the
            // base face.
            if(flipX || flipY)
            {
                int scaleX = flipX ? -1 : 1;
                int scaleY = flipY ? -1 : 1;
                matrix = new Matrix();
                matrix.setScale(scaleX, scaleY);
                matrix.postTranslate(w.getWidth(), 0.0F);
            }
            bitmap = Bitmap.createBitmap(w, f.x, f.y, f.w, f.h, matrix, false);

            Canvas canvas = new Canvas(bitmap);

            // Children are drawn at the face's unscaled size and before scaling, so their pixels
            // are enlarged together with the base face.
            if (showOverlay) {
                if (getChildren() != null && getChildren().size() >= 1) {
                    for (Iterator<BodyPart> i = getChildren().iterator(); i.hasNext();) {
                        BodyPart part = i.next();
                        Face armorFace = part.getFace(face);
                        canvas.drawBitmap(Bitmap.createBitmap(w, armorFace.x, armorFace.y, armorFace.w, armorFace.h, matrix, false), 0.0F, 0.0F, null);
                    }
                }
            }

            // Passing false as the filter flag keeps pixels hard-edged when they are enlarged.
            if (scale != 1.0F) {
                bitmap = Bitmap.createScaledBitmap(bitmap, f.w * scale, f.h * scale, false);
                canvas = new Canvas(bitmap);
            }

            // The border is drawn after scaling, so the 2-pixel stroke keeps its width at any
            // scale; for an 8x12 face at scale 4 the rectangle runs from 0,0 to 31,47.
            if (drawBorder) {
                Paint p = new Paint();
                p.setColor(Color.parseColor("#cccccc"));
                p.setStrokeWidth(2);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawRect(new Rect(0, 0, f.w*scale - 1, f.h*scale - 1), p);
            }

            break;
        }

        return bitmap;
    }

    /**
     * Sums the widths of faces whose type equals the argument, only for ARM_RIGHT or LEG_RIGHT
     * parts, and counts a FRONT or BACK face twice. Example: a right arm with a FRONT face 4 wide
     * gives 8; any other part gives 0.
     */
    public int getMaxWidth(FaceType faceToIgnore)
    {
        int width = 0;
        for(Iterator<Face> iterator = getFaces().iterator(); iterator.hasNext();)
        {
            Face f = iterator.next();
            if(f.getType() == faceToIgnore &&
                    (getType() == BodyPartType.ARM_RIGHT || getType() == BodyPartType.LEG_RIGHT))
            {
                width += f.getW();
                if((f.getType() == FaceType.FRONT) || (f.getType() == FaceType.BACK))
                    width += f.getW();
            }
        }

        return width;
    }

    /**
     * Sums the heights of faces whose type equals the argument, only for HEAD, BODY and LEG_RIGHT
     * parts; every other part gives 0.
     */
    public int getMaxHeight(FaceType faceToIgnore)
    {
        int height = 0;
        for(Iterator<Face> iterator = getFaces().iterator(); iterator.hasNext();)
        {
            Face f = iterator.next();
            if(f.getType() == faceToIgnore &&
                    (getType() == BodyPartType.HEAD || getType() == BodyPartType.BODY || getType() == BodyPartType.LEG_RIGHT))
            {
                height += f.getH();
            }
        }

        return height;
    }

    /**
     * Returns the first face of the given type, or null if the part has none.
     */
    public Face getFace(FaceType face)
    {
        for(Iterator<Face> iterator = getFaces().iterator(); iterator.hasNext();)
        {
            Face f = iterator.next();
            if(f.getType() == face)
            {
                return f;
            }
        }

        return null;
    }

    public BodyPartType getType() {
        return type;
    }

    public void setType(BodyPartType type) {
        this.type = type;
    }

    public List<Face> getFaces() {
        return faces;
    }

    /**
     * Stores the given list itself, so later changes made through that list show in this part.
     */
    public void setFaces(List<Face> faces) {
        this.faces = faces;
    }

    public List<BodyPart> getChildren() {
        return children;
    }

    public void setChildren(List<BodyPart> children) {
        this.children = children;
    }

    public void addChild(BodyPart layer) {
        children.add(layer);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void setIsArmor(Boolean isArmor) {
        this.isArmor = isArmor;
    }

    public boolean isArmor() {
        return isArmor;
    }

    public boolean isRenderChildren() {
        return renderChildren;
    }

    public void setRenderChildren(boolean renderChildren) {
        this.renderChildren = renderChildren;
    }
}
