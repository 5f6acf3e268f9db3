package com.velririx.skineditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands patches, scripts and texture packs to the BlockLauncher app, which installs them into the
 * game: it starts an activity of that app's package with the file's Uri and a MIME type naming the
 * kind of file.
 */
public class BlockLauncher {
    public static final String PACKAGE = "net.zhuoweizhang.mcpelauncher";

    private Activity activity;

    public BlockLauncher(Activity activity) {
        this.activity = activity;
    }

    public void installPatch(File file) {
        install(file, "application/x-ptpatch");
    }

    public void installScript(File file) {
        install(file, "application/javascript");
    }

    public void installTexturepack(File file) {
        install(file, "application/zip");
    }

    private void install(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PACKAGE);
        intent.setDataAndType(Uri.fromFile(file), type);
        activity.startActivity(intent);
    }
}
