/*
 * Builds the torso of the 3D model from twelve flat textured panels and attaches them to the
 * shared MainActivity._holder container. draw() works in three stages. First it creates and places
 * Box panels in the static fields. Then it cuts matching regions out of MainActivity.modelTexture
 * and registers each crop with Shared.textureManager() under a string id. Last it binds each panel
 * to its id through a TextureVo. MainActivity._holder and MainActivity.modelTexture must both be
 * set before draw() is called, or the first use of either fails with a NullPointerException.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

/**
 * The fields hold the panels from the latest draw() call. Each call overwrites them and adds a
 * fresh set to _holder, and nothing in this class removes the earlier panels.
 */
public class Body {
    static Object3dContainer bodyright;
    static Object3dContainer bodyright2;
    static Object3dContainer bodyright3;
    static Object3dContainer bodyleft;
    static Object3dContainer bodyleft2;
    static Object3dContainer bodyleft3;
    static Object3dContainer bodyfront;
    static Object3dContainer bodyfront2;
    static Object3dContainer bodyback;
    static Object3dContainer bodyback2;
    static Object3dContainer bodytop;
    static Object3dContainer bodybottom;

    /**
     * The scale is 0.1 units per texture pixel. The front face is an 8x8 crop over a 0.8x0.8 panel
     * plus an 8x4 crop over a 0.8x0.4 panel, so 12 pixel rows cover a torso 1.2 units tall.
     */
    public static void draw() {
        // The zero size argument flattens each Box into a single face. Front and back are split
        // into an upper piece 0.8 tall and a lower piece 0.4 tall, and each side into three 0.4
        // squares, so every piece can take its own crop.
        bodyfront = new Box(0.8f, 0.8f, 0);
        bodyfront2 = new Box(0.8f, 0.4f, 0);
        bodyback = new Box(0.8f, 0.8f, 0);
        bodyback2 = new Box(0.8f, 0.4f, 0);
        bodyleft = new Box(0, 0.4f, 0.4f);
        bodyleft2 = new Box(0, 0.4f, 0.4f);
        bodyleft3 = new Box(0, 0.4f, 0.4f);
        bodyright = new Box(0, 0.4f, 0.4f);
        bodyright2 = new Box(0, 0.4f, 0.4f);
        bodyright3 = new Box(0, 0.4f, 0.4f);
        bodytop = new Box(0.8f, 0, 0.4f);
        bodybottom = new Box(0.8f, 0, 0.4f);

        // Positions are panel centres. The upper front piece at y 0.4 spans 0 to 0.8 and the lower
        // one at y -0.2 spans -0.4 to 0, so they meet at y 0 without a gap. A z of plus or minus
        // 0.2 matches the 0.4 depth of the side panels.
        bodyfront.position().setAll(0, 0.4f, 0.2f);
        bodyfront2.position().setAll(0, -0.2f, 0.2f);
        bodyback.position().setAll(0, 0.4f, -0.2f);
        bodyback2.position().setAll(0, -0.2f, -0.2f);

        // The three side tiles sit at y 0.6, 0.2 and -0.2 and so cover -0.4 to 0.8 like the front.
        // Right is at x -0.4 and left at x 0.4, half of the 0.8 width.
        bodyright.position().setAll(-0.4f, 0.6f, 0);
        bodyright2.position().setAll(-0.4f, 0.2f, 0);
        bodyright3.position().setAll(-0.4f, -0.2f, 0);

        bodyleft.position().setAll(0.4f, 0.6f, 0);
        bodyleft2.position().setAll(0.4f, 0.2f, 0);
        bodyleft3.position().setAll(0.4f, -0.2f, 0);

        // Top and bottom close the torso at its two extremes, y 0.8 and y -0.4.
        bodybottom.position().setAll(0, -0.4f, 0);
        bodytop.position().setAll(0, 0.8f, 0);
        MainActivity._holder.addChild(bodyright);
        MainActivity._holder.addChild(bodyright2);
        MainActivity._holder.addChild(bodyright3);
        MainActivity._holder.addChild(bodyleft);
        MainActivity._holder.addChild(bodyleft2);
        MainActivity._holder.addChild(bodyleft3);
        MainActivity._holder.addChild(bodyfront);
        MainActivity._holder.addChild(bodyfront2);
        MainActivity._holder.addChild(bodyback);
        MainActivity._holder.addChild(bodyback2);
        MainActivity._holder.addChild(bodybottom);
        MainActivity._holder.addChild(bodytop);

        // createBitmap throws IllegalArgumentException if a region leaves the source, so
        // MainActivity.modelTexture must be at least 40 wide (32+8) and 32 tall (28+4).
        Bitmap bodyf = Bitmap.createBitmap(MainActivity.modelTexture, 20, 20, 8, 8);
        // The lower front crop starts at row 28, directly below the 8-row upper crop at row 20, so
        // the two pieces show one continuous 8x12 area of the texture.
        Bitmap bodyf2 = Bitmap.createBitmap(MainActivity.modelTexture, 20, 28, 8, 4);
        Bitmap bodyb = Bitmap.createBitmap(MainActivity.modelTexture, 32, 20, 8, 8);
        Bitmap bodyb2 = Bitmap.createBitmap(MainActivity.modelTexture, 32, 28, 8, 4);
        // Side crops are 4x4 tiles stacked at rows 20, 24 and 28, in the same top-to-bottom order
        // as the three side panels.
        Bitmap bodyr = Bitmap.createBitmap(MainActivity.modelTexture, 16, 20, 4, 4);
        Bitmap bodyr2 = Bitmap.createBitmap(MainActivity.modelTexture, 16, 24, 4, 4);
        Bitmap bodyr3 = Bitmap.createBitmap(MainActivity.modelTexture, 16, 28, 4, 4);
        Bitmap bodyl = Bitmap.createBitmap(MainActivity.modelTexture, 28, 20, 4, 4);
        Bitmap bodyl2 = Bitmap.createBitmap(MainActivity.modelTexture, 28, 24, 4, 4);
        Bitmap bodyl3 = Bitmap.createBitmap(MainActivity.modelTexture, 28, 28, 4, 4);
        // Top and bottom come from row 16, side by side at x 20 and x 28. Each is 8 wide by 4 deep
        // to match the 0.8x0.4 panels.
        Bitmap bodyt = Bitmap.createBitmap(MainActivity.modelTexture, 20, 16, 8, 4);
        Bitmap bbt = Bitmap.createBitmap(MainActivity.modelTexture, 28, 16, 8, 4);
        // Each id string is the only link between a crop and its panel, so the TextureVo created
        // below must use exactly the same id.
        Shared.textureManager().addTextureId(bodyf, "body_front", false);
        Shared.textureManager().addTextureId(bodyf2, "body_front2", false);
        Shared.textureManager().addTextureId(bodyb, "body_back", false);
        Shared.textureManager().addTextureId(bodyb2, "body_back2", false);
        Shared.textureManager().addTextureId(bodyr, "body_right", false);
        Shared.textureManager().addTextureId(bodyr2, "body_right2", false);
        Shared.textureManager().addTextureId(bodyr3, "body_right3", false);
        Shared.textureManager().addTextureId(bodyl, "body_left", false);
        Shared.textureManager().addTextureId(bodyl2, "body_left2", false);
        Shared.textureManager().addTextureId(bodyl3, "body_left3", false);
        Shared.textureManager().addTextureId(bodyt, "body_top", false);
        Shared.textureManager().addTextureId(bbt, "body_bottom", false);
        // The crops are recycled straight after registration, and none of them is read again in
        // this method.
        bodyf.recycle();
        bodyf2.recycle();
        bodyb.recycle();
        bodyb2.recycle();
        bodyr.recycle();
        bodyr2.recycle();
        bodyr3.recycle();
        bodyl.recycle();
        bodyl2.recycle();
        bodyl3.recycle();
        bodyt.recycle();
        bbt.recycle();
        // Binding happens last, after every id has been registered. Each panel receives one
        // TextureVo naming the crop cut for its place on the texture.
        TextureVo texturebfront = new TextureVo("body_front");
        TextureVo texturebfront2 = new TextureVo("body_front2");
        TextureVo texturebback = new TextureVo("body_back");
        TextureVo texturebback2 = new TextureVo("body_back2");
        TextureVo texturebright = new TextureVo("body_right");
        TextureVo texturebright2 = new TextureVo("body_right2");
        TextureVo texturebright3 = new TextureVo("body_right3");
        TextureVo texturebleft = new TextureVo("body_left");
        TextureVo texturebleft2 = new TextureVo("body_left2");
        TextureVo texturebleft3 = new TextureVo("body_left3");
        TextureVo texturebtop = new TextureVo("body_top");
        TextureVo texturebbottom = new TextureVo("body_bottom");
        bodyfront.textures().add(texturebfront);
        bodyfront2.textures().add(texturebfront2);
        bodyback.textures().add(texturebback);
        bodyback2.textures().add(texturebback2);
        bodyright.textures().add(texturebright);
        bodyright2.textures().add(texturebright2);
        bodyright3.textures().add(texturebright3);
        bodyleft.textures().add(texturebleft);
        bodyleft2.textures().add(texturebleft2);
        bodyleft3.textures().add(texturebleft3);
        bodytop.textures().add(texturebtop);
        bodybottom.textures().add(texturebbottom);


    }
}
