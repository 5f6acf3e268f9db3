package com.velririx.skineditor;

/**
 * One entry of DrawView's undo/redo history: a single-pixel change (type 0) remembering the colour
 * the pixel had, or a whole-matrix operation (fill 1, noise 2) keeping a copy of the matrix.
 */
public class PaintOperation {
    private int type;
    private int x;
    private int y;
    private int previousColor;
    private int[][] snapshot;

    public PaintOperation(int x, int y, int previousColor) {
        this.type = 0;
        this.x = x;
        this.y = y;
        this.previousColor = previousColor;
    }

    public PaintOperation(int type, int[][] matrix) {
        this.type = type;
        this.snapshot = new int[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            this.snapshot[i] = matrix[i].clone();
        }
    }

    public int getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPreviousColor() {
        return previousColor;
    }

    public int[][] getSnapshot() {
        return snapshot;
    }
}
