package com.velririx.skineditor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri of a picked file into its path on the file system.
 */
public class FileUtils {

    /**
     * A file Uri gives its own path; a content Uri gives the path its provider holds in the
     * _data column. Anything else gives null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
