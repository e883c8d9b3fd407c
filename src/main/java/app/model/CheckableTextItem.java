/*
 * Couples a fixed text with a mutable checked flag, for lists whose entries can be ticked.
 */
package app.model;

public class CheckableTextItem {
	private String text;
	private boolean checked;

	public CheckableTextItem(String textname, boolean click) {
		this.text = textname;
		this.checked = click;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean click) {
		this.checked = click;
	}

	public String getText() {
		return text;
	}

}
