/*
 * Builds the left leg, textures it from MainActivity.modelTexture and places every quad in the
 * shared scene container MainActivity._holder. draw works in a fixed order: create and position
 * the quads, add them to the holder, cut the tiles and register each with the shared texture
 * manager under a fixed string id, recycle the cut copies, then attach to each quad a TextureVo
 * naming its id. Both MainActivity statics must be non-null before draw runs. The quads live in
 * static fields that each call overwrites.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

/**
 * Builds the left leg from fourteen flat quads instead of one box, so each 4x4 tile of
 * MainActivity.modelTexture can get its own texture id. There is one top, one bottom, and three stacked quads
 * on each of the four sides.
 */
public class LeftLeg {
	/**
	 * Three stacked quads per side; the suffixes none, 2 and 3 run from the top strip down.
	 */
	static Object3dContainer llegfront, llegfront2, llegfront3;
	static Object3dContainer llegback, llegback2, llegback3;
	static Object3dContainer llegleft, llegleft2, llegleft3;
	static Object3dContainer llegright, llegright2, llegright3;
	static Object3dContainer llegtop, llegbottom;
	/**
	 * Takes no arguments and reads only MainActivity statics. It removes nothing from
	 * MainActivity._holder, so each call adds fourteen more children.
	 */
	public static void draw(){
		// A zero height makes the caps flat 0.4 by 0.4 squares; front and back zero the depth and
		// the sides zero the width.
		llegtop = new Box(0.4f,0.0f,0.4f);
		llegbottom = new Box(0.4f,0.0f,0.4f);

		llegfront = new Box(0.4f,0.4f,0.0f);
		llegfront2 = new Box(0.4f,0.4f,0.0f);
		llegfront3 = new Box(0.4f,0.4f,0.0f);

		llegback = new Box(0.4f,0.4f,0.0f);
		llegback2 = new Box(0.4f,0.4f,0.0f);
		llegback3 = new Box(0.4f,0.4f,0.0f);

		llegleft = new Box(0.0f,0.4f,0.4f);
		llegleft2 = new Box(0.0f,0.4f,0.4f);
		llegleft3 = new Box(0.0f,0.4f,0.4f);

		llegright = new Box(0.0f,0.4f,0.4f);
		llegright2 = new Box(0.0f,0.4f,0.4f);
		llegright3 = new Box(0.0f,0.4f,0.4f);

		// The leg spans x 0 to 0.4, z -0.2 to 0.2 and y -0.4 to -1.6: the 0.4-tall strips centred
		// at -0.6, -1.0 and -1.4 cover -0.4 to -0.8, -0.8 to -1.2 and -1.2 to -1.6, meeting the
		// caps at -0.4 and -1.6.
		llegtop.position().setAll(.2f, -.4f, 0.0f);
		llegbottom.position().setAll(.2f, -1.6f, 0.0f);
		
		llegfront.position().setAll(.2f, -.6f, .2f);
		llegfront2.position().setAll(.2f, -1.0f, .2f);
		llegfront3.position().setAll(.2f, -1.4f, .2f);
		
		llegback.position().setAll(.2f, -.6f, -.2f);
		llegback2.position().setAll(.2f, -1.0f, -.2f);
		llegback3.position().setAll(.2f, -1.4f, -.2f);
		
		// The left quads sit at x 0.4 and the right quads at x 0, the two ends of the leg's width.
		llegleft.position().setAll(.4f, -.6f, .0f);
		llegleft2.position().setAll(.4f, -1.0f, .0f);
		llegleft3.position().setAll(.4f, -1.4f, .0f);
		
		llegright.position().setAll(0.0f, -.6f, .0f);
		llegright2.position().setAll(0.0f, -1.0f, .0f);
		llegright3.position().setAll(0.0f, -1.4f, .0f);
		
		// The holder receives these same objects, so textures attached further down apply to these
		// children.
		MainActivity._holder.addChild(llegtop);
		MainActivity._holder.addChild(llegbottom);

		MainActivity._holder.addChild(llegfront);	
		MainActivity._holder.addChild(llegfront2);	
		MainActivity._holder.addChild(llegfront3);	

		MainActivity._holder.addChild(llegback);
		MainActivity._holder.addChild(llegback2);
		MainActivity._holder.addChild(llegback3);

		MainActivity._holder.addChild(llegleft);
		MainActivity._holder.addChild(llegleft2);
		MainActivity._holder.addChild(llegleft3);

		MainActivity._holder.addChild(llegright);
		MainActivity._holder.addChild(llegright2);
		MainActivity._holder.addChild(llegright3);
		
		// Rows 52, 56 and 60 map top to bottom onto the strips at y -0.6, -1.0 and -1.4.
		// createBitmap throws if a tile falls outside the source, so MainActivity.modelTexture must be at
		// least 32 pixels wide and 64 tall.
		Bitmap llf1 = Bitmap.createBitmap(MainActivity.modelTexture, 20, 52, 4, 4);
		Bitmap llf2 = Bitmap.createBitmap(MainActivity.modelTexture, 20, 56, 4, 4);
		Bitmap llf3 = Bitmap.createBitmap(MainActivity.modelTexture, 20, 60, 4, 4);
		
		// Back tiles come from column 28, left from 24 and right from 16, each on the same three
		// rows as the front.
		Bitmap llb1 = Bitmap.createBitmap(MainActivity.modelTexture, 28, 52, 4, 4);
		Bitmap llb2 = Bitmap.createBitmap(MainActivity.modelTexture, 28, 56, 4, 4);
		Bitmap llb3 = Bitmap.createBitmap(MainActivity.modelTexture, 28, 60, 4, 4);
		
		Bitmap lll1 = Bitmap.createBitmap(MainActivity.modelTexture, 24, 52, 4, 4);
		Bitmap lll2 = Bitmap.createBitmap(MainActivity.modelTexture, 24, 56, 4, 4);
		Bitmap lll3 = Bitmap.createBitmap(MainActivity.modelTexture, 24, 60, 4, 4);
		
		Bitmap llr1 = Bitmap.createBitmap(MainActivity.modelTexture, 16, 52, 4, 4);
		Bitmap llr2 = Bitmap.createBitmap(MainActivity.modelTexture, 16, 56, 4, 4);
		Bitmap llr3 = Bitmap.createBitmap(MainActivity.modelTexture, 16, 60, 4, 4);
		
		// The caps share row 48: top at column 20, bottom at column 24.
		Bitmap llt = Bitmap.createBitmap(MainActivity.modelTexture, 20, 48, 4, 4);
		Bitmap llbt = Bitmap.createBitmap(MainActivity.modelTexture, 24, 48, 4, 4);

		// Each tile is registered under a fixed string id; the TextureVo objects below find it
		// only by that exact string, so the two spellings must match.
		Shared.textureManager().addTextureId(llf1, "ll_front1", false);
		Shared.textureManager().addTextureId(llf2, "ll_front2", false);
		Shared.textureManager().addTextureId(llf3, "ll_front3", false);
		
		Shared.textureManager().addTextureId(llb1, "ll_back1", false);
		Shared.textureManager().addTextureId(llb2, "ll_back2", false);
		Shared.textureManager().addTextureId(llb3, "ll_back3", false);
		
		Shared.textureManager().addTextureId(lll1, "ll_left1", false);
		Shared.textureManager().addTextureId(lll2, "ll_left2", false);
		Shared.textureManager().addTextureId(lll3, "ll_left3", false);
		
		Shared.textureManager().addTextureId(llr1, "ll_right1", false);
		Shared.textureManager().addTextureId(llr2, "ll_right2", false);
		Shared.textureManager().addTextureId(llr3, "ll_right3", false);
		
		Shared.textureManager().addTextureId(llt, "ll_top", false);
		Shared.textureManager().addTextureId(llbt, "ll_btm", false);
		
		// Recycling frees the 4x4 copies and must stay after registration, since a recycled Bitmap
		// can no longer be read.
		llf1.recycle();
		llf2.recycle();
		llf3.recycle();
		
		llb1.recycle();
		llb2.recycle();
		llb3.recycle();
		
		lll1.recycle();
		lll2.recycle();
		lll3.recycle();
		
		llr1.recycle();
		llr2.recycle();
		llr3.recycle();
		
		llt.recycle();
		llbt.recycle();

		TextureVo texturellfront1 = new TextureVo("ll_front1");
		TextureVo texturellfront2 = new TextureVo("ll_front2");
		TextureVo texturellfront3 = new TextureVo("ll_front3");

		TextureVo texturellback1 = new TextureVo("ll_back1");
		TextureVo texturellback2 = new TextureVo("ll_back2");
		TextureVo texturellback3 = new TextureVo("ll_back3");

		TextureVo texturellright1 = new TextureVo("ll_right1");
		TextureVo texturellright2 = new TextureVo("ll_right2");
		TextureVo texturellright3 = new TextureVo("ll_right3");

		TextureVo texturelllleft1 = new TextureVo("ll_left1");
		TextureVo texturelllleft2 = new TextureVo("ll_left2");
		TextureVo texturelllleft3 = new TextureVo("ll_left3");

		TextureVo texturelltop = new TextureVo("ll_top");
		TextureVo textureBtm = new TextureVo("ll_btm");

		// Each quad gets exactly one texture: the tile cut for its side and strip.
		llegfront.textures().add(texturellfront1);
		llegfront2.textures().add(texturellfront2);
		llegfront3.textures().add(texturellfront3);

		llegback.textures().add(texturellback1);
		llegback2.textures().add(texturellback2);
		llegback3.textures().add(texturellback3);

		llegleft.textures().add(texturelllleft1);
		llegleft2.textures().add(texturelllleft2);
		llegleft3.textures().add(texturelllleft3);

		llegright.textures().add(texturellright1);
		llegright2.textures().add(texturellright2);
		llegright3.textures().add(texturellright3);

		llegtop.textures().add(texturelltop);
		llegbottom.textures().add(textureBtm);
	}
}
