// Stand-in for min3d's texture manager (min3d is not served): instead of uploading a bitmap to
// the GPU it keeps a copy of it under its id, since callers recycle theirs right after.
package min3d.core;

import android.graphics.Bitmap;

import java.util.HashMap;

public class TextureManager {
    private final HashMap<String, Bitmap> textures = new HashMap<String, Bitmap>();

    public String addTextureId(Bitmap bitmap, String id, boolean generateMipMap) {
        textures.put(id, bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return id;
    }

    public Bitmap getBitmap(String id) {
        return textures.get(id);
    }

    public void reset() {
        textures.clear();
    }
}
