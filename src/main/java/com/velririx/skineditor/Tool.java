/*
 * Lists the editor's painting tools, each with a display label and a fixed integer code, so a tool
 * can be stored as an int and restored with fromInt. toInt and fromInt share the private
 * constants, so the codes do not depend on declaration order.
 */
package com.velririx.skineditor;

public enum Tool {
	Brush(), Eraser(), Eyedropper(), Fill(), Noise(), UndoManager();
	private static final int TOOL_BRUSH = 0;
	private static final int TOOL_ERASER = 1;
	private static final int TOOL_EYEDROPPER = 2;
	private static final int TOOL_FILL_COLOR = 3;
	private static final int TOOL_ADD_NOISE = 4;
	private static final int TOOL_UNDO_MANAGER = 5;
	
    @Override
    public String toString() { 
		// Falls back to "Tool" only if a constant has no branch here.
		return (this==Brush?"Paint":
		        (this==Eraser?"Eraser":
		         (this==Eyedropper?"Color Eyedropper":
		          (this==Fill?"Fill Color":
		           (this==Noise?"Add Noise":
		            (this==UndoManager?"Undo Manager":
		             "Tool"))))));
	}
    
    public int toInt() {
    	int toolInt = 0;
    	
    	if (this == Brush) {
    		toolInt = TOOL_BRUSH;
    	} else if (this == Eraser) {
    		toolInt = TOOL_ERASER;
    	} else if (this == Eyedropper) {
    		toolInt = TOOL_EYEDROPPER;
    	} else if (this == Fill) {
    		toolInt = TOOL_FILL_COLOR;
    	} else if (this == Noise) {
    		toolInt = TOOL_ADD_NOISE;
    	} else if (this == UndoManager) {
    		toolInt = TOOL_UNDO_MANAGER;
    	}
    	
    	return toolInt;
    }
    
    public static Tool fromInt(int toolInteger) {
    	// Any code outside 0 to 5 comes back as Brush; for example, fromInt(9) returns Brush.
    	Tool tool = Brush;
    	
    	switch (toolInteger) {
    		case(TOOL_BRUSH): tool = Brush; break;
    		case(TOOL_ERASER): tool = Eraser; break;
    		case(TOOL_EYEDROPPER): tool = Eyedropper; break;
    		case(TOOL_FILL_COLOR): tool = Fill; break;
    		case(TOOL_ADD_NOISE): tool = Noise; break;
    		case(TOOL_UNDO_MANAGER): tool = UndoManager; break;
    	}
    	
    	return tool;
   }
}
