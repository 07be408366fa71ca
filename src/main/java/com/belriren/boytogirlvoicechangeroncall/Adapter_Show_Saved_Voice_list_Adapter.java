/*
 * Binds saved recording names to rows of the simplerow2 layout and sets only the text on each
 * bind. A row is inflated only when no recycled view is passed in, and its text and container
 * views are cached in a ViewHolderItem tag for reuse.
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
public class Adapter_Show_Saved_Voice_list_Adapter extends ArrayAdapter<String> {
	String mUrl;
	ArrayList<String> voices_lst = new ArrayList<String>();
	GlobalVariableClass obj = GlobalVariableClass.getInstance();
	int selected_pos = 0;
	private Context context;

	public Adapter_Show_Saved_Voice_list_Adapter(Context contx, int pos,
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
			rowView = inflater.inflate(R.layout.simplerow2, parent, false);
			// configure view holder
			viewHolder = new ViewHolderItem();
			viewHolder.itemTV = rowView
					.findViewById(R.id.TextView01);
			viewHolder.rel = rowView
					.findViewById(R.id.rel88);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		 Typeface lato_1 =  Typeface.createFromAsset(context.getAssets(), "lato1.ttf");
		viewHolder.itemTV.setText("" + this.voices_lst.get(position));
		return rowView;
	}

	 @Override
	public int getViewTypeCount() {
		// Two view types by parity, so rows 0 and 2 can reuse each other's views, while row 1
		// cannot.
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
