/*
 * Drives Ringtone_Player_Activity and Controls against MediaPlaybackService after AppStart.launch,
 * with assets that each play for 60 s. Launch already plays the first ring, so a first click on
 * the play button pauses it; openAndPlay clicks twice to leave the chosen ring playing. Shown
 * times are checked after idling the main looper, which advances playback and runs the 200 ms
 * progress posts.
 */
package com.evranix.anghamsandaaleek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utils.PlayerConstants;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;

import java.util.Collections;

import menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private MenuActivity menu = AppStart.launch(60000);

	/**
	 * Opens the player with the index as "Song_number", as the ring list does, and takes it
	 * through creation to a resumed, visible state.
	 */
	static Ringtone_Player_Activity open(int song) {
		Intent intent = new Intent().putExtra("Song_number", song);
		return Robolectric.buildActivity(Ringtone_Player_Activity.class, intent).setup().get();
	}

	/** Opens the player and plays its ring: the first click pauses the ring playing since the start. */
	private static Ringtone_Player_Activity openAndPlay(int song) {
		Ringtone_Player_Activity player = open(song);
		click(player, R.id.imageView_player_button);
		click(player, R.id.imageView_player_button);
		return player;
	}

	private static void click(Ringtone_Player_Activity player, int id) {
		player.findViewById(id).performClick();
		// Idles so handler messages caused by the click are handled before the caller checks
		// state.
		AppStart.idleFor(0);
	}

	private static String text(Ringtone_Player_Activity player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	@Test
	public void playThenPause() {
		Ringtone_Player_Activity player = open(2);
		click(player, R.id.imageView_player_button);
		assertFalse("the first ring, playing since the start, pauses", PlayerConstants.player_run);

		click(player, R.id.imageView_player_button);
		assertTrue(PlayerConstants.player_run);
		assertEquals(2, PlayerConstants.SONG_NUMBER);
		// 3250 ms of playback shows as 0:03 because the shown time drops the fraction of a second.
		AppStart.idleFor(3250);
		assertEquals("0:03", text(player, R.id.textView_ProgressTime));

		click(player, R.id.imageView_player_button);
		assertFalse(PlayerConstants.player_run);
		assertTrue(PlayerConstants.SONG_PAUSED);
	}

	@Test
	public void nextAndPreviousWrapAndTheTitleFollows() {
		Ringtone_Player_Activity player = openAndPlay(5);
		assertEquals(5, PlayerConstants.SONG_NUMBER);

		// From index 5, the last of six, next wraps to 0, and previous then wraps back to 5.
		click(player, R.id.imageView_next);
		assertEquals(0, PlayerConstants.SONG_NUMBER);
		assertTrue(PlayerConstants.player_run);
		assertEquals("Ana Sanda Aleek Cut1", text(player, R.id.textView_Title));
		assertEquals("1:00", text(player, R.id.textView_time));

		click(player, R.id.imageView_prev);
		assertEquals(5, PlayerConstants.SONG_NUMBER);
		assertTrue(PlayerConstants.player_run);
		assertEquals("Full track", text(player, R.id.textView_Title));
		assertEquals("4:51", text(player, R.id.textView_time));
	}

	@Test
	public void draggingTheArcAndSeekForwardMovePlayback() {
		Ringtone_Player_Activity player = openAndPlay(0);
		SeekArc arc = (SeekArc) player.findViewById(R.id.seekBar_SongProgress);
		// A quarter turn from the top is 25 %: 15 s of 60 s.
		long now = SystemClock.uptimeMillis();
		// Touching at the right edge, half-way down, hits that quarter-turn point.
		arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, arc.getWidth(), arc.getHeight() / 2f, 0));
		arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, arc.getWidth(), arc.getHeight() / 2f, 0));
		AppStart.idleFor(250);
		assertEquals("0:15", text(player, R.id.textView_ProgressTime));

		// Seek forward moves playback on 3 s, from 15 s to 18 s.
		click(player, R.id.imageView_seekForward);
		AppStart.idleFor(250);
		assertEquals("0:18", text(player, R.id.textView_ProgressTime));
		assertTrue(PlayerConstants.player_run);
	}

	@Test
	public void theEndOfATrackResetsTheScreen() {
		Ringtone_Player_Activity player = openAndPlay(0);
		// 30250 ms in shows 0:30. Another 30000 ms passes the 60 s end, so completion resets the
		// time to 0:00, stops playback and restores the play drawable.
		AppStart.idleFor(30250);
		assertEquals("0:30", text(player, R.id.textView_ProgressTime));
		AppStart.idleFor(30000);
		assertEquals("0:00", text(player, R.id.textView_ProgressTime));
		assertFalse(PlayerConstants.player_run);
		assertEquals(R.drawable.draw_player_play,
				shadowOf(player.findViewById(R.id.imageView_player_button).getBackground()).getCreatedFromResId());
	}

	@Test
	public void shuffleNeverRepeatsTheCurrentTrack() {
		// isshuffle is static, so finally resets it to keep later tests from shuffling.
		Controls.isshuffle = true;
		try {
			// Forty rounds of next then previous, each compared with the index just before it;
			// with shuffle on, neither may stay on the current ring.
			for (int i = 0; i < 40; i++) {
				int before = PlayerConstants.SONG_NUMBER;
				Controls.nextControl(menu);
				assertNotEquals(before, PlayerConstants.SONG_NUMBER);
				before = PlayerConstants.SONG_NUMBER;
				Controls.previousControl(menu);
				assertNotEquals(before, PlayerConstants.SONG_NUMBER);
			}
		} finally {
			Controls.isshuffle = false;
		}
	}

	@Test
	public void controlsDoNothingWhileTheServiceIsNotRunning() {
		// An empty running-service list reads as the service not running, and none of the four
		// controls may then change SONG_NUMBER or seek_to.
		shadowOf((ActivityManager) menu.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		PlayerConstants.SONG_NUMBER = 2;
		PlayerConstants.seek_to = 0;
		Controls.nextControl(menu);
		Controls.previousControl(menu);
		Controls.ChangeSongControl(menu, 4);
		Controls.SeektoControl(menu, 9000);
		assertEquals(2, PlayerConstants.SONG_NUMBER);
		assertEquals(0, PlayerConstants.seek_to);
	}

	@Test
	public void shareStartsAChooserAndBackClosesThePlayer() {
		Ringtone_Player_Activity player = open(1);
		click(player, R.id.imageView_Share);
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(player.getString(R.string.share), share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		click(player, R.id.RelativeLayout_back);
		assertTrue(player.isFinishing());
	}

	@Test
	public void adsAndAnalyticsCallsReachTheirStandIns() {
		// Clears earlier log entries so the checks cover only this opening: one AdView line, and a
		// Tracker line naming the activity.
		ShadowLog.clear();
		open(1);
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Ringtone_Player_Activity"));
	}
}
