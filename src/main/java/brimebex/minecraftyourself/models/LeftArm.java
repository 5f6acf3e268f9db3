/*
 * Builds the left arm of the 3D model from fourteen flat textured panels and attaches them to
 * MainActivity._holder. draw() creates the panels and places them beside the torso, then cuts a
 * 4x4 crop for each panel from MainActivity.modelTexture. It registers every crop with
 * Shared.textureManager() under an id, then binds each panel to its id through a TextureVo. Each
 * side of the arm is split into three 0.4 tiles stacked from top to bottom, so a side face shows
 * 4x12 texture pixels.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

/**
 * The fields are overwritten on every draw() call, and each call adds another full set of panels
 * to _holder.
 */
public class LeftArm {
    static Object3dContainer larmfront2;

    static Object3dContainer larmfront3;
    static Object3dContainer larmback;
    static Object3dContainer larmback2;
    static Object3dContainer larmback3;
    static Object3dContainer larmleft;
    static Object3dContainer larmleft2;
    static Object3dContainer larmleft3;
    static Object3dContainer larmright;
    static Object3dContainer larmright2;
    static Object3dContainer larmright3;
    static Object3dContainer larmtop;
    static Object3dContainer larmbottom;
    static Object3dContainer larmfront;

    public static void draw() {
        // Every panel is a 0.4 square that is flat along the axis given as zero. Each carries one
        // 4x4 crop, at 0.1 units per pixel.
        larmtop = new Box(0.4f, 0, 0.4f);
        larmbottom = new Box(0.4f, 0, 0.4f);
        larmfront = new Box(0.4f, 0.4f, 0);
        larmfront2 = new Box(0.4f, 0.4f, 0);
        larmfront3 = new Box(0.4f, 0.4f, 0);
        larmback = new Box(0.4f, 0.4f, 0);
        larmback2 = new Box(0.4f, 0.4f, 0);
        larmback3 = new Box(0.4f, 0.4f, 0);
        larmleft = new Box(0, 0.4f, 0.4f);
        larmleft2 = new Box(0, 0.4f, 0.4f);
        larmleft3 = new Box(0, 0.4f, 0.4f);
        larmright = new Box(0, 0.4f, 0.4f);
        larmright2 = new Box(0, 0.4f, 0.4f);
        larmright3 = new Box(0, 0.4f, 0.4f);
        // Panel centres use x 0.6, so the arm spans x 0.4 to 0.8. The top at y 0.8 and the bottom
        // at y -0.4 give the arm the same height as the torso.
        larmtop.position().setAll(0.6f, 0.8f, 0);
        larmbottom.position().setAll(0.6f, -0.4f, 0);
        // Front, back, left and right each take three tiles at y 0.6, 0.2 and -0.2, which cover
        // -0.4 to 0.8 without gaps.
        larmfront.position().setAll(0.6f, 0.6f, 0.2f);
        larmfront2.position().setAll(0.6f, 0.2f, 0.2f);
        larmfront3.position().setAll(0.6f, -0.2f, 0.2f);
        larmback.position().setAll(0.6f, 0.6f, -0.2f);
        larmback2.position().setAll(0.6f, 0.2f, -0.2f);
        larmback3.position().setAll(0.6f, -0.2f, -0.2f);
        // The outer face is at x 0.8. The inner face at x 0.4 lies in the same plane as the
        // torso's left panels.
        larmleft.position().setAll(0.8f, 0.6f, 0);
        larmleft2.position().setAll(0.8f, 0.2f, 0);
        larmleft3.position().setAll(0.8f, -0.2f, 0);
        larmright.position().setAll(0.4f, 0.6f, 0);
        larmright2.position().setAll(0.4f, 0.2f, 0);
        larmright3.position().setAll(0.4f, -0.2f, 0);
        // The panels join the same _holder as the other parts, so the arm is drawn as part of the
        // model.
        MainActivity._holder.addChild(larmtop);
        MainActivity._holder.addChild(larmbottom);
        MainActivity._holder.addChild(larmfront);
        MainActivity._holder.addChild(larmfront2);
        MainActivity._holder.addChild(larmfront3);
        MainActivity._holder.addChild(larmback);
        MainActivity._holder.addChild(larmback2);
        MainActivity._holder.addChild(larmback3);
        MainActivity._holder.addChild(larmleft);
        MainActivity._holder.addChild(larmleft2);
        MainActivity._holder.addChild(larmleft3);
        MainActivity._holder.addChild(larmright);
        MainActivity._holder.addChild(larmright2);
        MainActivity._holder.addChild(larmright3);
        // Column offsets per face are right 32, front 36, left 40 and back 44. Rows 52, 56 and 60
        // give the three tiles from top to bottom, and row 48 holds the top and bottom crops. The
        // lowest crop ends at y 64, so MainActivity.modelTexture must be at least 48 wide and 64 tall.
        Bitmap laf1 = Bitmap.createBitmap(MainActivity.modelTexture, 36, 52, 4, 4);
        Bitmap laf2 = Bitmap.createBitmap(MainActivity.modelTexture, 36, 56, 4, 4);
        Bitmap laf3 = Bitmap.createBitmap(MainActivity.modelTexture, 36, 60, 4, 4);
        Bitmap lab1 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 52, 4, 4);
        Bitmap lab2 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 56, 4, 4);
        Bitmap lab3 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 60, 4, 4);
        Bitmap lal1 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 52, 4, 4);
        Bitmap lal2 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 56, 4, 4);
        Bitmap lal3 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 60, 4, 4);
        Bitmap lar1 = Bitmap.createBitmap(MainActivity.modelTexture, 32, 52, 4, 4);
        Bitmap lar2 = Bitmap.createBitmap(MainActivity.modelTexture, 32, 56, 4, 4);
        Bitmap lar3 = Bitmap.createBitmap(MainActivity.modelTexture, 32, 60, 4, 4);
        // The top crop lines up over the front column at x 36, and the bottom crop over the left
        // column at x 40.
        Bitmap lat = Bitmap.createBitmap(MainActivity.modelTexture, 36, 48, 4, 4);
        Bitmap labt = Bitmap.createBitmap(MainActivity.modelTexture, 40, 48, 4, 4);

        // The ids use the prefix la_ and number the tiles 1 to 3 from the top down. These exact
        // strings are repeated in the TextureVo objects below.
        Shared.textureManager().addTextureId(laf1, "la_front1", false);
        Shared.textureManager().addTextureId(laf2, "la_front2", false);
        Shared.textureManager().addTextureId(laf3, "la_front3", false);
        Shared.textureManager().addTextureId(lab1, "la_back1", false);
        Shared.textureManager().addTextureId(lab2, "la_back2", false);
        Shared.textureManager().addTextureId(lab3, "la_back3", false);
        Shared.textureManager().addTextureId(lal1, "la_left1", false);
        Shared.textureManager().addTextureId(lal2, "la_left2", false);
        Shared.textureManager().addTextureId(lal3, "la_left3", false);
        Shared.textureManager().addTextureId(lar1, "la_right1", false);
        Shared.textureManager().addTextureId(lar2, "la_right2", false);
        Shared.textureManager().addTextureId(lar3, "la_right3", false);
        Shared.textureManager().addTextureId(lat, "la_top", false);
        Shared.textureManager().addTextureId(labt, "la_btm", false);
        // Every crop is recycled straight after registration, and none is read again in this
        // method.
        laf1.recycle();
        laf2.recycle();
        laf3.recycle();
        lab1.recycle();
        lab2.recycle();
        lab3.recycle();
        lal1.recycle();
        lal2.recycle();
        lal3.recycle();
        lar1.recycle();
        lar2.recycle();
        lar3.recycle();
        lat.recycle();
        labt.recycle();
        // The right ids are built before the left ids here, but panels and crops are paired by
        // name, not by order.
        TextureVo textureafront = new TextureVo("la_front1");
        TextureVo textureafront2 = new TextureVo("la_front2");
        TextureVo textureafront3 = new TextureVo("la_front3");
        TextureVo textureaback = new TextureVo("la_back1");
        TextureVo textureaback2 = new TextureVo("la_back2");
        TextureVo textureaback3 = new TextureVo("la_back3");
        TextureVo texturearight = new TextureVo("la_right1");
        TextureVo texturearight2 = new TextureVo("la_right2");
        TextureVo texturearight3 = new TextureVo("la_right3");
        TextureVo texturealeft = new TextureVo("la_left1");
        TextureVo texturealeft2 = new TextureVo("la_left2");
        TextureVo texturealeft3 = new TextureVo("la_left3");
        TextureVo texturealtop = new TextureVo("la_top");
        TextureVo texturealbottom = new TextureVo("la_btm");
        larmfront.textures().add(textureafront);
        larmfront2.textures().add(textureafront2);
        larmfront3.textures().add(textureafront3);
        larmback.textures().add(textureaback);
        larmback2.textures().add(textureaback2);
        larmback3.textures().add(textureaback3);
        // larmleft, the outer face at x 0.8, gets the crops from column 40. larmright, the inner
        // face at x 0.4, gets those from column 32.
        larmleft.textures().add(texturealeft);
        larmleft2.textures().add(texturealeft2);
        larmleft3.textures().add(texturealeft3);
        larmright.textures().add(texturearight);
        larmright2.textures().add(texturearight2);
        larmright3.textures().add(texturearight3);
        // Top and bottom bind last, to the two single crops taken from row 48.
        larmtop.textures().add(texturealtop);
        larmbottom.textures().add(texturealbottom);

    }
}
