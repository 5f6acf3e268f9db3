/*
 * Holds fixed folder paths under a UTK directory on external storage: mods, skins with a hidden
 * .autosave folder, texture packs with a projects folder, and maps. The paths are computed once
 * when the class loads, and nothing here creates them.
 */
package com.velririx.skineditor;

import android.os.Environment;

import java.io.File;

public class ContentUtil {
    public static final File UTK_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "UTK/");
    public static final File MOD_DIRECTORY = new File(UTK_DIRECTORY, "mods/");
    public static final File SKIN_DIRECTORY = new File(UTK_DIRECTORY, "skins/");
    public static final File SKIN_DIRECTORY_AUTOSAVE = new File(SKIN_DIRECTORY, ".autosave/");
    public static final File TEXTUREPACK_DIRECTORY = new File(UTK_DIRECTORY, "texturepacks/");
    public static final File TEXTUREPACK_DIRECTORY_PROJECTS = new File(UTK_DIRECTORY, "texturepacks/projects/");
    public static final File MAP_DOWNLOADS_DIRECTORY = new File(UTK_DIRECTORY, "maps/");
}
