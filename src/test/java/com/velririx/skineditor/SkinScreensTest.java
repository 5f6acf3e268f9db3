/*
 * Drives the skin home screen and the face choice screen under Robolectric with native graphics,
 * so the test can read real pixels from the bitmaps the screens show. Each test starts with no
 * selected skin. Opening the home screen then creates and selects a default skin, and the face
 * screens and helpers read that skin back through SkinDb. Pixel checks compare centre or fixed
 * pixels against two ARGB constants. The last test drives the limb copy dialog and checks both its
 * preview and the skin stored after it.
 */
package com.velririx.skineditor;

import static com.velririx.skineditor.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The skin home and face choice screens, with the limb copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinScreensTest {
    /**
     * Exact ARGB int the checks expect on the head, on ButtonArmRight and, in armor mode, on
     * ButtonArmLeft; getPixel returns the same packed form, so alpha must match too.
     */
    static final int BACKGROUND = 0xFF5A8F3C;
    /**
     * Exact ARGB int the checks expect on ButtonArmLeft and on the ARM_RIGHT front face of the
     * default skin, and on the arm the limb copy writes to.
     */
    static final int RED = 0xFFC03030;

    @Before
    public void noSkinSelected() {
        // The selected skin is static state that outlives any one activity; clearing it makes each
        // test's first home screen create and select the default skin again.
        SkinDb.setSelectedSkin(null);
    }

    /**
     * Builds a new Skin from the filename of the selected entry, so a test reads what is stored
     * under that name; with nothing selected the call throws.
     */
    static Skin selectedSkin(Context context) {
        return new Skin(context, SkinDb.getSelectedSkin().getFilename(), false);
    }

    /**
     * Returns the centre pixel of the bitmap an ImageView shows, e.g. (32, 16) for a 64 by 32
     * bitmap; a drawable that is not a BitmapDrawable throws ClassCastException.
     */
    private static int shown(Activity activity, int id) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void skinHomeMakesTheDefaultSkinSavesImportsAndOpensAPart() {
        // setup() runs create, start and resume; with no skin selected this makes the default
        // skin, whose stored row is then looked up by its id.
        BodyPartSelectionActivity home = Robolectric.buildActivity(BodyPartSelectionActivity.class).setup().get();
        SkinDb.SavedSkin created = SkinDb.getSelectedSkin();
        assertEquals("man", created.getName());
        assertEquals("man", new SkinDb(home).getById(created.getId()).getName());
        assertEquals(BACKGROUND, shown(home, R.id.ButtonHead));
        assertEquals(RED, shown(home, R.id.ButtonArmLeft));
        assertEquals(BACKGROUND, shown(home, R.id.ButtonArmRight));

        // Three characters are refused, so a name needs at least four; a slash makes the write
        // fail; a valid name is saved as a PNG under Minecraft2D3DSkin that matches the shown
        // skin.
        save(home, "abc");
        assertEquals("Unsuccessful Please enter more 3 charecter name and try again ", ShadowToast.getTextOfLatestToast());
        save(home, "no/such");
        assertEquals("Unsuccessful Could not save your skin, try again ", ShadowToast.getTextOfLatestToast());
        save(home, "hero");
        Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "Minecraft2D3DSkin/hero.png").getPath());
        assertTrue(saved.sameAs(home.getSkin().getSkinData()));

        File game = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe");
        // This button writes the shown skin as custom.png into the game's minecraftpe folder.
        home.findViewById(R.id.btn_twitter_followers2).performClick();
        assertTrue(BitmapFactory.decodeFile(new File(game, "custom.png").getPath()).sameAs(home.getSkin().getSkinData()));
        assertEquals("Succesfully imported your skin in game", ShadowToast.getTextOfLatestToast());

        // Clicking ButtonLegLeft must start the face screen with LEG_RIGHT as bodyPartType.
        home.findViewById(R.id.ButtonLegLeft).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BodyPartFaceSelectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BodyPartType.toInteger(BodyPartType.LEG_RIGHT), started.getIntExtra("bodyPartType", -1));

        // In armor edit mode the home screen keeps the already selected skin rather than making
        // another, and ButtonArmLeft shows BACKGROUND instead of RED.
        Intent armor = new Intent(RuntimeEnvironment.getApplication(), BodyPartSelectionActivity.class).putExtra("armor_edit_mode", true);
        BodyPartSelectionActivity armorHome = Robolectric.buildActivity(BodyPartSelectionActivity.class, armor).setup().get();
        assertEquals(created, SkinDb.getSelectedSkin());
        assertEquals(BACKGROUND, shown(armorHome, R.id.ButtonArmLeft));
    }

    /**
     * Fills the save dialog's text field and confirms; idling the main looper runs posted work so
     * the toast can be read afterwards.
     */
    private static void save(Activity home, String name) {
        home.findViewById(R.id.btn_twitter_followers1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) MainActivityTest.find(dialog.getWindow().getDecorView(), EditText.class)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the home screen first so a default skin is selected, then the face screen for the
     * part, passed as its integer code.
     */
    private static BodyPartFaceSelectionActivity faces(BodyPartType part) {
        Robolectric.buildActivity(BodyPartSelectionActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPartFaceSelectionActivity.class)
                .putExtra("bodyPartType", BodyPartType.toInteger(part));
        return Robolectric.buildActivity(BodyPartFaceSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void faceChoiceShowsTheSixFacesOpensTheEditorAndReloads() {
        BodyPartFaceSelectionActivity faces = faces(BodyPartType.ARM_RIGHT);
        int[] ids = {R.id.faceFront, R.id.faceLeft, R.id.faceRight, R.id.faceTop, R.id.faceBottom, R.id.faceBack};
        // Each of the six face buttons must carry an image.
        for (int id : ids) {
            assertNotNull(((ImageButton) faces.findViewById(id)).getDrawable());
        }
        assertEquals("Outside", ((TextView) faces.findViewById(R.id.textViewError)).getText().toString());
        assertEquals("Inside", ((TextView) faces.findViewById(R.id.textViewLeft)).getText().toString());
        // The labels share the faces' row: Outside sits just before faceRight and Inside just
        // after faceLeft.
        ViewGroup row = (ViewGroup) faces.findViewById(R.id.faceFront).getParent();
        assertEquals(row.indexOfChild(faces.findViewById(R.id.textViewError)) + 1, row.indexOfChild(faces.findViewById(R.id.faceRight)));
        assertEquals(row.indexOfChild(faces.findViewById(R.id.faceLeft)) + 1, row.indexOfChild(faces.findViewById(R.id.textViewLeft)));
        ScrollView scroll = (ScrollView) MainActivityTest.find(faces.getWindow().getDecorView(), ScrollView.class);
        // Scrolling to the full height of the scroll content must bring the first Button inside it
        // into view.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertTrue(MainActivityTest.find(scroll, v -> v instanceof Button).getGlobalVisibleRect(new Rect()));
        assertEquals(RED, shown(faces, R.id.faceFront));

        // The top face starts the editor for a result, with faceType 3 and the same part type.
        faces.findViewById(R.id.faceTop).performClick();
        Intent editor = shadowOf(faces).getNextStartedActivityForResult().intent;
        assertEquals(SkinEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("faceType", -1));
        assertEquals(BodyPartType.toInteger(BodyPartType.ARM_RIGHT), editor.getIntExtra("bodyPartType", -1));

        // Paints the stored ARM_RIGHT front face solid blue outside the screen, then returns
        // result code 100 from the editor; the front face must then show blue, so the screen
        // rereads the stored skin.
        Skin skin = selectedSkin(faces);
        int[][] front = skin.getMatrix(BodyPartType.ARM_RIGHT, FaceType.FRONT);
        for (int[] column : front) {
            java.util.Arrays.fill(column, 0xFF0000FF);
        }
        skin.applyMatrix(faces, BodyPartType.ARM_RIGHT, FaceType.FRONT, front);
        shadowOf(faces).receiveResult(editor, 100, null);
        assertEquals(0xFF0000FF, shown(faces, R.id.faceFront));
    }

    @Test
    public void limbCopyPreviewsTheWholeFigureAndMirrorsTheOppositeArm() {
        // The head has no opposite limb, so the copy button opens no dialog.
        BodyPartFaceSelectionActivity head = faces(BodyPartType.HEAD);
        click(head.getWindow().getDecorView(), "Copy from opposite limb");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BodyPartFaceSelectionActivity arm = faces(BodyPartType.ARM_LEFT);
        // (36, 52) in the stored skin still has the BACKGROUND value before the copy.
        assertEquals(BACKGROUND, selectedSkin(arm).getSkinData().getPixel(36, 52));
        click(arm.getWindow().getDecorView(), "Copy from opposite limb");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view previews the whole figure at 160 by 320: (5, 85) and (125, 85)
        // are RED, (45, 5) is BACKGROUND, and the top-left 40 by 80 block has no data.
        ImageView preview = (ImageView) MainActivityTest.find(dialog.findViewById(android.R.id.custom), ImageView.class);
        Bitmap figure = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(160, figure.getWidth());
        assertEquals(320, figure.getHeight());
        assertEquals(RED, figure.getPixel(5, 85));
        assertEquals(RED, figure.getPixel(125, 85));
        assertEquals(BACKGROUND, figure.getPixel(45, 5));
        assertFalse(SkinPreview.imageHasData(Bitmap.createBitmap(figure, 0, 0, 40, 80)));

        // Confirming writes the copy into the stored skin: (36, 52) and (39, 63) turn RED, and the
        // screen's front face shows RED as well.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        Bitmap copied = selectedSkin(arm).getSkinData();
        assertEquals(RED, copied.getPixel(36, 52));
        assertEquals(RED, copied.getPixel(39, 63));
        assertEquals(RED, shown(arm, R.id.faceFront));
    }
}
