package com.velririx.skineditor;

/**
 * A skin template: a display name, a key, the asset file it is made from (null for a blank skin),
 * its drawable and a flag.
 */
public class TemplateSkin {
    private String name;
    private String key;
    private String filename;
    private int drawableId;
    private boolean flag;

    public TemplateSkin(String name, String key, String filename, int drawableId, boolean flag) {
        this.name = name;
        this.key = key;
        this.filename = filename;
        this.drawableId = drawableId;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
