package model;

import android.content.res.AssetFileDescriptor;

/**
 * One ring cut of the list. The descriptor points into the APK's assets and is what the player
 * plays; time is the length shown on screen, as given.
 */
public class Ring {

	int id;
	String Title;
	String Artist;
	AssetFileDescriptor Song;
	String Status;
	String Time;

	public Ring(int id, String title, String artist, AssetFileDescriptor song,
			String status, String time) {
		super();
		this.id = id;
		Title = title;
		Artist = artist;
		Song = song;
		Status = status;
		Time = time;
	}

	public String getTitle() {
		return Title;
	}

	public AssetFileDescriptor getSong() {
		return Song;
	}

	public String getTime() {
		return Time;
	}

}
