/*
 * Feeds a list view with rows of five colour swatches, one row per string in the given list, where
 * each string holds five comma-separated colour values. getView reuses recycled rows through a
 * ColorViewHolder kept in the row's tag, so the five ImageView lookups happen only when a row is
 * first inflated.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ColorsAdapter extends BaseAdapter {

    private  Context context = null;
    private LayoutInflater mInflator;
    /**
     * The list is stored, not copied, so later changes to it appear once the adapter is told its
     * data changed.
     */
    private ArrayList<String> colors;

    public ColorsAdapter(Context context, ArrayList<String> colors){
        this.context = context;
        this.colors = colors;
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // for use somewhere else than an activity

    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the colour string, so callers that need the string must
        // index the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ColorViewHolder holder;

        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.list_item_color, parent, false);
            holder = new ColorViewHolder();
            holder.imageViewColor1 = (ImageView) convertView.findViewById(R.id.imageColor1);
            holder.imageViewColor2 = (ImageView) convertView.findViewById(R.id.imageColor2);
            holder.imageViewColor3 = (ImageView) convertView.findViewById(R.id.imageColor3);
            holder.imageViewColor4 =(ImageView) convertView.findViewById(R.id.imageColor4);
            holder.imageViewColor5 =(ImageView) convertView.findViewById(R.id.imageColor5);
            convertView.setTag(holder);
        } else {
            holder = (ColorViewHolder) convertView.getTag();
        }


        // each entry holds five comma-separated colours, shown as backgrounds behind a blank bitmap
        Bitmap bMap = Bitmap.createBitmap(88, 88, Bitmap.Config.ARGB_8888);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on an
        // entry it cannot read, such as " #00FF00" with a space after the comma; a string that
        // does not split into exactly five parts sets nothing, so a recycled row keeps the colours
        // it showed last.
        String[] colorsarean = colors.get(position).split(",");
        if(colorsarean.length==5) {
            for(int x = 0; x < 5; x++) {
                switch (x) {
                    case 0:
                        holder.imageViewColor1.setBackgroundColor(Color.parseColor(colorsarean[x]));
                        holder.imageViewColor1.setImageBitmap(bMap);
                        break;
                    case 1:
                        holder.imageViewColor2.setBackgroundColor(Color.parseColor(colorsarean[x]));
                        holder.imageViewColor2.setImageBitmap(bMap);
                        break;
                    case 2:
                        holder.imageViewColor3.setBackgroundColor(Color.parseColor(colorsarean[x]));
                        holder.imageViewColor3.setImageBitmap(bMap);
                        break;
                    case 3:
                        holder.imageViewColor4.setBackgroundColor(Color.parseColor(colorsarean[x]));
                        holder.imageViewColor4.setImageBitmap(bMap);
                        break;
                    case 4:
                        holder.imageViewColor5.setBackgroundColor(Color.parseColor(colorsarean[x]));
                        holder.imageViewColor5.setImageBitmap(bMap);
                        break;
                    default:
                        continue;
                }
            }
        }
        return convertView;
    }

    static class ColorViewHolder {

      ImageView imageViewColor1,imageViewColor2,imageViewColor3,imageViewColor4,imageViewColor5;

    }
}
