/*
 * Builds a slightly larger second layer around the head from six flat textured panels and attaches
 * them to MainActivity._holder. draw() creates and places the panels, crops one 8x8 region per
 * face from MainActivity.modelTexture, and registers each crop under an id with
 * Shared.textureManager(). It then binds the panels to those ids through TextureVo objects.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

/**
 * Only hatfront is public, so it is the one panel reachable from outside this package. Every field
 * is replaced on each draw() call.
 */
public class Hat {
    public static Object3dContainer hatfront;
    static Object3dContainer hatleft;
    static Object3dContainer hatright;
    static Object3dContainer hatback;
    static Object3dContainer hattop;
    static Object3dContainer hatbottom;

    public static void draw() {
        // The 0.9 panels are 0.1 wider than the 0.8 head, so each face sits 0.05 outside the
        // matching head face. For example, the front is at z 0.45 against the head front at 0.4.
        hatfront = new Box(0.9f, 0.9f, 0);
        hatleft = new Box(0, 0.9f, 0.9f);
        hatright = new Box(0, 0.9f, 0.9f);
        hatback = new Box(0.9f, 0.9f, 0);
        hatbottom = new Box(0.9f, 0, 0.9f);
        hattop = new Box(0.9f, 0, 0.9f);
        // Centred at y 1.2, the layer spans 0.75 to 1.65, with the bottom and top panels placed at
        // those two heights.
        hatback.position().setAll(0, 1.2f, -0.45f);
        hatbottom.position().setAll(0, 0.75f, 0);
        hattop.position().setAll(0, 1.65f, 0);
        hatfront.position().setAll(0, 1.2f, 0.45f);
        hatright.position().setAll(-0.45f, 1.2f, 0);
        hatleft.position().setAll(0.45f, 1.2f, 0);
        MainActivity._holder.addChild(hatfront);
        MainActivity._holder.addChild(hatright);
        MainActivity._holder.addChild(hatback);
        MainActivity._holder.addChild(hatleft);
        MainActivity._holder.addChild(hattop);
        MainActivity._holder.addChild(hatbottom);
        // Crops reach x 56+8 = 64, so MainActivity.modelTexture must be at least 64 wide and 16 tall, or
        // createBitmap throws.
        Bitmap hatf = Bitmap.createBitmap(MainActivity.modelTexture, 40, 8, 8, 8);
        Bitmap hatb = Bitmap.createBitmap(MainActivity.modelTexture, 56, 8, 8, 8);
        // The side crops share row 8 and step along x: right 32, front 40, left 48, back 56. Top
        // and bottom come from row 0 at x 40 and 48.
        Bitmap hatr = Bitmap.createBitmap(MainActivity.modelTexture, 32, 8, 8, 8);
        Bitmap hatl = Bitmap.createBitmap(MainActivity.modelTexture, 48, 8, 8, 8);
        Bitmap hatt = Bitmap.createBitmap(MainActivity.modelTexture, 40, 0, 8, 8);
        Bitmap hatbt = Bitmap.createBitmap(MainActivity.modelTexture, 48, 0, 8, 8);
        Shared.textureManager().addTextureId(hatf, "hatfront", false);
        Shared.textureManager().addTextureId(hatb, "hatback", false);
        Shared.textureManager().addTextureId(hatr, "hatright", false);
        Shared.textureManager().addTextureId(hatl, "hatleft", false);
        Shared.textureManager().addTextureId(hatt, "hattop", false);
        Shared.textureManager().addTextureId(hatbt, "hatbottom", false);
        // Each crop is recycled right after it is registered and is not used again here.
        hatf.recycle();
        hatb.recycle();
        hatr.recycle();
        hatl.recycle();
        hatt.recycle();
        hatbt.recycle();
        // The TextureVo ids repeat the registered ids exactly, which is what pairs each panel with
        // its crop.
        TextureVo texturehatfront = new TextureVo("hatfront");
        TextureVo texturehatback = new TextureVo("hatback");
        TextureVo texturehatright = new TextureVo("hatright");
        TextureVo texturehatleft = new TextureVo("hatleft");
        TextureVo texturehattop = new TextureVo("hattop");
        TextureVo texturehatbottom = new TextureVo("hatbottom");
        hatfront.textures().add(texturehatfront);
        hatback.textures().add(texturehatback);
        hatright.textures().add(texturehatright);
        hatleft.textures().add(texturehatleft);
        hattop.textures().add(texturehattop);
        hatbottom.textures().add(texturehatbottom);

    }
}
