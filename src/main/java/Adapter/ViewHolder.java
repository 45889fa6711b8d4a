/*
 * Caches the title text view and icon image view of one dialog list row, looked up once from the
 * row view given to the constructor.
 */
package Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evranix.anghamsandaaleek.R;

class ViewHolder {
	public TextView textView_Dialog_title;
	public ImageView imageView_Dialog_icon;

	public ViewHolder(View v) {
		textView_Dialog_title = (TextView) v.findViewById(R.id.textView_Dialog_title);
		imageView_Dialog_icon = (ImageView) v.findViewById(R.id.imageView_Dialog_icon);
	}

}
