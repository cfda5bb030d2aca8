/*
 * Mutable holder for one selectable option: three text fields, a selected flag and an int code,
 * all public and set by the constructor.
 */
package com.cyterex.absa.homeowner;

public class OptionItem
{

	public boolean selected;
	public String title;
	public String subtitle;
	public int code;
	public String detail;
	

	
	public OptionItem(String title, String subtitle, String detail, boolean selected, int code) {
		this.title=title;
		this.subtitle=subtitle;
		this.detail=detail;
		this.selected = selected;
		this.code=code;
	}
}
