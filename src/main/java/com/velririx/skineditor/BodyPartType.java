/*
 * Lists the editable skin parts, a base layer plus a clothing layer, and maps each part to a fixed
 * integer code so that a part can be passed as an int in an Intent extra. fromInteger and
 * toInteger are inverses for codes 0 to 11, and both fall back to HEAD, code 1, for anything else.
 * isArmor classifies a part by its code, and toString gives each part's display label.
 */
package com.velririx.skineditor;

public enum BodyPartType {
    HELMET,
    HEAD,
    ARM_RIGHT,
    BODY,
    LEG_RIGHT,
    ARM_LEFT,
    LEG_LEFT,
    ARMOR_BODY,
    ARMOR_ARM_RIGHT,
    ARMOR_ARM_LEFT,
    ARMOR_LEG_RIGHT,
    ARMOR_LEG_LEFT,;


    /**
     * These constants, not ordinal(), define the integer form; they equal the declaration order of
     * the enum constants, but reordering the constants would not change them.
     */
    static final int BODY_PART_HELMET = 0;
    static final int BODY_PART_HEAD = 1;
    static final int BODY_PART_ARM_RIGHT = 2;
    static final int BODY_PART_BODY = 3;
    static final int BODY_PART_LEG_RIGHT = 4;
    static final int BODY_PART_ARM_LEFT = 5;
    static final int BODY_PART_LEG_LEFT = 6;
    static final int BODY_PART_ARMOR_BODY = 7;
    static final int BODY_PART_ARMOR_ARM_RIGHT = 8;
    static final int BODY_PART_ARMOR_ARM_LEFT = 9;
    static final int BODY_PART_ARMOR_LEG_RIGHT = 10;
    static final int BODY_PART_ARMOR_LEG_LEFT = 11;
    /**
     * Shares the value 0 with BODY_PART_HELMET, so code 0 always decodes as HELMET.
     */
    static final int BODY_PART_ARMOR_HEAD = 0;

    public static BodyPartType fromInteger(int x) {




        // Out-of-range codes such as -1 or 12 match no case and fall through to HEAD.
        switch(x) {
            case BODY_PART_HELMET:
                return HELMET;
            case BODY_PART_HEAD:
                return HEAD;
            case BODY_PART_ARM_RIGHT:
                return ARM_RIGHT;
            case BODY_PART_BODY:
                return BODY;
            case BODY_PART_LEG_RIGHT:
                return LEG_RIGHT;
            case BODY_PART_ARM_LEFT:
                return ARM_LEFT;
            case BODY_PART_LEG_LEFT:
                return LEG_LEFT;

            case BODY_PART_ARMOR_BODY:
                return ARMOR_BODY;
            case BODY_PART_ARMOR_ARM_RIGHT:
                return ARMOR_ARM_RIGHT;
            case BODY_PART_ARMOR_ARM_LEFT:
                return ARMOR_ARM_LEFT;
            case BODY_PART_ARMOR_LEG_RIGHT:
                return ARMOR_LEG_RIGHT;
            case BODY_PART_ARMOR_LEG_LEFT:
                return ARMOR_LEG_LEFT;
        }


        return HEAD;
    }


    /**
     * A null argument matches none of the comparisons and is encoded as BODY_PART_HEAD, which is
     * 1.
     */
    public static int toInteger(BodyPartType bodyPartType) {

        if (bodyPartType == HELMET) {
            return BODY_PART_HELMET;
        }else if (bodyPartType == HEAD) {
            return BODY_PART_HEAD;
        } else if (bodyPartType == ARM_RIGHT) {
            return BODY_PART_ARM_RIGHT;
        } else if (bodyPartType == BODY) {
            return BODY_PART_BODY;
        } else if (bodyPartType == LEG_RIGHT) {
            return BODY_PART_LEG_RIGHT;
        } else if (bodyPartType == ARM_LEFT) {
            return BODY_PART_ARM_LEFT;
        } else if (bodyPartType == LEG_LEFT) {
            return BODY_PART_LEG_LEFT;
        }else if (bodyPartType == ARMOR_BODY) {
            return BODY_PART_ARMOR_BODY;
        } else if (bodyPartType == ARMOR_ARM_RIGHT) {
            return BODY_PART_ARMOR_ARM_RIGHT;
        } else if (bodyPartType == ARMOR_ARM_LEFT) {
            return BODY_PART_ARMOR_ARM_LEFT;
        } else if (bodyPartType == ARMOR_LEG_RIGHT) {
            return BODY_PART_ARMOR_LEG_RIGHT;
        } else if (bodyPartType == ARMOR_LEG_LEFT) {
            return BODY_PART_ARMOR_LEG_LEFT;
        }


        return BODY_PART_HEAD;
    }


    public static boolean isArmor(BodyPartType bodyPartType) {

        // Relies on HELMET having code 0 and every clothing part having code 7 or above: ARM_LEFT
        // (5) is not armor, while ARMOR_ARM_LEFT (9) is, and a null part encodes as 1, so it is
        // not armor either.
        int bpt = BodyPartType.toInteger(bodyPartType);

        if (bpt == BODY_PART_HELMET || bpt >= BODY_PART_ARMOR_BODY){
            return true;
        }


        return false;
    }


    @Override
    public String toString() {
        // Every constant has its own label, so "Unknown" is returned only for a constant added
        // without one; the clothing parts are labelled as jacket or pants pieces.
        return this == HELMET ? "Helmet" :
                this == HEAD ? "Head" :
                        this == BODY ? "Body" :
                                this == ARM_RIGHT ? "Arm (Right)" :
                                        this == ARM_LEFT ? "Arm (Left)" :
                                                this == LEG_RIGHT ? "Leg (Right)" :
                                                        this == LEG_LEFT ? "Leg (Left)" :
                                                                this == ARMOR_BODY ? "Jacket Body" :
                                                                        this == ARMOR_ARM_RIGHT ? "Jacket Right Arm" :
                                                                                this == ARMOR_ARM_LEFT ? "Jacket Left Arm" :
                                                                                        this == ARMOR_LEG_RIGHT ? "Pants Right Leg" :
                                                                                                this == ARMOR_LEG_LEFT ? "Pants Left Leg" :
                                                                                                        "Unknown";
    }
}
