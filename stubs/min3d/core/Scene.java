// Stand-in for min3d's scene (min3d is not served): what the renderer would draw, kept as plain
// lists so that it can be read.
package min3d.core;

import java.util.ArrayList;

import min3d.vos.Color4;
import min3d.vos.Light;

public class Scene {
    private final Color4 backgroundColor = new Color4();
    private final ArrayList<Light> lights = new ArrayList<Light>();
    private final ArrayList<Object3dContainer> children = new ArrayList<Object3dContainer>();

    public Color4 backgroundColor() {
        return backgroundColor;
    }

    public ArrayList<Light> lights() {
        return lights;
    }

    public void addChild(Object3dContainer child) {
        children.add(child);
    }

    public ArrayList<Object3dContainer> children() {
        return children;
    }

    void reset() {
        lights.clear();
        children.clear();
    }
}
