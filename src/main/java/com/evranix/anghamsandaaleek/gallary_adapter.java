/*
 * Gives each URL in the list an ImageView cell, reusing recycled cells and letting a shared
 * ImageLoader fill them asynchronously.
 */
package com.evranix.anghamsandaaleek;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The gallery grid's cells: one image a URL.
 */
public class gallary_adapter extends ArrayAdapter<String> {

	private ImageLoader imageLoader;

	public gallary_adapter(Context context, ArrayList<String> urls) {
		// Resource id 0 is passed because getView builds its own views and never inflates a
		// layout.
		super(context, 0, urls);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(getContext());
			imageView.setAdjustViewBounds(true);
		}
		// A recycled cell may still be waiting on its previous URL. DisplayImage retags it, so
		// that stale result is dropped when it arrives.
		imageLoader.DisplayImage(getItem(position), imageView);
		return imageView;
	}
}
