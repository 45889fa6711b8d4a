/*
 * Stand-in for the ResideMenu library's menu item, which no registry serves: its icon beside its
 * title.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(0, 8, 0, 8);
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(icon);
		addView(imageView);
		TextView textView = new TextView(context);
		textView.setText(title);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(20);
		textView.setPadding(24, 0, 0, 0);
		addView(textView);
	}
}
