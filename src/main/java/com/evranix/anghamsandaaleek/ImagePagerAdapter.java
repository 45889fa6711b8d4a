/*
 * Builds one ViewPager page for each URL by creating a plain ImageView, handing it to a shared
 * ImageLoader and adding it to the container. The view itself is the page's key object, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.evranix.anghamsandaaleek;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The full-screen viewer's pages: one image a URL.
 */
public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<String> urls;
	private ImageLoader imageLoader;

	public ImagePagerAdapter(Context context, ArrayList<String> urls) {
		this.context = context;
		this.urls = urls;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// The bitmap arrives later from a pool thread, so the page shows empty until its download
		// finishes.
		imageLoader.DisplayImage(urls.get(position), imageView);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
