/*
 * Holds one artist record: name, country, image and id, all as Strings. It is filled either by the
 * four-argument constructor or by setters after the empty constructor.
 */
package model;

public class Artist {

	String ArtistName;
	String ArtistCountry;
	String ArtistImage;
	String Artist_ID;

	public String getArtistName() {
		return ArtistName;
	}

	public void setArtistName(String artistName) {
		ArtistName = artistName;
	}

	public String getArtistCountry() {
		return ArtistCountry;
	}

	public void setArtistCountry(String artistCountry) {
		ArtistCountry = artistCountry;
	}

	public String getArtistImage() {
		return ArtistImage;
	}

	public void setArtistImage(String artistImage) {
		ArtistImage = artistImage;
	}

	/**
	 * The getter and setter are named ArtistID while the field is Artist_ID; all three refer to
	 * the same value.
	 */
	public String getArtistID() {
		return Artist_ID;
	}

	public void setArtistID(String artistID) {
		Artist_ID = artistID;
	}

	public Artist(String artistName, String artistCountry, String artistImage,
			String artistID) {
		super();
		ArtistName = artistName;
		ArtistCountry = artistCountry;
		ArtistImage = artistImage;
		Artist_ID = artistID;
	}

	public Artist() {
		super();
	}

}
