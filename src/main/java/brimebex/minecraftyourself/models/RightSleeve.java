/*
 * Builds the right sleeve layer of a 3D skin preview out of eleven flat square panels: three
 * stacked rows on the front, back and right faces, plus a top and a bottom cap. The panels are
 * positioned, added as children of MainActivity._holder, and each is textured with a 4x4 square
 * cut from MainActivity.modelTexture. Each cut square is registered with the shared texture
 * manager under a string id, and each panel is later linked to its texture by a TextureVo carrying
 * that same id. Every call to draw builds new panels and reassigns the static fields to them.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class RightSleeve {
    /**
     * Suffixes 2 and 3 mark the middle and lower rows of a face; the unsuffixed panel is the upper
     * row.
     */
    static Object3dContainer r2armfront,r2armfront2,r2armfront3;
    static Object3dContainer r2armback,r2armback2,r2armback3;
    static Object3dContainer r2armright,r2armright2,r2armright3;
    static Object3dContainer r2armtop,r2armbottom;
    public static void draw(){


        // Create shapes
        float torsoScale = .1f;
        // Each Box has one zero dimension, so it is a flat square 4 texels times 0.1, or 0.4
        // units, on a side; top and bottom are flat in y, front and back in z, and the right
        // panels in x.
        r2armtop    = new Box(4*torsoScale,0*torsoScale,4*torsoScale);
        r2armbottom = new Box(4*torsoScale,0*torsoScale,4*torsoScale);
        r2armfront = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armfront2 = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armfront3 = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armback = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armback2 = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armback3 = new Box(4*torsoScale,4*torsoScale,0*torsoScale);
        r2armright = new Box(0*torsoScale,4*torsoScale,4*torsoScale);
        r2armright2 = new Box(0*torsoScale,4*torsoScale,4*torsoScale);
        r2armright3 = new Box(0*torsoScale,4*torsoScale,4*torsoScale);


        // The sleeve column spans x -0.8 to -0.4, y -0.4 to 0.8 and z -0.2 to 0.2, since rows
        // centred at 0.6, 0.2 and -0.2 are each 0.4 tall. Every panel sits 0.001 outside that
        // volume: top at 0.801, bottom at -0.401, front and back at ±0.201, and right at x -0.801.
        float rightalign = .801f;
        r2armtop.position().setAll(-.6f,rightalign,0);
        r2armbottom.position().setAll(-.6f,-.401f,0);
        r2armfront.position().setAll(-.6f,.6f,.201f);
        r2armfront2.position().setAll(-.6f,.2f,.201f);
        r2armfront3.position().setAll(-.6f,-.2f,.201f);
        r2armback.position().setAll(-.6f,.6f,-.201f);
        r2armback2.position().setAll(-.6f,.2f,-.201f);
        r2armback3.position().setAll(-.6f,-.2f,-.201f);
        r2armright.position().setAll(-rightalign,.6f,0);
        r2armright2.position().setAll(-rightalign,.2f,0);
        r2armright3.position().setAll(-rightalign,-.2f,0);



        // Panels are added to the scene before they have textures; the textures are attached
        // further down.
        MainActivity._holder.addChild(r2armtop);
        MainActivity._holder.addChild(r2armbottom);
        MainActivity._holder.addChild(r2armfront);
        MainActivity._holder.addChild(r2armfront2);
        MainActivity._holder.addChild(r2armfront3);
        MainActivity._holder.addChild(r2armback);
        MainActivity._holder.addChild(r2armback2);
        MainActivity._holder.addChild(r2armback3);
        MainActivity._holder.addChild(r2armright);
        MainActivity._holder.addChild(r2armright2);
        MainActivity._holder.addChild(r2armright3);

        // Create faces of the cube

        Bitmap r2af1 = Bitmap.createBitmap(MainActivity.modelTexture, 44,36,4,4); // front
        // Reads 4x4 squares from MainActivity.modelTexture, so it must be at least 56 wide (52+4) and 48 tall
        // (44+4), or createBitmap throws.
        Bitmap r2af2 = Bitmap.createBitmap(MainActivity.modelTexture, 44,40,4,4); // front
        Bitmap r2af3 = Bitmap.createBitmap(MainActivity.modelTexture, 44,44,4,4); // front
        Bitmap r2ab1 = Bitmap.createBitmap(MainActivity.modelTexture, 52,36,4,4); // back
        Bitmap r2ab2 = Bitmap.createBitmap(MainActivity.modelTexture, 52,40,4,4); // back
        Bitmap r2ab3 = Bitmap.createBitmap(MainActivity.modelTexture, 52,44,4,4); // back
        Bitmap r2ar1 = Bitmap.createBitmap(MainActivity.modelTexture, 40,36,4,4); // right
        Bitmap r2ar2 = Bitmap.createBitmap(MainActivity.modelTexture, 40,40,4,4); // right
        Bitmap r2ar3 = Bitmap.createBitmap(MainActivity.modelTexture, 40,44,4,4); // right
        Bitmap r2at = Bitmap.createBitmap(MainActivity.modelTexture, 44,32,4,4); //top
        Bitmap r2abt = Bitmap.createBitmap(MainActivity.modelTexture, 48,32,4,4); // bottom

        // These id strings are the only link between a bitmap and a panel; each must match a
        // TextureVo name created below.
        Shared.textureManager().addTextureId(r2af1, "r2a_front1", false);
        Shared.textureManager().addTextureId(r2af2, "r2a_front2", false);
        Shared.textureManager().addTextureId(r2af3, "r2a_front3", false);
        Shared.textureManager().addTextureId(r2ab1, "r2a_back1", false);
        Shared.textureManager().addTextureId(r2ab2, "r2a_back2", false);
        Shared.textureManager().addTextureId(r2ab3, "r2a_back3", false);
        Shared.textureManager().addTextureId(r2ar1, "r2a_right1", false);
        Shared.textureManager().addTextureId(r2ar2, "r2a_right2", false);
        Shared.textureManager().addTextureId(r2ar3, "r2a_right3", false);
        Shared.textureManager().addTextureId(r2at, "r2a_top" , false);
        Shared.textureManager().addTextureId(r2abt, "r2a_btm", false);

        // The bitmaps are not used after registration; from here on, panels refer to their
        // textures only by id.
        r2af1.recycle();
        r2af2.recycle();
        r2af3.recycle();
        r2ab1.recycle();
        r2ab2.recycle();
        r2ab3.recycle();
        r2ar1.recycle();
        r2ar2.recycle();
        r2ar3.recycle();
        r2at.recycle();
        r2abt.recycle();

        // The three front TextureVo ids follow the same upper, middle and lower order as the
        // panels they are added to below.
        TextureVo texturer2afront = new TextureVo("r2a_front1");
        TextureVo texturer2afront2 = new TextureVo("r2a_front2");
        TextureVo texturer2afront3 = new TextureVo("r2a_front3");
        TextureVo texturer2aback = new TextureVo("r2a_back1");
        TextureVo texturer2aback2 = new TextureVo("r2a_back2");
        TextureVo texturer2aback3 = new TextureVo("r2a_back3");
        TextureVo texturer2aright = new TextureVo("r2a_right1");
        TextureVo texturer2aright2 = new TextureVo("r2a_right2");
        TextureVo texturer2aright3 = new TextureVo("r2a_right3");
        TextureVo texturer2atop = new TextureVo("r2a_top");
        TextureVo texturer2abtm = new TextureVo("r2a_btm");

        // Each panel receives exactly one texture, and it matches the face and row that its
        // position gives it.
        r2armfront.textures().add(texturer2afront);
        r2armfront2.textures().add(texturer2afront2);
        r2armfront3.textures().add(texturer2afront3);
        r2armback.textures().add(texturer2aback);
        r2armback2.textures().add(texturer2aback2);
        r2armback3.textures().add(texturer2aback3);
        r2armright.textures().add(texturer2aright);
        r2armright2.textures().add(texturer2aright2);
        r2armright3.textures().add(texturer2aright3);
        r2armtop.textures().add(texturer2atop);
        r2armbottom.textures().add(texturer2abtm);
    }
}
