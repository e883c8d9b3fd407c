/*
 * Pairs an image resource id and a text with a checked flag; only the flag can change after
 * construction.
 */
package app.model;

public class CheckableImageItem  {
	
	private int imageRes;
	private String text;
	private boolean checked;
	
	public CheckableImageItem(int image, String textname,boolean click) {
		this.imageRes = image;
		this.text = textname;
		this.checked=click;
	}

	public boolean getChecked(){
		return checked;
	}
	public void setChecked(boolean click){
		this.checked=click;
	}
	public int getImageRes() {
		return imageRes;
	}

	public String getText() {
		return text;
	}

}
