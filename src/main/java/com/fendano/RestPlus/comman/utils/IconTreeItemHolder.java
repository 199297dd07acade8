package com.fendano.RestPlus.comman.utils;

/**
 * The value of a category tree row: the text and the icon's URL that HeaderHolder and
 * ProfileHolder show.
 */
public class IconTreeItemHolder {

	public static class IconTreeItem {
		public String text;
		public String imageURL;

		public IconTreeItem(String text, String imageURL) {
			this.text = text;
			this.imageURL = imageURL;
		}
	}
}
