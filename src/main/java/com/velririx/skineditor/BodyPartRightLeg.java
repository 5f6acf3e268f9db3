package com.velririx.skineditor;

import android.graphics.Bitmap;

public class BodyPartRightLeg extends BodyPart {
  /**
   * Defaults to false and is only read and written through isLeft and setLeft. When set, preview
   * shows the LEFT face whatever face is asked for.
   */
  boolean isLeft;

  public BodyPartRightLeg() {
    super(BodyPartType.LEG_RIGHT);
  }

  public BodyPartRightLeg(BodyPart child) {
    super(BodyPartType.LEG_RIGHT);
    this.addChild(child);
  }

  public void setupCoords() {
    // Sides are 4x12 and caps 4x4 in the block at 0,16; along x the order is right, front, left,
    // back, with top and bottom above front and left.
    setupFace(FaceType.FRONT, 4, 20, 4, 12);
    setupFace(FaceType.LEFT, 8, 20, 4, 12);
    setupFace(FaceType.RIGHT, 0, 20, 4, 12);
    setupFace(FaceType.BACK, 12, 20, 4, 12);
    setupFace(FaceType.TOP, 4, 16, 4, 4);
    setupFace(FaceType.BOTTOM, 8, 16, 4, 4);
  }

  @Override public Bitmap preview(Bitmap skinData, int scaleFactor, FaceType faceType, boolean flipX, boolean flipY) {
    if (this.isLeft()) {
      faceType = FaceType.LEFT;
    }

    return super.preview(skinData, scaleFactor, faceType, flipX, flipY);
  }

  public boolean isLeft() {
    return isLeft;
  }

  public void setLeft(boolean isLeft) {
    this.isLeft = isLeft;
  }
}
