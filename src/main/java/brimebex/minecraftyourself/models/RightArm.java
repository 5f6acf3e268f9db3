/*
 * Builds the right arm of the skin model as fourteen flat 0.4-unit panels around a column centred
 * at x = -0.6, z = 0, reaching from y = 0.8 down to y = -0.4. draw() runs one fixed sequence:
 * create the boxes, place them, add them to MainActivity._holder, crop 4x4 face bitmaps from
 * MainActivity.modelTexture, register them under fixed ids, recycle the crops, then bind a
 * TextureVo naming each id to its panel. The static fields keep only the panels from the latest
 * call.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class RightArm {
	/**
	 * Package-private statics for the panels of the latest draw(). The front, back, left and right
	 * faces are each split into three stacked panels, numbered from top to bottom.
	 */
	static Object3dContainer rarmtop, rarmbottom, rarmfront, rarmfront2, rarmfront3, rarmback, rarmback2, rarmback3, rarmleft, rarmleft2, rarmleft3, rarmright, rarmright2, rarmright3;
	/**
	 * Each call creates new boxes, reassigns the static fields and adds them to
	 * MainActivity._holder again. Panels from an earlier call are not removed here. MainActivity.modelTexture
	 * must already hold the skin bitmap.
	 */
	public static void draw() {
		//////
		// Right Arm
		//////
				rarmtop = new Box(0.4f, 0f, 0.4f);
				// Each Box has one zero dimension, so it is a flat square: top and bottom span x
				// and z, front and back span x and y, and left and right span y and z.
				rarmbottom = new Box(0.4f, 0f, 0.4f);
				rarmfront = new Box(0.4f, 0.4f, 0f);
				rarmfront2 = new Box(0.4f, 0.4f, 0f);
				rarmfront3 = new Box(0.4f, 0.4f, 0f);
				rarmback = new Box(0.4f, 0.4f, 0f);
				rarmback2 = new Box(0.4f, 0.4f, 0f);
				rarmback3 = new Box(0.4f, 0.4f, 0f);
				rarmleft = new Box(0f, 0.4f, 0.4f);
				rarmleft2 = new Box(0f, 0.4f, 0.4f);
				rarmleft3 = new Box(0f, 0.4f, 0.4f);
				rarmright = new Box(0f, 0.4f, 0.4f);
				rarmright2 = new Box(0f, 0.4f, 0.4f);
				rarmright3 = new Box(0f, 0.4f, 0.4f);
				
				// Positions are panel centres. Stacked faces step down by 0.4 from y = 0.6, so the
				// three front panels cover 0.8 to -0.4, matching the top at 0.8 and the bottom at
				// -0.4. Front and back sit at z = ±0.2, and left and right at x = -0.6 ± 0.2, half
				// the 0.4 width out from the centre.
				rarmtop.position().setAll(-0.6f, 0.8f, 0f);
				rarmbottom.position().setAll(-0.6f, -0.4f, 0f);
				rarmfront.position().setAll(-0.6f, 0.6f, 0.2f);
				rarmfront2.position().setAll(-0.6f, 0.2f, 0.2f);
				rarmfront3.position().setAll(-0.6f, -0.2f, 0.2f);
				rarmback.position().setAll(-0.6f, 0.6f, -0.2f);
				rarmback2.position().setAll(-0.6f, 0.2f, -0.2f);
				rarmback3.position().setAll(-0.6f, -0.2f, -0.2f);
				rarmleft.position().setAll(-0.4f, 0.6f, 0f);
				rarmleft2.position().setAll(-0.4f, 0.2f, 0f);
				rarmleft3.position().setAll(-0.4f, -0.2f, 0f);
				rarmright.position().setAll(-0.8f, 0.6f, 0f);
				rarmright2.position().setAll(-0.8f, 0.2f, 0f);
				rarmright3.position().setAll(-0.8f, -0.2f, 0f);
				
				
				// Panels join the shared container before any texture exists. The TextureVo
				// objects added at the end go onto these same instances.
				MainActivity._holder.addChild(rarmtop);
				MainActivity._holder.addChild(rarmbottom);
				MainActivity._holder.addChild(rarmfront);
		  		MainActivity._holder.addChild(rarmfront2);
		  		MainActivity._holder.addChild(rarmfront3);
		  		MainActivity._holder.addChild(rarmback);
		  		MainActivity._holder.addChild(rarmback2);
		  		MainActivity._holder.addChild(rarmback3);
		  		MainActivity._holder.addChild(rarmleft);
		  		MainActivity._holder.addChild(rarmleft2);
		  		MainActivity._holder.addChild(rarmleft3);
				MainActivity._holder.addChild(rarmright);
				MainActivity._holder.addChild(rarmright2);
				MainActivity._holder.addChild(rarmright3);
				
				// Each crop is a 4x4 pixel square at (x, y) in the skin. The front column is x =
				// 44, back 52, left 48 and right 40, with rows 20, 24 and 28 for the top, middle
				// and bottom thirds. The top face comes from (44, 16) and the bottom from (48,
				// 16). The skin must be at least 56 wide and 32 tall, or createBitmap throws
				// IllegalArgumentException.
				Bitmap raf1 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 20, 4, 4); 
				Bitmap raf2 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 24, 4, 4); 
				Bitmap raf3 = Bitmap.createBitmap(MainActivity.modelTexture, 44, 28, 4, 4);
				Bitmap rab1 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 20, 4, 4); 
				Bitmap rab2 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 24, 4, 4);
				Bitmap rab3 = Bitmap.createBitmap(MainActivity.modelTexture, 52, 28, 4, 4);
				Bitmap ral1 = Bitmap.createBitmap(MainActivity.modelTexture, 48, 20, 4, 4); 
				Bitmap ral2 = Bitmap.createBitmap(MainActivity.modelTexture, 48, 24, 4, 4);
				Bitmap ral3 = Bitmap.createBitmap(MainActivity.modelTexture, 48, 28, 4, 4);
				Bitmap rar1 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 20, 4, 4);
				Bitmap rar2 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 24, 4, 4);
				Bitmap rar3 = Bitmap.createBitmap(MainActivity.modelTexture, 40, 28, 4, 4);
				Bitmap rat = Bitmap.createBitmap(MainActivity.modelTexture, 44, 16, 4, 4);
				Bitmap rabt = Bitmap.createBitmap(MainActivity.modelTexture, 48, 16, 4, 4);
				// Ids are fixed strings, so every draw() call registers the same "ra_" ids again.
				// The TextureVo lookups below depend on these exact spellings.
				Shared.textureManager().addTextureId(raf1,"ra_front1",false);
				Shared.textureManager().addTextureId(raf2, "ra_front2",false);
				Shared.textureManager().addTextureId(raf3, "ra_front3",false);
				Shared.textureManager().addTextureId(rab1,"ra_back1",false);
				Shared.textureManager().addTextureId(rab2, "ra_back2",false);
				Shared.textureManager().addTextureId(rab3, "ra_back3",false);
				Shared.textureManager().addTextureId(ral1,"ra_left1",false);
				Shared.textureManager().addTextureId(ral2, "ra_left2",false);
				Shared.textureManager().addTextureId(ral3, "ra_left3",false);
				Shared.textureManager().addTextureId(rar1,"ra_right1",false);
				Shared.textureManager().addTextureId(rar2, "ra_right2",false);
				Shared.textureManager().addTextureId(rar3, "ra_right3",false);
				Shared.textureManager().addTextureId(rat,"ra_top",false);
				Shared.textureManager().addTextureId(rabt,"ra_btm",false);
				
				// Crops are recycled only after all fourteen are registered, so addTextureId never
				// receives a recycled bitmap.
				raf1.recycle();
				raf2.recycle();
				raf3.recycle();
				rab1.recycle();
				rab2.recycle();
				rab3.recycle();
				ral1.recycle();
				ral2.recycle();
				ral3.recycle();
				rar1.recycle();
				rar2.recycle();
				rar3.recycle();
				rat.recycle();
				rabt.recycle();
				
				// A TextureVo refers to its texture by id alone, so each id must match one
				// registered above. Left ids go to the panels at x = -0.4 and right ids to those
				// at x = -0.8.
				TextureVo textureraf1 = new TextureVo("ra_front1");
				TextureVo textureraf2 = new TextureVo("ra_front2");
				TextureVo textureraf3 = new TextureVo("ra_front3");
				TextureVo textureraab1 = new TextureVo("ra_back1");
				TextureVo textureraab2 = new TextureVo("ra_back2");
				TextureVo textureraab3 = new TextureVo("ra_back3");
				TextureVo texturerar1 = new TextureVo("ra_right1");
				TextureVo texturerar2 = new TextureVo("ra_right2");
				TextureVo texturerar3 = new TextureVo("ra_right3");
				TextureVo textureral1 = new TextureVo("ra_left1");
				TextureVo textureral2 = new TextureVo("ra_left2");
				TextureVo textureral3 = new TextureVo("ra_left3");
				TextureVo textureratop = new TextureVo("ra_top");
				TextureVo textureratbottom = new TextureVo("ra_btm");
				
				rarmfront.textures().add(textureraf1);
				rarmfront2.textures().add(textureraf2);
				rarmfront3.textures().add(textureraf3);
				rarmback.textures().add(textureraab1);
				rarmback2.textures().add(textureraab2);
				rarmback3.textures().add(textureraab3);
				rarmleft.textures().add(textureral1);
				rarmleft2.textures().add(textureral2);
				rarmleft3.textures().add(textureral3);
				rarmright.textures().add(texturerar1);
				rarmright2.textures().add(texturerar2);
				rarmright3.textures().add(texturerar3);
				rarmtop.textures().add(textureratop);
				rarmbottom.textures().add(textureratbottom);
				
	}

}
