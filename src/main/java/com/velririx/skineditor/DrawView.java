/*
 * Renders one rectangular skin part as an enlarged grid of colored cells and edits it by touch.
 * The colors live in matrix, indexed [x][y]. onSizeChanged derives the cell size and the centering
 * offsets, which onDraw and onTouch both use to map between screen pixels and cells. Brush and
 * eraser edits push single-cell entries onto history, while fill and noise push whole-grid
 * snapshots. Undo and redo move entries between history and redoHistory, each storing the value it
 * overwrites so the step can be reversed.
 */
package com.velririx.skineditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {
	final String DEBUG_TAG = "SkinStudio" ;
	Canvas canvas;
	Paint paint;
	Bitmap bitmap;

	Bitmap skinTexture;
	
	/**
	 * Cell colors as ARGB ints indexed [x][y], where 0 is transparent. It must span at least
	 * partWidth by partHeight, because drawing, touch and fill loop over those bounds.
	 */
	int[][] matrix;
	int partWidth;
	int partHeight;
	/**
	 * Unzoomed cell size in screen pixels; getPixelSize multiplies it by the zoom factor, and
	 * every position calculation uses that zoomed value.
	 */
	int pixelSize;
	int offsetX;
	/**
	 * Pan is counted in cells, so a pan of 1 moves the grid by one zoomed cell size.
	 */
	int panX;
	int panY;
	int offsetY;
	/**
	 * Whole cells that fit across and down at the cell size in effect when onSizeChanged last ran;
	 * zoom reuses them to recenter.
	 */
	int maxWidthBlocks;
	int maxHeightBlocks;
	
	/**
	 * Zoom multiplier, kept at whole steps of at least 1 by zoom.
	 */
	float pixelAmplificationFactor = 1;
	
	// indicates the selected drawing color of the view
	int selectedColor = 0x00000000; // user can begin with Eraser tool but without color
	// indicates the selected tool of the view
	Tool selectedTool = Tool.Brush; // user can begin with brush tool

	BodyPart bodyPart;
	FaceType faceType;
	SkinEditorListener skinEditorListener;
	
	// true if used to undo, redo 
	boolean isUsingUndoManager = false; 

	// history of changes
	List<PaintOperation> history = new ArrayList<PaintOperation>();
	// redo history of changes
	List<PaintOperation> redoHistory = new ArrayList<PaintOperation>();

	public DrawView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public DrawView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);	
		init(context);
		
	}
	
	public DrawView(final Context context) {
		super(context);
		init(context);
	}

	public void init(Context context) {
		try {
			paint = new Paint();
			offsetX = 0;
			offsetY = 0;
			pixelAmplificationFactor = 1;
			
			setFocusable(true);
			setFocusableInTouchMode(true);
			// Registering the view as its own listener routes its touches to onTouch, which only
			// acts when the view passed in is this one.
			this.setOnTouchListener(this);
			
			paint.setColor(android.graphics.Color.WHITE);

			// The offscreen bitmap gets five 1x1 cells at x 0 to 4; index 4 has no case, so it
			// keeps the blue set for index 3.
			bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);

			for (int i = 0; i < 5; i++) {
				switch (i) {
				case 0:
					paint.setColor(android.graphics.Color.WHITE);
					break;
				case 1:
					paint.setColor(android.graphics.Color.GREEN);
					break;
				case 2:
					paint.setColor(android.graphics.Color.RED);
					break;
				case 3:
					paint.setColor(android.graphics.Color.BLUE);
					break;
				}
				canvas.drawRect(i, 0, 1 + i, 1, paint);
			}
		} catch (Exception e) {
			Log.e("Painter", e.toString());
		}
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/**
	 * Picks the largest square cell that fits the whole part, then centers the part. A view
	 * smaller than the part in either direction makes the cell size 0, and the block division
	 * below then throws ArithmeticException.
	 */
	@Override
	protected void onSizeChanged(final int newWidth, final int newHeight, final int oldWidth, final int oldHeight) {
		if(getPartHeight() == 0 || getPartWidth() == 0) {
			// fallback size when no part dimensions were set
			setPartWidth(8);
			setPartHeight(8);
		}
		
		setPixelSize(Math.min(getWidth(), getHeight()) / 8);
		
		// The smaller of the two fitting cell sizes is taken so the whole part fits, e.g. an 8x16
		// part in a 600x800 view gives min(800 / 16, 600 / 8) = 50.
		setPixelSize(Math.min(getHeight() / getPartHeight(), getWidth() / getPartWidth()));
		
		maxWidthBlocks = getWidth() / getPixelSize();
		maxHeightBlocks = getHeight() / getPixelSize();
		
		int widthDiff = Math.max(0, maxWidthBlocks - getPartWidth());
		int heightDiff = Math.max(0, maxHeightBlocks - getPartHeight());
		
		// Example: a 600x800 view with an 8x16 part and 50 pixel cells fits 12 by 16 blocks, so
		// the differences are 4 and 0 and the offsets are 100 and 0.
		setOffsetX(getPixelSize() * widthDiff / 2);
		setOffsetY(getPixelSize() * heightDiff / 2);
		
		// offsetX is recomputed from the exact leftover pixels; a 620 pixel wide view with 8 cells
		// of 50 gives (620 - 400) / 2 = 110, where the block formula gave 100.
		setOffsetX((getWidth() - (getPartWidth() * getPixelSize())) / 2);
		
		super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
	}
	
	public void setMatrix(int[][] matrix) {
		this.matrix = matrix;
	}

	/**
	 * A clip starting at the origin redraws the border, every cell and the grid lines; any other
	 * clip is treated as covering one cell, which is redrawn alone. Exceptions, such as a null
	 * matrix or an out-of-range cell, are logged and the frame stays as drawn so far.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(final Canvas canvasPainter) {

		try {
			
			Rect cliprect = canvasPainter.getClipBounds();

			if (cliprect.left == 0 && cliprect.top == 0) {
				// full redraw: draw the border and every pixel of the part
				paint.setColor(Color.BLUE);
				paint.setStrokeWidth(2);
				paint.setStyle(Paint.Style.STROKE);
				// The border and every cell use the same mapping: offset + (cell + pan) * cell
				// size.
				canvasPainter.drawRect(getOffsetX() + (panX * getPixelSize()),
						getOffsetY() + (panY * getPixelSize()),
						getOffsetX() + (panX * getPixelSize()) + (getPartWidth() * getPixelSize()),
						getOffsetY() + (panY * getPixelSize()) + (getPartHeight() * getPixelSize()), paint);
				paint.setStrokeWidth(0);
				paint.setStyle(Paint.Style.FILL);

				for (int y = 0; y < getPartHeight(); y++) {
					for (int x = 0; x < getPartWidth(); x++) {
						int left = getOffsetX() + (x * getPixelSize()) + (panX * getPixelSize());
						int top = getOffsetY() + (y * getPixelSize()) + (panY * getPixelSize());
						int right = left + getPixelSize();
						int bottom = top + getPixelSize();
						paint.setStrokeWidth(0);
						paint.setStyle(Paint.Style.FILL);
						paint.setColor(matrix[x][y]);

						canvasPainter.drawRect(left, top, right, bottom, paint);
						
						// A half-transparent gray outline over each fill forms the grid lines.
						if(true) {
							paint.setColor(Color.argb(128, 136, 136, 136));
							paint.setStrokeWidth(1);
							paint.setStyle(Paint.Style.STROKE);
							canvasPainter.drawRect(left, top, right, bottom, paint);
						}
					}
				}
				// The border is stroked again so the cell fills and outlines drawn after it don't
				// cover it.
				paint.setColor(Color.BLUE);
				paint.setStrokeWidth(2);
				paint.setStyle(Paint.Style.STROKE);
				canvasPainter.drawRect(getOffsetX() + (panX * getPixelSize()),
						getOffsetY() + (panY * getPixelSize()),
						getOffsetX() + (panX * getPixelSize()) + (getPartWidth() * getPixelSize()),
						getOffsetY() + (panY * getPixelSize()) + (getPartHeight() * getPixelSize()), paint);
				
			} else { 
				
				
				// The clip's top-left corner is mapped back to a cell by integer division, so it
				// must fall inside the part or the matrix lookup throws.
				int Px = (cliprect.left - getOffsetX() - (panX * getPixelSize()))
						/ getPixelSize();
				int Py = (cliprect.top - getOffsetY() - (panY * getPixelSize()))
						/ getPixelSize();

				paint.setColor(matrix[Px][Py]);
				
				// transparent pixel: draw a 4*4 checkerboard
				if (matrix[Px][Py] == 0) {
					// Each square is a quarter of the cell, rounded down, so a 50 pixel cell gets
					// 12 pixel squares covering 48 pixels. Squares where i*j is odd, meaning both
					// i and j are odd, are white.
					int xLength = getPixelSize() / 4;
					int yLength = getPixelSize() / 4;

					for (int j = 0; j < 4; j++) {
						for (int i = 0; i < 4; i++) {
							if (((i*j)% 2) == 0) {
								paint.setColor(Color.BLUE);
							} else {
								paint.setColor(Color.WHITE);
							}

							int left = getOffsetX() + (panX * getPixelSize()) + getPixelSize() * Px + i * xLength;
							int top = getOffsetY() + (panY * getPixelSize()) + getPixelSize() * Py + j * yLength;
							int right = left + xLength;
							int bottom = top + yLength;
							cliprect = new Rect(left, top, right, bottom);
							canvasPainter.drawRect(cliprect, paint);
						}
					}
				} else {
					canvasPainter.drawRect(cliprect, paint);
				}
			}
		}

		catch (Exception e) {
			Log.e("Test", "Drawing failed", e);
		}
	}

	/**
	 * Maps a touch to a cell and applies the selected tool. Every event of a gesture is handled
	 * the same way, so dragging paints each cell the finger passes. For this view it returns true
	 * even when nothing changes.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (v == this) {
			if (isUsingUndoManager) {
				// ignore touches while the undo manager is in use
				return true;
			}

			int x = (int) event.getX();
	
			// Float division with floor keeps touches left of or above the grid negative: -10 / 50
			// floors to -1 and is rejected, where integer division would give 0 and hit the first
			// cell.
			int px = (int) Math.floor((x - getOffsetX() - (panX * getPixelSize())) / (float) getPixelSize());
			int py = (int) Math.floor(((int) event.getY() - getOffsetY() - (panY * getPixelSize()))
					/ (float) getPixelSize());
	
			if (px < 0 || py < 0 || px >= getPartWidth() || py >= getPartHeight()) {
				return true;
			}
	
			// check if color already exists (except in eraser and eyedropper state)
			if (matrix[px][py] == getSelectedColor() && getSelectedTool()!= Tool.Eraser && getSelectedTool() != Tool.Eyedropper) {
				// Returning before any history entry is made keeps a drag over already painted
				// cells from adding no-op entries.
				return true;
			}
			
			// whether the current operation changes the matrix
			boolean didMakeChange = false; 
			
			if (getSelectedTool() == Tool.Brush) {
				// only act if a color was selected
				if (getSelectedColor() != Color.TRANSPARENT) {
					// The old color is recorded before it is overwritten, so undo can restore it.
					addHistory(0, px, py);
				
					matrix[px][py] = getSelectedColor();
					didMakeChange = true;
				} else {
					showToast("Please select a color!", Toast.LENGTH_SHORT);
				}
			}
	
			else if (getSelectedTool() == Tool.Eraser) {
				// only act if it is not already transparent
				if (matrix[px][py] != Color.TRANSPARENT) {
					addHistory(0, px, py);
					
					matrix[px][py] = Color.TRANSPARENT;
					didMakeChange = true;
				}
			}
			
			else if (getSelectedTool() == Tool.Eyedropper) {
				// Store the selected pixel color
				int selectedColor =  matrix[px][py];
				if (selectedColor != Color.TRANSPARENT) {
					// setSelectedColor also switches to the brush, so the next tap paints with the
					// picked color.
					setSelectedColor(selectedColor);
				} else {
					showToast("Can not select transparent colors!", Toast.LENGTH_LONG);
				}
			}
	
			// was there some relevant change?
			if(didMakeChange && skinEditorListener != null) {
				// yes, force clear the redo history
				redoHistory.clear();
				
				// notify listener to let it update redo & undo button
				skinEditorListener.didMakeChanges();
			}
			
			invalidate();
			return true;
		}
		return false;
	}

	/**
	 * Sets every cell to the selected color after recording a whole-grid entry of type 1. Unlike
	 * touch edits, it does not call didMakeChanges; the listener learns of the change only through
	 * addHistory.
	 */
	public void fill() {
		if (getSelectedColor() != Color.TRANSPARENT) { 
			addHistory(new PaintOperation(1, matrix));
			for (int y = 0; y < getPartHeight(); y++) {
				for (int x = 0; x < getPartWidth(); x++) {
					matrix[x][y] = getSelectedColor();
				}
			}
			invalidate();
			redoHistory.clear();
		} else {
			showToast("You must select a color first!", Toast.LENGTH_LONG);
		}
	}
	
	/**
	 * Shifts the HSV value of every non-transparent cell by 0.1 to 0.2. Repeated noise replaces
	 * the last one instead of stacking: the earlier type 2 entry is undone first, restoring its
	 * snapshot, and the final redoHistory.clear() drops the redo entry that undo created.
	 */
	public void noise() {
		if(history.size() >= 1 &&  getHistory().get(getHistory().size() -1).getType() == 2) {
			// consecutive noising: undo the last noise so the new one is applied to the original colors
			undo();
		}
		
		addHistory(new PaintOperation(2, matrix));
		
		for (int y = 0; y < getPartHeight(); y++) {
			for (int x = 0; x < getPartWidth(); x++) {
				int color =  matrix[x][y];
				if(color != Color.TRANSPARENT) {
					float[] hsv = new float[3];
					
					Color.colorToHSV(color, hsv);
					
					// full brightness gets darker, anything else gets brighter
					if(hsv[2] >= 1.0) {
						// Example: a value of 1.0 becomes 0.8 to 0.9, and 0.5 becomes 0.6 to 0.7.
						hsv[2] -= randomInRange(0.1F, 0.2F); 
					} else if(hsv[2] >= 0) {
						hsv[2] += randomInRange(0.1F, 0.2F);
					} else {
						hsv[2] = 0.5F;
					}
					
					// HSVToColor returns an opaque color and pins values above 1 to 1, so 0.95
					// plus 0.15 gives full brightness and any partial alpha of the cell is lost.
					int newColor = Color.HSVToColor(hsv);
					
					matrix[x][y] = newColor;
					
				}
			}
		}
				
		invalidate();
		redoHistory.clear();
	}
	
	// small helper to calculate noising
	public float randomInRange(float min, float max) {
	  // Both branches return a value from min to max; the sign only decides whether max (first
	  // branch) or min (second branch) can be returned exactly, so the result is never negative.
	  float randomSign = (Math.random() < 0.5) ? 1.0f : -1.0f;

	  float range = max - min;
	  float randomValue = 0;

	  if(randomSign > 0) {
	      randomValue = (float) ((1 - Math.random()) * range + min) ;
	  } else {
	      randomValue = (float) (Math.random() * range + min) ;
	  }

	  return randomValue;
	}

	/**
	 * Steps the zoom factor by one per call and never lets it go below 1. Because offsets stay
	 * fixed while cells grow, zooming in enlarges the grid from its current top-left corner. At
	 * factor 1 the pan is cleared and the part is recentered by whole blocks. The listener must be
	 * set, because it is called without a null check.
	 */
	public void zoom(boolean zoomIn) {
		// we calculate the changed pixel factor
		float changedPixelSize = Math.min(1, zoomIn ? 1 : -1);
		
		pixelAmplificationFactor = pixelAmplificationFactor + changedPixelSize;
		
		if(pixelAmplificationFactor < 1) {
			pixelAmplificationFactor = 1;
		}
		
		boolean isZoomed = true;
		
		// reset offsets and pan when fully zoomed out
		if(pixelAmplificationFactor <= 1) {
			isZoomed = false;
			
			setOffsetX(0);
			setOffsetY(0);
			
			panX = 0;
			panY = 0;
			
			int widthDiff = Math.max(0, maxWidthBlocks - getPartWidth());
			int heightDiff = Math.max(0, maxHeightBlocks - getPartHeight());
			
			setOffsetX(getPixelSize() * widthDiff / 2);
			setOffsetY(getPixelSize() * heightDiff / 2);
		}
		
		// notify the listener
		this.getSkinEditorListener().didChangeZoom(isZoomed, pixelAmplificationFactor);
		
		// request a view redraw
		invalidate();
	}
	
	/**
	 * Moves the grid by whole cells with no bounds, so the part can leave the screen until a zoom
	 * back to factor 1 resets the pan.
	 */
	public void pan(int deltaX, int deltaY) {
		panX += deltaX;
		panY += deltaY;
	
		invalidate();
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	/**
	 * Notifies the listener of the old and new color, then switches to the brush if needed. The
	 * listener must already be set, because it is called without a null check.
	 */
	public void setSelectedColor(int selectedColor) {
		int oldColor = getSelectedColor();
		
		this.selectedColor = selectedColor;
		
		skinEditorListener.didChangeColor(oldColor, getSelectedColor(), getSelectedTool());
		
		// set to brush if a color was selected
		if(getSelectedTool() != Tool.Brush) {
			setSelectedTool(Tool.Brush);
		}
	}

	public Tool getSelectedTool() {
		return selectedTool;
	}

	/**
	 * The toast appears only when the tool actually changes, but the listener is notified on every
	 * call, including when the same tool is chosen again.
	 */
	public void setSelectedTool(Tool selectedTool) {
		if(getSelectedTool() != selectedTool) {
			String description = "";
			if(selectedTool == Tool.Eyedropper) {
				description = "\n(Tap anywhere on your design)";
			} 			
			showToast(String.format("Now using %s Tool%s", selectedTool.toString(), description), Toast.LENGTH_SHORT);
		}
		
		Tool oldSelectedTool = this.selectedTool; 
		
		this.selectedTool = selectedTool;
		
		if(this.getSkinEditorListener() != null) {
			this.getSkinEditorListener().didChangeTool(oldSelectedTool, selectedTool);
		}
	}

	public int getPartWidth() {
		return partWidth;
	}

	public void setPartWidth(int partWidth) {
		this.partWidth = partWidth;
	}

	public int getPartHeight() {
		return partHeight;
	}

	public void setPartHeight(int partHeight) {
		this.partHeight = partHeight;
	}

	/**
	 * The factor is truncated to an int and kept at least 1; all drawing and hit testing use this
	 * zoomed size.
	 */
	public int getPixelSize() {
		int factor = (int)Math.max(1, pixelAmplificationFactor);
		return pixelSize * factor;
	}

	public void setPixelSize(int pixelSize) {
		this.pixelSize = pixelSize;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public Bitmap getSkinTexture() {
		return skinTexture;
	}

	public void setSkinTexture(Bitmap skinTexture) {
		this.skinTexture = skinTexture;
	}

	public BodyPart getBodyPart() {
		return bodyPart;
	}

	public void setBodyPart(BodyPart bodyPart) {
		this.bodyPart = bodyPart;
	}

	public FaceType getFaceType() {
		return faceType;
	}

	public void setFaceType(FaceType faceType) {
		this.faceType = faceType;
	}

	public SkinEditorListener getSkinEditorListener() {
		return skinEditorListener;
	}

	public void setSkinEditorListener(SkinEditorListener skinEditorListener) {
		this.skinEditorListener = skinEditorListener;
	}

	public List<PaintOperation> getHistory() {
		return history;
	}

	public void setHistory(List<PaintOperation> history) {
		this.history = history;
	}
	
	/**
	 * Adding an entry doesn't clear redoHistory; callers that start a new edit clear it
	 * themselves.
	 */
	public void addHistory(PaintOperation op) {
		history.add(op);
		if(skinEditorListener != null) {
			skinEditorListener.didChangeHistory(false, false);
		}
	}
	
	/**
	 * The type argument is ignored. The entry stores the cell's current color, so this must run
	 * before the cell changes.
	 */
	public void addHistory(int type, int x, int y) {
		addHistory(new PaintOperation(x, y, matrix[x][y]));
	}

	/**
	 * Reverses the newest history entry. Before changing anything, it pushes onto redoHistory what
	 * it will overwrite: the cell's current color for type 0, or a whole-grid snapshot for types 1
	 * and 2. Entries of any other type are only removed. An empty history just shows a toast.
	 */
	public void undo() {
		if(getHistory().size() >= 1) {
			// removed latest operation
			PaintOperation op = getHistory().get(getHistory().size() -1);
			
			if(op.getType() == 0) {
				redoHistory.add(new PaintOperation(op.getX(), op.getY(), matrix[op.getX()][op.getY()]));
				
				// normal single pixel change (brush/eraser)
				matrix[op.getX()][op.getY()] = op.getPreviousColor();
				invalidate();
			} else if(op.getType() == 1 || op.getType() == 2) {
				// "magic" operations: fill, noise 
				redoHistory.add(new PaintOperation(op.getType(), matrix));
				
				// restoring the whole matrix
				this.setMatrix(op.getSnapshot());
				
				invalidate();
			}
			
			getHistory().remove(getHistory().size() -1);
						
			if(skinEditorListener != null) {
				skinEditorListener.didChangeHistory(true, false);
			}
		} else {
			showToast("Nothing else to undo!", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Works like undo in reverse. The redo entry holds the value undo replaced, so applying it
	 * re-does the edit. The value it overwrites goes back to history through addHistory, which
	 * reports didChangeHistory(false, false) before the final (false, true).
	 */
	public void redo() {
		if(redoHistory.size() >= 1) {
			// removed latest operation
			PaintOperation op = redoHistory.get(redoHistory.size() -1);
			
			if(op.getType() == 0) {
				addHistory(new PaintOperation(op.getX(), op.getY(), matrix[op.getX()][op.getY()]));
				
				// normal single pixel change (brush/eraser)
				matrix[op.getX()][op.getY()] = op.getPreviousColor();
				invalidate();
			} else if(op.getType() == 1 || op.getType() == 2) {
				// "magic" operations: fill, noise
				addHistory(new PaintOperation(op.getType(), matrix));
				
				// restoring the whole matrix
				this.setMatrix(op.getSnapshot());
				
				invalidate();
			}
			
			redoHistory.remove(redoHistory.size() -1);
						
			if(skinEditorListener != null) {
				skinEditorListener.didChangeHistory(false, true);
			}
		} else {
			showToast("Nothing else to redo!", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Static so every view shares it; cancelling the previous toast keeps messages from queueing.
	 * It is made with the application context, so it keeps no screen alive.
	 */
	static Toast toast = null;
	public void showToast(String text, int length) {
		if(toast != null) {
			toast.cancel();
		}
		
		toast = Toast.makeText(getContext().getApplicationContext(), text, length);
		toast.show();
	}
}
