// Stand-in for min3d's shared objects (min3d is not served): the one texture manager.
package min3d;

import min3d.core.TextureManager;

public class Shared {
    private static final TextureManager textureManager = new TextureManager();

    public static TextureManager textureManager() {
        return textureManager;
    }
}
