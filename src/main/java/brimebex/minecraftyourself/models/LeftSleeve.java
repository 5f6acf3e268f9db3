/*
 * Builds an outer shell of eleven quads around a box spanning x 0.4 to 0.8, y -0.4 to 0.8 and z
 * -0.2 to 0.2, placed 0.001 outside each face: three stacked quads on the front, back and +x side,
 * plus a top and bottom cap. Each quad shows one 4x4 tile of MainActivity.modelTexture. draw adds
 * the quads to MainActivity._holder, registers each tile with the shared texture manager under an
 * l2a_ id, recycles the tile copies, and finally binds each quad to its tile by that id.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class LeftSleeve {
	/**
	 * Index suffixes run top to bottom: none at y 0.6, 2 at 0.2, 3 at -0.2.
	 */
	static Object3dContainer l2armfront, l2armfront2, l2armfront3;
	static Object3dContainer l2armback, l2armback2, l2armback3;
	static Object3dContainer l2armleft, l2armleft2, l2armleft3;
	static Object3dContainer l2armtop, l2armbottom;
	/**
	 * Takes no input beyond MainActivity.modelTexture and MainActivity._holder, both of which must
	 * be non-null; each call adds eleven more children.
	 */
	public static void draw(){
		l2armtop = new Box(0.4f,0.0f,0.4f);
		l2armbottom = new Box(0.4f,0.0f,0.4f);

		l2armfront = new Box(0.4f,0.4f,0.0f);
		l2armfront2 = new Box(0.4f,0.4f,0.0f);
		l2armfront3 = new Box(0.4f,0.4f,0.0f);

		l2armback = new Box(0.4f,0.4f,0.0f);
		l2armback2 = new Box(0.4f,0.4f,0.0f);
		l2armback3 = new Box(0.4f,0.4f,0.0f);

		l2armleft = new Box(0.0f,0.4f,0.4f);
		l2armleft2 = new Box(0.0f,0.4f,0.4f);
		l2armleft3 = new Box(0.0f,0.4f,0.4f);

		// The caps sit at 0.8 + 0.001 = 0.801 and 0.0 - 0.401 = -0.401, just beyond the strips'
		// outer edges: the strip at 0.6 spans 0.4 to 0.8, and the strip at -0.2 spans 0 to -0.4.
		l2armtop.position().setAll(.6f, .8f+0.001f, 0.0f);
		l2armbottom.position().setAll(.6f, .0f-0.401f, 0.0f);

		l2armfront.position().setAll(.6f, 0.6f, 0.201f);
		l2armfront2.position().setAll(.6f, 0.2f, 0.201f);
		l2armfront3.position().setAll(.6f, -0.2f, 0.201f);

		l2armback.position().setAll(.6f, 0.6f, -0.201f);
		l2armback2.position().setAll(.6f, 0.2f, -0.201f);
		l2armback3.position().setAll(.6f, -0.2f, -0.201f);

		// The side quads at x 0.801 sit 0.001 outside the x 0.8 edge reached by the 0.4-wide quads
		// centred at x 0.6.
		l2armleft.position().setAll(0.801f, 0.6f, 0.0f);
		l2armleft2.position().setAll(0.801f, 0.2f, 0.0f);
		l2armleft3.position().setAll(0.801f, -0.2f, 0.0f);

		MainActivity._holder.addChild(l2armtop);
		MainActivity._holder.addChild(l2armbottom);

		MainActivity._holder.addChild(l2armfront);	
		MainActivity._holder.addChild(l2armfront2);	
		MainActivity._holder.addChild(l2armfront3);	

		MainActivity._holder.addChild(l2armback);
		MainActivity._holder.addChild(l2armback2);
		MainActivity._holder.addChild(l2armback3);

		MainActivity._holder.addChild(l2armleft);
		MainActivity._holder.addChild(l2armleft2);
		MainActivity._holder.addChild(l2armleft3);

		// Tiles come from columns 52, 60 and 56 on rows 48 to 60. MainActivity.modelTexture must be at least
		// 64 by 64, or createBitmap throws.
		Bitmap l2af1 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 52, 4, 4);
		Bitmap l2af2 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 56, 4, 4);
		Bitmap l2af3 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 60, 4, 4);
		
		// Back tiles at column 60 are the last tiles across a 64-pixel-wide texture, ending
		// exactly at pixel 64.
		Bitmap l2ab1 = Bitmap.createBitmap(MainActivity.modelTexture, 60, 52, 4, 4);
		Bitmap l2ab2 = Bitmap.createBitmap(MainActivity.modelTexture, 60, 56, 4, 4);
		Bitmap l2ab3 = Bitmap.createBitmap(MainActivity.modelTexture, 60, 60, 4, 4);
		
		Bitmap l2al1 = Bitmap.createBitmap(MainActivity.modelTexture, 56, 52, 4, 4);
		Bitmap l2al2 = Bitmap.createBitmap(MainActivity.modelTexture, 56, 56, 4, 4);
		Bitmap l2al3 = Bitmap.createBitmap(MainActivity.modelTexture, 56, 60, 4, 4);
		
		// Caps come from row 48: top at column 52, bottom at column 56.
		Bitmap l2at = Bitmap.createBitmap(MainActivity.modelTexture, 52, 48, 4, 4);
		Bitmap l2abt = Bitmap.createBitmap(MainActivity.modelTexture, 56, 48, 4, 4);

		Shared.textureManager().addTextureId(l2af1, "l2a_front1", false);
		Shared.textureManager().addTextureId(l2af2, "l2a_front2", false);
		Shared.textureManager().addTextureId(l2af3, "l2a_front3", false);
		
		Shared.textureManager().addTextureId(l2ab1, "l2a_back1", false);
		Shared.textureManager().addTextureId(l2ab2, "l2a_back2", false);
		Shared.textureManager().addTextureId(l2ab3, "l2a_back3", false);
		
		Shared.textureManager().addTextureId(l2al1, "l2a_left1", false);
		Shared.textureManager().addTextureId(l2al2, "l2a_left2", false);
		Shared.textureManager().addTextureId(l2al3, "l2a_left3", false);
		
		// The recycling below must stay after these calls, as a recycled Bitmap can no longer be
		// read.
		Shared.textureManager().addTextureId(l2at, "l2a_top", false);
		Shared.textureManager().addTextureId(l2abt, "l2a_btm", false);
		
		l2af1.recycle();
		l2af2.recycle();
		l2af3.recycle();
		
		l2ab1.recycle();
		l2ab2.recycle();
		l2ab3.recycle();
		
		l2al1.recycle();
		l2al2.recycle();
		l2al3.recycle();
		
		l2at.recycle();
		l2abt.recycle();

		TextureVo texturel2afront1 = new TextureVo("l2a_front1");
		TextureVo texturel2afront2 = new TextureVo("l2a_front2");
		TextureVo texturel2afront3 = new TextureVo("l2a_front3");

		TextureVo texturel2aback1 = new TextureVo("l2a_back1");
		TextureVo texturel2aback2 = new TextureVo("l2a_back2");
		TextureVo texturel2aback3 = new TextureVo("l2a_back3");

		TextureVo texturel2aleft1 = new TextureVo("l2a_left1");
		TextureVo texturel2aleft2 = new TextureVo("l2a_left2");
		TextureVo texturel2aleft3 = new TextureVo("l2a_left3");

		TextureVo texturel2atop = new TextureVo("l2a_top");
		TextureVo texturel2aBtm = new TextureVo("l2a_btm");

		l2armfront.textures().add(texturel2afront1);
		l2armfront2.textures().add(texturel2afront2);
		l2armfront3.textures().add(texturel2afront3);

		l2armback.textures().add(texturel2aback1);
		l2armback2.textures().add(texturel2aback2);
		l2armback3.textures().add(texturel2aback3);

		l2armleft.textures().add(texturel2aleft1);
		l2armleft2.textures().add(texturel2aleft2);
		l2armleft3.textures().add(texturel2aleft3);
				
		// Textures attached after addChild still apply, since the holder holds these same objects.
		l2armtop.textures().add(texturel2atop);
		l2armbottom.textures().add(texturel2aBtm);
	}
}
