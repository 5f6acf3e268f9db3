/*
 * Feeds a list of template skins to a list view, showing each row's name and a front-view preview
 * rendered at four times skin scale. Rows are recycled through a holder kept in the view's tag.
 * One Skin made in the constructor supplies the body parts that every per-row Skin is rendered
 * with.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class TemplateSkinAdapter extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater mInflator;
	
	private ArrayList<TemplateSkin> mSkinTemplates;
	private Skin mSkin;
	
	public TemplateSkinAdapter(Context c, ArrayList<TemplateSkin> ts) {
		super();
		
		mContext = c;
		mInflator = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSkinTemplates = ts;
		// Used only for its body parts, which getView passes into each template's Skin.
		mSkin = new Skin(c);
	}

	@Override
	public int getCount() {
		return mSkinTemplates.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself rather than the TemplateSkin, so callers must index the list
		// with it.
		return index;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = view;
		TemplateSkinHolder holder;
		
		/* Are we binding a new row?  If so, make the holder. */
		if (v == null) {
			// Each new row gets its child views looked up once here; recycled rows reuse them from
			// the tag.
			v = mInflator.inflate(R.layout.list_item_template_skin, parent, false);
			holder = new TemplateSkinHolder();
			holder.mTitleTextView = (TextView)v.findViewById(R.id.titleTextView);
			holder.mPreviewImageView = (ImageView)v.findViewById(R.id.previewImageView);
			v.setTag(holder);
		} else {
			holder = (TemplateSkinHolder)v.getTag();
		}
		
		/* Grab the separate row object. */
		try
		{
			TemplateSkin currentTemplateSkin = mSkinTemplates.get(position);
			
			/* Fill in the title. */
			if (currentTemplateSkin != null) {
				holder.mTitleTextView.setText(currentTemplateSkin.getName());
				
				/* Fill in the default bitmap. */
				String filename = currentTemplateSkin.getFilename();
				// A null or empty filename stands for the blank template, so the row shows the
				// bundled blank skin and its title is overwritten.
				if (currentTemplateSkin.getFilename()==null || currentTemplateSkin.getFilename().length()==0) {
					filename = "blank_skin.png";
					holder.mTitleTextView.setText("Blank Skin");
				}
				
				SkinPreview skinPreview = new SkinPreview();
				holder.mPreviewImageView.setImageBitmap(skinPreview.preview(new Skin(mContext, filename, true, null, mSkin.getBodyParts()), FaceType.FRONT, 4, false));
			}
		} catch (Exception e) {
			// Any failure while building the row, including an out-of-range position, leaves an
			// error title, and the image keeps whatever a recycled row last showed.
			holder.mTitleTextView.setText("Error!");
		}
		
		return v;
	}
	
	static class TemplateSkinHolder {
		ImageView mPreviewImageView;
		TextView mTitleTextView;
	}

}
