/*
 * Right arm armor layer: its setupCoords registers six faces within skin columns 40 to 55 and rows
 * 32 to 47, then flags the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartArmorRightArm extends BodyPart {
    public BodyPartArmorRightArm() {
        super(BodyPartType.ARMOR_ARM_RIGHT);
    }

    @Override
    public void setupCoords() {
        setupFace(FaceType.FRONT, 44, 36, 4, 12);
        setupFace(FaceType.LEFT, 48, 36, 4, 12);
        setupFace(FaceType.RIGHT, 40, 36, 4, 12);
        setupFace(FaceType.BACK, 52, 36, 4, 12);
        setupFace(FaceType.TOP, 44, 32, 4, 4);
        setupFace(FaceType.BOTTOM, 48, 32, 4, 4);

        setIsArmor(true);
    }


}
