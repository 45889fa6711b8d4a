/*
 * Holds one feed entry: preview image, title, description, author, date and id, all as Strings.
 * There are three constructors: an empty one, a six-field one, and a five-field one that leaves id
 * null until setId is called.
 */
package model;

public class Feed {

	String imgPreview;
	String txtTitle;
	String txtDescription;
	String txtAuthor;
	/**
	 * The date is kept as the raw String it was given; nothing here parses or orders it.
	 */
	String txtDate;
	String id;

	public Feed(String imgPreview, String txtTitle, String txtDescription,
			String txtAuthor, String txtDate, String id) {
		super();
		this.imgPreview = imgPreview;
		this.txtTitle = txtTitle;
		this.txtDescription = txtDescription;
		this.txtAuthor = txtAuthor;
		this.txtDate = txtDate;
		this.id = id;
	}

	public Feed() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgPreview() {
		return imgPreview;
	}

	public void setImgPreview(String imgPreview) {
		this.imgPreview = imgPreview;
	}

	public String getTxtTitle() {
		return txtTitle;
	}

	public void setTxtTitle(String txtTitle) {
		this.txtTitle = txtTitle;
	}

	public String getTxtDescription() {
		return txtDescription;
	}

	public void setTxtDescription(String txtDescription) {
		this.txtDescription = txtDescription;
	}

	public String getTxtAuthor() {
		return txtAuthor;
	}

	public void setTxtAuthor(String txtAuthor) {
		this.txtAuthor = txtAuthor;
	}

	public String getTxtDate() {
		return txtDate;
	}

	public void setTxtDate(String txtDate) {
		this.txtDate = txtDate;
	}

	/**
	 * Same as the six-argument constructor but without id, which stays null until setId is called.
	 */
	public Feed(String imgPreview, String txtTitle, String txtDescription,
			String txtAuthor, String txtDate) {
		super();
		this.imgPreview = imgPreview;
		this.txtTitle = txtTitle;
		this.txtDescription = txtDescription;
		this.txtAuthor = txtAuthor;
		this.txtDate = txtDate;
	}

}
