// Stand-in for min3d's box primitive (min3d is not served): a container that keeps its size.
package min3d.objectPrimitives;

import min3d.core.Object3dContainer;

public class Box extends Object3dContainer {
    public final float width;
    public final float height;
    public final float depth;

    public Box(float width, float height, float depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
