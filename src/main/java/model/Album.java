/*
 * Holds one album record: English and Arabic names, song count, category, image path and id, all
 * as Strings. An object is either built empty and filled through setters, or built in one step
 * with the six-argument constructor. No field is checked or converted.
 */
package model;

public class Album {
	String AlbumNameEn;
	String AlbumNameAr;
	/**
	 * The song count is stored as a String, so callers must parse it before doing arithmetic.
	 */
	String AlbumSongNumber;
	String AlbumCategory;
	String AlbumImage_Path;
	String AlbumId;

	public Album() {
	}

	public String getAlbumNameEn() {
		return AlbumNameEn;
	}

	public void setAlbumNameEn(String albumNameEn) {
		AlbumNameEn = albumNameEn;
	}

	public String getAlbumNameAr() {
		return AlbumNameAr;
	}

	public void setAlbumNameAr(String albumNameAr) {
		AlbumNameAr = albumNameAr;
	}

	public String getAlbumSongNumber() {
		return AlbumSongNumber;
	}

	public void setAlbumSongNumber(String albumSongNumber) {
		AlbumSongNumber = albumSongNumber;
	}

	public String getAlbumCategory() {
		return AlbumCategory;
	}

	public void setAlbumCategory(String albumCategory) {
		AlbumCategory = albumCategory;
	}

	public String getAlbumImage_Path() {
		return AlbumImage_Path;
	}

	public void setAlbumImage_Path(String albumImage_Path) {
		AlbumImage_Path = albumImage_Path;
	}

	public String getAlbumId() {
		return AlbumId;
	}

	public void setAlbumId(String albumId) {
		AlbumId = albumId;
	}

	/**
	 * All six parameters are Strings, so arguments passed in the wrong order compile without
	 * error.
	 */
	public Album(String albumNameEn, String albumNameAr,
			String albumSongNumber, String albumCategory,
			String albumImage_Path, String albumId) {
		super();
		AlbumNameEn = albumNameEn;
		AlbumNameAr = albumNameAr;
		AlbumSongNumber = albumSongNumber;
		AlbumCategory = albumCategory;
		AlbumImage_Path = albumImage_Path;
		AlbumId = albumId;
	}

}
