/*
 * Maps the helmet's six faces to 8 by 8 skin texture regions, with sides at y 8 from x 32 and top
 * and bottom at y 0, and marks the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartHelmet extends BodyPart {
  public BodyPartHelmet() {
    super(BodyPartType.HELMET);
  }

  public void setupCoords() {
    setupFace(FaceType.FRONT, 40, 8, 8, 8);
    setupFace(FaceType.RIGHT, 32, 8, 8, 8);
    setupFace(FaceType.LEFT, 48, 8, 8, 8);
    setupFace(FaceType.BACK, 56, 8, 8, 8);
    setupFace(FaceType.TOP, 40, 0, 8, 8);
    setupFace(FaceType.BOTTOM, 48, 0, 8, 8);

    this.setIsArmor(true);
  }
}
