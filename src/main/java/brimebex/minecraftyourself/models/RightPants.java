/*
 * Adds a second layer over the right leg: nine flat panels covering only its front, back and right
 * faces. They sit at the same heights as RightLeg's panels but 0.001 further out, and are textured
 * from the skin region 16 rows below the leg's. As in the other parts, draw() creates and places
 * the boxes, adds them to MainActivity._holder, registers 4x4 crops under fixed "r2l_" ids,
 * recycles the crops, then binds a TextureVo to each panel. No top, bottom or left panels are
 * made.
 */
package brimebex.minecraftyourself.models;

import android.graphics.Bitmap;

import com.velririx.skineditor.MainActivity;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.objectPrimitives.Box;
import min3d.vos.TextureVo;

public class RightPants {
	/**
	 * Statics for the nine panels of the latest call. Panels from earlier calls remain in
	 * MainActivity._holder, because nothing here removes them.
	 */
	static Object3dContainer r2legback, r2legback2, r2legback3, r2legfront, r2legfront2, r2legfront3, r2legright, r2legright2, r2legright3;
	public static void draw() {
		// Front and back panels span x and y, and right panels span y and z. The zero dimension
		// makes each one flat.
		r2legfront = new Box(0.4f, 0.4f, 0f);
		r2legfront2 = new Box(0.4f, 0.4f, 0f);
		r2legfront3 = new Box(0.4f, 0.4f, 0f);
		r2legback = new Box(0.4f, 0.4f, 0f);
		r2legback2 = new Box(0.4f, 0.4f, 0f);
		r2legback3 = new Box(0.4f, 0.4f, 0f);
		r2legright = new Box(0f, 0.4f, 0.4f);
		r2legright2 = new Box(0f, 0.4f, 0.4f);
		r2legright3 = new Box(0f, 0.4f, 0.4f);

		// z = ±0.201, against the leg's ±0.2, puts each front and back panel 0.001 outside the leg
		// face it covers rather than in the same plane. x = -0.2 and y = -0.6, -1.0 and -1.4 match
		// the leg exactly.
		r2legfront.position().setAll(-0.2f, -0.6f, 0.201f);
		r2legfront2.position().setAll(-0.2f, -1.0f, 0.201f);
		r2legfront3.position().setAll(-0.2f, -1.4f, 0.201f);
		r2legback.position().setAll(-0.2f, -0.6f, -0.201f);
		r2legback2.position().setAll(-0.2f, -1.0f, -0.201f);
		r2legback3.position().setAll(-0.2f, -1.4f, -0.201f);

		// Likewise, x = -0.401 sits 0.001 beyond the leg's right face at -0.4.
		r2legright.position().setAll(-0.401f, -0.6f, 0f);
		r2legright2.position().setAll(-0.401f, -1.0f, 0f);
		r2legright3.position().setAll(-0.401f, -1.4f, 0f);

		MainActivity._holder.addChild(r2legfront);
		MainActivity._holder.addChild(r2legfront2);
		MainActivity._holder.addChild(r2legfront3);
		MainActivity._holder.addChild(r2legback);
		MainActivity._holder.addChild(r2legback2);
		MainActivity._holder.addChild(r2legback3);
		MainActivity._holder.addChild(r2legright);
		MainActivity._holder.addChild(r2legright2);
		MainActivity._holder.addChild(r2legright3);

		// These use the leg's columns with rows 36, 40 and 44, which are 16 pixels below the leg's
		// 20, 24 and 28. MainActivity.modelTexture must be at least 48 pixels tall or createBitmap throws
		// IllegalArgumentException.
		Bitmap r2lf1 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 36, 4, 4); 
		Bitmap r2lf2 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 40, 4, 4); 
		Bitmap r2lf3 = Bitmap.createBitmap(MainActivity.modelTexture, 4, 44, 4, 4);
		Bitmap r2lb1 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 36, 4, 4); 
		Bitmap r2lb2 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 40, 4, 4);
		Bitmap r2lb3 = Bitmap.createBitmap(MainActivity.modelTexture, 12, 44, 4, 4);
		// Right crops come from column 0, front from column 4 and back from column 12, the same
		// columns RightLeg uses for those faces.
		Bitmap r2lr1 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 36, 4, 4);
		Bitmap r2lr2 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 40, 4, 4);
		Bitmap r2lr3 = Bitmap.createBitmap(MainActivity.modelTexture, 0, 44, 4, 4);
		Shared.textureManager().addTextureId(r2lf1,"r2l_front1",false);
		Shared.textureManager().addTextureId(r2lf2, "r2l_front2",false);
		Shared.textureManager().addTextureId(r2lf3, "r2l_front3",false);
		Shared.textureManager().addTextureId(r2lb1,"r2l_back1",false);
		Shared.textureManager().addTextureId(r2lb2, "r2l_back2",false);
		Shared.textureManager().addTextureId(r2lb3, "r2l_back3",false);
		Shared.textureManager().addTextureId(r2lr1,"r2l_right1",false);
		Shared.textureManager().addTextureId(r2lr2, "r2l_right2",false);
		Shared.textureManager().addTextureId(r2lr3, "r2l_right3",false);

		// Crops are recycled only after all nine have been registered.
		r2lf1.recycle();
		r2lf2.recycle();
		r2lf3.recycle();
		r2lb1.recycle();
		r2lb2.recycle();
		r2lb3.recycle();
		r2lr1.recycle();
		r2lr2.recycle();
		r2lr3.recycle();

		TextureVo texturerl2f1 = new TextureVo("r2l_front1");
		TextureVo texturerl2f2 = new TextureVo("r2l_front2");
		TextureVo texturerl2f3 = new TextureVo("r2l_front3");
		TextureVo texturerl2b1 = new TextureVo("r2l_back1");
		TextureVo texturerl2b2 = new TextureVo("r2l_back2");
		TextureVo texturerl2b3 = new TextureVo("r2l_back3");
		TextureVo texturerl2r1 = new TextureVo("r2l_right1");
		TextureVo texturerl2r2 = new TextureVo("r2l_right2");
		TextureVo texturerl2r3 = new TextureVo("r2l_right3");


		r2legfront.textures().add(texturerl2f1);
		r2legfront2.textures().add(texturerl2f2);
		r2legfront3.textures().add(texturerl2f3);
		r2legback.textures().add(texturerl2b1);
		r2legback2.textures().add(texturerl2b2);
		r2legback3.textures().add(texturerl2b3);
		r2legright.textures().add(texturerl2r1);
		r2legright2.textures().add(texturerl2r2);
		r2legright3.textures().add(texturerl2r3);


	}
}
