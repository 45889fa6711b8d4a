/*
 * Supplies ListView rows from a list of Dialog_list items. A row's layout is inflated only when no
 * row is offered for reuse; its child views are wrapped in a ViewHolder stored as the row's tag,
 * so a reused row only rebinds its title text and icon resource.
 */
package Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evranix.anghamsandaaleek.R;

import java.util.ArrayList;

import model.Dialog_list;

/**
 * The rows of the set-as and operator dialogs: each item's title beside its icon.
 */
public class Dialog_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<Dialog_list> list;

	/**
	 * The caller's list is kept by reference, so later changes to it are seen by the next getCount
	 * and getView calls.
	 */
	public Dialog_Adapter(Context context, ArrayList<Dialog_list> list) {
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse. The layout is inflated with
		// attachToRoot false because the ListView adds the row itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dialog_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView_Dialog_title.setText(list.get(position).getTitle());
		holder.imageView_Dialog_icon.setImageResource(list.get(position).getIcon());
		return convertView;
	}

}
