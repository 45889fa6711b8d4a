/*
 * Turns player commands into messages on the shared handlers in PlayerConstants. Play, pause and
 * seek post a string on PLAY_PAUSE_HANDLER. Next, previous and direct selection rewrite
 * SONG_NUMBER and post an empty message on SONG_CHANGE_HANDLER. The track-changing and seek
 * methods act only while MediaPlaybackService is running, and they clear SONG_PAUSED first.
 */
package com.evranix.anghamsandaaleek;

import Utils.PlayerConstants;
import Utils.Servie_handler;

import android.content.Context;

import java.util.Random;

public class Controls {

	static String LOG_CLASS = "Controls";
	/**
	 * These flags are distinct from the like-named fields in PlayerConstants; nextControl and
	 * previousControl read only this isshuffle.
	 */
	public static boolean isshuffle = false;
	public static boolean isRepeat = false;
	public static boolean Repeat_song = false;

	private static Random rand = new Random();

	public static void playControl(Context context) {
		sendMessage(context.getResources().getString(R.string.play));
	}

	public static void pauseControl(Context context) {
		sendMessage(context.getResources().getString(R.string.pause));
	}

	public static void nextControl(Context context) {

		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), context);
		if (isServiceRunning) {
			PlayerConstants.SONG_PAUSED = false;
			if (isshuffle) {
				int newSong = PlayerConstants.SONG_NUMBER;
				// Draws again until the index differs from the current one, so listRings needs at
				// least two entries for this loop to end.
				while (newSong == PlayerConstants.SONG_NUMBER) {
					newSong = rand
							.nextInt(PlayerConstants.listRings.size());
				}
				PlayerConstants.SONG_NUMBER = newSong;
			}else {
			// Wraps past the last entry: with six rings, index 5 becomes 6 and then 0.
			PlayerConstants.SONG_NUMBER++;

			if (PlayerConstants.SONG_NUMBER == PlayerConstants.listRings.size()) {
				PlayerConstants.SONG_NUMBER = 0;
			}
	
		}
			PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());

		}
	}

	public static void previousControl(Context context) {
		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), context);
		if (isServiceRunning) {
			PlayerConstants.SONG_PAUSED = false;
			if (isshuffle) {
				int newSong = PlayerConstants.SONG_NUMBER;
				while (newSong == PlayerConstants.SONG_NUMBER) {
					newSong = rand
							.nextInt(PlayerConstants.listRings.size());
				}
				PlayerConstants.SONG_NUMBER = newSong;
			}else {
				
			// From index 0 it first jumps to size so that the decrement below lands on the last
			// entry: with six rings, 0 becomes 6 and then 5.
			if (PlayerConstants.SONG_NUMBER == 0) {

				PlayerConstants.SONG_NUMBER = PlayerConstants.listRings.size();

			}
			
			PlayerConstants.SONG_NUMBER--;
			}
			PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());

	
		}
	
}

	public static void ChangeSongControl(Context context, int Postion) {

		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), context);

		if (isServiceRunning) {
			PlayerConstants.SONG_PAUSED = false;

			
			// The position is stored as given, with no range check against listRings.
			PlayerConstants.SONG_NUMBER = Postion;
			PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());
		}
	}
	public static void SeektoControl(Context context, int Postion) {

		boolean isServiceRunning = Servie_handler.isServiceRunning(
				MediaPlaybackService.class.getName(), context);

		if (isServiceRunning) {
			PlayerConstants.SONG_PAUSED = false;

			
			// The target goes through seek_to because the posted message carries only the string
			// "seek".
			PlayerConstants.seek_to = Postion;
			sendMessage("seek");
		}
	}

	
	/**
	 * Posts the string as the message object with what code 0. Any exception, including one from a
	 * null handler, is caught and dropped, so the command silently does nothing.
	 */
	private static void sendMessage(String message) {
		try {
			PlayerConstants.PLAY_PAUSE_HANDLER.sendMessage(PlayerConstants.PLAY_PAUSE_HANDLER.obtainMessage(0, message));
		} catch (Exception e) {
		}
	}



}
