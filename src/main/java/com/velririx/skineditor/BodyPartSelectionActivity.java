/*
 * Shows the selected skin as six tappable previews of head, body, arms and legs, switching to the
 * clothing-layer parts when the launching intent carries the armor_edit_mode extra, and opens the
 * face-selection screen for whichever part is tapped. refresh() loads the skin chosen in SkinDb,
 * first creating a default one if none is selected, and stores it in the skin field that the save
 * and import buttons read. refresh() runs in onCreate, onResume and onActivityResult, so the
 * previews are rebuilt from the selected skin file each time the screen comes back. Save writes
 * the skin as a PNG under a name the user types, and import writes it to the game's custom skin
 * path.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mehdi.sakout.fancybuttons.FancyButton;

public class BodyPartSelectionActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = "SkinStudio";

    private static final int OPTION_SHARE_COMMUNITY = 0;
    private static final int OPTION_UPLOAD_MCDOTNET = 1;
    private static final int OPTION_EXPORT_RAW_SKIN = 2;

    private Button button;
    private FancyButton impo;
    private FancyButton save;

    /**
     * Skin in active memory
     */
    Skin skin = null;

    public Skin getSkin() {
        return skin;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_part_selection);

        this.save= (FancyButton) findViewById(R.id.btn_twitter_followers1);
        this.impo= (FancyButton) findViewById(R.id.btn_twitter_followers2);
       // Loads skin before the click listeners below are attached, because both handlers call
       // getSkin() and use the result directly.
       refresh();


       impo.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Log.d("BITMAP", getSkin().getSkinData().toString());
               copyFileAssets();


           }
       });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap is taken when Save is tapped, so the file holds the skin as it was at
                // that moment, not when Ok is pressed.
                final Bitmap b=getSkin().getSkinData();
                AlertDialog.Builder alert = new AlertDialog.Builder(BodyPartSelectionActivity.this);
                final EditText edittext = new EditText(BodyPartSelectionActivity.this);
                alert.setMessage("Enter Your Skin Name");
                alert.setTitle("Save Skin");

                alert.setView(edittext);

                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                       // length() counts the characters in the field, so a name needs at least
                       // four of them: "abc" (3) is rejected with a toast, while "abcd" (4) is
                       // saved as abcd.png.
                       if(edittext.length()>3) {
                           // mkdirs creates any missing folders under the external storage root;
                           // its result is not checked, so a failure only surfaces when the stream
                           // below cannot be opened and the catch shows the failure toast.
                           File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/Minecraft2D3DSkin");
                           myDir.mkdirs();
                           String fname = edittext.getText().toString() + ".png";
                           File file = new File(myDir, fname);
                           // An existing file with the same name is deleted first, so saving under
                           // a name already used replaces that skin.
                           if (file.exists())
                               file.delete();
                           try {
                               FileOutputStream out = new FileOutputStream(file);
                               // The quality value of 100 has no effect for PNG, which is
                               // lossless.
                               b.compress(Bitmap.CompressFormat.PNG, 100, out);
                               out.flush();
                               out.close();
                               Toast.makeText(BodyPartSelectionActivity.this, "Successful Saved your skin in  Minecraft2D3DSkin  folder ", Toast.LENGTH_LONG).show();
                           } catch (Exception e) {
                               e.printStackTrace();
                               Toast.makeText(BodyPartSelectionActivity.this, "Unsuccessful Could not save your skin, try again ", Toast.LENGTH_LONG).show();
                           }
                           // Reached after both success and failure; only the short-name branch
                           // skips it.
                           dialog.dismiss();
                       }
                        else
                       {
                           Toast.makeText(BodyPartSelectionActivity.this, "Unsuccessful Please enter more 3 charecter name and try again ", Toast.LENGTH_LONG).show();
                       }
                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

                alert.show();


            }
        });
    }


    /**
     * Writes the current skin as a PNG to games/com.mojang/minecraftpe/custom.png on external
     * storage, replacing what is there and creating the game folder if needed. If the file cannot
     * be opened it returns without any message.
     */
    private void copyFileAssets() {
        Bitmap bm = getSkin().getSkinData();
        Environment.getExternalStorageDirectory().toString();

        File file=new File(String.valueOf(Environment.getExternalStorageDirectory())+"/games/com.mojang/minecraftpe/custom.png") ;
        file.getParentFile().mkdirs();

        FileOutputStream outStream = null;

        try {
            outStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // target folder missing or not writable
        if (outStream == null) {
            return;
        }
        bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);

        try {
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            outStream.close();
            // The success toast appears only when close() succeeds; a failed flush is printed but
            // does not prevent it.
            Toast.makeText(BodyPartSelectionActivity.this, "Succesfully imported your skin in game",Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies in chunks of up to 1024 bytes until read() returns -1 at end of stream, writing only
     * the bytes actually read in each pass; neither stream is closed here, so the caller owns
     * both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
    /**
     * Show tips for our new users.
     */
    public void showTips(){
        // get SharedPreferences instance for our Tips system
        SharedPreferences tipsServed = getSharedPreferences("Tips", 0);

        // if key "tip_armor_layer" doesn't exist...
        if(!tipsServed.contains("tip_armor_layer")){
            // build alert dialog
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            // title
            alert.setTitle("Tip: You can now edit the clothing layer!");

            // message
            alert.setMessage("This version of the app now supports editing the clothing ('second') layer on your Minecraft skin!\n\nTo edit the second layer, click the icon next to the 'Head' button.");

            // add a button
            alert.setPositiveButton("Dismiss", null);

            // show the alert
            alert.show();

            // now we remember that the user seen this tip
            SharedPreferences.Editor editor = tipsServed.edit();
            // The check above tests only whether the key exists, so once it is stored the tip is
            // not shown again until the app's preferences are cleared.
            editor.putBoolean("tip_armor_layer", true);
            // commit() writes synchronously before returning, so the flag is stored even if the
            // app closes right after.
            editor.commit();
        }
    }

    /**
     * Determine if we're editing the main head/body or the armor layer.
     */
    public boolean isEditingArmorLayer(){
        // Only the presence of the extra matters, so an intent carrying armor_edit_mode=false
        // still counts as armor mode.
        return this.getIntent().hasExtra("armor_edit_mode");
    }

    /**
     * Refreshes the views on the main screen to reflect current user's skin (or creates a default one if none is selected).
     */
    private void refresh() {



        // With no selection in SkinDb, a skin is built from the bundled other_0 template and
        // selected, so that the code below has something to draw.
        if (SkinDb.getSelectedSkin() == null) {
            // Create a new default skin!
            SkinDb.SavedSkin skin = SkinDb.createSkin(this, new TemplateSkin("other_0 (Default)", "other_0", "other_0.png", R.drawable.other_0, false), "man");
            SkinDb.setSelectedSkin(skin);

        }



        // If there is still no selected skin at this point, nothing is loaded and the skin field
        // and previews keep their previous state.
        if (SkinDb.getSelectedSkin() != null) {
            //read it
            setSkin(new Skin(BodyPartSelectionActivity.this, SkinDb.getSelectedSkin().getFilename(), false));


            // reset image previews

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenHeight = displaymetrics.heightPixels;


            try {
                // Pixels per skin texel are two thirds of the screen height spread over 32 texels,
                // floored, with 11 as the minimum: a 1920 px tall screen gives 1920 / 1.5 / 32 =
                // 40, while 480 px gives 10, which is raised to 11.
                int scale = (int) ((float) ((float) screenHeight / 1.5f) / 32);

                if (scale < 11)
                    scale = 11;
                Bitmap face;


                // In armor mode each button shows the front face of the clothing-layer part, and
                // otherwise the base part; onClick must pick the same part for each button so that
                // the preview matches the screen that opens.
                if (isEditingArmorLayer()) {
                    face = this.getSkin().preview(BodyPartType.HELMET, FaceType.FRONT, scale, false, false, false, true);
                } else {
                    face = this.getSkin().preview(BodyPartType.HEAD, FaceType.FRONT, scale, false, false, false, true);
                }
                ImageButton buttonHead = ((ImageButton) this.findViewById(R.id.ButtonHead));
                buttonHead.setImageBitmap(face);
                buttonHead.setOnClickListener(this);


                Bitmap body;
                ImageButton buttonBody = (ImageButton) this.findViewById(R.id.ButtonBody);
                if (isEditingArmorLayer()) {
                    body = this.getSkin().preview(BodyPartType.ARMOR_BODY, FaceType.FRONT, scale, false, false, false, true);
                    buttonBody.setImageBitmap(body);
                } else {
                    body = this.getSkin().preview(BodyPartType.BODY, FaceType.FRONT, scale, false, false, false, true);
                    buttonBody.setImageBitmap(body);
                }
                buttonBody.setOnClickListener(this);


                // The button with id ButtonArmLeft previews ARM_RIGHT and ButtonArmRight previews
                // ARM_LEFT, and the leg buttons are crossed the same way; onClick uses the same
                // crossing, so changing one side means changing the other.
                ImageButton buttonArmLeft = (ImageButton) this.findViewById(R.id.ButtonArmLeft);
                if (isEditingArmorLayer()) {
                    buttonArmLeft.setImageBitmap(this.getSkin().preview(BodyPartType.ARMOR_ARM_RIGHT, FaceType.FRONT, scale, false, false, false, true));
                } else {
                    buttonArmLeft.setImageBitmap(this.getSkin().preview(BodyPartType.ARM_RIGHT, FaceType.FRONT, scale, false, false, false, true));
                }
                buttonArmLeft.setOnClickListener(this);


                ImageButton buttonArmRight = (ImageButton) this.findViewById(R.id.ButtonArmRight);
                if (isEditingArmorLayer()) {
                    buttonArmRight.setImageBitmap(this.getSkin().preview(BodyPartType.ARMOR_ARM_LEFT, FaceType.FRONT, scale, false, false, false, true));
                } else {
                    buttonArmRight.setImageBitmap(this.getSkin().preview(BodyPartType.ARM_LEFT, FaceType.FRONT, scale, false, false, false, true));
                }
                buttonArmRight.setOnClickListener(this);


                ImageButton buttonLegRight = (ImageButton) this.findViewById(R.id.ButtonLegLeft);
                if (isEditingArmorLayer()) {
                    buttonLegRight.setImageBitmap(this.getSkin().preview(BodyPartType.ARMOR_LEG_RIGHT, FaceType.FRONT, scale, false, false, false, true));
                } else {
                    buttonLegRight.setImageBitmap(this.getSkin().preview(BodyPartType.LEG_RIGHT, FaceType.FRONT, scale, false, false, false, true));
                }
                buttonLegRight.setOnClickListener(this);

                ImageButton buttonLegLeft = (ImageButton) this.findViewById(R.id.ButtonLegRight);
                if (isEditingArmorLayer()) {
                    buttonLegLeft.setImageBitmap(this.getSkin().preview(BodyPartType.ARMOR_LEG_LEFT, FaceType.FRONT, scale, false, false, false, true));
                } else {
                    buttonLegLeft.setImageBitmap(this.getSkin().preview(BodyPartType.LEG_LEFT, FaceType.FRONT, scale, false, false, false, true));
                }
                buttonLegLeft.setOnClickListener(this);

            } catch (Exception ex) {
                Log.e(LOG_TAG, "Error reading skin!  Can not draw UI.");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // In normal mode HEAD is the result when the view id matches none of the buttons below.
        BodyPartType bodyPartType = BodyPartType.HEAD;

        // In armor mode an unmatched view id closes this screen instead of opening one.
        if (this.getIntent().hasExtra("armor_edit_mode")){
            if (v.getId() == R.id.ButtonHead) {
                bodyPartType = BodyPartType.HELMET;
            } else if (v.getId() == R.id.ButtonBody) {
                bodyPartType = BodyPartType.ARMOR_BODY;
            } else if (v.getId() == R.id.ButtonArmLeft) {
                bodyPartType = BodyPartType.ARMOR_ARM_RIGHT;
            } else if (v.getId() == R.id.ButtonArmRight) {
                bodyPartType = BodyPartType.ARMOR_ARM_LEFT;
            } else if (v.getId() == R.id.ButtonLegLeft) {
                bodyPartType = BodyPartType.ARMOR_LEG_RIGHT;
            } else if (v.getId() == R.id.ButtonLegRight) {
                bodyPartType = BodyPartType.ARMOR_LEG_LEFT;
            } else {
                // not a valid button
                this.finish();return;
            }
        }else{
            if (v.getId() == R.id.ButtonHead) {
                bodyPartType = BodyPartType.HEAD;
            } else if (v.getId() == R.id.ButtonBody) {
                bodyPartType = BodyPartType.BODY;
            } else if (v.getId() == R.id.ButtonArmLeft) {
                bodyPartType = BodyPartType.ARM_RIGHT;
            } else if (v.getId() == R.id.ButtonArmRight) {
                bodyPartType = BodyPartType.ARM_LEFT;
            } else if (v.getId() == R.id.ButtonLegLeft) {
                bodyPartType = BodyPartType.LEG_RIGHT;
            }
            else if (v.getId() == R.id.ButtonLegRight) {
                bodyPartType = BodyPartType.LEG_LEFT;
            }else if (v.getId() == R.id.ButtonHelmet) {
                bodyPartType = BodyPartType.HEAD;
            }
        }

        Intent i = new Intent(BodyPartSelectionActivity.this, BodyPartFaceSelectionActivity.class);
        // The part travels as its integer code from BodyPartType.toInteger, for example ARM_LEFT
        // as 5, and BodyPartType.fromInteger turns that code back into the part.
        i.putExtra("bodyPartType", BodyPartType.toInteger(bodyPartType));

        /* if we're editing armor layer
        send user over to layer mode/flag */
        if (this.getIntent().hasExtra("armor_edit_mode")){i.putExtra("armor_edit_mode", true);}


        startActivity(i);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Redraws whenever a started activity returns, whatever the request and result codes are.
        refresh();
    }


    public void previewSkin() {

    }

    public void openInPapercraft() {

        // Only logs this error; no export is attempted.
        Log.e(LOG_TAG, "There isn't a skin in memory...  Failed to export to Papercraft Studio");
    }

    /**
     * The single View parameter matches the signature Android requires for handlers named in a
     * layout's onClick attribute.
     */
    public void buttonPreviewClicked(View sender) {


        previewSkin();
    }

    public void buttonPapercraftClicked(View sender) {

        openInPapercraft();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so on first launch refresh() runs twice; on later
        // returns it reads the selected skin from SkinDb again.
        refresh();
    }



}
