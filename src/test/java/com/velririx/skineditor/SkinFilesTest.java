/*
 * Builds small skins in memory, writes them to the app's files, and checks how Skin, SkinDb,
 * CreateSkin and TemplateSkinAdapter convert, store and render them. oldSkin paints the limb faces
 * of a 64x32 image in distinct colours, so each asserted pixel shows where a face was copied. The
 * SkinDb test starts from an empty skinsss.db and counts entries as later steps add them, so those
 * steps depend on their order.
 */
package com.velririx.skineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parse.ParseObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Skin files: Skin, SkinDb, CreateSkin and the template rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A skin in the 64x32 layout with its leg and arm sides and fronts in their own colours. */
    private static Bitmap oldSkin() {
        // Only the limb sides and fronts and the head front are painted; every other pixel stays
        // transparent.
        Bitmap old = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(old);
        rect(canvas, 0, 20, 4, 12, 0xFF0000AA);  // leg right side
        rect(canvas, 4, 20, 4, 12, 0xFF00AA00);  // leg front
        rect(canvas, 8, 20, 4, 12, 0xFFAA0000);  // leg left side
        rect(canvas, 44, 20, 4, 12, 0xFFAAAA00); // arm front
        rect(canvas, 40, 20, 4, 12, 0xFF00AAAA); // arm right side
        rect(canvas, 48, 20, 4, 12, 0xFFAA00AA); // arm left side
        rect(canvas, 8, 8, 8, 8, 0xFF777777);    // head front
        return old;
    }

    private static void rect(Canvas canvas, int x, int y, int w, int h, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        // drawRect takes right and bottom edges, so x 0 with w 4 covers columns 0 to 3.
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    @Test
    public void skinMigratesOldSkinsAndReadsAndAppliesFaces() {
        // The 64x32 image must come out 64 tall, with leg front at (20,52) and arm front at
        // (36,52); the leg's right side from x 0 lands at (24,52) and its left side from x 8 at
        // (16,52), and the arm's right side at (40,52).
        Bitmap migrated = Skin.skinFromBitmap(app, oldSkin()).getSkinData();
        assertEquals(64, migrated.getHeight());
        assertEquals(0xFF00AA00, migrated.getPixel(20, 52));
        assertEquals(0xFF0000AA, migrated.getPixel(24, 52));
        assertEquals(0xFFAA0000, migrated.getPixel(16, 52));
        assertEquals(0xFFAAAA00, migrated.getPixel(36, 52));
        assertEquals(0xFF00AAAA, migrated.getPixel(40, 52));

        SkinDb.SavedSkin saved = SkinDb.createSkin(app, new TemplateSkin("t", "other_0", "other_0.png", R.drawable.other_0, false), "t");
        Skin skin = new Skin(app, saved.getFilename(), false);
        // The left leg's back face reads as 4 columns of 12 rows.
        int[][] face = skin.getMatrix(BodyPartType.LEG_LEFT, FaceType.BACK);
        assertEquals(4, face.length);
        assertEquals(12, face[0].length);
        face[1][2] = 0xFF112233;
        face[3][11] = 0;
        // After writing and reloading, face cells (1,2) and (3,11) show at skin (29,54) and
        // (31,63), which puts the face origin at (28,52); that untouched pixel keeps the template
        // background.
        skin.applyMatrix(app, BodyPartType.LEG_LEFT, FaceType.BACK, face);
        Skin reloaded = new Skin(app, saved.getFilename(), false);
        assertEquals(0xFF112233, reloaded.getMatrix(BodyPartType.LEG_LEFT, FaceType.BACK)[1][2]);
        assertEquals(0xFF112233, reloaded.getSkinData().getPixel(29, 54));
        assertEquals(0, reloaded.getSkinData().getPixel(31, 63));
        assertEquals(SkinScreensTest.BACKGROUND, reloaded.getSkinData().getPixel(28, 52));

        // In a blank 64x64, one pixel switches each layer on: (41,9) the helmet, (50,40) the
        // jacket, and (5,40) the pants, which stay off for 0xFF000000 but turn on for 0xFF102030.
        Bitmap layers = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Skin empty = Skin.skinFromBitmap(app, layers);
        assertFalse(empty.hasHelmet() || empty.hasJacket() || empty.hasPants());
        layers.setPixel(41, 9, 0xFF102030);
        assertTrue(Skin.skinFromBitmap(app, layers).hasHelmet());
        layers.setPixel(50, 40, 0xFF102030);
        assertTrue(Skin.skinFromBitmap(app, layers).hasJacket());
        layers.setPixel(5, 40, 0xFF000000);
        assertFalse(Skin.skinFromBitmap(app, layers).hasPants());
        layers.setPixel(5, 40, 0xFF102030);
        assertTrue(Skin.skinFromBitmap(app, layers).hasPants());
    }

    @Test
    public void skinDbStoresEntriesAndMakesSkinFiles() throws Exception {
        // Mode 0 truncates the database file, so the entry counts below start from zero.
        app.openFileOutput("skinsss.db", 0).close();
        SkinDb db = new SkinDb(app);
        SkinDb.SavedSkin entry = new SkinDb.SavedSkin();
        entry.setName("first");
        entry.setFilename("first.png");
        app.openFileOutput("first.png", 0).close();
        // With true, put must write skinsss.db at once, and a new SkinDb reads the entry back by
        // id.
        assertTrue(db.put(entry, true));
        assertTrue(app.getFileStreamPath("skinsss.db").exists());
        assertEquals("first", new SkinDb(app).getById(entry.getId()).getName());

        entry.setName("renamed");
        SkinDb.update(app, entry);
        SkinDb reloaded = new SkinDb(app);
        assertEquals(1, reloaded.getSkins().size());
        assertEquals("renamed", reloaded.getById(entry.getId()).getName());
        // Deleting by id removes both the image file and the entry.
        reloaded.deleteById(entry.getId());
        assertFalse(app.getFileStreamPath("first.png").exists());
        assertNull(new SkinDb(app).getById(entry.getId()));

        // A null name gets the default name checked here, and the 64x32 bitmap is stored 64 tall.
        SkinDb.SavedSkin fromBitmap = SkinDb.createSkinFromBitmap(app, oldSkin(), null);
        assertEquals("Minecraft Skin", fromBitmap.getName());
        assertEquals(64, new Skin(app, fromBitmap.getFilename(), false).getSkinData().getHeight());

        // A null template gives a skin whose image SkinPreview.imageHasData reports as empty.
        SkinDb.SavedSkin blank = SkinDb.createSkin(app, null, "blank");
        assertFalse(SkinPreview.imageHasData(new Skin(app, blank.getFilename(), false).getSkinData()));

        ParseObject community = ParseObject.createWithoutData("Skin", "abc123");
        ParseProxyObject proxy = new ParseProxyObject(community);
        proxy.put("name", "Community");
        proxy.put("skin_image", Skin.byteArrayFromBitmap(app, oldSkin()));
        // Import must keep the object id as the source id, store the image 64 tall and keep the
        // head front pixel at (8,8).
        SkinDb.SavedSkin imported = SkinDb.importSkin(app, proxy);
        SkinDb.SavedSkin stored = new SkinDb(app).getById(imported.getId());
        assertEquals("Community", stored.getName());
        assertEquals("abc123", stored.getSourceObjectId());
        Bitmap importedSkin = new Skin(app, imported.getFilename(), false).getSkinData();
        assertEquals(64, importedSkin.getHeight());
        assertEquals(0xFF777777, importedSkin.getPixel(8, 8));
        // Three entries remain: the converted bitmap, the blank skin and the import, since the
        // first one was deleted.
        assertEquals(3, new SkinDb(app).getSkins().size());
    }

    @Test
    public void createSkinReadsRendersSavesExportsAndRenames() throws Exception {
        File oldFile = new File(app.getFilesDir(), "old skin.png");
        try (FileOutputStream out = new FileOutputStream(oldFile)) {
            oldSkin().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The right leg's right and left faces come from the leg columns at x 0 and x 8, and the
        // arm sides from x 40 and x 48.
        CreateSkin skin = new CreateSkin(oldFile);
        assertEquals(0xFF0000AA, skin.getRightLeg1().getRight().getPixel(0, 0));
        assertEquals(0xFFAA0000, skin.getRightLeg1().getLeft().getPixel(0, 0));
        assertEquals(0xFF00AAAA, skin.getRightArm1().getRight().getPixel(0, 0));
        assertEquals(0xFFAA00AA, skin.getLeftArm1().getLeft().getPixel(0, 0));
        // A 128x128 bitmap must be refused with InvalidObjectException.
        try {
            new CreateSkin("big", Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888));
            fail("a 128x128 skin was taken");
        } catch (InvalidObjectException expected) {
        }

        // The flat front is 16x32: head front at (4,0), an arm starting at (0,8), leg front at
        // (4,20).
        Bitmap front = skin.getFullFront(false);
        assertEquals(16, front.getWidth());
        assertEquals(32, front.getHeight());
        assertEquals(0xFF777777, front.getPixel(4, 0));
        assertEquals(0xFFAAAA00, front.getPixel(0, 8));
        assertEquals(0xFF00AA00, front.getPixel(4, 20));
        assertEquals(0xFF0000AA, skin.getFullRight(false).getPixel(2, 20));

        File saved = skin.save();
        // The space in "old skin" becomes an underscore in the saved file name; the save is 64
        // tall, while export with false keeps 32 rows.
        assertEquals(new File(ContentUtil.SKIN_DIRECTORY, "old_skin.png"), saved);
        Bitmap savedSkin = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(64, savedSkin.getHeight());
        assertEquals(0xFFAA0000, savedSkin.getPixel(8, 20));
        File legacy = new File(ContentUtil.SKIN_DIRECTORY, "legacy.png");
        skin.export(legacy, false);
        assertEquals(32, BitmapFactory.decodeFile(legacy.getPath()).getHeight());

        // setName renames the file on disk, so old_skin.png is gone; taking the existing
        // legacy.png name must throw IOException.
        CreateSkin named = new CreateSkin("old skin", savedSkin);
        named.setName("with space");
        named.setName("renamed");
        assertTrue(new File(ContentUtil.SKIN_DIRECTORY, "renamed.png").exists());
        assertFalse(saved.exists());
        try {
            named.setName("legacy");
            fail("a taken name was given");
        } catch (IOException expected) {
        }
    }

    @Test
    public void templateRowsShowTheirNameAndAFrontPreview() {
        // A template with a file shows its name and a 64x128 front preview; one with a null file
        // is titled Blank Skin whatever its name.
        ArrayList<TemplateSkin> templates = new ArrayList<TemplateSkin>();
        templates.add(new TemplateSkin("Default", "other_0", "other_0.png", R.drawable.other_0, false));
        templates.add(new TemplateSkin("Nothing", "blank", null, 0, false));
        TemplateSkinAdapter adapter = new TemplateSkinAdapter(app, templates);
        LinearLayout parent = new LinearLayout(app);

        View row = adapter.getView(0, null, parent);
        assertEquals("Default", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        Bitmap preview = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.previewImageView)).getDrawable()).getBitmap();
        assertEquals(64, preview.getWidth());
        assertEquals(128, preview.getHeight());
        assertEquals(SkinScreensTest.BACKGROUND, preview.getPixel(20, 10));
        assertEquals(SkinScreensTest.RED, preview.getPixel(2, 40));

        row = adapter.getView(1, null, parent);
        assertEquals("Blank Skin", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
    }
}
