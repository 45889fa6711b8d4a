/*
 * Holds one call-tone record: a song id, three String fields and a flag saying whether a call tone
 * exists. There is no empty constructor, so every instance is created with all five values, which
 * setters can change later.
 */
package model;

public class Call_tone {

	int SongID;
	String Vodafone;
	String Mobinil;
	String Etisalat;
	/**
	 * The flag is stored separately and is not derived from the three Strings, so callers must
	 * keep the two consistent.
	 */
	boolean HasCalltone;

	public boolean isHasCalltone() {
		return HasCalltone;
	}

	public void setHasCalltone(boolean hasCalltone) {
		HasCalltone = hasCalltone;
	}

	public int getSongID() {
		return SongID;
	}

	public void setSongID(int songID) {
		SongID = songID;
	}

	public String getVodafone() {
		return Vodafone;
	}

	public void setVodafone(String vodafone) {
		Vodafone = vodafone;
	}

	public String getMobinil() {
		return Mobinil;
	}

	public void setMobinil(String mobinil) {
		Mobinil = mobinil;
	}

	public String getEtisalat() {
		return Etisalat;
	}

	public void setEtisalat(String etisalat) {
		Etisalat = etisalat;
	}

	public Call_tone(int songID, String vodafone, String mobinil,
			String etisalat, boolean hasCalltone) {
		super();
		SongID = songID;
		Vodafone = vodafone;
		Mobinil = mobinil;
		Etisalat = etisalat;
		HasCalltone = hasCalltone;
	}

}
