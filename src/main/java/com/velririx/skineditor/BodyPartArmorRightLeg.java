/*
 * Right leg armor layer: its setupCoords registers six faces within skin columns 0 to 15 and rows
 * 32 to 47, then flags the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartArmorRightLeg extends BodyPart {
    public BodyPartArmorRightLeg() {
        super(BodyPartType.ARMOR_LEG_RIGHT);
    }

    @Override
    public void setupCoords() {
        setupFace(FaceType.FRONT, 4, 36, 4, 12);
        setupFace(FaceType.LEFT, 8, 36, 4, 12);
        setupFace(FaceType.RIGHT, 0, 36, 4, 12);
        setupFace(FaceType.BACK, 12, 36, 4, 12);
        setupFace(FaceType.TOP, 4, 32, 4, 4);
        setupFace(FaceType.BOTTOM, 8, 32, 4, 4);

        setIsArmor(true);
    }


}
