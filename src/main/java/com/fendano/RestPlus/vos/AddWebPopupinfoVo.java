/*
 * Holds one popup's page content; the only other member is its setter.
 */
package com.fendano.RestPlus.vos;

public class AddWebPopupinfoVo {

	private String page_content;

	public void setPage_content(String page_content) {
		this.page_content = page_content;
	}
}
