/*
 * Runs a character skin editor: a min3d scene shows a rotating model textured with modelTexture,
 * and bottom dialogs let the user either step through packaged popular skins or build a skin from
 * part layers. In popular mode the texture is the asset skins/<skinname>.png. In create mode
 * creator() stacks seven part assets onto one composite bitmap. Each picker step changes a part
 * string or skinname, rebuilds the texture and calls updateRender(), which pauses and resumes the
 * GL surface so the model can pick up the new bitmap. The type field chooses the texture source
 * and the branch that exportSkin and SavedSkin take when they write the skin as PNG to external
 * storage, while the dialog, text and image fields are shared by all pickers and rebound whenever
 * one opens.
 */
package com.velririx.skineditor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brimebex.minecraftyourself.PopChar;
import brimebex.minecraftyourself.models.Body;
import brimebex.minecraftyourself.models.Hat;
import brimebex.minecraftyourself.models.Head;
import brimebex.minecraftyourself.models.Jacket;
import brimebex.minecraftyourself.models.LeftArm;
import brimebex.minecraftyourself.models.LeftLeg;
import brimebex.minecraftyourself.models.LeftPants;
import brimebex.minecraftyourself.models.LeftSleeve;
import brimebex.minecraftyourself.models.RightArm;
import brimebex.minecraftyourself.models.RightLeg;
import brimebex.minecraftyourself.models.RightPants;
import brimebex.minecraftyourself.models.RightSleeve;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import min3d.core.Object3dContainer;
import min3d.core.RendererActivity;
import min3d.vos.Light;

/**
 * Extends min3d's RendererActivity, which supplies the GL surface view and the scene, and calls
 * initScene and updateScene; the public methods taking a View are shaped as layout click handlers.
 */
public class MainActivity extends RendererActivity {


        /**
         * Root container of the model. Each initScene replaces it with a fresh one, and the view
         * buttons and updateScene only ever change its y rotation.
         */
        public static Object3dContainer _holder;
        Context context = this;
        /**
         * Path of the popular skin relative to skins/, without .png. It starts as "steve", so
         * until a popular skin is picked, initScene and updateRender load skins/steve.png; the
         * popular step handlers set it to "popular/skin<N>".
         */
        public static String skinname = "steve";
        /**
         * 1-based position in the popular list, kept in 1..maxpopnumber by the step handlers;
         * public static and updated before the PopChar name and category lookups are called.
         */
        public static int nextpopnumber = 1;
        /**
         * Set to the current special hair, jacket or pants position just before
         * PopChar.findSpecialName(); nothing in this class reads it back.
         */
        public static int nextspecialnumber = 1;
        /**
         * Layer bitmaps, reloaded from assets on every creator() call and used only as drawing
         * sources for the composite.
         */
        Bitmap eyes;
        Bitmap pants;
        Bitmap jacket;
        Bitmap skin;
        Bitmap hair;
        Bitmap hat;
        /**
         * Texture the model is built with; initScene, updateRender and creator assign it, and
         * exportSkin and SavedSkin encode it as PNG in create mode.
         */
        public static Bitmap modelTexture;
        Bitmap img3d;
        Bitmap glasses;
        ImageView mImg;
        /**
         * popchardialog holds the current top-level menu (a create category menu or the popular
         * picker), popcatdialog the current part picker or subscribe popup, and popcharstartdialog
         * the create start menu. Opening another dialog of the same kind overwrites the field, so
         * a close handler dismisses only the most recent one.
         */
        Dialog popchardialog;
        Dialog popcatdialog;
        Dialog popcharstartdialog;
        /**
         * Counter, name and category views of whichever picker opened last. The show methods
         * rebind them and the step handlers write to them, so a step handler must run only after
         * its own picker has been shown, or it writes to another dialog's views or to null.
         */
        TextView text1;
        TextView text2;
        TextView text3;
        ImageView image1;
        /**
         * While true, updateScene keeps turning the model; the front, back and side buttons clear
         * it and rotateClicked sets it again.
         */
        boolean rotating = true;
        /**
         * Each part string names an asset under create/<part>/ without .png. All start at "empty",
         * so the first creator() call reads create/<part>/empty.png for every part, and each of
         * those assets has to exist.
         */
        String skinstring = "empty";
        String eyesstring = "empty";
        String jacketstring = "empty";
        String hairstring = "empty";
        String pantsstring = "empty";
        String glassesstring = "empty";
        String hatstring = "empty";
        /**
         * Opaque white in ARGB, used as the scene background.
         */
        int colorValue = 0xFFFFFFFF;
        /**
         * Each next/max pair is a 1-based picker position and its upper bound. Next handlers wrap
         * max back to 1 and back handlers wrap 1 up to max, so the position stays in 1..max; with
         * maxskinnumber 15, next from 15 gives 1 and back from 1 gives 15. Every position in that
         * range needs a matching preview drawable and layer asset.
         */
        int nextskin = 1;
        int nextgirlskin = 1;
        int nextotherskin = 1;
        int maxskinnumber = 15;
        int maxgirlskinnumber = 15;
        int maxotherskinnumber = 30;
        int nexteyesnumber = 1;
        int nextgirleyesnumber = 1;
        int nextothereyesnumber = 1;
        int maxeyesnumber = 15;
        int maxgirleyesnumber = 11;
        int maxothereyesnumber = 17;
        int nexthatnumber = 1;
        int nextgirlhatnumber = 1;
        int nextspecialhatnumber = 1;
        int maxhatnumber = 18;
        int maxgirlhatnumber = 15;
        int maxspecialhatnumber = 5;
        int nexthairnumber = 1;
        int nextgirlhairnumber = 1;
        int nextspecialhairnumber = 1;
        int maxhairnumber = 11;
        int maxgirlhairnumber = 57;
        int maxspecialhairnumber = 83;
        int nextjacketnumber = 1;
        int nextgirljacketnumber = 1;
        int nextspecialjacketnumber = 1;
        int maxjacketnumber = 40;
        int maxgirljacketnumber = 70;
        int maxspecialjacketnumber = 83;
        int nextpantsnumber = 1;
        int nextgirlpantsnumber = 1;
        int nextspecialpantsnumber = 1;
        int maxpantsnumber = 41;
        int maxgirlpantsnumber = 70;
        int maxspecialpantsnumber = 83;
        int nextglassesnumber = 1;
        int maxglassesnumber = 6;
        /**
         * Upper bound for nextpopnumber in the popular picker.
         */
        int maxpopnumber = 150;
        /**
         * Composite built by creator(); in create mode initScene and updateRender install it as
         * modelTexture.
         */
        Bitmap combined;
        /**
         * Last preview drawable that a step handler put into image1.
         */
        Drawable drawable;
        Drawable drawable2;
        Drawable drawable3;
        Bitmap tempbit;
        /**
         * Holds "popular" or "create" and selects the texture source in initScene and updateRender
         * and the branch in exportSkin and SavedSkin. The == comparisons match because every
         * assignment in this class uses these same literals, and Java interns string literals.
         */
        String type = "popular";

