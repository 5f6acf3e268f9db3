/*
 * Lists limb kinds and gives each one a display label.
 */
package com.velririx.skineditor;

public enum LimbType {
	UNKNOWN, ARM, LEG, ARMOR_ARM, ARMOR_LEG;
	
	/**
	 * Each value has its own label; a null type throws NullPointerException at the switch.
	 */
	public static String describe(LimbType type) {
		String description = "Unknown Type";
		
		switch (type) {
		case UNKNOWN:
			description = "?";
			break;
		case ARM:
			description = "Arm";
			break;
		case LEG:
			description = "Leg";
			break;
		case ARMOR_ARM:
			description = "Jacket Arm";
			break;
		case ARMOR_LEG:
			description = "Pants Leg";
			break;
		default:
			/* already set */
			break;
		}
		
		return description;
	}
}
