/*
 * Holds an int id and two labels fixed at construction, plus a checked flag that callers toggle
 * through setChecked.
 */
package app.model;

public class CheckableLabelItem {
	//成员变量
	private int id;
	private String label1 ;
	private String label2;
	/**
	 * Defaults to false, but the constructor always overwrites it.
	 */
	private boolean checked=false;
	
	//有参构造
	public CheckableLabelItem(int id,String top1,String top2,boolean check) {
		this.id = id;
		this.label1 = top1;
		this.label2 = top2;
		this.checked=check;
	}

	
	//getter
	public String getLabel2() {
		return label2;
	}
	
	public boolean getChecked(){
		return checked;
	}
	public void setChecked(boolean check){
		this.checked=check;
	}
	
	public int getId() {
		return id;
	}
	
	public String getLabel1() {
		return label1;
	}
}
