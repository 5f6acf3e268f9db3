/*
 * Adds a second layer of nine quads over the front, back and +x side of the leg volume LeftLeg
 * builds, each textured with a 4x4 tile from MainActivity.modelTexture. Every quad sits 0.001
 * farther out than the face it covers, so the two layers are never coplanar. draw follows the same
 * order as LeftLeg: build and place the quads, add them to MainActivity._holder, register tiles
 * under fixed ids, recycle the tile copies, then attach TextureVo objects by id.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class LeftPants {
	/**
	 * Three stacked quads per face, top strip first, matching LeftLeg's strip order.
	 */
	static Object3dContainer l2legfront, l2legfront2, l2legfront3;
	static Object3dContainer l2legback, l2legback2, l2legback3;
	static Object3dContainer l2legleft, l2legleft2, l2legleft3;
	/**
	 * Each call adds nine new children and registers the same nine texture ids again; nothing is
	 * removed here.
	 */
	public static void draw(){
		l2legfront = new Box(0.4f,0.4f,0.0f);
		l2legfront2 = new Box(0.4f,0.4f,0.0f);
		l2legfront3 = new Box(0.4f,0.4f,0.0f);

		l2legback = new Box(0.4f,0.4f,0.0f);
		l2legback2 = new Box(0.4f,0.4f,0.0f);
		l2legback3 = new Box(0.4f,0.4f,0.0f);

		l2legleft = new Box(0.0f,0.4f,0.4f);
		l2legleft2 = new Box(0.0f,0.4f,0.4f);
		l2legleft3 = new Box(0.0f,0.4f,0.4f);

		// Front and back use z plus or minus 0.201 against the leg's 0.2, and the side uses x
		// 0.401 against 0.4; the strips keep the leg's centres of y -0.6, -1.0 and -1.4.
		l2legfront.position().setAll(.2f, -.6f, .201f);
		l2legfront2.position().setAll(.2f, -1.0f, .201f);
		l2legfront3.position().setAll(.2f, -1.4f, .201f);
		
		l2legback.position().setAll(.2f, -.6f, -.201f);
		l2legback2.position().setAll(.2f, -1.0f, -.201f);
		l2legback3.position().setAll(.2f, -1.4f, -.201f);
		
		l2legleft.position().setAll(.401f, -.6f, .0f);
		l2legleft2.position().setAll(.401f, -1.0f, .0f);
		l2legleft3.position().setAll(.401f, -1.4f, .0f);
		
		MainActivity._holder.addChild(l2legfront);	
		MainActivity._holder.addChild(l2legfront2);	
		MainActivity._holder.addChild(l2legfront3);	

		MainActivity._holder.addChild(l2legback);
		MainActivity._holder.addChild(l2legback2);
		MainActivity._holder.addChild(l2legback3);

		MainActivity._holder.addChild(l2legleft);
		MainActivity._holder.addChild(l2legleft2);
		MainActivity._holder.addChild(l2legleft3);
		
		// Tiles come from columns 4, 12 and 8 on rows 52, 56 and 60. MainActivity.modelTexture must be at
		// least 16 pixels wide and 64 tall, or createBitmap throws.
		Bitmap l2lf1 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 52, 4, 4);
		Bitmap l2lf2 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 56, 4, 4);
		Bitmap l2lf3 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 60, 4, 4);
		
		Bitmap l2lb1 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 52, 4, 4);
		Bitmap l2lb2 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 56, 4, 4);
		Bitmap l2lb3 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 60, 4, 4);
		
		Bitmap l2ll1 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 52, 4, 4);
		Bitmap l2ll2 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 56, 4, 4);
		Bitmap l2ll3 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 60, 4, 4);

		// The l2l_ prefix keeps these ids distinct from LeftLeg's ll_ ids in the shared texture
		// manager.
		Shared.textureManager().addTextureId(l2lf1, "l2l_front1", false);
		Shared.textureManager().addTextureId(l2lf2, "l2l_front2", false);
		Shared.textureManager().addTextureId(l2lf3, "l2l_front3", false);
		
		Shared.textureManager().addTextureId(l2lb1, "l2l_back1", false);
		Shared.textureManager().addTextureId(l2lb2, "l2l_back2", false);
		Shared.textureManager().addTextureId(l2lb3, "l2l_back3", false);
		
		Shared.textureManager().addTextureId(l2ll1, "l2l_left1", false);
		Shared.textureManager().addTextureId(l2ll2, "l2l_left2", false);
		Shared.textureManager().addTextureId(l2ll3, "l2l_left3", false);
		
		// Recycle only after addTextureId has taken each bitmap; a recycled Bitmap can't be read.
		l2lf1.recycle();
		l2lf2.recycle();
		l2lf3.recycle();
		
		l2lb1.recycle();
		l2lb2.recycle();
		l2lb3.recycle();
		
		l2ll1.recycle();
		l2ll2.recycle();
		l2ll3.recycle();
		
		TextureVo texturel2lfront1 = new TextureVo("l2l_front1");
		TextureVo texturel2lfront2 = new TextureVo("l2l_front2");
		TextureVo texturel2lfront3 = new TextureVo("l2l_front3");
		
		TextureVo texturel2lback1 = new TextureVo("l2l_back1");
		TextureVo texturel2lback2 = new TextureVo("l2l_back2");
		TextureVo texturel2lback3 = new TextureVo("l2l_back3");
		
		// Each TextureVo refers to its tile solely by the id string registered above.
		TextureVo texturel2llleft1 = new TextureVo("l2l_left1");
		TextureVo texturel2lleft2 = new TextureVo("l2l_left2");
		TextureVo texturel2lleft3 = new TextureVo("l2l_left3");
		
		l2legfront.textures().add(texturel2lfront1);
		l2legfront2.textures().add(texturel2lfront2);
		l2legfront3.textures().add(texturel2lfront3);
				
		l2legback.textures().add(texturel2lback1);
		l2legback2.textures().add(texturel2lback2);
		l2legback3.textures().add(texturel2lback3);
		
		l2legleft.textures().add(texturel2llleft1);
		l2legleft2.textures().add(texturel2lleft2);
		l2legleft3.textures().add(texturel2lleft3);
	}
}
