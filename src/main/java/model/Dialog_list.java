package model;

/**
 * A row of the set-as dialogs: its title and icon, and for an operator the number the call tone
 * SMS goes to.
 */
public class Dialog_list {

	String Title;
	int Icon;
	String Number;

	public Dialog_list(String title, int icon) {
		super();
		Title = title;
		Icon = icon;
	}

	public Dialog_list(String title, int icon, String number) {
		this(title, icon);
		Number = number;
	}

	public String getTitle() {
		return Title;
	}

	public int getIcon() {
		return Icon;
	}

}
