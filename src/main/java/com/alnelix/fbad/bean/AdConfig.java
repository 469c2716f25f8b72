/*
 * Mutable configuration record holding four string keys, an on/off flag and a nested FB with ad
 * unit ids. Each value has a getter and setter that store or return it with no checks.
 */
package com.alnelix.fbad.bean;

public class AdConfig {
	
	private String key_fb;
	private String key_is;
	private String key_ko;
	private boolean is_open;
	private FB mFB;
	private String key_crash;

	public String getKey_ko() {
		return key_ko;
	}
	
	/**
	 * This setter's name differs from its getter's (getKey_ko), but both use the key_ko field.
	 */
	public void setKey_kochava(String key) {
		this.key_ko = key;
	}
	
	public String getKey_fb() {
		return key_fb;
	}
	
	public void setKey_fb(String key) {
		this.key_fb = key;
	}
	
	public String getKey_is() {
		return key_is;
	}
	
	public void setKey_is(String key) {
		this.key_is = key;
	}


	public boolean isOpen() {
		return is_open;
	}

	public void setIsOpen(boolean is_open) {
		this.is_open = is_open;
	}

	public FB getFB() {
		return mFB;
	}
	
	public void setFB(FB ad) {
		this.mFB = ad;
	}
	
	public String getKey_crash() {
		return key_crash;
	}
	
	public void setKey_crash(String key) {
		this.key_crash = key;
	}
}
