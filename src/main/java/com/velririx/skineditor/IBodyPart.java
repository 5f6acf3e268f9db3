/*
 * Interface with one method, setupCoords, for implementing body parts.
 */
package com.velririx.skineditor;

public interface IBodyPart {
	public void setupCoords();
}
