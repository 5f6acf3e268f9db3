/*
 * Maps the right arm's faces to skin texture regions: 4 by 12 sides at y 20 running RIGHT, FRONT,
 * LEFT, BACK from x 40, plus 4 by 4 top and bottom at y 16 from x 44.
 */
package com.velririx.skineditor;

public class BodyPartRightArm extends BodyPart {
  public BodyPartRightArm() {
    super(BodyPartType.ARM_RIGHT);
  }

  public BodyPartRightArm(BodyPart child) {
    super(BodyPartType.ARM_RIGHT);
    this.addChild(child);
  }

  public void setupCoords() {
    setupFace(FaceType.FRONT, 44, 20, 4, 12);
    setupFace(FaceType.LEFT, 48, 20, 4, 12);
    setupFace(FaceType.RIGHT, 40, 20, 4, 12);
    setupFace(FaceType.BACK, 52, 20, 4, 12);
    setupFace(FaceType.TOP, 44, 16, 4, 4);
    setupFace(FaceType.BOTTOM, 48, 16, 4, 4);
  }
}