	/**
	 * Builds the scene: white background, one light, a new root container and the texture for the
	 * current mode, followed by the twelve part draw calls.
	 */
	@Override
        public void initScene() {

                scene.backgroundColor().setAll(colorValue);
                scene.lights().add(new Light());

                // _holder and modelTexture are public static and are set before the part draw calls below
                // run. Rotating _holder turns everything added to it as one.
                _holder = new Object3dContainer(0,0);
                scene.addChild(_holder);

                // At startup type is "popular" and skinname is "steve", so the first scene is
                // textured from skins/steve.png; only create mode uses the composite.
                if(type == "create") {
                    modelTexture = combined;
                }
                else {
                    modelTexture = getBitmapFromAsset(this, "skins/" + skinname +".png");
                }

                Head.draw();
                Body.draw();
                RightLeg.draw();
                LeftLeg.draw();
                LeftArm.draw();
                RightArm.draw();
                Hat.draw();
                Jacket.draw();
                RightPants.draw();
                LeftPants.draw();
                LeftSleeve.draw();
                RightSleeve.draw();

        }


    /**
     * The base class calls this for each rendered frame; while rotating, every call adds 1 to the
     * y rotation, so a full turn takes 360 frames and the speed follows the frame rate.
     */
    @Override
    public void updateScene() {

        if (rotating) {
            _holder.rotation().y += 1;
        }

    }
        /**
         * Stops auto-rotation and snaps to a fixed y angle: front uses 0, back 180 and side 90, in
         * the same units updateScene adds to.
         */
        public void frontClicked(View v) {
            rotating = false;
            _holder.rotation().y = 0;
}
public void backClicked(View v) {
    rotating = false;
    _holder.rotation().y = 180;
}

public void sideClicked(View v) {
    rotating = false;
    _holder.rotation().y = 90;
}


/**
 * Turns auto-rotation back on without resetting the angle, so turning resumes from where the last
 * view button left the model.
 */
public void rotateClicked(View v) {
    rotating = true;
    _holder.rotation();


}

        public void buttonShareClicked(View v){

        }





    /**
     * Decodes an asset into a Bitmap. It returns null when the asset cannot be opened, because the
     * IOException is swallowed, or when BitmapFactory cannot decode the data, so callers get null
     * rather than an exception for a bad path.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }



    /**
     * RendererActivity hook for laying out the screen; adding the inherited _glSurfaceView into
     * scene1Holder is what puts the 3D view on screen.
     */
    @Override
    protected void onCreateSetContentView() {

        setContentView(R.layout.layout);

        LinearLayout holder = (LinearLayout) findViewById(R.id.scene1Holder);
        holder.addView(_glSurfaceView);

        Log.d(TAG, "Creating IAB helper.");
        Log.d(TAG, "Starting setup.");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying helper.");
    }

    /**
     * Logs the message at error level under TAG and also shows it to the user in an OK dialog
     * prefixed with "Error: ".
     */
    void complain(String message) {
        Log.e(TAG, "**** Minecraftify Error: " + message);
        alert("Error: " + message);
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * popcatdialog is shared with the part pickers, so this dismisses whichever of them was opened
     * into it last.
     */
    public void subscribeClose(View v){
        popcatdialog.dismiss();
    }

    public void showSubscribePopup() {
        popcatdialog = showBottomDialog(R.layout.subscribe_popup);
    }

    /**
     * Opens a layout in a dialog at the bottom of the screen that leaves the 3D view undimmed and
     * usable, as the pickers and menus do.
     */
    Dialog showBottomDialog(int layout) {
        Dialog dialog = new Dialog(this);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(layout, null));
        // Full screen width, and only as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog window to the window behind it,
        // which keeps the activity's own buttons and view controls working while the dialog is
        // open.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.show();
        return dialog;
    }

    /**
     * Opens a special part picker in popcatdialog and binds its views; text2 is bound only for the
     * pickers whose handlers show the special name.
     */
    void showSpecialPicker(int layout, int number, int max, boolean showsName) {
        popcatdialog = showBottomDialog(layout);
        // The font asset is loaded again each time a special picker opens.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        text1.setTypeface(tf);
        // Shows the position as index/max, for example "1/83" when the special hair picker is
        // first opened.
        text1.setText(number + "/" + max);
        // The special hat handlers never write text2, so the hat picker passes false and skips
        // binding it.
        if (showsName) {
            text2 = (TextView)popcatdialog.findViewById(R.id.textView2);
            text2.setTypeface(tf);
        }
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }

    /**
     * Reloads the model texture, then restarts the GL surface. modelTexture is assigned before the
     * pause/resume cycle so whatever rebuilds the model after the resume picks up the new bitmap.
     * In "create" mode it reuses the composite from creator(); otherwise it reads
     * skins/<skinname>.png, e.g. skinname "popular/skin7" gives skins/popular/skin7.png.
     */
    public void updateRender() {
        if(type == "create") {
            modelTexture = combined;
        }
        else {
            modelTexture = getBitmapFromAsset(this, "skins/" + skinname +".png");
        }
        // Pausing and resuming both the activity hooks and the GLSurfaceView lets the GL surface
        // be released and recreated. That is how a changed modelTexture reaches the model without restarting
        // the activity.
        super.onPause();
        _glSurfaceView.onPause();
        super.onResume();
        _glSurfaceView.onResume();
    }
    /**
     * Same pause/resume cycle as updateRender, but modelTexture is left as it is, for callers that have
     * already set it.
     */
    public void updateRenderCreate() {
        super.onPause();
        _glSurfaceView.onPause();
        super.onResume();
        _glSurfaceView.onResume();
    }

