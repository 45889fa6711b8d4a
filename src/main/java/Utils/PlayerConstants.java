/*
 * Shared static state for the player: the track and menu lists filled by Constant.GetRingtoneList,
 * the current track index and playback flags, and the handlers through which Controls posts song
 * change and play or pause messages. setShuffle flips its flag, while the two repeat setters
 * assign the value they are given.
 */
package Utils;

import android.os.Handler;

import java.util.ArrayList;

import model.Call_tone;
import model.Dialog_list;
import model.Ring;

public class PlayerConstants {

	public static Handler PROGRESSBAR_HANDLER;

	public static ArrayList<Call_tone> listRings_calltone ;
	public static ArrayList<Ring> listRings ;
	public static ArrayList<Dialog_list> listOperator ;
	public static ArrayList<Dialog_list> listSetIcon ;
	public static int current_played = 0;
	

	/**
	 * Index into listRings of the current track; Controls keeps it between 0 and size minus one
	 * when stepping.
	 */
	public static int SONG_NUMBER = 0;
	public static int SONG_TotalDuration = 0;
	public static String  SONG_TotalDuration_text= "";
	public static boolean player_run = false;
	public static boolean player_buffer = false;
	public static int Repiat = 0;
	public static boolean SONG_PAUSED = true;
	public static boolean SONG_CHANGED =false;
	public static int seek_to=0;
	public static int Song_time=0;
	public static int Song_time_progress=0;
	public static int SongProgress ;
	/**
	 * Controls posts to SONG_CHANGE_HANDLER and PLAY_PAUSE_HANDLER, so the receiving side must
	 * assign them first.
	 */
	public static Handler SONG_CHANGE_HANDLER ,PLAY_PAUSE_HANDLER,SEEK_TO_HANDLER;
	/**
	 * Separate from Controls.isshuffle; setShuffle changes only this field, and the next and
	 * previous logic in Controls does not read it.
	 */
	public static boolean isshuffle = false;
	public static boolean isRepeat = false;
	public static boolean Repeat_song = false;
	
	/**
	 * Toggles instead of setting, so two calls restore the starting value.
	 */
	public static void setShuffle(){
		if (isshuffle) {
			isshuffle = false;
		}else{
		isshuffle = true;
		}
	}
	public static void setRepeat(boolean status){
		isRepeat = status;
	}
	public static void setRepeatSong(boolean status){
	
		Repeat_song = status;
	}
	
	

	
}
