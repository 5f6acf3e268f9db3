// Stand-in for min3d's object container (min3d is not served): a position, a rotation, textures
// and children, with no geometry drawn.
package min3d.core;

import java.util.ArrayList;

import min3d.vos.Number3d;
import min3d.vos.TextureVo;

public class Object3dContainer {
    private final Number3d position = new Number3d();
    private final Number3d rotation = new Number3d();
    private final ArrayList<TextureVo> textures = new ArrayList<TextureVo>();
    private final ArrayList<Object3dContainer> children = new ArrayList<Object3dContainer>();

    public Object3dContainer() {
    }

    public Object3dContainer(int maxVertices, int maxFaces) {
    }

    public void addChild(Object3dContainer child) {
        children.add(child);
    }

    public ArrayList<Object3dContainer> children() {
        return children;
    }

    public Number3d position() {
        return position;
    }

    public Number3d rotation() {
        return rotation;
    }

    public ArrayList<TextureVo> textures() {
        return textures;
    }
}
