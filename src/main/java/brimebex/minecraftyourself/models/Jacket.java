/*
 * Adds an outer layer over the front and back of the torso: four flat panels whose crops come from
 * MainActivity.modelTexture. The crops are registered in Shared.textureManager() and bound to the
 * panels through TextureVo ids. It has no side, top or bottom panels.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class Jacket {
    static Object3dContainer body2front;
    static Object3dContainer body2front2;
    static Object3dContainer body2back;
    static Object3dContainer body2back2;

    public static void draw() {
        // The sizes repeat the torso's split into an upper piece 0.8 tall and a lower piece 0.4
        // tall, so each layer piece lines up with the body piece beneath it.
        body2front = new Box(0.8f, 0.8f, 0);
        body2front2 = new Box(0.8f, 0.4f, 0);
        body2back = new Box(0.8f, 0.8f, 0);
        body2back2 = new Box(0.8f, 0.4f, 0);

        // A z of plus or minus 0.25 puts the layer 0.05 outside the torso faces at 0.2.
        body2front.position().setAll(0, 0.4f, 0.25f);
        body2front2.position().setAll(0, -0.2f, 0.25f);
        body2back.position().setAll(0, 0.4f, -0.25f);
        body2back2.position().setAll(0, -0.2f, -0.25f);
        MainActivity._holder.addChild(body2front);
        MainActivity._holder.addChild(body2front2);
        MainActivity._holder.addChild(body2back);
        MainActivity._holder.addChild(body2back2);
        // Crops cover rows 36 to 48 of MainActivity.modelTexture, so it must be at least 48 tall and 40 wide.
        Bitmap body2f = Bitmap.createBitmap(MainActivity.modelTexture, 20, 36, 8, 8);
        // These are the torso's front and back crops moved down 16 rows, so row 20 becomes 36 and
        // row 28 becomes 44.
        Bitmap body2f2 = Bitmap.createBitmap(MainActivity.modelTexture, 20, 44, 8, 4);
        Bitmap body2b = Bitmap.createBitmap(MainActivity.modelTexture, 32, 36, 8, 8);
        Bitmap body2b2 = Bitmap.createBitmap(MainActivity.modelTexture, 32, 44, 8, 4);
        Shared.textureManager().addTextureId(body2f, "body2_front", false);
        Shared.textureManager().addTextureId(body2f2, "body2_front2", false);
        Shared.textureManager().addTextureId(body2b, "body2_back", false);
        Shared.textureManager().addTextureId(body2b2, "body2_back2", false);
        // The crops are recycled once registered and are not used afterwards.
        body2f.recycle();
        body2f2.recycle();
        body2b.recycle();
        body2b2.recycle();
        TextureVo textureb2front = new TextureVo("body2_front");
        TextureVo textureb2front2 = new TextureVo("body2_front2");
        TextureVo textureb2back = new TextureVo("body2_back");
        TextureVo textureb2back2 = new TextureVo("body2_back2");
        // Pairing is by id string, so each TextureVo name must match its registered crop exactly.
        body2front.textures().add(textureb2front);
        body2front2.textures().add(textureb2front2);
        body2back.textures().add(textureb2back);
        body2back2.textures().add(textureb2back2);

    }
}
