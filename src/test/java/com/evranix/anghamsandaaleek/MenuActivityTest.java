/*
 * Tests the launcher screen after AppStart.launch with assets that each play for 60 s. The tests
 * check that playback starts and all six rings are listed, and that a row opens the player on its
 * index. They check that the side menu opens from the nav button and that its items switch
 * fragments, start the gallery or open links. They also check that the lyrics screen's SMS, copy
 * and share buttons send the lyrics.
 */
package com.evranix.anghamsandaaleek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utils.PlayerConstants;

import activities.UnfoldableDetailsActivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.special.ResideMenu.ResideMenu;

import fragment.LyricsFragment;

import menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own freshly launched
	 * app.
	 */
	private MenuActivity menu = AppStart.launch(60000);

	@Test
	public void startPlaysTheFirstRingAndListsAllSix() {
		assertTrue(PlayerConstants.player_run);
		ListView list = (ListView) menu.findViewById(R.id.listView_rings);
		assertEquals(6, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(PlayerConstants.listRings.get(i).getTitle(), text(row, android.R.id.text1));
			assertEquals(PlayerConstants.listRings.get(i).getTime(), text(row, android.R.id.text2));
		}
	}

	@Test
	public void ringRowOpensThePlayerOnIt() {
		ListView list = (ListView) menu.findViewById(R.id.listView_rings);
		shadowOf(list).performItemClick(3);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(Ringtone_Player_Activity.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("Song_number", -1));
	}

	@Test
	public void sideMenuOpensFromTheNavButtonAndLeadsToEachScreen() {
		ResideMenu resideMenu = menu.getResideMenu();
		View nav = menu.findViewById(R.id.RelativeLayout_Nav);
		int[] at = new int[2];
		nav.getLocationInWindow(at);
		// A down and an up 10 px inside the nav button's window position act as a tap. Idling then
		// runs queued main-looper work before visibility is checked.
		touch(MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
		touch(MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
		AppStart.idleFor(0);
		assertEquals(View.VISIBLE, resideMenu.getVisibility());

		// Item order: 0 is the ring list, 1 the gallery, 2 the lyrics, and 3 to 6 the four outside
		// links, as the checks below expect.
		ViewGroup items = menuItems();
		items.getChildAt(2).performClick();
		// Choosing an item hides the menu at once.
		assertEquals(View.GONE, resideMenu.getVisibility());
		assertTrue(shownFragment() instanceof LyricsFragment);
		items.getChildAt(0).performClick();
		assertTrue(shownFragment() instanceof RingTone_Fragment);
		items.getChildAt(1).performClick();
		assertEquals(UnfoldableDetailsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Items 3 to 6 each start an ACTION_VIEW intent, and hosts[i] is the host expected for
		// item 3 + i.
		String[] hosts = { "www.facebook.com", "twitter.com", "instagram.com", "www.youtube.com" };
		for (int i = 0; i < 4; i++) {
			items.getChildAt(3 + i).performClick();
			Intent link = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals(hosts[i], link.getData().getHost());
		}
	}

	@Test
	public void lyricsSmsCopyAndShare() {
		ViewGroup items = menuItems();
		items.getChildAt(2).performClick();
		AppStart.idleFor(0);
		String lyrics = menu.getString(R.string.lyrics);

		menu.findViewById(R.id.imageView_sms).performClick();
		Intent sms = shadowOf(menu).getNextStartedActivity();
		// The SMS intent carries no recipient address, only the lyrics as its body.
		assertEquals("sms:", sms.getDataString());
		assertEquals(lyrics, sms.getCharSequenceExtra("sms_body").toString());

		menu.findViewById(R.id.imageView_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard gets lyricstext, a different string resource from the lyrics sent by SMS
		// and share.
		assertEquals(menu.getString(R.string.lyricstext), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());

		menu.findViewById(R.id.imageView_Share).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(lyrics, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}

	/** The menu's items, in the order MenuActivity adds them, inside its scroll view. */
	private ViewGroup menuItems() {
		// Relies on the menu's first child being the scroll view and that view's first child
		// holding the items, so a change to the menu library's layout breaks this lookup.
		return (ViewGroup) ((ViewGroup) menu.getResideMenu().getChildAt(0)).getChildAt(0);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Idles first so a pending fragment transaction has committed before the lookup.
	 */
	private Object shownFragment() {
		AppStart.idleFor(0);
		return menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
