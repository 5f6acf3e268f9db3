/*
 * Asks the package manager for the app's MAIN/LAUNCHER activities and starts each one under
 * Robolectric with native graphics. It then checks that the window holds a button with non-empty
 * text and draws the whole window into a PNG named after the activity class. The exact count of
 * seven pins the launcher entries, so adding or removing one fails the test.
 */
package com.velririx.skineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;


import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts every MAIN/LAUNCHER activity of the manifest as the launcher would, checks that it shows
 * labelled controls, and writes a screenshot of it to target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreensTest {

    @Test
    public void everyLauncherScreenOpensWithItsControls() throws Exception {
        // The selected skin is static, so it is cleared here; each screen then starts with none,
        // whatever an earlier test set.
        SkinDb.setSelectedSkin(null);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velririx.skineditor");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(7, launchers.size());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (ResolveInfo info : launchers) {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // Each activity gets a copy of the launcher intent aimed at its own class; setup()
            // takes it through create, start and resume before the checks.
            Activity activity = Robolectric.buildActivity(type, new Intent(main).setClass(
                    RuntimeEnvironment.getApplication(), type)).setup().get();
            View root = activity.getWindow().getDecorView();
            assertNotNull(info.activityInfo.name + " shows no labelled control", MainActivityTest.find(root,
                    v -> v instanceof Button && ((Button) v).getText().length() > 0));
            // The decor view's laid-out size sets the screenshot size; a zero width or height
            // would make createBitmap throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
