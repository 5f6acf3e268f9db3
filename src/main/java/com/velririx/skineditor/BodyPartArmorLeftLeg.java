/*
 * Left leg armor layer: its setupCoords registers six faces within skin columns 0 to 15 and rows
 * 48 to 63, then flags the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartArmorLeftLeg extends BodyPart {
    public BodyPartArmorLeftLeg() {
        super(BodyPartType.ARMOR_LEG_LEFT);
    }

    @Override
    public void setupCoords() {
        setupFace(FaceType.FRONT, 4, 52, 4, 12);
        setupFace(FaceType.LEFT, 8, 52, 4, 12);
        setupFace(FaceType.RIGHT, 0, 52, 4, 12);
        setupFace(FaceType.BACK, 12, 52, 4, 12);
        setupFace(FaceType.TOP, 4, 48, 4, 4);
        setupFace(FaceType.BOTTOM, 8, 48, 4, 4);

        setIsArmor(true);
    }


}
