/*
 * Maps the left arm's faces to skin texture regions: 4 by 12 sides at y 52 running RIGHT, FRONT,
 * LEFT, BACK from x 32, with 4 by 4 top and bottom at y 48.
 */
package com.velririx.skineditor;

public class BodyPartLeftArm extends BodyPart {
  public BodyPartLeftArm() {
    super(BodyPartType.ARM_LEFT);
  }

  public BodyPartLeftArm(BodyPart child) {
    super(BodyPartType.ARM_LEFT);
    this.addChild(child);
  }

  public void setupCoords() {
    setupFace(FaceType.FRONT, 36, 52, 4, 12);
    setupFace(FaceType.LEFT, 40, 52, 4, 12);
    setupFace(FaceType.RIGHT, 32, 52, 4, 12);
    setupFace(FaceType.BACK, 44, 52, 4, 12);
    setupFace(FaceType.TOP, 36, 48, 4, 4);
    setupFace(FaceType.BOTTOM, 40, 48, 4, 4);
  }
}
