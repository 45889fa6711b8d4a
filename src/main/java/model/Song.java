/*
 * Holds one song record: its own id, album id and artist id, English and Arabic names, duration,
 * type, path and status. Only the duration is numeric; every other field is a String. Instances
 * come either from the empty constructor plus setters or from the nine-argument constructor.
 * Nothing is validated.
 */
package model;

public class Song {

	String Song_id;
	String SongNameEn;
	String SongNameAr;
	String SongAlbum_ID;
	/**
	 * Defaults to 0 when the empty constructor is used and no setter is called. This class does
	 * not fix the unit.
	 */
	int SongDuration;
	String Artist_ID;
	String SongType;
	String SongPath;
	String SongStatus;

	public Song() {
	}

	public String getSong_id() {
		return Song_id;
	}

	public void setSong_id(String song_id) {
		Song_id = song_id;
	}

	public String getSongNameEn() {
		return SongNameEn;
	}

	public void setSongNameEn(String songNameEn) {
		SongNameEn = songNameEn;
	}

	public String getSongNameAr() {
		return SongNameAr;
	}

	public void setSongNameAr(String songNameAr) {
		SongNameAr = songNameAr;
	}

	public String getSongAlbum_ID() {
		return SongAlbum_ID;
	}

	public void setSongAlbum_ID(String songAlbum_ID) {
		SongAlbum_ID = songAlbum_ID;
	}

	public int getSongDuration() {
		return SongDuration;
	}

	public void setSongDuration(int songDuration) {
		SongDuration = songDuration;
	}

	public String getArtist_ID() {
		return Artist_ID;
	}

	public void setArtist_ID(String artist_ID) {
		Artist_ID = artist_ID;
	}

	public String getSongType() {
		return SongType;
	}

	public void setSongType(String songType) {
		SongType = songType;
	}

	public String getSongPath() {
		return SongPath;
	}

	public void setSongPath(String songPath) {
		SongPath = songPath;
	}

	public String getSongStatus() {
		return SongStatus;
	}

	public void setSongStatus(String songStatus) {
		SongStatus = songStatus;
	}

	/**
	 * Eight String parameters surround one int, so String arguments passed in the wrong order
	 * compile without error.
	 */
	public Song(String song_id, String songNameEn, String songNameAr,
			String songAlbum_ID, int songDuration, String artist_ID,
			String songType, String songPath, String songStatus) {
		super();
		Song_id = song_id;
		SongNameEn = songNameEn;
		SongNameAr = songNameAr;
		SongAlbum_ID = songAlbum_ID;
		SongDuration = songDuration;
		Artist_ID = artist_ID;
		SongType = songType;
		SongPath = songPath;
		SongStatus = songStatus;
	}

}
