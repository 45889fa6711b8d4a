/*
 * Robolectric tests of the gallery screen. Each test starts a local image host and points the HTTP
 * proxy system properties at it, so URL fetches over http are answered by it. One test waits for
 * the first cell's image, opens the viewer on the fifth image, and checks that download saves the
 * served bytes to external storage and records the file in MediaStore. The other test checks Back
 * handling and its two-second window. stop clears the proxy properties and stops the host so later
 * tests are not routed to it.
 */
package com.evranix.anghamsandaaleek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activities.UnfoldableDetailsActivity;

import imagehost.ImageHost;

import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	private HttpServer imageHost;
	private UnfoldableDetailsActivity gallery;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back from the server's
		// address.
		imageHost = ImageHost.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + imageHost.getAddress().getPort());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		gallery = Robolectric.buildActivity(UnfoldableDetailsActivity.class).setup().get();
		AppStart.idleFor(0);
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		imageHost.stop(0);
	}

	@Test
	public void choosingAnImageShowsItAndDownloadSavesIt() throws Exception {
		AdapterView<?> grid = (AdapterView<?>) gallery.findViewById(R.id.grid_view);
		assertEquals(18, grid.getAdapter().getCount());
		ImageView cell = (ImageView) grid.getChildAt(0);
		// Images are fetched on ImageLoader's pool threads. The loop polls up to 100 times 50 ms
		// apart, sleeping for the network and idling the main looper so the posted setImageBitmap
		// runs.
		for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
			Thread.sleep(50);
			AppStart.idleFor(0);
		}
		assertEquals(64, cell.getDrawable().getIntrinsicWidth());
		grid.performItemClick(null, 4, 4);
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.relativeLayout_view_image).getVisibility());
		assertEquals(4, ((ViewPager) gallery.findViewById(R.id.image_slider)).getCurrentItem());

		// Makes AsyncTasks run on the calling thread, so the download has finished before its file
		// is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		gallery.findViewById(R.id.LinearLayout_downlaod).performClick();
		AppStart.idleFor(0);
		File saved = new File(Environment.getExternalStorageDirectory(), "RanatValentine/Data/dWb3MV.jpg");
		assertArrayEquals(ImageHost.image("http://imageshack.com/a/img537/3734/dWb3MV.jpg"),
				Files.readAllBytes(saved.toPath()));
		ShadowContentResolver resolver = shadowOf(gallery.getContentResolver());
		assertEquals(saved.getAbsolutePath(),
				resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
	}

	@Test
	public void backHidesTheViewerAndTwiceWithinTwoSecondsCloses() {
		((AdapterView<?>) gallery.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
		back();
		assertEquals(View.INVISIBLE, gallery.findViewById(R.id.relativeLayout_view_image).getVisibility());
		assertFalse(gallery.isFinishing());
		// 2100 ms is past the two-second window opened by the first Back. The next Back therefore
		// only opens a new window, and the one after it closes the screen.
		AppStart.idleFor(2100);
		back();
		assertFalse("the first Back's window has passed", gallery.isFinishing());
		back();
		assertTrue(gallery.isFinishing());
	}

	private void back() {
		gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
