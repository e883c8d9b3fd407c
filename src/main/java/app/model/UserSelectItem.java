/*
 * Holds a user's id and name with a selected flag that can be toggled; only these three values are
 * stored and exposed.
 */
package app.model;

public class UserSelectItem  {
	private String id;
	private String userName;
	private boolean selected;
	/**
	 * The trailing boolean becomes the initial selected state.
	 */
	public UserSelectItem(String id,String iduser, String userName,String setMoney,String men,String moneyJa,String lxr,String phone,String ztai,
						  String yuanGon,String time,boolean aBoolean) {
		this.id = id;
		this.userName = userName;
		this.selected=aBoolean;
	}

	public boolean getSelected(){
		return selected;
	}

	public void setSelected(boolean aBoolean){
		this.selected=aBoolean;
	}

	public String getId() {
		return id;
	}

    public String getUserName() {
		return userName;
	}

}
