/*
 * Tests the pixel editor in two ways. A full SkinEditorActivity opened on the head's first face is
 * driven by palette clicks, tool spinner picks and synthetic touches. A bare DrawView with a
 * listener that does nothing runs fill, noise, undo and redo on a 2x2 matrix. Both read DrawView's
 * matrix directly, indexed [x][y].
 */
package com.velririx.skineditor;

import static com.velririx.skineditor.MainActivityTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The pixel editor screen and its DrawView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinEditorTest {

    private static void touch(DrawView view, int cellX, int cellY) {
        // Aims at the centre of a cell: offset plus (pan + cell) times pixel size, plus half a
        // cell; offset 10, pan 0, cell 2 and size 20 give 10 + 40 + 10 = 60. A single ACTION_DOWN
        // is sent, with no move or up.
        float x = view.getOffsetX() + (view.panX + cellX) * view.getPixelSize() + view.getPixelSize() / 2f;
        float y = view.getOffsetY() + (view.panY + cellY) * view.getPixelSize() + view.getPixelSize() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void editorPaintsPicksReplacesThePaletteAndSavesOnBack() {
        SkinDb.setSelectedSkin(null);
        Robolectric.buildActivity(BodyPartSelectionActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinEditorActivity.class)
                .putExtra("bodyPartType", BodyPartType.toInteger(BodyPartType.HEAD)).putExtra("faceType", 0);
        SkinEditorActivity editor = Robolectric.buildActivity(SkinEditorActivity.class, intent).setup().get();
        DrawView draw = (DrawView) editor.findViewById(R.id.drawView);
        // The head face here is 8 columns wide, and cell (3,3) still holds the template
        // background.
        assertEquals(8, draw.matrix.length);
        assertEquals(SkinScreensTest.BACKGROUND, draw.matrix[3][3]);

        LinearLayout palette = (LinearLayout) editor.findViewById(R.id.scrollViewColorsChild);
        assertEquals(12, palette.getChildCount());
        // Clicking palette child 2 selects its colour, and a brush touch paints cell (2,3) with
        // it.
        palette.getChildAt(2).performClick();
        assertEquals(0xffd10000, draw.getSelectedColor());
        touch(draw, 2, 3);
        assertEquals(0xffd10000, draw.matrix[2][3]);

        palette.getChildAt(0).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) colors.findViewById(R.id.list);
        // Child 0 opens the colour list; picking row 0 must put red at child 1 and select it, with
        // blue now at child 3.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(Color.RED, palette.getChildAt(1).getTag());
        assertEquals(Color.BLUE, palette.getChildAt(3).getTag());
        assertEquals(Color.RED, draw.getSelectedColor());

        Spinner tools = (Spinner) editor.findViewById(R.id.spinnerTool);
        // Spinner position 2 is the eyedropper: one touch takes the cell's colour, switches back
        // to the brush at position 0 and records the colour in slot 10, with green now at slot 1.
        tools.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tool.Eyedropper, draw.getSelectedTool());
        touch(draw, 0, 0);
        assertEquals(SkinScreensTest.BACKGROUND, draw.getSelectedColor());
        assertEquals(Tool.Brush, draw.getSelectedTool());
        assertEquals(0, tools.getSelectedItemPosition());
        assertEquals(SkinScreensTest.BACKGROUND, palette.getChildAt(10).getTag());
        assertEquals(Color.GREEN, palette.getChildAt(1).getTag());
        // Position 1 must clear the painted cell to transparent.
        tools.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        touch(draw, 2, 3);
        assertEquals(Color.TRANSPARENT, draw.matrix[2][3]);

        int cell = draw.getPixelSize();
        // "+" doubles the pixel size and "Left" moves panX to 1; the two cells set next hold an
        // opaque and a half-transparent colour for the save check.
        click(editor.getWindow().getDecorView(), "+");
        assertEquals(2 * cell, draw.getPixelSize());
        click(editor.getWindow().getDecorView(), "Left");
        assertEquals(1, draw.panX);
        draw.matrix[4][5] = 0xFF123456;
        draw.matrix[4][6] = 0x80FF0000;

        // Back saves and finishes with code 100; face cells (4,5), (4,6) and (2,3) appear at skin
        // (12,13), (12,14) and (10,11), an offset of (8,8), with alpha 0x80 kept.
        editor.onBackPressed();
        assertEquals(100, shadowOf(editor).getResultCode());
        Skin saved = SkinScreensTest.selectedSkin(editor);
        assertEquals(0xFF123456, saved.getSkinData().getPixel(12, 13));
        assertEquals(0, saved.getSkinData().getPixel(10, 11));
        assertEquals(0x80FF0000, saved.getSkinData().getPixel(12, 14));
        List<Integer> used = new SkinDb(editor).getById(SkinDb.getSelectedSkin().getId()).getColorsUsed();
        List<Integer> shown = new ArrayList<Integer>();
        // Slots between the first and last palette child must equal, in order, the colours the
        // stored skin lists as used.
        for (int i = 1; i < palette.getChildCount() - 1; i++) {
            shown.add((Integer) palette.getChildAt(i).getTag());
        }
        assertEquals(shown, used);
    }

    @Test
    public void fillNoiseUndoAndRedoRestoreTheMatrix() {
        DrawView draw = new DrawView(RuntimeEnvironment.getApplication());
        draw.setSkinEditorListener(new SkinEditorListener() {
            public void didChangeColor(int previousColor, int newColor, Tool tool) { }
            public void didChangeZoom(boolean didPerformZoomIn, float factor) { }
            public void didChangeTool(Tool previousTool, Tool newTool) { }
            public void didUpdateDrawing() { }
            public void didChangeHistory(boolean canUndo, boolean canRedo) { }
            public void didMakeChanges() { }
        });
        draw.setPartWidth(2);
        draw.setPartHeight(2);
        int[][] original = {{0xFF808080, 0}, {0xFF204060, 0xFFFFFFFF}};
        // The matrix given is a copy, so original stays intact for the comparisons; the first
        // fill, before a colour is chosen, must leave the matrix unchanged.
        draw.setMatrix(new int[][] {original[0].clone(), original[1].clone()});

        draw.fill();
        assertArrayEquals(original, draw.matrix);
        draw.setSelectedColor(Color.RED);
        draw.fill();
        assertArrayEquals(new int[][] {{Color.RED, Color.RED}, {Color.RED, Color.RED}}, draw.matrix);
        // Undo restores the state before the red fill, redo puts red back, and the final undo
        // returns to the original before noise is tried.
        draw.undo();
        assertArrayEquals(original, draw.matrix);
        draw.redo();
        assertEquals(Color.RED, draw.matrix[0][1]);
        draw.undo();

        // Noise keeps the transparent cell at 0 and changes both opaque cells checked; after a
        // second noise the history holds one entry, so one undo restores the original and redo
        // brings noise back.
        draw.noise();
        assertEquals(0, draw.matrix[0][1]);
        assertNotEquals(original[0][0], draw.matrix[0][0]);
        assertNotEquals(original[1][1], draw.matrix[1][1]);
        draw.noise();
        assertEquals(1, draw.getHistory().size());
        draw.undo();
        assertArrayEquals(original, draw.matrix);
        draw.redo();
        assertNotEquals(original[1][1], draw.matrix[1][1]);
    }
}
