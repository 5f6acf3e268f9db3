package com.velririx.skineditor;

public class BodyPartBody extends BodyPart {
    public BodyPartBody() {
        super(BodyPartType.BODY);
    }

    /**
     * Creates a body part with the given part as a child of it.
     * @param armor The part to be a child of this body part.
     */
    public BodyPartBody(BodyPart armor) {
        // The child's faces are drawn over this body's faces when preview is asked to show the
        // overlay.
        super(BodyPartType.BODY);
        addChild(armor);
    }

    @Override
    public void setupCoords() {
        // Front is 8x12 at (20,20). The 8x4 top and bottom caps sit directly above it at y 16.
        setupFace(FaceType.FRONT, 20, 20, 8, 12);
        setupFace(FaceType.LEFT, 16, 20, 4, 12);
        setupFace(FaceType.RIGHT, 28, 20, 4, 12);
        setupFace(FaceType.BACK, 32, 20, 8, 12);
        setupFace(FaceType.TOP, 20, 16, 8, 4);
        setupFace(FaceType.BOTTOM, 28, 16, 8, 4);
    }


}
