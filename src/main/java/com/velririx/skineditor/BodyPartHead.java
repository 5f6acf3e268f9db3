package com.velririx.skineditor;

public class BodyPartHead extends BodyPart {
  public BodyPartHead() {
    super(BodyPartType.HEAD);
  }

  public BodyPartHead(BodyPart child) {
    super(BodyPartType.HEAD);
    this.addChild(child);
  }

  public void setupCoords() {
    // Note: sizes are confusing because they are the pixel differences and so aren't inclusive like I think of normally. So 16-8 is the width.

    setupFace(FaceType.FRONT, 8, 8, 8, 8);
    setupFace(FaceType.RIGHT, 0, 8, 8, 8);
    setupFace(FaceType.LEFT, 16, 8, 8, 8);
    setupFace(FaceType.BACK, 24, 8, 8, 8);
    setupFace(FaceType.TOP, 8, 0, 8, 8);
    setupFace(FaceType.BOTTOM, 16, 0, 8, 8);

    // Children added through the constructor are not rendered with the head.
    setRenderChildren(false);
  }
}
