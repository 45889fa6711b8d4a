/*
 * Shows a fixed set of remote image URLs in a staggered grid and, on tap, in a full-screen pager
 * over the grid, with a download button that saves the current image to external storage.
 * Image_url tracks the image in the pager: item clicks and pager scrolls both set it by indexing a
 * freshly built URL list, and the download task reads it. DownloadFileFromURL writes the file,
 * registers it in the media store and scans it, showing progress in a dialog. Taps on the overlay
 * hide it after a short delay. Back hides it too, and a second back press within two seconds
 * finishes the activity.
 */
package com.evranix.anghamsandaaleek;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.etsy.android.grid.StaggeredGridView;

import imageloader.ImageLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class GallaryActivity extends Fragment implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	/**
	 * Bundle key under which onCreateView looks for a saved URL list.
	 */
	public static final String SAVED_DATA_KEY = "SAVED_DATA";

	private StaggeredGridView mGridView;
	private boolean mHasRequestedMore;
	private gallary_adapter mAdapter;
	private ArrayList<String> mData;
	private static final String TAG = "StaggeredGridActivity";
	/**
	 * URL of the image currently in the pager, set by onItemClick and onPageScrolled and passed to
	 * the download task; null until one of those runs.
	 */
	private String Image_url;
	public Bitmap bitmaptwo;
	public static int Ringtone = 0;
	public static int ContactRingtone = 1;
	public static int AlertRingtone = 2;
	View rootView;
	Handler mainHandler;
	LinearLayout LinearLayout_downlaod;
	RelativeLayout relativeLayout_view_image;
	ViewPager viewpager;
	ImageLoader imageLoader;
	Button Button_Action_bar_menu;
	private ProgressDialog pDialog;

	// Returns a new instance of this fragment.
	public static GallaryActivity newInstance() {
		return new GallaryActivity();
	}

	/**
	 * Hides both the overlay and the pager, posted through mainHandler so the view changes run on
	 * the main thread.
	 */
	Runnable myRunnable = new Runnable() {
		public void run() {
			relativeLayout_view_image.setVisibility(View.INVISIBLE);

			viewpager.setVisibility(View.INVISIBLE);
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.gallery, container, false);
		viewpager = (ViewPager) rootView.findViewById(R.id.image_slider);
		// The pager and the grid each get their own generateData list with the same URLs in the
		// same order, so a grid position maps to the same pager page.
		ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(),
				generateData());
		viewpager.setAdapter(adapter);
		viewpager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Waits 700 ms off the main thread, then posts myRunnable; the finally block posts
				// it even if the sleep is interrupted.
				Thread timer = new Thread() {
					public void run() {
						try {
							sleep(700);
						} catch (Exception e) {
						} finally {
							mainHandler.post(myRunnable);
						}
					}
				};

				timer.start();
			}

		});
		viewpager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						// position is the leftmost page being shown, so during a swipe this keeps
						// the page the swipe started from until the next page settles; the list is
						// rebuilt on every call.
						Image_url = generateData().get(position);

					}

					@Override
					public void onPageSelected(int arg0) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
		mGridView = (StaggeredGridView) rootView.findViewById(R.id.grid_view);

		// The grid adapter gets its own fresh list, not mData, so a restored mData does not change
		// what the grid shows.
		mAdapter = new gallary_adapter(getActivity(), generateData());

		// Created after the click listeners above, but they use it only when clicked, by which
		// time it is set.
		mainHandler = new Handler(getActivity().getMainLooper());

		LinearLayout_downlaod = (LinearLayout) rootView
				.findViewById(R.id.LinearLayout_downlaod);
		relativeLayout_view_image = (RelativeLayout) rootView
				.findViewById(R.id.relativeLayout_view_image);
		relativeLayout_view_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Thread timer = new Thread() {
					public void run() {
						try {
							sleep(700);
						} catch (Exception e) {
						} finally {
							mainHandler.post(myRunnable);
						}
					}
				};

				timer.start();
			}

		});

		LinearLayout_downlaod.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Downloads whatever Image_url holds at the moment of the click.
				new DownloadFileFromURL().execute(Image_url);

			}
		});
		imageLoader = new ImageLoader(getActivity());
		// mData comes from saved state when present; otherwise it is generated below.
		if (savedInstanceState != null) {
			mData = savedInstanceState.getStringArrayList(SAVED_DATA_KEY);
		}

		if (mData == null) {
			mData = generateData();

		}

		
		mGridView.setAdapter(mAdapter);
		mGridView.setOnScrollListener(this);
		mGridView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.d(TAG, "onScrollStateChanged:" + scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	private void onLoadMoreItems() {
	}

	/**
	 * Builds a new list of eighteen URLs on each call. Callers index it by position, so the order
	 * must stay the same for the adapters and the click handlers to agree.
	 */
	private ArrayList<String> generateData() {
		ArrayList<String> listData = new ArrayList<String>();

		listData.add("http://imageshack.com/a/img661/9219/5o9jFY.jpg");
		listData.add("http://imageshack.com/a/img538/9136/LiDrkU.jpg");
		listData.add("http://imageshack.com/a/img540/9120/sgzKmm.jpg");
		listData.add("http://imageshack.com/a/img661/5752/SzAUXw.jpg");
		listData.add("http://imageshack.com/a/img537/3734/dWb3MV.jpg");
		listData.add("http://imageshack.com/a/img661/2372/FFL8kV.jpg");
		listData.add("http://imageshack.com/a/img909/41/vwz8cg.jpg");
		listData.add("http://imageshack.com/a/img912/3010/bEAvhC.jpg");
		listData.add("http://imageshack.com/a/img540/3441/veKHoD.jpg");
		listData.add("http://imageshack.com/a/img910/5827/hZ0M63.jpg");
		listData.add("http://imageshack.com/a/img908/4505/0e8FFw.jpg");
		listData.add("http://imageshack.com/a/img673/6274/xhDjP2.jpg");

		listData.add("http://imageshack.com/a/img538/3598/T7omqj.jpg");
		listData.add("http://imageshack.com/a/img661/2035/hUV3Q9.jpg");

		listData.add("http://imageshack.com/a/img909/5441/jIj3id.jpg");
		listData.add("http://imageshack.com/a/img661/8717/Uche05.jpg");

		listData.add("http://imageshack.com/a/img537/41/IyQFmE.png");
		listData.add("http://imageshack.com/a/img901/9342/lty6BZ.jpg");

		return listData;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			final int position, long id) {

		relativeLayout_view_image.setVisibility(View.VISIBLE);
		viewpager.setVisibility(View.VISIBLE);
		viewpager.setCurrentItem(position);
		// Uses the same index as the clicked grid item, which is also the pager page just
		// selected.
		Image_url = generateData().get(position);

	}

	/**
	 * Takes one URL argument and returns the saved path on success or null on any failure, which
	 * onPostExecute turns into a success or failure toast.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {
		OutputStream output;
		InputStream input;
		String path = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog lives in the fragment field pDialog, so starting a second download before
			// the first ends replaces the reference the first task uses.
			pDialog = new ProgressDialog(getActivity());

			pDialog.setMessage("انتظر من فضلك");
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... f_url) {

			// Creates RanatValentine/Data under external storage only when storage is mounted; if
			// the folder is missing, opening the output stream fails and the task returns null.
			File downfolder = new File(
					Environment.getExternalStorageDirectory() + "/RanatValentine", "Data");
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				if (!downfolder.exists()) {
					downfolder.mkdirs();
				}

			}
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				// This connection only supplies the content length; url.openStream below opens a
				// second connection for the body.
				conection.connect();

				// getContentLength returns -1 when the size is unknown, and then no progress is
				// published.
				int lenghtOfFile = conection.getContentLength();

				input = new BufferedInputStream(url.openStream(),
						8192);
				// The file name is everything after the last slash, so a/b/x.jpg gives x.jpg;
				// downloading the same name again overwrites the earlier file.
				String fileName = f_url[0].substring(f_url[0]
						.lastIndexOf('/') + 1);
				path = Environment.getExternalStorageDirectory().toString()
						+ "/RanatValentine/Data/" + fileName;
				// Output stream
				output = new FileOutputStream(path);
				// Reads at most 1024 bytes per loop and posts progress after each read when the
				// length is known.
				byte data[] = new byte[1024];

				// A long keeps total * 100 from overflowing, which an int would do past about 21
				// MB.
				long total = 0;

				// Example: for a 10000-byte file, after 5000 bytes the published value is "50".
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					// After this onProgressUpdate will be called
					if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();
				// Adds a media store row for the file and also asks the media scanner to scan the
				// same path.
				addImageGallery(new File(path));
				MediaScannerConnection.scanFile(getActivity(),
						new String[] { path },
						new String[] { URLConnection.guessContentTypeFromName(path) },
						null);
				return path;
			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
				// Closes whichever streams were opened before the failure and ignores errors from
				// closing.
				try {
					if (output != null) output.close();
					if (input != null) input.close();
				} catch (IOException ignored) {
				}
			}

			return null;
		}

		protected void onProgressUpdate(String... progress) {

			// Parses the percent string published in doInBackground into the dialog's 0 to 100
			// range.
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(final String file_url) {
			// doInBackground returns the saved path, or null when the download failed.
			Toast.makeText(getActivity(),
					file_url != null ? "تم التحميل" : "فشلت العملية", Toast.LENGTH_SHORT)
					.show();

			// Dismisses the dialog after the toast, whether the download succeeded or not.
			pDialog.dismiss();

		}

	}

	/**
	 * Called from doInBackground, so it runs on the worker thread and relies on getActivity, which
	 * is null once the fragment is detached.
	 */
	private void addImageGallery(File file) {
		ContentValues values = new ContentValues();
		// Stores the absolute path with the MIME type of its extension under external images.
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		System.out.println("downpath = " + file.getAbsolutePath());
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE,
				URLConnection.guessContentTypeFromName(file.getName()));
		getActivity()
				.getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}

	/**
	 * Set by the first back press and cleared by a runnable 2000 ms later; a second press inside
	 * that window finishes the activity.
	 */
	boolean doubleBackToExitPressedOnce = false;

	@Override
	public void onResume() {
		super.onResume();
		// The root view takes focus so that its key listener receives the back key; this is redone
		// on each resume.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Reacts only on key up, so one press is handled once. Returning true consumes
				// back so the activity does not act on it, while other keys return false.
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					relativeLayout_view_image.setVisibility(View.INVISIBLE);
					// Finishes on a second press, yet still sets the flag and schedules the reset
					// below.
					if (doubleBackToExitPressedOnce) {
						getActivity().finish();

					}
					doubleBackToExitPressedOnce = true;
					// new Handler() binds to the thread running onKey, so the reset runs on the
					// main thread.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							doubleBackToExitPressedOnce = false;

						}
					}, 2000);
					return true;
				} else {
					return false;
				}

			}
		});

	}

}
