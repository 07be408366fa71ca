/*
 * Binds voice-effect names to rows of the simplerow layout and gives each row the bundled bold
 * font and a background chosen by its position. getView inflates a row and caches its text and
 * container views in a ViewHolderItem tag only when no recycled view is passed in. Font, text and
 * background are then applied on every bind.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class Adapter_Show_Change_Voice_list_Adapter extends ArrayAdapter<String> {
	String mUrl;
	ArrayList<String> voices_lst = new ArrayList<String>();
	GlobalVariableClass obj = GlobalVariableClass.getInstance();
	int selected_pos = 0;
	private Context context;

	public Adapter_Show_Change_Voice_list_Adapter(Context contx, int pos,
			ArrayList<String> lst) {

		super(contx, pos, lst);
		this.context = contx;
		this.selected_pos = pos;
		this.voices_lst = lst;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		ViewHolderItem viewHolder;
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.simplerow, parent, false);
			// configure view holder
			viewHolder = new ViewHolderItem();
			viewHolder.itemTV = rowView
					.findViewById(R.id.TextView01);
			viewHolder.rel = rowView
					.findViewById(R.id.relMainnnn22);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		 // The font is loaded from assets on every bind; a missing asset makes createFromAsset
		 // throw.
		 Typeface lato_1 =  Typeface.createFromAsset(context.getAssets(), "quick_bold_style.otf");
         viewHolder.itemTV.setTypeface(lato_1);
		viewHolder.itemTV.setText("" + this.voices_lst.get(position));
		
		// Positions 0 to 8 map to nine background styles, with style 6 skipped; for example,
		// position 5 gets style 7. Positions 9 and above set nothing, so a recycled row keeps the
		// background it last had.
		switch(position){
		
		case 0: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_1);
			break;
		case 1: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_2);
			break;
		case 2: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_3);
			break;
		case 3: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_4);
			break;
		case 4: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_5);
			break;
		case 5: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_7);
			break;
		case 6: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_8);
			break;
		case 7: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_9);
			break;
		case 8: 
			viewHolder.rel.setBackgroundResource(R.drawable.layout_back_style_10);
			break;
		}
		return rowView;
	}

	 @Override
	public int getViewTypeCount() {
		// Two view types by parity, so rows of the same parity share recycled views, for example
		// rows 1 and 3.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position % 2;
	}

	static class ViewHolderItem {
		TextView itemTV;
		 RelativeLayout rel;
	}

	public void showtoast(String a) {
		// Long toast shown on the context passed to the constructor.
		Toast.makeText(context, a, Toast.LENGTH_LONG).show();
	}
}
