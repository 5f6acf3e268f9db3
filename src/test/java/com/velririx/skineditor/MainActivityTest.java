/*
 * Drives MainActivity under Robolectric through its buttons and dialogs. Every click drains the
 * main looper, so assertions see the state after posted work has run. The @Before step resets
 * static fields of MainActivity and PopChar before building the activity, because statics carry
 * over between tests. The click, hasText and find helpers are package-visible and reused by the
 * other screen tests.
 */
package com.velririx.skineditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brimebex.minecraftyourself.PopChar;

/** The 3D character screen, driven through its buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // These statics fix the start state: the steve skin and popular character 1, named Frog in
        // Animals, which later asserts such as "1/150" rely on.
        MainActivity.skinname = "steve";
        MainActivity.nextpopnumber = 1;
        PopChar.character_name = "Frog";
        PopChar.character_category = "Animals";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensWithEveryFaceTexturedByItsOwnCrop() throws Exception {
        Object3dContainer holder = activity.scene.children().get(0);
        assertEquals(MainActivity._holder, holder);
        // 124 boxes are expected, each sorted by which size is zero: depth 0 is a front or back
        // face, picked by the sign of z; width 0 is a side; anything else is a top or bottom.
        assertEquals(124, holder.children().size());
        for (Object3dContainer child : holder.children()) {
            Box box = (Box) child;
            String id = box.textures().get(0).textureId;
            assertNotNull(id, Shared.textureManager().getBitmap(id));
            if (box.depth == 0) {
                assertTrue(id, id.contains(box.position().z > 0 ? "front" : "back"));
            } else if (box.width == 0) {
                assertTrue(id, id.contains("left") || id.contains("right"));
            } else {
                assertTrue(id, id.contains("top") || id.contains("bottom") || id.contains("btm"));
            }
        }
        // Pixel (20,20) of the source skin must be body_front's first pixel and (16,20)
        // body_right's; the last assert makes sure the two differ, so swapped crops would fail.
        Bitmap steve = asset("skins/steve.png");
        assertEquals(steve.getPixel(20, 20), Shared.textureManager().getBitmap("body_front").getPixel(0, 0));
        assertEquals(steve.getPixel(16, 20), Shared.textureManager().getBitmap("body_right").getPixel(0, 0));
        assertTrue(steve.getPixel(20, 20) != steve.getPixel(16, 20));
    }

    @Test
    public void fixedViewsStopTheSpinAndRotateResumesIt() {
        // While spinning, the holder must turn at least 5 degrees in 330 ms of looper time; Side
        // pins it at exactly 90 even after more idling, Back at 180, Front at 0, and Rotate
        // restarts the turn.
        float before = MainActivity._holder.rotation().y;
        idle(330);
        assertTrue(MainActivity._holder.rotation().y >= before + 5);
        click(root(), "Side");
        idle(330);
        assertEquals(90f, MainActivity._holder.rotation().y, 0f);
        click(root(), "Back");
        assertEquals(180f, MainActivity._holder.rotation().y, 0f);
        click(root(), "Front");
        assertEquals(0f, MainActivity._holder.rotation().y, 0f);
        click(root(), "Rotate");
        idle(330);
        assertTrue(MainActivity._holder.rotation().y >= 5);
    }

    @Test
    public void popularCharactersStepWithWrapAroundAndReloadTheModel() throws Exception {
        // The counter runs 1 to 150: Next from 1 shows 2 with its name and category, and two Backs
        // from 2 wrap to 150, whose category is empty. Each step reloads the model, checked
        // through headfront against pixel (8,8) of that skin asset.
        click(root(), "Popular");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1/150", text(dialog, R.id.textView1));
        assertEquals("Frog", text(dialog, R.id.textView2));
        click(dialog.getWindow().getDecorView(), "Next");
        assertEquals("2/150", text(dialog, R.id.textView1));
        assertEquals("Tiger", text(dialog, R.id.textView2));
        assertEquals("Animals", text(dialog, R.id.textView3));
        assertEquals(asset("skins/popular/skin2.png").getPixel(8, 8),
                Shared.textureManager().getBitmap("headfront").getPixel(0, 0));
        click(dialog.getWindow().getDecorView(), "Back");
        click(dialog.getWindow().getDecorView(), "Back");
        assertEquals("150/150", text(dialog, R.id.textView1));
        assertEquals("", text(dialog, R.id.textView3));
        assertEquals(asset("skins/popular/skin150.png").getPixel(8, 8),
                Shared.textureManager().getBitmap("headfront").getPixel(0, 0));
    }

    @Test
    public void creatorPickerStepsAndEmptyRebuildTheComposite() throws Exception {
        // The Eyes picker has 15 items; item 2's pixel (9,12) must reach modelTexture at (9,12)
        // and headfront at (1,4), an offset of (8,8). Two Backs from 2 wrap to 15, Empty resets
        // modelTexture to the empty skin, and only Apply updates the model.
        click(root(), "Create");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Boy");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Eyes");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("1/15", text(picker, R.id.textView1));
        click(picker.getWindow().getDecorView(), "Next");
        assertEquals("2/15", text(picker, R.id.textView1));
        assertNotNull(((ImageView) picker.findViewById(R.id.imageView1)).getDrawable());
        int eyes = asset("create/eyes/eyes2.png").getPixel(9, 12);
        assertEquals(eyes, MainActivity.modelTexture.getPixel(9, 12));
        assertEquals(eyes, Shared.textureManager().getBitmap("headfront").getPixel(1, 4));
        click(picker.getWindow().getDecorView(), "Back");
        click(picker.getWindow().getDecorView(), "Back");
        assertEquals("15/15", text(picker, R.id.textView1));
        click(picker.getWindow().getDecorView(), "Empty");
        assertEquals(asset("create/skin/empty.png").getPixel(9, 12), MainActivity.modelTexture.getPixel(9, 12));
        click(root(), "Apply");
        assertEquals(asset("create/skin/empty.png").getPixel(9, 12),
                Shared.textureManager().getBitmap("headfront").getPixel(1, 4));
    }

    @Test
    public void specialSetIsBehindTheSubscription() {
        // Without a subscription, both Subscribe and Special show text containing "subscription",
        // and Close must dismiss the popup.
        click(root(), "Subscribe");
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "subscription"));
        click(root(), "Create");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Special");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(hasText(popup.getWindow().getDecorView(), "subscription"));
        click(popup.getWindow().getDecorView(), "Close");
        assertFalse(popup.isShowing());

        // With the flag set, Subscribe answers with the exact alert text below, and Special opens
        // a Hair picker of 83 items whose second name is checked.
        activity.mSubscribedToSpecial = true;
        click(root(), "Subscribe");
        assertEquals("Error: No need! You're already subscribed. Isn't that awesome?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(root(), "Create");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Special");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hair");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("1/83", text(picker, R.id.textView1));
        click(picker.getWindow().getDecorView(), "Next");
        assertEquals("2/83", text(picker, R.id.textView1));
        assertEquals("Captain America", text(picker, R.id.textView2));
    }

    @Test
    public void exportWritesCustomPngForPopularAndCreatedSkins() throws Exception {
        // For the popular steve skin, custom.png must match the asset byte for byte and a success
        // toast is shown.
        File game = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe");
        click(root(), "Export to game");
        assertArrayEquals(assetBytes("skins/steve.png"), Files.readAllBytes(new File(game, "custom.png").toPath()));
        assertEquals("Succesfully imported your skin in game", ShadowToast.getTextOfLatestToast());

        click(root(), "Create");
        click(root(), "Apply");
        // The file and its folder are both deleted, so the next export has to make the folder
        // again; a created skin is compared by pixels with sameAs, not by bytes.
        assertTrue(new File(game, "custom.png").delete() && game.delete());
        click(root(), "Export to game");
        Bitmap written = BitmapFactory.decodeFile(new File(game, "custom.png").getPath());
        assertTrue(written.sameAs(MainActivity.modelTexture));
    }

    @Test
    public void saveNeedsANameOfFourCharacters() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Minecraft2D3DSkin");
        // Three characters are refused with a toast and no file; "no/such" gives the failure
        // toast; a four-character name writes the steve bytes to hero.png.
        save("abc");
        assertEquals("Unsuccessful Please enter more 3 charecter name and try again ", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, "abc.png").exists());
        save("no/such");
        assertEquals("Unsuccessful Could not save your skin, try again ", ShadowToast.getTextOfLatestToast());
        save("hero");
        assertArrayEquals(assetBytes("skins/steve.png"), Files.readAllBytes(new File(saved, "hero.png").toPath()));
    }

    /**
     * Types the name into the first EditText in the save dialog and presses OK; idling lets the
     * toast and file appear before the caller asserts.
     */
    private void save(String name) {
        click(root(), "Save");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Bitmap asset(String path) throws Exception {
        try (InputStream in = activity.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private byte[] assetBytes(String path) throws Exception {
        try (InputStream in = activity.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    /**
     * Fails with the label in the message when no button's text is exactly equal; idling after the
     * click makes any dialog it opened the latest one.
     */
    static void click(View root, String label) {
        View button = find(root, v -> v instanceof Button && ((Button) v).getText().toString().equals(label));
        assertNotNull("no button " + label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean hasText(View root, String part) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(part)) != null;
    }

    static View find(View root, Class<?> type) {
        return find(root, type::isInstance);
    }

    /** The first view of the tree, depth first, that matches. */
    static View find(View root, Predicate<View> match) {
        // Pre-order search: the root is tested before its children, which are visited in index
        // order, so a matching parent wins over a matching child; null when nothing matches.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
