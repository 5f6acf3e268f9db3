/*
 * Builds the right leg the same way RightArm builds the arm: fourteen flat 0.4-unit panels around
 * a column centred at x = -0.2, z = 0, running from y = -0.4 down to y = -1.6. The steps run in
 * one order: place the panels, add them to MainActivity._holder, crop and register 4x4 bitmaps
 * from MainActivity.modelTexture under fixed "rl_" ids, recycle the crops, then bind a TextureVo
 * to each panel. The statics keep only the latest call's panels.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class RightLeg {
	/**
	 * Statics for the panels of the latest draw(). RightPants places its own panels 0.001 outside
	 * the front, back and right panels here.
	 */
	static Object3dContainer rlegtop, rlegbottom, rlegfront, rlegfront2, rlegfront3, rlegback, rlegback2, rlegback3, rlegleft, rlegleft2, rlegleft3, rlegright, rlegright2, rlegright3;
	/**
	 * Each call adds a fresh set of panels to MainActivity._holder and reassigns the statics;
	 * earlier panels stay. MainActivity.modelTexture must already hold the skin bitmap.
	 */
	public static void draw() {
		//Right Leg
		
				rlegtop = new Box(0.4f, 0f, 0.4f);
				// These are flat panels as in the arm: top and bottom lie in the x-z plane, front
				// and back in x-y, and left and right in y-z, each 0.4 square.
				rlegbottom = new Box(0.4f, 0f, 0.4f);
				rlegfront = new Box(0.4f, 0.4f, 0f);
				rlegfront2 = new Box(0.4f, 0.4f, 0f);
				rlegfront3 = new Box(0.4f, 0.4f, 0f);
				rlegback = new Box(0.4f, 0.4f, 0f);
				rlegback2 = new Box(0.4f, 0.4f, 0f);
				rlegback3 = new Box(0.4f, 0.4f, 0f);
				rlegleft = new Box(0f, 0.4f, 0.4f);
				rlegleft2 = new Box(0f, 0.4f, 0.4f);
				rlegleft3 = new Box(0f, 0.4f, 0.4f);
				rlegright = new Box(0f, 0.4f, 0.4f);
				rlegright2 = new Box(0f, 0.4f, 0.4f);
				rlegright3 = new Box(0f, 0.4f, 0.4f);
				// Coordinates are written as multiples of the 0.4 panel size. The x centre is
				// -0.4*0.5 = -0.2, the top is at -0.4*1 = -0.4 and the bottom at -0.4*4 = -1.6.
				// The front panels sit at y = -0.4*1.5 = -0.6, then -1.0 and -1.4, each 0.4 apart,
				// so they cover -0.4 to -1.6 exactly.
				rlegtop.position().setAll(-0.4f*0.5f, -0.4f*1f, 0f*1f);
				rlegbottom.position().setAll(-0.4f*0.5f, -0.4f*4f, 0f*1f);
				rlegfront.position().setAll(-0.4f*0.5f, (-0.4f*1.5f), 0.4f*0.5f);
				rlegfront2.position().setAll(-0.4f*0.5f, -1.0f, 0.4f*0.5f);
				rlegfront3.position().setAll(-0.4f*0.5f, -1.4f, 0.4f*0.5f);
				rlegback.position().setAll(-0.4f*0.5f, (-0.4f*1.5f), -0.4f*0.5f);
				rlegback2.position().setAll(-0.4f*0.5f, -1.0f, -0.4f*0.5f);
				rlegback3.position().setAll(-0.4f*0.5f, -1.4f, -0.4f*0.5f);
				// Left and right faces sit at x = 0 and x = -0.4, which is -0.2 ± 0.2, while front
				// and back sit at z = ±0.2.
				rlegleft.position().setAll(0f  ,(-0.4f*1.5f), 0f*1f);
				rlegleft2.position().setAll(0f  ,-1.0f, 0f*1f);
				rlegleft3.position().setAll(0f  ,-1.4f, 0f*1f);
				rlegright.position().setAll(-0.4f*1f  ,(-0.4f*1.5f), 0f*1f);
				rlegright2.position().setAll(-0.4f*1f  ,-1.0f, 0f*1f);
				rlegright3.position().setAll(-0.4f*1f  ,-1.4f, 0f*1f);
				
				MainActivity._holder.addChild(rlegtop);
				MainActivity._holder.addChild(rlegbottom);
				MainActivity._holder.addChild(rlegfront);
		  		MainActivity._holder.addChild(rlegfront2);
		  		MainActivity._holder.addChild(rlegfront3);
		  		MainActivity._holder.addChild(rlegback);
		  		MainActivity._holder.addChild(rlegback2);
		  		MainActivity._holder.addChild(rlegback3);
		  		MainActivity._holder.addChild(rlegleft);
		  		MainActivity._holder.addChild(rlegleft2);
		  		MainActivity._holder.addChild(rlegleft3);
				MainActivity._holder.addChild(rlegright);
				MainActivity._holder.addChild(rlegright2);
				MainActivity._holder.addChild(rlegright3);
				
				// Leg crops use column 4 for the front, 12 for the back, 8 for the left and 0 for
				// the right, with rows 20, 24 and 28. The top comes from (4, 16) and the bottom
				// from (8, 16), so the skin must be at least 16 wide and 32 tall.
				Bitmap rlf1 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 20, 4, 4); 
				Bitmap rlf2 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 24, 4, 4); 
				Bitmap rlf3 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 28, 4, 4);
				Bitmap rlb1 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 20, 4, 4); 
				Bitmap rlb2 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 24, 4, 4);
				Bitmap rlb3 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 28, 4, 4);
				Bitmap rll1 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 20, 4, 4); 
				Bitmap rll2 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 24, 4, 4);
				Bitmap rll3 = Bitmap.createBitmap(MainActivity.modelTexture, 8, 28, 4, 4);
				Bitmap rlr1 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 20, 4, 4);
				Bitmap rlr2 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 24, 4, 4);
				Bitmap rlr3 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 28, 4, 4);
				Bitmap rlt = Bitmap.createBitmap(MainActivity.modelTexture, 4, 16, 4, 4);
				Bitmap rlbt = Bitmap.createBitmap(MainActivity.modelTexture, 8, 16, 4, 4);
				// The "rl_" prefix keeps these ids distinct from the arm's "ra_" ids, since each
				// TextureVo finds its texture by id alone.
				Shared.textureManager().addTextureId(rlf1,"rl_front1",false);
				Shared.textureManager().addTextureId(rlf2, "rl_front2",false);
				Shared.textureManager().addTextureId(rlf3, "rl_front3",false);
				Shared.textureManager().addTextureId(rlb1,"rl_back1",false);
				Shared.textureManager().addTextureId(rlb2, "rl_back2",false);
				Shared.textureManager().addTextureId(rlb3, "rl_back3",false);
				Shared.textureManager().addTextureId(rll1,"rl_left1",false);
				Shared.textureManager().addTextureId(rll2, "rl_left2",false);
				Shared.textureManager().addTextureId(rll3, "rl_left3",false);
				Shared.textureManager().addTextureId(rlr1,"rl_right1",false);
				Shared.textureManager().addTextureId(rlr2, "rl_right2",false);
				Shared.textureManager().addTextureId(rlr3, "rl_right3",false);
				Shared.textureManager().addTextureId(rlt,"rl_top",false);
				Shared.textureManager().addTextureId(rlbt,"rl_btm",false);
				
				// As in the arm, recycling follows the registration of all fourteen crops, and the
				// bitmaps are not touched after this.
				rlf1.recycle();
				rlf2.recycle();
				rlf3.recycle();
				rlb1.recycle();
				rlb2.recycle();
				rlb3.recycle();
				rll1.recycle();
				rll2.recycle();
				rll3.recycle();
				rlr1.recycle();
				rlr2.recycle();
				rlr3.recycle();
				rlt.recycle();
				rlbt.recycle();
				
				// Each TextureVo names one id from above. Right ids go to the panels at x = -0.4
				// and left ids to those at x = 0.
				TextureVo texturerlf1 = new TextureVo("rl_front1");
				TextureVo texturerlf2 = new TextureVo("rl_front2");
				TextureVo texturerlf3 = new TextureVo("rl_front3");
				TextureVo texturerlab1 = new TextureVo("rl_back1");
				TextureVo texturerlab2 = new TextureVo("rl_back2");
				TextureVo texturerlab3 = new TextureVo("rl_back3");
				TextureVo texturerlar1 = new TextureVo("rl_right1");
				TextureVo texturerlar2 = new TextureVo("rl_right2");
				TextureVo texturerlar3 = new TextureVo("rl_right3");
				TextureVo texturerlal1 = new TextureVo("rl_left1");
				TextureVo texturerlal2 = new TextureVo("rl_left2");
				TextureVo texturerlal3 = new TextureVo("rl_left3");
				TextureVo texturerltop = new TextureVo("rl_top");
				TextureVo texturerltbottom = new TextureVo("rl_btm");
				
				rlegfront.textures().add(texturerlf1);
				rlegfront2.textures().add(texturerlf2);
				rlegfront3.textures().add(texturerlf3);
				rlegback.textures().add(texturerlab1);
				rlegback2.textures().add(texturerlab2);
				rlegback3.textures().add(texturerlab3);
				rlegleft.textures().add(texturerlal1);
				rlegleft2.textures().add(texturerlal2);
				rlegleft3.textures().add(texturerlal3);
				rlegright.textures().add(texturerlar1);
				rlegright2.textures().add(texturerlar2);
				rlegright3.textures().add(texturerlar3);
				rlegtop.textures().add(texturerltop);
				rlegbottom.textures().add(texturerltbottom);
				
				
	}
}
