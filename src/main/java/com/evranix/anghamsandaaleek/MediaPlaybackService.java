/*
 * Runs playback as a started, unbound service whose state lives in PlayerConstants statics rather
 * than in a binding. onCreate builds the player and installs the handlers, so it must run before
 * Controls sends any message. onStartCommand then plays the current SONG_NUMBER unless paused, and
 * every action ends in updateState.
 */
package com.evranix.anghamsandaaleek;

import Utils.PlayerConstants;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import model.Ring;

/**
 * Plays the rings with one MediaPlayer. It installs the PlayerConstants handlers that Controls
 * posts to, keeps SONG_PAUSED, player_run and SONG_TotalDuration in step with the player, posts
 * progress to PROGRESSBAR_HANDLER while playing and broadcasts the end of a track.
 */
public class MediaPlaybackService extends Service {

	public static final String ACTION_COMPLETE = "com.evranix.moheyentaelwaheed.complete";

	private MediaPlayer mp;
	private Handler progressHandler = new Handler();

	/**
	 * Sends {elapsed ms, total ms, progress 0 to 100} to PROGRESSBAR_HANDLER every 200 ms while
	 * playing.
	 */
	private Runnable progressUpdater = new Runnable() {
		@Override
		public void run() {
			if (mp.isPlaying() && PlayerConstants.PROGRESSBAR_HANDLER != null) {
				int elapsed = mp.getCurrentPosition();
				int total = mp.getDuration();
				// Multiplying as a long keeps elapsed*100 from overflowing an int: 30000 ms of
				// 60000 gives 3000000/60000 = 50. A total of 0 or less before a track is prepared
				// gives 0 instead of dividing by it.
				int progress = total > 0 ? (int) (elapsed * 100L / total) : 0;
				PlayerConstants.PROGRESSBAR_HANDLER.sendMessage(PlayerConstants.PROGRESSBAR_HANDLER
						.obtainMessage(0, new Integer[] { elapsed, total, progress }));
			}
			// Reposts itself whether or not anything is playing, so the loop runs from onCreate
			// until onDestroy removes it.
			progressHandler.postDelayed(this, 200);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// At completion isPlaying is false, so the ring is marked paused before the
				// finished ring's title is broadcast under "complete".
				updateState();
				Intent intent = new Intent(ACTION_COMPLETE);
				intent.putExtra("complete", PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER).getTitle());
				sendBroadcast(intent);
			}
		});
		// The no-argument Handler binds to the looper of the thread running onCreate, so Controls'
		// messages are handled on that thread.
		PlayerConstants.SONG_CHANGE_HANDLER = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				playSong(PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER));
			}
		};
		PlayerConstants.PLAY_PAUSE_HANDLER = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String message = (String) msg.obj;
				// msg.obj must be a String: the localized play or pause text, or "seek", which
				// jumps to seek_to and always resumes playback.
				if (message.equals(getString(R.string.play))) {
					mp.start();
				} else if (message.equals(getString(R.string.pause))) {
					if (mp.isPlaying()) {
						mp.pause();
					}
				} else if (message.equals("seek")) {
					mp.seekTo(PlayerConstants.seek_to);
					mp.start();
				}
				updateState();
			}
		};
		progressHandler.post(progressUpdater);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart while paused keeps the paused ring instead of replaying it.
		if (!PlayerConstants.SONG_PAUSED) {
			playSong(PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER));
		}
		return START_STICKY;
	}

	/**
	 * Plays the ring's asset from its start.
	 */
	private void playSong(Ring ring) {
		AssetFileDescriptor afd = ring.getSong();
		try {
			// reset lets the one player take a new source from any state. After an IOException it
			// stays unprepared, and updateState records it as not playing.
			mp.reset();
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mp.prepare();
			mp.start();
			PlayerConstants.SONG_TotalDuration = mp.getDuration();
		} catch (IOException e) {
			Log.e("MediaPlaybackService", "cannot play " + ring.getTitle() + ": " + e.getMessage());
		}
		updateState();
	}

	private void updateState() {
		PlayerConstants.player_run = mp.isPlaying();
		PlayerConstants.SONG_PAUSED = !PlayerConstants.player_run;
	}

	@Override
	public void onDestroy() {
		progressHandler.removeCallbacks(progressUpdater);
		mp.release();
		PlayerConstants.player_run = false;
		super.onDestroy();
	}
}
