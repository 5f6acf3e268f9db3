/*
 * Lets the user edit the pixel matrix of one body part and face of the skin chosen in SkinDb, then
 * writes the result back when Back is pressed. onCreate loads the matrix into the DrawView and
 * builds palette buttons from stored colors or from the colors found in the matrix.
 * layoutColorPalette rebuilds the horizontal strip each time: a palette-dialog button, the color
 * buttons, then an add button. The list buttonsColors and the field selectedColorButton are shared
 * by every palette method, and each button's tag holds its color. onCreate must fill buttonsColors
 * before onStart and onResume lay the strip out again.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkinEditorActivity extends Activity implements OnClickListener {
	
	// Lifecycle overrides.
    @Override
    public void onBackPressed() {

        // The draw view edits its own matrix, so it is copied into the skin before the skin is
        // saved below.
        skin.applyMatrix(
            this.getApplicationContext(),
            this.getBodyPartType(),
            this.getFaceType(),
            this.drawView.matrix
        );

        // Saves the palette in strip order, reading each button's color from its tag.
        if (this.buttonsColors != null) {
            List<Integer> colorsUsed = new ArrayList<Integer>();
            for (ImageButton btn : this.buttonsColors) {
                colorsUsed.add((Integer)btn.getTag());
            }

            // An empty strip leaves the stored color list unchanged.
            if (colorsUsed.size() >= 1)
                SkinDb.getSelectedSkin().setColorsUsed(colorsUsed);
        }

        // Save.
        SkinDb.update(this.context, SkinDb.getSelectedSkin());

        // The result is set before super.onBackPressed finishes the activity, so the calling
        // screen receives code 100.
        this.setResult(100);

    	super.onBackPressed();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the strip from buttonsColors, which onCreate has already filled.
        this.layoutColorPalette(0);
    }
	
	@Override
    protected void onStart() {
        super.onStart();
        // Runs before onResume, so on a fresh start the strip is laid out twice from the same
        // buttons.
        this.layoutColorPalette(0);
    }
	
    // Other members.
    
    Skin skin = null;
    SkinDb.SavedSkin savedSkin = null;
    DrawView drawView;
    BodyPartType bodyPartType;
    FaceType faceType;
    Context context;
    ArrayList<String> colors;
    /**
     * Palette color buttons in strip order, each tagged with its ARGB color as an Integer;
     * setupColorOptions replaces this list and addColor appends to it.
     */
    private List<ImageButton> buttonsColors;
    /**
     * Reassigned on every palette rebuild.
     */
    private ImageButton buttonAddColor;
    private static final Integer COLOR_BUTTON_PADDING = 4;
    private static final Integer COLOR_BUTTON_BORDER_SELECTED_WIDTH = 10;
    private static final Integer COLOR_BUTTON_BORDER_DESELECTED_WIDTH = 2;
    /**
     * setupColorOptions pads any shorter color list up to this many buttons.
     */
    private static final Integer MINIMUM_COLOR_DISPLAY = 10;
    /**
     * addColor drops the oldest button once the palette holds this many.
     */
    private static final Integer COLOR_LIMIT = 5;
    /**
     * The button drawn in the selected style; clearColorSelection and showColorSelection read its
     * tag as the color to paint.
     */
    private ImageButton selectedColorButton;
    private KeyEvent.Callback undoActionCallback = null;
    
    
    // Getters & Setters
    
	public Skin getSkin() {
		return skin;
	}

	public void setSkin(Skin skin) {
		this.skin = skin;
	}

	public BodyPartType getBodyPartType() {
		return bodyPartType;
	}

	public void setBodyPartType(BodyPartType bodyPartType) {
		this.bodyPartType = bodyPartType;
	}

	public FaceType getFaceType() {
		return faceType;
	}

	public void setFaceType(FaceType faceType) {
		this.faceType = faceType;
	}
	
	// Constants
    private static final int CUSTOM_DIALOG_COLORS = 0;
    private ListView dialog_colorList = null;
    private Dialog dialog = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout2);
        this.context = this;

        // Get the selected skin.
        Intent intent = getIntent(); 
        // A missing extra reads as 0 for both the body part and the face.
        this.setBodyPartType(BodyPartType.fromInteger(intent.getIntExtra("bodyPartType", 0)));
        this.setFaceType(FaceType.fromInt(intent.getIntExtra("faceType", 0)));
        
        this.skin = new Skin(
        	this,
        	SkinDb.getSelectedSkin().getFilename(),
        		/*lazyLoading=*/false,
        	/*onReadyListener=*/null
        );
        
        this.getFaceType().toString();
        
        // The matrix is taken once here, and the same array is later handed to the draw view and
        // written back in onBackPressed.
        int[][] matrix = skin.getMatrix(this.getBodyPartType(), this.getFaceType());

        // Stored colors take priority; only when none are stored is the palette built from the
        // colors found in the matrix.
        List<Integer> storedColors = SkinDb.getSelectedSkin().getColorsUsed();
        if (storedColors != null) {
            this.setupColorOptions(null, storedColors);
        }
        else {
            this.setupColorOptions(matrix, null);
        }

        drawView = (DrawView)findViewById(R.id.drawView);
        // The width is the outer length and the height is the length of entry 1, so the matrix
        // needs at least two entries.
        drawView.setPartWidth(matrix.length);
        drawView.setPartHeight(matrix[1].length);
        drawView.setMatrix(matrix);

        final Spinner spinnerTool = (Spinner)findViewById(R.id.spinnerTool);
        drawView.setSkinEditorListener(new SkinEditorListener() {
            @Override
            public void didChangeColor(int previousColor, int newColor,
                    Tool tool) {

                // Only eyedropper picks add to the palette; with unique colors enforced, a color
                // already in the strip is just reselected.
                if (tool == Tool.Eyedropper) {
                    addColor(newColor, /*showCustomizationInterface=*/false, /*enforceUniqueColor=*/true);
                }
            }

            @Override
            public void didChangeZoom(boolean didPerformZoomIn,
                    float factor) {
            }

            @Override
            public void didChangeTool(Tool previousTool, Tool newTool) {
                // Moves the spinner only when it disagrees with the draw view, so a change that
                // began in the spinner is not set again.
                if (spinnerTool.getSelectedItemPosition() != newTool.toInt()) {
                    spinnerTool.setSelection(newTool.toInt());
                }
            }

            @Override
            public void didUpdateDrawing() {
            }

            @Override
            public void didChangeHistory(boolean canUndo, boolean canRedo) {
            }

			@Override
			public void didMakeChanges() {
			}
        });
        
        // The tool spinner lists pen, rubber and eyedropper; their positions are Tool's codes.
        spinnerTool.setAdapter(new CustomSpinnerAdapter(this, R.layout.list_item_tool, new String[] {"pen", "rubber", "eyedropper"}));
        spinnerTool.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                drawView.setSelectedTool(Tool.fromInt(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        drawView.requestFocus();
    }
    
    /**
     * These sizes stay at 10 until setupColorOptions reads them from the palette layout.
     */
    private int colorButtonWidth = 10;
    private int colorButtonHeight = 10;
    
    /**
     * Shared by the color buttons and the add button; the add button has no tag, so tapping it
     * clears the highlight and does not change the drawing color.
     */
    @Override
    public void onClick(View v) {
        // If this was a color button, we are going to want to change the selected color.
        this.clearColorSelection();

        this.selectedColorButton = (ImageButton)v;

        if (v.getTag() != null) {
            this.drawView.setSelectedColor((Integer)v.getTag());

            this.showColorSelection();
        }
    }

    /**
     * Redraws the previously selected button in the deselected style. With w = h = 100 and
     * thickness 2, the rect is (4, 4, 96, 96), as stylizeButton draws it.
     */
    private void clearColorSelection() {
        // Clear previous selected color.
        if (this.selectedColorButton != null) {
            try {
                int w = this.getColorButtonWidth();
                int h = this.getColorButtonHeight();

                if (w <= 0) w = 100;
                if (h <= 0) h = 100;

                Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int r = 0;
                int thickness = COLOR_BUTTON_BORDER_DESELECTED_WIDTH;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                // The tag must be the button's Integer color; any exception while drawing is
                // logged and the button keeps its old image.
                paint.setColor((Integer)this.selectedColorButton.getTag());
                canvas.drawRoundRect(new RectF(0+r+thickness+thickness, 0+r+thickness+thickness, w-r-thickness-thickness, h-r-thickness-thickness), 10, 10, paint);

                paint.setColor(Color.BLUE);
                paint.setStrokeWidth(thickness);
                paint.setStyle(Style.STROKE);
                canvas.drawRoundRect(new RectF(0+r+thickness+thickness, 0+r+thickness+thickness, w-r-thickness-thickness, h-r-thickness-thickness), 10, 10, paint);

                this.selectedColorButton.setImageBitmap(bitmap);
            }
            catch (Exception ex) {
                Log.e("SkinStudio", ex.toString());
            }
        }
    }

    /**
     * Draws the selected style: the inset is one thickness, so with w = h = 100 the fill and the
     * 10-pixel white border share the rect (10, 10, 90, 90).
     */
    private void showColorSelection() {
        if (this.selectedColorButton != null) {
            try {
                int w = this.getColorButtonWidth();
                int h = this.getColorButtonHeight();

                if (w <= 0) w = 100;
                if (h <= 0) h = 100;

                Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int r = 0;
                int thickness = COLOR_BUTTON_BORDER_SELECTED_WIDTH;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setColor((Integer)this.selectedColorButton.getTag());
                canvas.drawRoundRect(new RectF(0+r+thickness, 0+r+thickness, w-r-thickness, h-r-thickness), 10, 10, paint);

                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(thickness);
                paint.setStyle(Style.STROKE);
                canvas.drawRoundRect(new RectF(0+r+thickness, 0+r+thickness, w-r-thickness, h-r-thickness), 10, 10, paint);

                this.selectedColorButton.setImageBitmap(bitmap);
            }
            catch (Exception ex) {
                Log.e("SkinStudio", ex.toString());
            }
        }
    }
    
    /**
     * Rebuilds buttonsColors from a matrix's unique colors, or from overrideColors when matrix is
     * null, pads the list, and lays out the strip.
     */
    private void setupColorOptions(int[][] matrix, List<Integer> overrideColors) {
    	// Take the button size from the first child of the palette.
        final ImageButton addColor = (ImageButton) ((LinearLayout)findViewById(R.id.scrollViewColorsChild)).getChildAt(0);
        
        if (addColor != null) {
	        // The setters replace a non-positive size with 100, so the wrap or match layout
	        // constants, which are negative, end up as 100.
	        this.setColorButtonWidth(addColor.getLayoutParams().width);
	        this.setColorButtonHeight(addColor.getLayoutParams().height);
        }
       
        int w = this.getColorButtonWidth();
        int h = this.getColorButtonHeight();
        
        if (w <= 0) w = 100;
        if (h <= 0) h = 100;

        final int[] extraColors = {
    		Color.parseColor("#ffd10000"),
    		Color.parseColor("#ffff6622"),
    		Color.parseColor("#ffffda21"),
    		Color.parseColor("#ff33dd00"),
    		Color.parseColor("#ff1133cc"),
    		Color.parseColor("#ff220066"),
    		Color.parseColor("#ff330044"),
    		Color.CYAN,
    		Color.MAGENTA,
    		Color.BLACK,
    		Color.WHITE,
    		Color.GRAY
        };
       
    	// Exactly one source is used; the padding below adds to this same list object.
    	List<Integer> colorsFound = (matrix != null) ?
    		skin.getUniqueColorsFromMatrix(matrix) :
    		overrideColors;
        
        if (colorsFound.size() < MINIMUM_COLOR_DISPLAY) {
	        // Pad the palette with extra colors up to the minimum.
        	int distance = MINIMUM_COLOR_DISPLAY - colorsFound.size();
        	for (int i = 0; i < distance; i++) {
	        	colorsFound.add(extraColors[i]);
        	}
        }

        // Remove existing color options.
        this.buttonsColors = new ArrayList<ImageButton>();

        // The tag carries the color that onClick hands to the draw view and onBackPressed saves.
        for (Integer color : colorsFound) {
            ImageButton btnColor = new ImageButton(this);
            this.stylizeButton(btnColor, color, w, h);
            btnColor.setTag(color);
            btnColor.setOnClickListener(this);
            btnColor.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
            this.buttonsColors.add(btnColor);
        }

        // The selection is not restored here, so callers that rebuild the palette pick a button
        // again afterwards.
        layoutColorPalette(null);
    }

    /**
     * Removes all children of the palette layout and adds them back in a fixed order:
     * palette-dialog button, each entry of buttonsColors, then a new add button.
     */
    private void layoutColorPalette(Integer offsetAnimation) {
        if (this.buttonsColors.size() >= COLOR_LIMIT && this.buttonsColors.size() >= 1) {
            int distance = COLOR_LIMIT - this.buttonsColors.size();
            for (int i = 0; i < distance; i++) {
                this.buttonsColors.remove(i);
            }
        }

        // Remove existing color options.
        LinearLayout mainLayoutColors = (LinearLayout)findViewById(R.id.scrollViewColorsChild);

        // Clearing first detaches the existing color buttons, because a view that still has a
        // parent cannot be added to another layout.
        mainLayoutColors.removeAllViews();

        ImageButton buttonRandomColor = new ImageButton(this);
        buttonRandomColor.setBackgroundResource(R.drawable.bnt_color_option);
        buttonRandomColor.setImageResource(R.drawable.action_blob_symbol);
        buttonRandomColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is managed by the activity, so onCreateDialog runs only the first
                // time this id is shown.
                showDialog(CUSTOM_DIALOG_COLORS);
            }
        });
        mainLayoutColors.addView(buttonRandomColor);

        // Add all existing colors.
        for (ImageButton buttonColor : this.buttonsColors) {
            mainLayoutColors.addView(buttonColor);
        }

        // A fresh add button is built on every rebuild and sent to this activity's onClick like a
        // color button.
        ImageButton buttonAdd = new ImageButton(this);
        buttonAdd.setBackgroundResource(R.drawable.bnt_color_option);
        buttonAdd.setOnClickListener(this);
        mainLayoutColors.addView(buttonAdd);
        
        buttonAddColor = buttonAdd;
    }

    /**
     * Paints a deselected button: a fill in the given color and a 2-pixel blue border inset by two
     * thicknesses, as in clearColorSelection. A null w or h falls back to the stored button size.
     */
    private void stylizeButton(ImageButton btn, int color, Integer w, Integer h) {
        if (w == null) w = this.getColorButtonWidth();
        if (h == null) h = this.getColorButtonHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int r = 0;
        int thickness = COLOR_BUTTON_BORDER_DESELECTED_WIDTH;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(0+r+thickness+thickness, 0+r+thickness+thickness, w-r-thickness-thickness, h-r-thickness-thickness), 10, 10, paint);

        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(thickness);
        paint.setStyle(Style.STROKE);

        canvas.drawRoundRect(new RectF(0+r+thickness+thickness, 0+r+thickness+thickness, w-r-thickness-thickness, h-r-thickness-thickness), 10, 10, paint);

        btn.setTag(color);
        btn.setBackgroundResource(R.drawable.btn_paint);
        btn.setImageBitmap(bitmap);
    }

    /**
     * Both flags are unboxed, so neither may be null. The eyedropper calls this with false and
     * true.
     */
    private void addColor(int color, Boolean isManuallyAdded, Boolean forceUniqueColors) {
        boolean colorFoundExistsAlready = false;
        int colorFoundPosition = 0;
        int index = 0;
        // Linear search by tag; on a match, colorFoundPosition holds its index in buttonsColors.
        for (ImageButton buttonColor : this.buttonsColors) {
            Integer checkColor = (Integer)buttonColor.getTag();
            if (checkColor != null && color == checkColor) {
                colorFoundExistsAlready = true;
                colorFoundPosition = index;
                break;
            }
            index++;
        }

        // With unique colors forced, a match only moves the highlight to the existing button and
        // adds nothing.
        if (forceUniqueColors && colorFoundExistsAlready) {
            // We want the selected color, since we are forcing unique colors.
            this.clearColorSelection();

            ImageButton imageButton = this.buttonsColors.get(colorFoundPosition);
            this.selectedColorButton = imageButton;

            this.showColorSelection();
        }
        else {
            // Example: with 5 buttons, the first (oldest) is removed before the new one is
            // appended, so the count stays 5.
            if (this.buttonsColors.size() >= COLOR_LIMIT && this.buttonsColors.size() >= 1)
                this.buttonsColors.remove(0);

            ImageButton btnColor = new ImageButton(this.context);
            // The new button takes the draw view's current color rather than the color argument,
            // so the draw view must already hold that color.
            this.stylizeButton(btnColor, this.drawView.getSelectedColor(), /*w=*/null, /*h=*/null);
            btnColor.setTag(this.drawView.getSelectedColor());
            btnColor.setOnClickListener(this);
            btnColor.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
            this.buttonsColors.add(btnColor);
            // The strip is rebuilt before selecting, so the new button is on screen when its
            // highlight is drawn.
            this.layoutColorPalette(66);

            // Mark as selected.
            this.clearColorSelection();
            this.selectedColorButton = btnColor;
            this.showColorSelection();

            if (isManuallyAdded)
                this.customizeColorAtPosition(this.buttonsColors.size() - 1);
        }
    }

    private void customizeColorAtPosition(final Integer position) {
        ImageButton button = this.buttonsColors.get(position);
    }


    /**
     * Both zoom handlers take a View, so layout XML can bind them as click handlers.
     */
    public void zoomIn(View view) {
        this.drawView.zoom(/*zoomIn=*/true);
    }

    public void zoomOut(View view) {
        this.drawView.zoom(/*zoomIn=*/false);
    }

    /**
     * Left and up pass +1 along their axis, while right and down pass -1.
     */
    public void panLeft(View view) {
        this.drawView.pan(1, 0);
    }

    public void panRight(View view) {
        this.drawView.pan(-1, 0);
    }

    public void panUp(View view) {
        this.drawView.pan(0, 1);
    }

    public void panDown(View view) {
        this.drawView.pan(0, -1);
    }
        
    // Colors Selector Logic.

    /**
     * Spinner adapter that shows an icon for each tool.
     */
    private class CustomSpinnerAdapter extends ArrayAdapter<String> implements
            SpinnerAdapter {

        /**
         * The tool names in spinner order, used to choose each row's icon.
         */
        private String[] list;
        private LayoutInflater mInflater;

        public CustomSpinnerAdapter(Context context, int textViewResourceId,
                String[] objects) {

            super(context, textViewResourceId, objects);

            this.list = objects;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView,
                ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        /**
         * Closed and drop-down rows share this code, so both show the same icon for a position.
         */
        private View initView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // A recycled convertView is reused; a new row is inflated only when none is passed
                // in.
                view = mInflater.inflate(R.layout.list_item_tool, null);
            }

            ImageView iconImageView = (ImageView) view
                    .findViewById(R.id.imageViewSkin);

            String selectedTool = this.list[position];
            // Any name other than the three tools gets the launcher icon.
            if (selectedTool.equals("pen")) {
                iconImageView.setImageResource(R.drawable.ic_action_brush);
            }
            else if (selectedTool.equals("rubber")) {
                iconImageView.setImageResource(R.drawable.ic_action_halt);
            }
            else if (selectedTool.equals("eyedropper")) {
                iconImageView.setImageResource(R.drawable.ic_action_picker);
            }
            else {
                iconImageView.setImageResource(R.drawable.ic_launcher);
            }

            return view;
        }
    }
    
    /**
     * Builds the palette-picker dialog; for any other id, it returns whatever this.dialog already
     * holds.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case CUSTOM_DIALOG_COLORS:
            this.dialog = new Dialog(SkinEditorActivity.this);

            this.dialog.setTitle("Select Color...");
            this.dialog.setContentView(R.layout.activity_colors);

            this.dialog.setCancelable(true);
            this.dialog.setCanceledOnTouchOutside(true);

            this.dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            this.dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // Each entry is one palette of five hex colors joined by commas; the list row index is
            // the index into this list.
            this.colors = new ArrayList<String>();

            this.colors.add("#FF0000,#00FF00,#0000FF,#000000,#FFFFFF");
            this.colors.add("#FF6138,#FFFF9D,#BEEB9F,#79BD8F,#00A388");
            this.colors.add("#91D6BC,#768C6A,#755F31,#B27215,#FFBA4B");
            this.colors.add("#556354,#E58F0D,#8C948A,#495450,#42423F");
            this.colors.add("#685D47,#913420,#1E2729,#C1D9C5,#FEEFB1");
            this.colors.add("#FCFAD0,#A1A194,#5B605F,#464646,#A90641");
            this.colors.add("#E83A25,#FFE9A3,#98CC96,#004563,#191B28");
            this.colors.add("#052124,#57371F,#7F7B3D,#BFB23A,#FFDD4B");
            this.colors.add("#839492,#454A41,#FF7054,#8A0016,#E3AA57");
            this.colors.add("#E5CED9,#362C33,#945A55,#E58885,#FF9F8C");
            this.colors.add("#FFE296,#9BC492,#C45B31,#663C20,#453200");
            this.colors.add("#C75F32,#C9C275,#BF9256,#82744E,#731A18");
            this.colors.add("#202425,#CCB77D,#D9D1C4,#F4C884,#867A7F");
            this.colors.add("#420706,#4A2820,#826249,#A3C962,#ACFCA8");
            this.colors.add("#D9942C,#6C7A68,#BF6A1F,#A64724,#8C3232");
            this.colors.add("#011C26,#575946,#A4A665,#BFBB7E,#8C8961");
            this.colors.add("#FCFAD0,#A1A194,#5B605F,#464646,#A90641");
            this.colors.add("#B2AB73,#82997F,#EBC879,#E8AA72,#C9765C");
            this.colors.add("#350C1F,#8D1B16,#C03600,#FFFFB7,#8B9906");
            this.colors.add("#A85D9A,#FF9F96,#FF7789,#BF4D83,#823173");
            this.colors.add("#B8B38F,#FFA57F,#E8806E,#D65F5F,#8F3B4C");
            this.colors.add("#0468BF,#79ACD9,#BF0404,#D97979,#F2F2F2");
            this.colors.add("#F3B7FF,#5A2066,#A392CC,#D25848,#FFB68A");
            this.colors.add("#ECD524,#9C1859,#E80C7A,#1BA2B5,#00889C");

            this.dialog_colorList = (ListView) this.dialog.findViewById(R.id.list);
            ColorsAdapter colorsAdapter = new ColorsAdapter(
                this,
                this.colors
            );

            this.dialog_colorList.setAdapter(colorsAdapter);

            this.dialog_colorList.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                        int position, long rowId) {
                    Log.v("SkinStudio", String.format("Selected color index %d", position));

                    // This reads the colors field, because the local list of the same name is
                    // declared only further down this block.
                    String colorsString = colors.get(position);
                    String[] colorStrings = colorsString.split(",");

                    // Only palettes with at least five entries are applied; the five colors are
                    // then padded to ten buttons by setupColorOptions.
                    if (colorStrings.length >= 5) {
                        List<Integer> colors = new ArrayList<Integer>();

                        int index = 0;
                        String firstColor = null;
                        for (String colorString : colorStrings) {
                            colors.add(Color.parseColor(colorString));
                            if (index == 0) firstColor = colorString;
                            index++;
                        }

                        // Add color options.
                        setupColorOptions(null, colors);

                        if (firstColor != null) {

                            clearColorSelection();
                            drawView.setSelectedColor(Color.parseColor(firstColor));
                            // After the rebuild, the first button holds the palette's first color,
                            // so it is highlighted to match the draw view's new color.
                            selectedColorButton = buttonsColors.get(0);
                            showColorSelection();
                        }
                    }

                    // The dialog closes after every tap, including a palette that was skipped.
                    dialog.cancel();
                }

            });

            break;
        }

        return this.dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }
    
    public int getColorButtonWidth() {
        return this.colorButtonWidth;
    }

    /**
     * The recursive call replaces a non-positive width with 100, so the stored width is always
     * positive.
     */
    public void setColorButtonWidth(int colorButtonWidth) {
        this.colorButtonWidth = colorButtonWidth;

        if (colorButtonWidth <= 0) setColorButtonWidth(100);
    }

    public int getColorButtonHeight() {
        return this.colorButtonHeight;
    }

    /**
     * Same rule as the width: a value of zero or below is stored as 100.
     */
    public void setColorButtonHeight(int colorButtonHeight) {
        this.colorButtonHeight = colorButtonHeight;

        if (colorButtonHeight <= 0) setColorButtonHeight(100);
    }
    
}
