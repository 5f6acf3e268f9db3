/*
 * Left arm armor layer: its setupCoords registers six faces within skin columns 48 to 63 and rows
 * 48 to 63, then flags the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartArmorLeftArm extends BodyPart {
    public BodyPartArmorLeftArm() {
        super(BodyPartType.ARMOR_ARM_LEFT);
    }

    @Override
    public void setupCoords() {
        setupFace(FaceType.FRONT, 52, 52, 4, 12);
        setupFace(FaceType.LEFT, 56, 52, 4, 12);
        setupFace(FaceType.RIGHT, 48, 52, 4, 12);
        setupFace(FaceType.BACK, 60, 52, 4, 12);
        setupFace(FaceType.TOP, 52, 48, 4, 4);
        setupFace(FaceType.BOTTOM, 56, 48, 4, 4);

        setIsArmor(true);
    }


}
