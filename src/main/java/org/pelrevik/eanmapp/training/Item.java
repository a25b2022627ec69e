package org.pelrevik.eanmapp.training;

/**
 * One entry of the navigation drawer (Home, MenuActivity): its label and icon.
 */
public class Item {

	/**
	 * The drawer label and its drawable resource id. The setters do no checks.
	 */
	String ItemName;
	int imgId;

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
}