    /**
     * creator() runs before type changes and updateRender is called, so the composite already
     * exists when updateRender copies combined into modelTexture.
     */
    public void buttonCombineClicked(View v){
        creator();
        type = "create";
        updateRender();

    }
    /**
     * Builds the composite from seven part assets, drawing them in this order so that each later
     * layer covers earlier ones wherever it has opaque pixels: skin, eyes, jacket, hair, pants,
     * glasses, hat. Every part string, "empty" included, must name an existing asset, because a
     * null bitmap from getBitmapFromAsset makes the size lookup or drawBitmap throw.
     */
    public void creator() {

        skin = getBitmapFromAsset(this, "create/skin/" + skinstring +".png");
        eyes = getBitmapFromAsset(this, "create/eyes/" + eyesstring +".png");
        jacket = getBitmapFromAsset(this, "create/jacket/" + jacketstring +".png");
        hair = getBitmapFromAsset(this, "create/hair/" + hairstring +".png");
        pants = getBitmapFromAsset(this, "create/pants/" + pantsstring +".png");
        glasses = getBitmapFromAsset(this, "create/glasses/" + glassesstring +".png");
        hat = getBitmapFromAsset(this, "create/hat/" + hatstring +".png");
        // The canvas takes the skin layer's size and the other layers are drawn unscaled at 0,0.
        // With a 64 by 64 skin, for example, any overlay pixels beyond 64 in either direction are
        // cut off.
        combined = Bitmap.createBitmap(skin . getWidth(), skin .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(combined);
        // A null Paint draws each layer with the default source-over blending.
        comboImage.drawBitmap(skin, 0f, 0f, null);
        comboImage.drawBitmap(eyes, 0f, 0f, null);
        comboImage.drawBitmap(jacket, 0f, 0f, null);
        comboImage.drawBitmap(hair, 0f, 0f, null);
        comboImage.drawBitmap(pants, 0f, 0f, null);
        comboImage.drawBitmap(glasses, 0f, 0f, null);
        comboImage.drawBitmap(hat, 0f, 0f, null);
        // modelTexture is set here as well, so updateRenderCreate() after this call shows the new composite
        // without going through the type check in updateRender.
        modelTexture = combined;

    }


    /**
     * Writes the current skin to a fixed custom.png path on external storage. In "popular" mode
     * the asset bytes are copied unchanged; in "create" mode modelTexture is encoded as PNG. Failures in the
     * popular branch propagate as IOException, while the create branch catches its own and toasts
     * the failure. Both create the game folder first.
     */
    public void exportSkin(View v) throws IOException {

        // Popular mode writes the packaged asset unchanged, so the exported file holds exactly the
        // bytes of skins/<skinname>.png.
        if(type == "popular") {

            InputStream is = getAssets().open("skins/" + skinname +".png");
            // mkdirs returns false when the folder already exists; the result is ignored, and
            // creating the output stream below throws if the folder is still missing.
            new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe").mkdirs();
            byte[] buffer = new byte[1024];
            // FileOutputStream truncates an existing custom.png, so an earlier export is
            // overwritten.
            FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/custom.png"));

            // read returns the number of bytes copied, or -1 at end of stream. A 2500-byte asset,
            // for example, is written as 1024, 1024 and 452 bytes before -1 ends the loop, and
            // only the bytes actually read are written, so the last partial chunk carries no
            // leftover data.
            for (int read; (read = is.read(buffer, 0, 1024)) >= 0; ){
                fos.write(buffer, 0, read);
            }

            fos.flush();
            fos.close();
            is.close();


            }
            // This is a separate if, not an else-if; type holds a single value, so at most one
            // branch runs.
            if(type == "create") {

                File myDir = new File(Environment.getExternalStorageDirectory().toString()+"/games/com.mojang/minecraftpe");
                myDir.mkdirs();
                File file = new File (Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/custom.png");
                if (file.exists ()) file.delete ();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    modelTexture.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unsuccessful Could not import your skin in game", Toast.LENGTH_LONG).show();
                    // Returning here skips both the success toast and the media scan.
                    return;
                }
            }





        Toast.makeText(this, "Succesfully imported your skin in game", Toast.LENGTH_LONG).show();
        // From API 19 only the exported file is handed to the media scanner, since MEDIA_MOUNTED
        // is a system-only broadcast from that level; older versions get the broadcast for the
        // whole external storage root.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/custom.png"));
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } else {
            this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        }









    /**
     * Asks for a name in an AlertDialog and saves the current skin as <name>.png in the
     * Minecraft2D3DSkin folder on external storage. The actual work happens in the OK listener,
     * after the user answers.
     */
    public void SavedSkin(View v) throws IOException {
        // Captures type now, so the listener saves in the mode that was active when the dialog
        // opened, even if type changes before OK is pressed.
        final String saveType = type;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        alert.setMessage("Enter Your Skin Name");
        alert.setTitle("Save Skin");
        alert.setView(edittext);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {


                // EditText.length() counts the typed characters, so a name needs at least four of
                // them: "abcd" is saved, while "abc" gets the retry toast below.
                if(edittext.length() > 3) {

                                if (saveType == "create"){

                                    File myDir = new File(Environment.getExternalStorageDirectory().toString() +"/Minecraft2D3DSkin");
                                    myDir.mkdirs();
                                    // The typed text becomes the file name unchanged, so "hero" is
                                    // saved as hero.png and replaces any file already stored under
                                    // that name.
                                    File file = new File(myDir, edittext.getText().toString() + ".png");
                                    if (file.exists()) file.delete();
                                    try {
                                        FileOutputStream out = new FileOutputStream(file);
                                        // Create mode encodes modelTexture instead of reading an
                                        // asset, so the saved file matches the composite the model
                                        // shows.
                                        modelTexture.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        out.flush();
                                        out.close();
                                        Toast.makeText(MainActivity.this, "Successful Saved your skin in  Minecraft2D3DSkin  folder ", Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(MainActivity.this, "Unsuccessful Could not save your skin, try again ", Toast.LENGTH_LONG).show();
                                    }

                                    // Dismissed whether the write succeeded or failed.
                                    dialog.dismiss();


                        }
                    else if (saveType == "popular") {
                                    // The popular branch copies the packaged asset for skinname
                                    // byte for byte instead of re-encoding modelTexture.
                                    InputStream is = null;
                                    // If the asset cannot be opened, the listener ends with a
                                    // toast before any folder or file is created.
                                    try {
                                        is = getAssets().open("skins/" + skinname + ".png");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(MainActivity.this, "Unsuccessful Could not save your skin, try again ", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // directory for saving file
                                    File root = new File(Environment.getExternalStorageDirectory().getPath() + "/Minecraft2D3DSkin");
                                    root.mkdirs();


                                    byte[] buffer = new byte[1024];
                                    FileOutputStream fos = null;
                                    try {
                                        fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/Minecraft2D3DSkin/" + edittext.getText().toString() + ".png"));
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(MainActivity.this, "Unsuccessful Could not save your skin, try again ", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // Copies in 1024-byte chunks until read returns -1. A read
                                    // that throws is logged and leaves read at 0, so that pass
                                    // writes nothing and the loop reads again.
                                    for (int read = 0; read >= 0; ) {

                                        read = 0;
                                        try {
                                            read = is.read(buffer, 0, 1024);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        if (read < 0) {
                                            break;
                                        }

                                        try {
                                            // A failed write is logged, and the copy moves on to
                                            // the next chunk.
                                            fos.write(buffer, 0, read);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // flush and close each have their own catch, so a flush
                                    // failure still lets the close run.
                                    try {
                                        fos.flush();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                    Toast.makeText(MainActivity.this, "Successful Saved your skin in  Minecraft2D3DSkin  folder  ", Toast.LENGTH_LONG).show();
                                }




                                }

            else {
                Toast.makeText(MainActivity.this, "Unsuccessful Please enter more 3 charecter name and try again ", Toast.LENGTH_LONG).show();
                        }

            }

        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });


        alert.show();

        // Runs as soon as show() returns, which is before the user answers the dialog; the save
        // itself happens later, inside the OK listener.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File("file://" +
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } else {
            this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }




}







    public void skinClick(View v) {
        showSkin();
    }
    public void girlSkinClick(View v) {
        showGirlSkin();
    }
    public void otherSkinClick(View v) {
        showOtherSkin();
    }
    /**
     * Opens the other-skin picker into popcatdialog and binds text1 and image1, showing the
     * current position, such as "1/30". The window setup matches showBottomDialog line for line.
     */
    public void showOtherSkin() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_other_skin, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText(nextotherskin + "/" +maxotherskinnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }

    static final int RC_REQUEST = 10001;
    /**
     * Tag used by every Log call in this class.
     */
    static final String TAG = "MineCraftify";

    /**
     * When the flag is already set it shows an error dialog through complain(); otherwise it opens
     * the subscribe popup into popcatdialog.
     */
    public void subscribeClicked(View arg0) {
        if(mSubscribedToSpecial) {
            complain("No need! You're already subscribed. Isn't that awesome?");
        }
        else {
            showSubscribePopup();
        }

    }

    // Does the user have the specialUpgrade?
    boolean mSubscribedToSpecial = false;
    static final String SKU_SPECIAL_CHAR = "special_char";
    /**
     * Steps the other-skin position forward, wrapping 30 back to 1, then shows its preview and
     * rebuilds the composite. Position 7, for example, shows drawable ic_other_skin7 and uses the
     * layer asset create/skin/other/skin7.png.
     */
    @SuppressLint("NewApi")
    public void nextOtherSkinButtonPressed(View v) {
        if(nextotherskin < maxotherskinnumber) nextotherskin++;
        else nextotherskin = 1;
        // The counter is updated before the preview lookup, so it already shows the new position
        // if the lookup throws.
        text1.setText(nextotherskin + "/" +maxotherskinnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_other_skin" + nextotherskin , "drawable", getPackageName());
        // The getDrawable overload that takes a theme is available from API 21; older devices use
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);


        // creator() appends this to create/skin/, and the "other/" prefix selects the subfolder.
        skinstring = "other/skin" + nextotherskin;

        // creator() rebuilds the composite and updateRender hands it to the model. While type is
        // not "create", updateRender loads the popular skin instead, and the new composite is not
        // shown.
        creator();
        updateRender();
    }
    /**
     * Mirror of the next handler: steps back, wrapping 1 up to 30, then loads the preview and
     * layer for the new position.
     */
    @SuppressLint("NewApi")
    public void backOtherSkinButtonPressed(View v) {
        if( nextotherskin > 1) nextotherskin--;
        else  nextotherskin = maxotherskinnumber;
        text1.setText(nextotherskin + "/" +maxotherskinnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_other_skin" + nextotherskin , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        skinstring = "other/skin" + nextotherskin;
        creator();
        updateRender();
    }

    /**
     * Girl-skin picker; same setup as showOtherSkin, but with the create_girl_skin layout and a
     * 1..15 counter.
     */
    public void showGirlSkin() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_skin, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText(nextgirlskin + "/" +maxgirlskinnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Steps the girl-skin position, wrapping 15 back to 1. Position 4 shows drawable ic_girl_skin4
     * and uses create/skin/girl/skin4.png.
     */
    @SuppressLint("NewApi")
    public void nextGirlSkinButtonPressed(View v) {
        if(nextgirlskin < maxgirlskinnumber) nextgirlskin++;
        else nextgirlskin = 1;
        text1.setText(nextgirlskin + "/" +maxgirlskinnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_skin" + nextgirlskin , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        // The "girl/" prefix makes creator() read create/skin/girl/skin<N>.png.
        skinstring = "girl/skin" + nextgirlskin;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 15, then reloads the preview and the layer.
     */
    @SuppressLint("NewApi")
    public void backGirlSkinButtonPressed(View v) {
        if( nextgirlskin > 1) nextgirlskin--;
        else  nextgirlskin = maxgirlskinnumber;
        text1.setText(nextgirlskin + "/" +maxgirlskinnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_skin" + nextgirlskin , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        skinstring = "girl/skin" + nextgirlskin;
        creator();
        updateRender();
    }
    /**
     * Base skin picker. Unlike the other pickers, it centres its window horizontally (CENTER |
     * BOTTOM) instead of aligning it to the left.
     */
    public void showSkin() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_skin, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextskin + "/" +maxskinnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Points the skin layer at create/skin/empty.png. creator() takes the composite's size from
     * this bitmap, so that asset also sets the size of the whole skin. nextskin keeps its value.
     */
    public void emptySkinClick(View v) {
        skinstring = "empty";
        creator();
        updateRender();
    }

    public void skinDialogClose(View v) {
        popcatdialog.dismiss();
    }



    /**
     * Steps the base skin position, wrapping 15 back to 1. Base parts have no subfolder, so
     * position 2 reads create/skin/skin2.png and shows ic_skin2.
     */
    @SuppressLint("NewApi")
    public void nextSkinButtonPressed(View v) {
        if(nextskin < maxskinnumber) nextskin++;
        else  nextskin = 1;
        text1.setText(nextskin + "/" +maxskinnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_skin" + nextskin , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        skinstring = "skin" + nextskin;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 15, then reloads the preview and the layer.
     */
    @SuppressLint("NewApi")
    public void backSkinButtonPressed(View v) {
        if( nextskin > 1) nextskin--;
        else  nextskin = maxskinnumber;
        text1.setText(nextskin + "/" +maxskinnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_skin" + nextskin , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        skinstring = "skin" + nextskin;
        creator();
        updateRender();
    }



    public void eyesClick(View v) {
        showEyes();
    }

    public void girlEyesClick(View v) {
        showGirlEyes();
    }

    public void otherEyesClick(View v) {
        showOtherEyes();
    }

    /**
     * Other-eyes picker with a 1..17 counter.
     */
    public void showOtherEyes() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_other_eyes, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText(nextothereyesnumber + "/" +maxothereyesnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Eyes follow the same scheme with a bound of 17: next from 17 gives 1, and position 5 reads
     * create/eyes/other/eyes5.png with preview ic_other_eyes5.
     */
    @SuppressLint("NewApi")
    public void nextOtherEyesButtonPressed(View v) {
        if(nextothereyesnumber < maxothereyesnumber) nextothereyesnumber++;
        else nextothereyesnumber = 1;
        text1.setText(nextothereyesnumber + "/" +maxothereyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_other_eyes" + nextothereyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        eyesstring = "other/eyes" + nextothereyesnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 17.
     */
    @SuppressLint("NewApi")
    public void backOtherEyesButtonPressed(View v) {
        if( nextothereyesnumber > 1) nextothereyesnumber--;
        else  nextothereyesnumber = maxothereyesnumber;
        text1.setText(nextothereyesnumber + "/" +maxothereyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_other_eyes" + nextothereyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        eyesstring = "other/eyes" + nextothereyesnumber;
        creator();
        updateRender();
    }

    /**
     * Girl-eyes picker with a 1..11 counter.
     */
    public void showGirlEyes() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_eyes, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextgirleyesnumber + "/" +maxgirleyesnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Bound of 11: next from 11 gives 1, and position 11 reads create/eyes/girl/eyes11.png.
     */
    @SuppressLint("NewApi")
    public void nextGirlEyesButtonPressed(View v) {
        if(nextgirleyesnumber < maxgirleyesnumber) nextgirleyesnumber++;
        else nextgirleyesnumber = 1;
        text1.setText(nextgirleyesnumber + "/" +maxgirleyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_eyes" + nextgirleyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        eyesstring = "girl/eyes" + nextgirleyesnumber;


        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 11.
     */
    @SuppressLint("NewApi")
    public void backGirlEyesButtonPressed(View v) {
        if( nextgirleyesnumber > 1) nextgirleyesnumber--;
        else  nextgirleyesnumber = maxgirleyesnumber;
        text1.setText(nextgirleyesnumber + "/" +maxgirleyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_eyes" + nextgirleyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        eyesstring = "girl/eyes" + nextgirleyesnumber;
        creator();
        updateRender();
    }
    /**
     * Base eyes picker with a 1..15 counter.
     */
    public void showEyes() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_eyes, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nexteyesnumber + "/" +maxeyesnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Resets only the eyes layer. nexteyesnumber keeps its value, so the next step continues from
     * the old position rather than from 1.
     */
    public void emptyEyesClick(View v) {
        eyesstring = "empty";
        creator();
        updateRender();
    }

    public void eyesDialogClose(View v) {
        popcatdialog.dismiss();
    }



    /**
     * Bound of 15; position 3 reads create/eyes/eyes3.png and shows ic_eyes3.
     */
    @SuppressLint("NewApi")
    public void nextEyesButtonPressed(View v) {
        if(nexteyesnumber < maxeyesnumber) nexteyesnumber++;
        else nexteyesnumber = 1;
        text1.setText(nexteyesnumber + "/" +maxeyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_eyes" + nexteyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        eyesstring = "eyes" + nexteyesnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 15.
     */
    @SuppressLint("NewApi")
    public void backEyesButtonPressed(View v) {
        if( nexteyesnumber > 1) nexteyesnumber--;
        else  nexteyesnumber = maxeyesnumber;
        text1.setText(nexteyesnumber + "/" +maxeyesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_eyes" + nexteyesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        eyesstring = "eyes" + nexteyesnumber;
        creator();
        updateRender();
    }

    /**
     * Glasses have a single picker, with no girl or special variants.
     */
    public void glassesClick(View v) {
        showGlasses();
    }

    /**
     * Glasses picker with a 1..6 counter.
     */
    public void showGlasses() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_glasses, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextglassesnumber + "/" +maxglassesnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Points the glasses layer at create/glasses/empty.png and rebuilds; nextglassesnumber is left
     * as it was.
     */
    public void emptyGlassesClick(View v) {
        glassesstring = "empty";
        creator();
        updateRender();
    }

    public void glassesDialogClose(View v) {
        popcatdialog.dismiss();
    }



    /**
     * Bound of 6: positions cycle 1..6, and position 6 reads create/glasses/glasses6.png with
     * preview ic_glasses6.
     */
    @SuppressLint("NewApi")
    public void nextGlassesButtonPressed(View v) {
        if(nextglassesnumber < maxglassesnumber) nextglassesnumber++;
        else nextglassesnumber = 1;
        text1.setText(nextglassesnumber + "/" +maxglassesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_glasses" + nextglassesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        glassesstring = "glasses" + nextglassesnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 6.
     */
    @SuppressLint("NewApi")
    public void backGlassesButtonPressed(View v) {
        if( nextglassesnumber > 1) nextglassesnumber--;
        else  nextglassesnumber = maxglassesnumber;
        text1.setText(nextglassesnumber + "/" +maxglassesnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_glasses" + nextglassesnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        glassesstring = "glasses" + nextglassesnumber;
        creator();
        updateRender();
    }


    public void hatClick(View v) {
        showHat();
    }


    public void girlHatClick(View v) {
        showGirlHat();
    }

    /**
     * Opens the special hat picker directly; no subscription flag is checked on this path.
     */
    public void specialHatClick(View v) {
        showSpecialHat();
    }
    /**
     * Uses showSpecialPicker without a name line, because the special hat step handlers do not
     * look up a name.
     */
    public void showSpecialHat() {
        showSpecialPicker(R.layout.create_special_hat, nextspecialhatnumber, maxspecialhatnumber, false);
    }


    /**
     * Bound of 5; position 2 reads create/hat/special/hat2.png with preview ic_special_hat2.
     * Unlike the special hair, jacket and pants handlers, it does not touch nextspecialnumber or
     * text2.
     */
    @SuppressLint("NewApi")
    public void nextSpecialHatButtonPressed(View v) {
        if(nextspecialhatnumber < maxspecialhatnumber) nextspecialhatnumber++;
        else nextspecialhatnumber = 1;
        text1.setText(nextspecialhatnumber + "/" +maxspecialhatnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_hat" + nextspecialhatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        hatstring = "special/hat" + nextspecialhatnumber;


        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 5.
     */
    @SuppressLint("NewApi")
    public void backSpecialHatButtonPressed(View v) {
        if( nextspecialhatnumber > 1)  nextspecialhatnumber--;
        else  nextspecialhatnumber = maxspecialhatnumber;
        text1.setText(nextspecialhatnumber + "/" +maxspecialhatnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_hat" + nextspecialhatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hatstring = "special/hat" + nextspecialhatnumber;
        creator();
        updateRender();
    }

    /**
     * Girl-hat picker using the create_girl_hats layout and a 1..15 counter.
     */
    public void showGirlHat() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_hats, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextgirlhatnumber + "/" +maxgirlhatnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }
    /**
     * Bound of 15. The drawable names are singular (ic_girl_hat<N>), and position 9 reads
     * create/hat/girl/hat9.png.
     */
    @SuppressLint("NewApi")
    public void nextGirlHatButtonPressed(View v) {
        if(nextgirlhatnumber < maxgirlhatnumber) nextgirlhatnumber++;
        else nextgirlhatnumber = 1;
        text1.setText(nextgirlhatnumber + "/" +maxgirlhatnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_hat" + nextgirlhatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        hatstring = "girl/hat" + nextgirlhatnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 15.
     */
    @SuppressLint("NewApi")
    public void backGirlHatButtonPressed(View v) {
        if( nextgirlhatnumber > 1) nextgirlhatnumber--;
        else  nextgirlhatnumber = maxgirlhatnumber;
        text1.setText(nextgirlhatnumber + "/" +maxgirlhatnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_hat" + nextgirlhatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hatstring = "girl/hat" + nextgirlhatnumber;
        creator();
        updateRender();
    }
    /**
     * Base hat picker with a 1..18 counter.
     */
    public void showHat() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_hat, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nexthatnumber + "/" +maxhatnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Points the hat layer, the last one creator() draws, at create/hat/empty.png; nexthatnumber
     * is left as it was.
     */
    public void emptyHatClick(View v) {
        hatstring = "empty";
        creator();
        updateRender();
    }

    public void hatDialogClose(View v) {
        popcatdialog.dismiss();
    }



    /**
     * Bound of 18; position 18 reads create/hat/hat18.png, and next from there gives 1.
     */
    @SuppressLint("NewApi")
    public void nextHatButtonPressed(View v) {
        if(nexthatnumber < maxhatnumber) nexthatnumber++;
        else nexthatnumber = 1;
        text1.setText( nexthatnumber + "/" +maxhatnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_hat" + nexthatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        hatstring = "hat" + nexthatnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 18.
     */
    @SuppressLint("NewApi")
    public void backHatButtonPressed(View v) {
        if( nexthatnumber > 1) nexthatnumber--;
        else  nexthatnumber = maxhatnumber;
        text1.setText( nexthatnumber + "/" +maxhatnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_hat" + nexthatnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hatstring = "hat" + nexthatnumber;
        creator();
        updateRender();
    }
    public void hairClick(View v) {
        showHair();
    }


    public void girlHairClick(View v) {
        showGirlHair();
    }

    /**
     * Opens the special hair picker directly; no subscription flag is checked on this path.
     */
    public void specialHairClick(View v) {
        showSpecialHair();
    }

    /**
     * Binds the name line too, because the special hair step handlers write PopChar's name into
     * it.
     */
    @SuppressLint("NewApi")
    public void showSpecialHair() {
        showSpecialPicker(R.layout.create_special_hair, nextspecialhairnumber, maxspecialhairnumber, true);
    }

    /**
     * Bound of 83. Besides updating the preview and the layer, it stores the position in
     * nextspecialnumber, calls PopChar.findSpecialName() and then shows PopChar.character_name, so
     * the name line changes on every step. Position 40 reads create/hair/special/hair40.png.
     */
    @SuppressLint("NewApi")
    public void nextSpecialHairButtonPressed(View v) {
        if(nextspecialhairnumber < maxspecialhairnumber) nextspecialhairnumber++;
        else nextspecialhairnumber = 1;
        text1.setText(nextspecialhairnumber + "/" +maxspecialhairnumber);

        nextspecialnumber = nextspecialhairnumber;
        PopChar.findSpecialName();
        // text2 is the name line of the special picker that showSpecialHair() opened.
        text2.setText(PopChar.character_name);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_hair" + nextspecialhairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        hairstring = "special/hair" + nextspecialhairnumber;


        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 83, with the same name refresh before the preview and layer
     * update.
     */
    @SuppressLint("NewApi")
    public void backSpecialHairButtonPressed(View v) {
        if( nextspecialhairnumber > 1)  nextspecialhairnumber--;
        else  nextspecialhairnumber = maxspecialhairnumber;
        text1.setText( nextspecialhairnumber + "/" +maxspecialhairnumber);

        nextspecialnumber =  nextspecialhairnumber;
        PopChar.findSpecialName();
        text2.setText(PopChar.character_name);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_hair" + nextspecialhairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hairstring = "special/hair" + nextspecialhairnumber;
        creator();
        updateRender();
    }

    /**
     * Girl-hair picker with a 1..57 counter.
     */
    public void showGirlHair() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_hair, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextgirlhairnumber + "/" +maxgirlhairnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }

    /**
     * Bound of 57; position 57 reads create/hair/girl/hair57.png, and next from there gives 1.
     */
    @SuppressLint("NewApi")
    public void nextGirlHairButtonPressed(View v) {
        if(nextgirlhairnumber < maxgirlhairnumber) nextgirlhairnumber++;
        else nextgirlhairnumber = 1;
        text1.setText(nextgirlhairnumber + "/" +maxgirlhairnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_hair" + nextgirlhairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hairstring = "girl/hair" + nextgirlhairnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 57.
     */
    @SuppressLint("NewApi")
    public void backGirlHairButtonPressed(View v) {
        if( nextgirlhairnumber > 1) nextgirlhairnumber--;
        else  nextgirlhairnumber = maxgirlhairnumber;
        text1.setText(nextgirlhairnumber + "/" +maxgirlhairnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_hair" + nextgirlhairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hairstring = "girl/hair" + nextgirlhairnumber;
        creator();
        updateRender();
    }


    /**
     * Base hair picker with a 1..11 counter.
     */
    public void showHair() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_hair, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nexthairnumber + "/" +maxhairnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);

    }
    /**
     * Points the hair layer at create/hair/empty.png; nexthairnumber is left as it was.
     */
    public void emptyHairClick(View v) {
        hairstring = "empty";
        creator();
        updateRender();
    }
    public void hairDialogClose(View v) {
        popcatdialog.dismiss();
    }

    /**
     * Bound of 11; position 6 reads create/hair/hair6.png and shows ic_hair6.
     */
    @SuppressLint("NewApi")
    public void nextHairButtonPressed(View v) {
        if(nexthairnumber < maxhairnumber) nexthairnumber++;
        else nexthairnumber = 1;
        text1.setText( nexthairnumber + "/" +maxhairnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_hair" + nexthairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        hairstring = "hair" + nexthairnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 11.
     */
    @SuppressLint("NewApi")
    public void backHairButtonPressed(View v) {
        if( nexthairnumber > 1) nexthairnumber--;
        else  nexthairnumber = maxhairnumber;
        text1.setText( nexthairnumber + "/" +maxhairnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_hair" + nexthairnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        hairstring = "hair" + nexthairnumber;
        creator();
        updateRender();
    }
    public void jacketClick(View v) {
        showJacket();
    }


    public void girlJacketClick(View v) {
        showGirlJacket();
    }

    /**
     * Opens the special jacket picker directly; no subscription flag is checked on this path.
     */
    public void specialJacketClick(View v) {
            showSpecialJacket();
    }

    /**
     * Shared special picker setup, with the name line bound for the jacket name refresh.
     */
    @SuppressLint("NewApi")
    public void showSpecialJacket() {
        showSpecialPicker(R.layout.create_special_jacket, nextspecialjacketnumber, maxspecialjacketnumber, true);
    }
    /**
     * Bound of 83, with the same name refresh as special hair: the position goes into
     * nextspecialnumber before PopChar.findSpecialName(). Position 12 reads
     * create/jacket/special/jacket12.png.
     */
    @SuppressLint("NewApi")
    public void nextSpecialJacketButtonPressed(View v) {
        if(nextspecialjacketnumber < maxspecialjacketnumber) nextspecialjacketnumber++;
        else nextspecialjacketnumber = 1;
        text1.setText(nextspecialjacketnumber + "/" +maxspecialjacketnumber);
        nextspecialnumber = nextspecialjacketnumber;
        PopChar.findSpecialName();
        text2.setText(PopChar.character_name);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_jacket" + nextspecialjacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        jacketstring = "special/jacket" + nextspecialjacketnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 83, then refreshes the name, preview and layer.
     */
    @SuppressLint("NewApi")
    public void backSpecialJacketButtonPressed(View v) {
        if( nextspecialjacketnumber > 1) nextspecialjacketnumber--;
        else  nextspecialjacketnumber = maxspecialjacketnumber;
        text1.setText(nextspecialjacketnumber + "/" +maxspecialjacketnumber);
        nextspecialnumber =  nextspecialjacketnumber;
        PopChar.findSpecialName();
        text2.setText(PopChar.character_name);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_jacket" + nextspecialjacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        jacketstring = "special/jacket" + nextspecialjacketnumber;
        creator();
        updateRender();
    }

    /**
     * Girl-jacket picker using the create_girl_jackets layout and a 1..70 counter.
     */
    public void showGirlJacket() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_jackets, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextgirljacketnumber + "/" +maxgirljacketnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }
    /**
     * Bound of 70; position 70 reads create/jacket/girl/jacket70.png, and next from there gives 1.
     */
    @SuppressLint("NewApi")
    public void nextGirlJacketButtonPressed(View v) {
        if(nextgirljacketnumber < maxgirljacketnumber) nextgirljacketnumber++;
        else nextgirljacketnumber = 1;
        text1.setText(nextgirljacketnumber + "/" +maxgirljacketnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_jacket" + nextgirljacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        jacketstring = "girl/jacket" + nextgirljacketnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 70.
     */
    @SuppressLint("NewApi")
    public void backGirlJacketButtonPressed(View v) {
        if( nextgirljacketnumber > 1) nextgirljacketnumber--;
        else  nextgirljacketnumber = maxgirljacketnumber;
        text1.setText(nextgirljacketnumber + "/" +maxgirljacketnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_girl_jacket" + nextgirljacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        jacketstring = "girl/jacket" + nextgirljacketnumber;
        creator();
        updateRender();
    }

    /**
     * Base jacket picker with a 1..40 counter.
     */
    public void showJacket() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_jacket, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextjacketnumber + "/" +maxjacketnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }
    /**
     * Points the jacket layer at create/jacket/empty.png; nextjacketnumber is left as it was.
     */
    public void emptyJacketClick(View v) {
        jacketstring = "empty";
        creator();
        updateRender();
    }
    public void jacketDialogClose(View v) {
        popcatdialog.dismiss();
    }


    /**
     * Bound of 40; position 25 reads create/jacket/jacket25.png and shows ic_jacket25.
     */
    @SuppressLint("NewApi")
    public void nextJacketButtonPressed(View v) {
        if(nextjacketnumber < maxjacketnumber) nextjacketnumber++;
        else nextjacketnumber = 1;
        text1.setText(nextjacketnumber + "/" +maxjacketnumber);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_jacket" + nextjacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        jacketstring = "jacket" + nextjacketnumber;

        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 40.
     */
    @SuppressLint("NewApi")
    public void backJacketButtonPressed(View v) {
        if( nextjacketnumber > 1) nextjacketnumber--;
        else  nextjacketnumber = maxjacketnumber;
        text1.setText(nextjacketnumber + "/" +maxjacketnumber);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_jacket" + nextjacketnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        jacketstring = "jacket" + nextjacketnumber;
        creator();
        updateRender();
    }
    public void pantsClick(View v) {
        showPants();
    }


    public void girlPantsClick(View v) {
        showGirlPants();
    }

    /**
     * Opens the special pants picker directly; no subscription flag is checked on this path.
     */
    public void specialPantsClick(View v) {
        showSpecialPants();
    }

    /**
     * Shared special picker setup, with the name line bound for the pants name refresh.
     */
    @SuppressLint("NewApi")
    public void showSpecialPants() {
        showSpecialPicker(R.layout.create_special_pants, nextspecialpantsnumber, maxspecialpantsnumber, true);
    }
    /**
     * Bound of 83, with the special name refresh; position 83 reads
     * create/pants/special/pants83.png, and next from there gives 1.
     */
    @SuppressLint("NewApi")
    public void nextSpecialPantsButtonPressed(View v) {
        if(nextspecialpantsnumber < maxspecialpantsnumber) nextspecialpantsnumber++;
        else nextspecialpantsnumber = 1;
        text1.setText(nextspecialpantsnumber + "/" +maxspecialpantsnumber);

        nextspecialnumber = nextspecialpantsnumber;
        PopChar.findSpecialName();
        text2.setText(PopChar.character_name);
        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_pants" + nextspecialpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);
        pantsstring = "special/pants" + nextspecialpantsnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 83, then refreshes the name, preview and layer.
     */
    @SuppressLint("NewApi")
    public void backSpecialPantsButtonPressed(View v) {
        if( nextspecialpantsnumber > 1) nextspecialpantsnumber--;
        else  nextspecialpantsnumber = maxspecialpantsnumber;
        text1.setText(nextspecialpantsnumber + "/" +maxspecialpantsnumber);
        nextspecialnumber =  nextspecialpantsnumber;
        PopChar.findSpecialName();
        text2.setText(PopChar.character_name);

        Resources res = getResources();
        /**
         * Get a drawable from resources
         * */
        int resID = res.getIdentifier("ic_special_pants" + nextspecialpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        pantsstring = "special/pants" + nextspecialpantsnumber;
        creator();
        updateRender();
    }

    /**
     * Girl-pants picker with a 1..70 counter.
     */
    public void showGirlPants() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_pants, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextgirlpantsnumber + "/" +maxgirlpantsnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }
    /**
     * Bound of 70; position 30 reads create/pants/girl/pants30.png and shows ic_girl_pants30.
     */
    @SuppressLint("NewApi")
    public void nextGirlPantsButtonPressed(View v) {
        if(nextgirlpantsnumber < maxgirlpantsnumber) nextgirlpantsnumber++;
        else nextgirlpantsnumber = 1;
        text1.setText(nextgirlpantsnumber + "/" +maxgirlpantsnumber);
        Resources res = getResources();
        int resID = res.getIdentifier("ic_girl_pants" + nextgirlpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }

        image1.setImageDrawable(drawable);

        pantsstring = "girl/pants" + nextgirlpantsnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 70.
     */
    @SuppressLint("NewApi")
    public void backGirlPantsButtonPressed(View v) {
        if( nextgirlpantsnumber > 1) nextgirlpantsnumber--;
        else  nextgirlpantsnumber = maxgirlpantsnumber;
        text1.setText(nextgirlpantsnumber + "/" +maxgirlpantsnumber);
        Resources res = getResources();
        int resID = res.getIdentifier("ic_girl_pants" + nextgirlpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }
        image1.setImageDrawable(drawable);
        pantsstring = "girl/pants" + nextgirlpantsnumber;
        creator();
        updateRender();
    }

    /**
     * Base pants picker with a 1..41 counter.
     */
    public void showPants() {
        popcatdialog  = new Dialog(this);
        popcatdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcatdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcatdialog .setContentView(getLayoutInflater().inflate(R.layout.create_pants, null));
        popcatdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcatdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcatdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcatdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcatdialog .show();

        text1 = (TextView)popcatdialog.findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text1.setText( nextpantsnumber + "/" +maxpantsnumber);
        image1 = (ImageView)popcatdialog.findViewById(R.id.imageView1);
    }
    /**
     * Points the pants layer at create/pants/empty.png; nextpantsnumber is left as it was.
     */
    public void emptyPantsClick(View v) {
        pantsstring = "empty";
        creator();
        updateRender();
    }
    public void pantsDialogClose(View v) {
        popcatdialog.dismiss();
    }



    /**
     * Bound of 41; position 41 reads create/pants/pants41.png, and next from there gives 1.
     */
    @SuppressLint("NewApi")
    public void nextPantsButtonPressed(View v) {
        if(nextpantsnumber < maxpantsnumber) nextpantsnumber++;
        else nextpantsnumber = 1;
        text1.setText(nextpantsnumber + "/" +maxpantsnumber);
        Resources res = getResources();
        int resID = res.getIdentifier("ic_pants" + nextpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }
        image1.setImageDrawable(drawable);
        pantsstring = "pants" + nextpantsnumber;
        creator();
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 41.
     */
    @SuppressLint("NewApi")
    public void backPantsButtonPressed(View v) {
        if( nextpantsnumber > 1) nextpantsnumber--;
        else  nextpantsnumber = maxpantsnumber;
        text1.setText(nextpantsnumber + "/" +maxpantsnumber);
        Resources res = getResources();
        int resID = res.getIdentifier("ic_pants" + nextpantsnumber , "drawable", getPackageName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = res . getDrawable(resID, context.getTheme());
        }else{
            drawable = res . getDrawable(resID );
        }
        image1.setImageDrawable(drawable);
        pantsstring = "pants" + nextpantsnumber;
        creator();
        updateRender();
    }


    /**
     * Switches to create mode before opening the start menu, so later updateRender calls use the
     * composite. The model keeps its current texture until a part is picked or the combine button
     * runs.
     */
    public void buttonCreateClicked(View v) {
        type = "create";
        showCreateStart();
    }

    public void boyClick(View v) {
        showCreate();
    }

    public void girlClick(View v) {
        showGirlCreate();
    }

    /**
     * The two ifs test the flag separately: when it is false only the subscribe popup opens, and
     * when it is true only the special create menu opens.
     */
    public void specialClick(View v) {
        if(mSubscribedToSpecial == false) {
           showSubscribePopup();
          }
          if(mSubscribedToSpecial) {
              showSpecialCreate();
          }
    }

    public void otherClick(View v) {
        showOtherCreate();
    }

    /**
     * Each category menu opens into popchardialog and replaces whatever menu or popular picker was
     * stored there.
     */
    public void showOtherCreate() {
        popchardialog  = new Dialog(this);
        popchardialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popchardialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popchardialog .setContentView(getLayoutInflater().inflate(R.layout.create_other_main, null));
        popchardialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popchardialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popchardialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popchardialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popchardialog .show();

    }
    /**
     * Same bottom-dialog setup as the other category menus, through showBottomDialog.
     */
    public void showSpecialCreate() {
        popchardialog = showBottomDialog(R.layout.create_special_main);
    }

    public void showGirlCreate() {
        popchardialog  = new Dialog(this);
        popchardialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popchardialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popchardialog .setContentView(getLayoutInflater().inflate(R.layout.create_girl_main, null));
        popchardialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popchardialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popchardialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popchardialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popchardialog .show();
    }

    public void showCreate() {
        popchardialog  = new Dialog(this);
        popchardialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popchardialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popchardialog .setContentView(getLayoutInflater().inflate(R.layout.create_main, null));
        popchardialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popchardialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popchardialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popchardialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popchardialog .show();
    }

    /**
     * Dismisses whichever category menu or popular picker was stored in popchardialog last.
     */
    public void popcharClose(View v) {
        popchardialog.dismiss();
    }
    /**
     * Kept in its own field, so opening a category menu into popchardialog does not lose the
     * reference that popStartDialogClose needs.
     */
    public void showCreateStart() {
        popcharstartdialog  = new Dialog(this);
        popcharstartdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popcharstartdialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popcharstartdialog .setContentView(getLayoutInflater().inflate(R.layout.create_start, null));
        popcharstartdialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popcharstartdialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popcharstartdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popcharstartdialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popcharstartdialog .show();
    }

    public void popStartDialogClose(View v) {
       popcharstartdialog.dismiss();
    }

    /**
     * Switches to popular mode before the picker opens; the model changes only once a step handler
     * calls updateRender.
     */
    public void buttonPopCharClicked(View v) {
        type = "popular";
        showPopChar();
    }




    /**
     * Opens the popular-character picker. This is the only place text3 is bound (text2 is also
     * bound by the special pickers), and it shows the current index and PopChar's stored name and
     * category without stepping.
     */
    public void showPopChar() {
        popchardialog  = new Dialog(this);
        popchardialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popchardialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
        popchardialog .setContentView(getLayoutInflater().inflate(R.layout.dialog_popchar, null));
        popchardialog .getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popchardialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        popchardialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popchardialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        popchardialog .show();

        text1 = (TextView)popchardialog.findViewById(R.id.textView1);
        text2 = (TextView)popchardialog.findViewById(R.id.textView2);
        text3 = (TextView)popchardialog.findViewById(R.id.textView3);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/minecraft.ttf");
        text1.setTypeface(tf);
        text2.setTypeface(tf);
        text3.setTypeface(tf);
        // On first open this shows "1/150" along with whatever name and category PopChar already
        // holds.
        text1.setText(nextpopnumber + "/" +maxpopnumber);
        text2.setText(PopChar.character_name);
        text3.setText(PopChar.character_category);
    }

    /**
     * Steps the popular position, wrapping 150 back to 1, refreshes PopChar's name and category,
     * then reloads the model from skins/popular/skin<N>.png through updateRender. Next from 12,
     * for example, sets skinname to "popular/skin13". The PopChar lookups are called only after
     * nextpopnumber holds the new position.
     */
    @SuppressLint("NewApi")
    public void nextPopButtonPressed(View v) {
        if(nextpopnumber < maxpopnumber) nextpopnumber++;
        else nextpopnumber = 1;
        PopChar.findName();
        PopChar.findCategory();
        text1.setText(nextpopnumber + "/" +maxpopnumber);
        text2.setText(PopChar.character_name);
        text3.setText(PopChar.character_category);
        skinname = "popular/skin" +  nextpopnumber;
        updateRender();
    }
    /**
     * Steps back, wrapping 1 up to 150, with the same lookups and reload as the next handler.
     */
    @SuppressLint("NewApi")
    public void backPopButtonPressed(View v) {
        if( nextpopnumber > 1) nextpopnumber--;
        else  nextpopnumber = maxpopnumber;
        PopChar.findName();
        PopChar.findCategory();
        text1.setText(nextpopnumber + "/" +maxpopnumber);
        text2.setText(PopChar.character_name);
        text3.setText(PopChar.character_category);
        skinname = "popular/skin" +  nextpopnumber;
        updateRender();

    }




    /**
     * popchardialog also holds the create category menus, so this closes whichever of them was
     * opened last.
     */
    public void popDialogClose(View v) {
        popchardialog.dismiss();
    }








    /**
     * Only logs the request code, result code and intent under TAG.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    }

}
