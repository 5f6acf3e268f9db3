/*
 * Converts between the application kinds and the integers 0 and 1; any other integer maps to
 * UnknownApplication, which converts back to -1.
 */
package com.velririx.skineditor;

public enum ApplicationType {
    SkinStudio,
    PapercraftStudio,
    UnknownApplication;

    public int toInt()
    {
        return this == SkinStudio ? 0 : this == PapercraftStudio ? 1 : -1;
    }

    public static ApplicationType applicationTypeFromInt(int i)
    {
        return i == 0 ? SkinStudio : i == 1 ? PapercraftStudio : UnknownApplication;
    }
}
