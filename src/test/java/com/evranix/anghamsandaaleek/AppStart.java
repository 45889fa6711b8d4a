package com.evranix.anghamsandaaleek;

import static org.robolectric.Shadows.shadowOf;

import Utils.PlayerConstants;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric, as Android would: MyApp, the launcher activity
 * menu.MenuActivity and the service it starts; then prints what the first screen shows.
 * Run it with: mvn -B test -Dtest=AppStart
 * It does only the host's part: Robolectric's media player is told how long the assets play, and
 * the service that MenuActivity starts is created and listed as running.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Starts the app; its assets are taken to play for lengthMs each. */
	public static MenuActivity launch(final int lengthMs) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Application app = RuntimeEnvironment.getApplication();
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(MediaPlaybackService.class, started).create().startCommand(0, 1);
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = started.getComponent();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(running));
		idleFor(0);
		return menu;
	}

	/** Runs the main looper's work due within the next ms milliseconds. */
	public static void idleFor(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void start() {
		MenuActivity menu = launch(1500);
		System.out.println("Screen: " + menu.getSupportFragmentManager().findFragmentByTag("fragment"));
		ListView list = (ListView) menu.findViewById(R.id.listView_rings);
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			TextView title = (TextView) row.findViewById(android.R.id.text1);
			TextView time = (TextView) row.findViewById(android.R.id.text2);
			System.out.println("  " + title.getText() + "  " + time.getText());
		}
		System.out.println("Playing: " + PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER).getTitle()
				+ " (" + PlayerConstants.player_run + ")");
	}
}
