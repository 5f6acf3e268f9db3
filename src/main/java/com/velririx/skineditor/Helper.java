package com.velririx.skineditor;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap and file name tools used by CreateSkin.
 */
public class Helper {

    public static Bitmap cropBitmap(Bitmap source, int x, int y, int w, int h) {
        return Bitmap.createBitmap(source, x, y, w, h);
    }

    /**
     * Replaces every character that is not a letter, digit, dot, dash or underscore with an
     * underscore, so the name can be used as a file name.
     */
    public static String clean(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
