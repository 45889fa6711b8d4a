package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images by URL off the UI thread and shows them in ImageViews.
 */
public class ImageLoader {

	private ExecutorService executorService = Executors.newFixedThreadPool(3);
	private Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Shows the image at url in imageView once it arrives, unless the view has been given another
	 * URL by then.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream input = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(input);
					input.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					Log.e("ImageLoader", url + ": " + e.getMessage());
				}
			}
		});
	}
}
