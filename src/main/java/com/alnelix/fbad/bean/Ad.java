/*
 * Plain holder for two ad unit id strings and an on/off flag; each accessor reads or writes its
 * field directly.
 */
package com.alnelix.fbad.bean;

public class Ad {
	private String fb_v_id;
	private String fb_i_id;
	private boolean is_open;

	public String getFbIId() {
		return fb_i_id;
	}
	
	public void setFbIId(String id) {
		this.fb_i_id = id;
	}
	
	public String getFbVId() {
		return fb_v_id;
	}
	
	public void setFbVId(String id) {
		this.fb_v_id = id;
	}


	public boolean isOpen() {
		return is_open;
	}
	
	public void setIsOpen(boolean is_open) {
		this.is_open = is_open;
	}

}
