/*
 * Shows one body part of the selected skin as six face previews, and opens the editor for
 * whichever face is tapped, passing the part and the face as integer extras. The part comes from
 * the "bodyPartType" intent extra and is stored in bodyPartType, which every later method reads.
 * init rebuilds the previews and labels on creation, on return from the editor and after a limb
 * copy. For arm and leg parts, clickedCloneButton copies the opposite limb's design over this one
 * once a confirmation dialog showing the result is accepted.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class BodyPartFaceSelectionActivity extends Activity implements View.OnClickListener {
  private static final String LOG_TAG = "SkinStudio";

  /**
   * Set in init from the launching intent; read by onClick, isRightSide and getLimbType.
   */
  private BodyPartType bodyPartType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_body_part_face_selection);
    init(this);
  }

  private void init(Context context) {
    // Built from the selected skin's filename on every call, so each rerun of init draws from the
    // skin as it is at that moment.
    Skin skin = new Skin(this, SkinDb.getSelectedSkin().getFilename(), false, null);
    // A missing extra falls back to 0, whatever BodyPartType.fromInteger maps that to.
    setBodyPartType(BodyPartType.fromInteger(getIntent().getIntExtra("bodyPartType", 0)));

    ImageButton btnFront = (ImageButton) findViewById(R.id.faceFront);
    btnFront.setImageBitmap(skin.preview(bodyPartType, FaceType.FRONT, 25, false, false, false, true));
    btnFront.setOnClickListener(this);

    ImageButton btnLeft = (ImageButton) findViewById(R.id.faceLeft);
    btnLeft.setImageBitmap(skin.preview(bodyPartType, FaceType.LEFT, 25, false, false, false, true));
    btnLeft.setOnClickListener(this);

    ImageButton btnRight = (ImageButton) findViewById(R.id.faceRight);
    btnRight.setImageBitmap(skin.preview(bodyPartType, FaceType.RIGHT, 25, false, false, false, true));
    btnRight.setOnClickListener(this);

    ImageButton btnTop = (ImageButton) findViewById(R.id.faceTop);
    btnTop.setImageBitmap(skin.preview(bodyPartType, FaceType.TOP, 25, false, false, false, true));
    btnTop.setOnClickListener(this);

    ImageButton btnBottom = (ImageButton) findViewById(R.id.faceBottom);
    btnBottom.setImageBitmap(skin.preview(bodyPartType, FaceType.BOTTOM, 25, false, false, false, true));
    btnBottom.setOnClickListener(this);

    ImageButton btnBack = (ImageButton) findViewById(R.id.faceBack);
    btnBack.setImageBitmap(skin.preview(bodyPartType, FaceType.BACK, 25, false, false, false, true));
    btnBack.setOnClickListener(this);

    // The view with id textViewError serves as the right-face label. For parts that are neither a
    // left nor a right limb, such as HEAD, neither branch below runs and both labels keep their
    // existing text.
    TextView textViewRightLabel = (TextView) findViewById(R.id.textViewError);
    TextView textViewLeftLabel = (TextView) findViewById(R.id.textViewLeft);

    // label which side of the limb faces inward and which faces outward
    if (bodyPartType == BodyPartType.ARM_LEFT || bodyPartType == BodyPartType.LEG_LEFT || bodyPartType == BodyPartType.ARMOR_ARM_LEFT || bodyPartType == BodyPartType.ARMOR_LEG_LEFT) {
      textViewRightLabel.setText("Inside");
      textViewLeftLabel.setText("Outside");
    } else if (bodyPartType == BodyPartType.ARM_RIGHT || bodyPartType == BodyPartType.LEG_RIGHT || bodyPartType == BodyPartType.ARMOR_ARM_RIGHT || bodyPartType == BodyPartType.ARMOR_LEG_RIGHT) {
      textViewRightLabel.setText("Outside");
      textViewLeftLabel.setText("Inside");
    }
  }

  /**
   * Maps the tapped button's id to a face index and starts the editor for a result, so
   * onActivityResult can redraw the previews afterwards.
   */
  public void onClick(View view) {
    Intent intent = new Intent(this, SkinEditorActivity.class);
    intent.putExtra("bodyPartType", BodyPartType.toInteger(this.getBodyPartType()));

    // Stays 0, the FRONT index, if the view id matches none of the six face buttons.
    int faceType = 0;
    FaceType faceTypeValue = FaceType.FRONT;

    if (view.getId() == R.id.faceFront) {
      faceType = 0;
      faceTypeValue = FaceType.FRONT;
    } else if (view.getId() == R.id.faceRight) {
      faceType = 2;
      faceTypeValue = FaceType.RIGHT;
    } else if (view.getId() == R.id.faceLeft) {
      faceType = 1;
      faceTypeValue = FaceType.LEFT;
    } else if (view.getId() == R.id.faceBack) {
      faceType = 5;
      faceTypeValue = FaceType.BACK;
    } else if (view.getId() == R.id.faceBottom) {
      faceType = 4;
      faceTypeValue = FaceType.BOTTOM;
    } else if (view.getId() == R.id.faceTop) {
      faceType = 3;
      faceTypeValue = FaceType.TOP;
    }

    // Only the integer index is sent, in the order FRONT 0, LEFT 1, RIGHT 2, TOP 3, BOTTOM 4, BACK
    // 5.
    intent.putExtra("faceType", faceType);

    startActivityForResult(intent, 0);
  }

  /**
   * Ignores requestCode and resultCode, so the previews are rebuilt even when the editor was
   * cancelled.
   */
  @Override protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
    // make sure we reload the previews in case the skin changed
    init(this);
    super.onActivityResult(requestCode, resultCode, data);
  }

  public BodyPartType getBodyPartType() {
    return bodyPartType;
  }

  public void setBodyPartType(BodyPartType bodyPartType) {
    this.bodyPartType = bodyPartType;
  }

  /**
   * True only for the four right-hand limb types, and false for left limbs and every non-limb
   * part.
   */
  public boolean isRightSide() {
    return (getBodyPartType() == BodyPartType.ARM_RIGHT || getBodyPartType() == BodyPartType.ARMOR_ARM_RIGHT || getBodyPartType() == BodyPartType.LEG_RIGHT || getBodyPartType() == BodyPartType.ARMOR_LEG_RIGHT);
  }

  /**
   * Merges left and right variants into one LimbType; for example, ARMOR_LEG_RIGHT gives
   * ARMOR_LEG.
   */
  public LimbType getLimbType() {
    if (getBodyPartType() == BodyPartType.ARM_LEFT || getBodyPartType() == BodyPartType.ARM_RIGHT) {
      return LimbType.ARM;
    } else if (getBodyPartType() == BodyPartType.ARMOR_ARM_LEFT || getBodyPartType() == BodyPartType.ARMOR_ARM_RIGHT) {
      return LimbType.ARMOR_ARM;
    } else if (getBodyPartType() == BodyPartType.LEG_LEFT || getBodyPartType() == BodyPartType.LEG_RIGHT) {
      return LimbType.LEG;
    } else if (getBodyPartType() == BodyPartType.ARMOR_LEG_LEFT || getBodyPartType() == BodyPartType.ARMOR_LEG_RIGHT) {
      return LimbType.ARMOR_LEG;
    } else  {
      // we can't detect this value.
      return LimbType.UNKNOWN;
    }
  }

  public boolean partContainsLimbs() {
    return getLimbType() != LimbType.UNKNOWN;
  }

  /**
   * Builds a copy of the skin with the opposite limb cloned and shows its front in a confirmation
   * dialog. cloneLimb is first called with false to get the preview bitmap, then again with true
   * in the Proceed handler, followed by init to refresh the previews.
   */
  public void clickedCloneButton(View v) {
    LimbType limbType = getLimbType();
    // Always the opposite of this part's side: for LEG_LEFT, isRightSide is false and useRightSide
    // becomes true, which matches the dialog's copy from the opposite limb.
    boolean useRightSide = !isRightSide();
    // Runs before the limb check, so UNKNOWN parts are logged as well.
    Log.v(LOG_TAG, "The limb type is " + limbType.toString() + ", we are going to useRightSide=" + useRightSide);

    // make sure the part contains limbs
    if (partContainsLimbs()) {
      Skin destSkin = new Skin(this, Skin.byteArrayFromBitmap(this, SkinMigrationAssistant.cloneLimb(this, limbType, useRightSide, false)));
      // Armor limbs are previewed with their child parts rendered; plain limbs are not.
      boolean renderChildren = (limbType == LimbType.ARMOR_ARM || limbType == LimbType.ARMOR_LEG);
      ImageView preview = new ImageView(this);
      SkinPreview skinPreview = new SkinPreview();
      preview.setImageBitmap(skinPreview.preview(destSkin, FaceType.FRONT, 10, renderChildren, true, false));

      new AlertDialog.Builder(this)
              .setTitle("Are you sure you want to copy from OPPOSITE " + LimbType.describe(limbType).toUpperCase() + "?")
              .setMessage("This is a preview of what your skin will look like if you proceed.\n\nNote: You will destroy the current design of this " + LimbType.describe(limbType) + ".")
              .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  SkinMigrationAssistant.cloneLimb(BodyPartFaceSelectionActivity.this, limbType, useRightSide, true);
                  // Redraws the six face previews so they show the copied design.
                  init(BodyPartFaceSelectionActivity.this);
                  Toast.makeText(BodyPartFaceSelectionActivity.this, "Copied!", Toast.LENGTH_LONG).show();
                }
              })
              .setNegativeButton("Cancel", null)
              .setView(preview)
              .create().show();
    } else {
      Log.v(LOG_TAG, "Aboring clone, the body type is unknown.");
    }
  }
}
