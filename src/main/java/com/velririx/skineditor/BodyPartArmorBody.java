/*
 * Body armor layer: its setupCoords registers six faces within skin columns 16 to 39 and rows 32
 * to 47, then flags the part as armor.
 */
package com.velririx.skineditor;

public class BodyPartArmorBody extends BodyPart {
    public BodyPartArmorBody() {
        super(BodyPartType.ARMOR_BODY);
    }

    @Override
    public void setupCoords() {
        setupFace(FaceType.FRONT, 20, 36, 8, 12);
        setupFace(FaceType.LEFT, 16, 36, 4, 12);
        setupFace(FaceType.RIGHT, 28, 36, 4, 12);
        setupFace(FaceType.BACK, 32, 36, 8, 12);
        setupFace(FaceType.TOP, 20, 32, 8, 4);
        setupFace(FaceType.BOTTOM, 28, 32, 8, 4);

        setIsArmor(true);
    }


}
