package com.velririx.skineditor;

/**
 * 
 * A protocol that indicates all methods and their return-types that a listener
 * is expected to handle.
 * 
 */
public interface SkinEditorListener {
    /**
     * Reports a color change together with the tool that caused it; the editor acts only on
     * Eyedropper changes.
     */
    void didChangeColor(int previousColor, int newColor, Tool tool);
    void didChangeZoom(boolean didPerformZoomIn, float factor);
    void didChangeTool(Tool previousTool, Tool newTool);
    void didUpdateDrawing();
    void didChangeHistory(boolean canUndo, boolean canRedo);
    void didMakeChanges();
}
