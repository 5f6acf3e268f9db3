package com.velririx.skineditor;

/**
 * One face of a body part: its type and the rectangle (x, y, w, h) it covers in the skin bitmap.
 */
public class Face {
    public FaceType type;
    public int x;
    public int y;
    public int w;
    public int h;

    public Face(FaceType type, int x, int y, int w, int h) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public FaceType getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
