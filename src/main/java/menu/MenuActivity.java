/*
 * Hosts the main screen: a ResideMenu side drawer whose seven items either swap the fragment in
 * R.id.main_fragment or open other activities and web pages. onCreate loads the ringtone list,
 * starts MediaPlaybackService if it is not already running and builds the menu. On a fresh start
 * only, it also shows RingTone_Fragment. onDestroy stops the service again. The activity is the
 * click listener for every menu item, and onClick tells the items apart by reference.
 */
package menu;

import Utils.Constant;
import Utils.PlayerConstants;
import Utils.Servie_handler;

import activities.UnfoldableDetailsActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.evranix.anghamsandaaleek.MediaPlaybackService;
import com.evranix.anghamsandaaleek.MyApp;
import com.evranix.anghamsandaaleek.R;
import com.evranix.anghamsandaaleek.RingTone_Fragment;

import fragment.LyricsFragment;

import java.io.IOException;

public class MenuActivity extends FragmentActivity implements
		View.OnClickListener {

	private ResideMenu resideMenu;
	private MenuActivity mContext;

	private ResideMenuItem itemHome;
	private ResideMenuItem itemGallery;
	private ResideMenuItem itemLyrics;
	private ResideMenuItem itemFacebook;
	private ResideMenuItem itemTwitter;
	private ResideMenuItem itemInst;
	private ResideMenuItem itemYoutube;

	private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
		@Override
		public void openMenu() {
		}

		@Override
		public void closeMenu() {
		}
	};

	/**
	 * Resets the static PlayerConstants state to track 0, not paused. The reset happens even when
	 * the service is already running, and in that case no start request is sent.
	 */
	public void startsongPlayerService() {
		PlayerConstants.SONG_PAUSED = false;
		PlayerConstants.SONG_NUMBER = 0;

		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), getApplicationContext());
		// Starting only when Servie_handler reports the service as stopped avoids sending a second
		// start request to a service that is already running.
		if (!isServiceRunning) {
			Intent i = new Intent(getApplicationContext(),
					MediaPlaybackService.class);
			startService(i);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		// Obtain the shared Tracker instance.
		MyApp application = (MyApp) getApplication();
		application.getTracker(MyApp.TrackerName.APP_TRACKER)
				.enableAdvertisingIdCollection(true);

		// An IOException from loading the ringtone list is only printed, so startup goes on even
		// if the list failed to load.
		try {
			Constant.GetRingtoneList(this);
		} catch (IOException e) {
			e.printStackTrace();
		}

		startsongPlayerService();
		mContext = this;
		setUpMenu();
		// When there is a saved state, the fragment manager restores the fragment that was
		// showing. Replacing it only on first creation keeps that fragment instead of resetting to
		// the ringtone list.
		if (savedInstanceState == null)
			changeFragment(new RingTone_Fragment());
	}

	private void setUpMenu() {

		// attach to current activity;
		resideMenu = new ResideMenu(this);

		resideMenu.setBackground(R.drawable.menu_background5);

		resideMenu.attachToActivity(this);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setScaleValue(0.6f);

		// create menu items;
		itemHome = new ResideMenuItem(this, R.drawable.menu_ic_1, "Music");
		itemGallery = new ResideMenuItem(this, R.drawable.menu_ic_2, "Gallery");
		itemLyrics = new ResideMenuItem(this, R.drawable.menu_ic_3, "Lyrics");
		itemFacebook = new ResideMenuItem(this, R.drawable.menu_ic_4,
				"Facebook");
		itemTwitter = new ResideMenuItem(this, R.drawable.menu_ic_5, "Twitter");
		itemInst = new ResideMenuItem(this, R.drawable.menu_ic_7, "Instagram");
		itemYoutube = new ResideMenuItem(this, R.drawable.menu_ic_6, "Youtube");

		itemHome.setOnClickListener(this);
		itemGallery.setOnClickListener(this);
		itemLyrics.setOnClickListener(this);
		itemFacebook.setOnClickListener(this);
		itemTwitter.setOnClickListener(this);
		itemInst.setOnClickListener(this);
		itemYoutube.setOnClickListener(this);

		// Items appear in the left menu in the order they are added here. The right menu gets no
		// items.
		resideMenu.addMenuItem(itemHome, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemGallery, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemLyrics, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemFacebook, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemTwitter, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemInst, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemYoutube, ResideMenu.DIRECTION_LEFT);
		// You can disable a direction by setting ->
		resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);

		// Tapping RelativeLayout_Nav opens the left menu, as an alternative to swiping.
		findViewById(R.id.RelativeLayout_Nav).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});
	}

	/**
	 * Every touch event is routed through resideMenu, so setUpMenu must have created it in
	 * onCreate before any touch arrives.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return resideMenu.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View view) {

		// Items are matched by identity against the stored fields. A click from any other view
		// matches no branch and only closes the menu.
		if (view == itemHome) {
			changeFragment(new RingTone_Fragment());
		} else if (view == itemGallery) {
			// The Gallery and social items leave this activity instead of swapping fragments. The
			// social items open their pages through ACTION_VIEW in whatever app handles the link.
			startActivity(new Intent(this, UnfoldableDetailsActivity.class));
		} else if (view == itemLyrics) {
			changeFragment(new LyricsFragment());
		} else if (view == itemFacebook) {
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("https://www.facebook.com/ExampleArtist")));
		} else if (view == itemTwitter) {
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("https://twitter.com/ExampleArtist")));
		} else if (view == itemInst) {
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("https://instagram.com/ExampleArtistOfficial")));
		} else if (view == itemYoutube) {
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
		}

		// Runs after every branch, so the menu closes whether a fragment was swapped or another
		// activity was started.
		resideMenu.closeMenu();
	}

	private void changeFragment(Fragment targetFragment) {
		// The ignored-view list is emptied on every swap, so any view that must be ignored for
		// swipes has to be added again for the fragment shown next.
		resideMenu.clearIgnoredViewList();
		// replace removes the current fragment in R.id.main_fragment and adds the new one under
		// the tag "fragment". No back-stack entry is added, so Back does not return to the
		// previous fragment.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_fragment, targetFragment, "fragment")
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Returns the menu built in setUpMenu; the field is null until onCreate has run.
	 */
	public ResideMenu getResideMenu() {
		return resideMenu;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops MediaPlaybackService when this activity is destroyed, so playback started in
		// onCreate does not outlive the activity.
		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), getApplicationContext());
		if (isServiceRunning) {
			Intent i = new Intent(getApplicationContext(),
					MediaPlaybackService.class);
			stopService(i);
		}
	}
}
