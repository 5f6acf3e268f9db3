/*
 * Maps the left leg's faces to skin texture regions: 4 by 12 sides at y 52 running RIGHT, FRONT,
 * LEFT, BACK from x 16, with 4 by 4 top and bottom at y 48.
 */
package com.velririx.skineditor;

public class BodyPartLeftLeg extends  BodyPart {
  public BodyPartLeftLeg() {
    super(BodyPartType.LEG_LEFT);
  }

  public BodyPartLeftLeg(BodyPart child) {
    super(BodyPartType.LEG_LEFT);
    this.addChild(child);
  }

  public void setupCoords() {
    setupFace(FaceType.FRONT, 20, 52, 4, 12);
    setupFace(FaceType.LEFT, 24, 52, 4, 12);
    setupFace(FaceType.RIGHT, 16, 52, 4, 12);
    setupFace(FaceType.BACK, 28, 52, 4, 12);
    setupFace(FaceType.TOP, 20, 48, 4, 4);
    setupFace(FaceType.BOTTOM, 24, 48, 4, 4);
  }
}
