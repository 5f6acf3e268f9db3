/*
 * Builds the head of the 3D model as a 0.8 cube of six flat textured panels and adds them to
 * MainActivity._holder. draw() places the panels and cuts one 8x8 crop per face from
 * MainActivity.modelTexture. It registers each crop under an id with Shared.textureManager(), and
 * finally binds the panels to those ids with TextureVo objects.
 */
package brimebex.minecraftyourself.models;

import android.app.Activity;
import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

/**
 * draw() is static and uses no Activity state, so it runs without a Head instance.
 */
public class Head extends Activity {
    static Object3dContainer headfront;
    static Object3dContainer headleft;
    static Object3dContainer headright;
    static Object3dContainer headback;
    static Object3dContainer headtop;
    static Object3dContainer headbottom;

    static public void draw() {
        // Each panel is 0.8 across, which matches 8 texture pixels at 0.1 units per pixel.
        headfront = new Box(0.8f, 0.8f, 0);
        headleft = new Box(0, 0.8f, 0.8f);
        headright = new Box(0, 0.8f, 0.8f);
        headback = new Box(0.8f, 0.8f, 0);
        headbottom = new Box(0.8f, 0, 0.8f);
        headtop = new Box(0.8f, 0, 0.8f);
        // A centre at y 1.2 with a half size of 0.4 puts the bottom at y 0.8, the same height as
        // the torso top, so the head rests on the body.
        headback.position().setAll(0, 1.2f, -0.4f);
        headbottom.position().setAll(0, 0.8f, 0);
        headtop.position().setAll(0, 1.6f, 0);
        headfront.position().setAll(0, 1.2f, 0.4f);
        headright.position().setAll(-0.4f, 1.2f, 0);
        headleft.position().setAll(0.4f, 1.2f, 0);
        MainActivity._holder.addChild(headfront);
        MainActivity._holder.addChild(headright);
        MainActivity._holder.addChild(headback);
        MainActivity._holder.addChild(headleft);
        MainActivity._holder.addChild(headtop);
        MainActivity._holder.addChild(headbottom);
        // Crops read up to x 32 and y 16 of MainActivity.modelTexture; a smaller bitmap makes createBitmap
        // throw.
        Bitmap hf = Bitmap.createBitmap(MainActivity.modelTexture, 8, 8, 8, 8);
        // The side crops share row 8 and run along x: right 0, front 8, left 16, back 24.
        Bitmap hb = Bitmap.createBitmap(MainActivity.modelTexture, 24, 8, 8, 8);
        Bitmap hr = Bitmap.createBitmap(MainActivity.modelTexture, 0, 8, 8, 8);
        Bitmap hl = Bitmap.createBitmap(MainActivity.modelTexture, 16, 8, 8, 8);
        // Top and bottom are taken from row 0, at x 8 and x 16.
        Bitmap ht = Bitmap.createBitmap(MainActivity.modelTexture, 8, 0, 8, 8);
        Bitmap hbt = Bitmap.createBitmap(MainActivity.modelTexture, 16, 0, 8, 8);
        Shared.textureManager().addTextureId(hf, "headfront", false);
        Shared.textureManager().addTextureId(hb, "headback", false);
        Shared.textureManager().addTextureId(hr, "headright", false);
        Shared.textureManager().addTextureId(hl, "headleft", false);
        Shared.textureManager().addTextureId(ht, "headtop", false);
        Shared.textureManager().addTextureId(hbt, "headbottom", false);
        // The crops are recycled immediately after registration and are not read again.
        hf.recycle();
        hb.recycle();
        hr.recycle();
        hl.recycle();
        ht.recycle();
        hbt.recycle();
        // Each TextureVo id must equal the id registered above for the crop meant for that face.
        TextureVo textureheadfront = new TextureVo("headfront");
        TextureVo textureheadback = new TextureVo("headback");
        TextureVo textureheadright = new TextureVo("headright");
        TextureVo textureheadleft = new TextureVo("headleft");
        TextureVo textureheadtop = new TextureVo("headtop");
        TextureVo textureheadbottom = new TextureVo("headbottom");
        headfront.textures().add(textureheadfront);
        headback.textures().add(textureheadback);
        headright.textures().add(textureheadright);
        headleft.textures().add(textureheadleft);
        headtop.textures().add(textureheadtop);
        headbottom.textures().add(textureheadbottom);

    }

}
