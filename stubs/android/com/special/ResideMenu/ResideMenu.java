/*
 * Stand-in for the ResideMenu side-menu library, which no registry serves. A plain side menu with
 * the members this app calls: it lies over the activity, hidden until openMenu, and lists its items
 * in the order they are added over its background.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	private Activity activity;
	private LinearLayout layoutMenu;
	private OnMenuListener menuListener;
	private boolean isOpened;

	public ResideMenu(Context context) {
		super(context);
		layoutMenu = new LinearLayout(context);
		layoutMenu.setOrientation(LinearLayout.VERTICAL);
		layoutMenu.setPadding(40, 40, 40, 40);
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(layoutMenu);
		addView(scrollView);
		setVisibility(GONE);
	}

	public void setBackground(int imageResource) {
		setBackgroundResource(imageResource);
	}

	/** Lays the menu over the activity's window. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		((ViewGroup) activity.getWindow().getDecorView()).addView(this,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/** This plain menu neither scales the activity, nor opens by swiping, nor ignores views. */
	public void setScaleValue(float scaleValue) {
	}

	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		layoutMenu.addView(menuItem);
	}

	public void setSwipeDirectionDisable(int direction) {
	}

	public void clearIgnoredViewList() {
	}

	public void openMenu(int direction) {
		isOpened = true;
		setVisibility(VISIBLE);
		bringToFront();
		if (menuListener != null) {
			menuListener.openMenu();
		}
	}

	public void closeMenu() {
		isOpened = false;
		setVisibility(GONE);
		if (menuListener != null) {
			menuListener.closeMenu();
		}
	}

	/**
	 * While open, touches go to the menu; while closed, on to the activity's views (the hidden menu
	 * takes none of them there).
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isOpened) {
			return super.dispatchTouchEvent(ev);
		}
		return activity.getWindow().superDispatchTouchEvent(ev);
	}
}
