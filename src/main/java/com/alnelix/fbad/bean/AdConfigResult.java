/*
 * Holds a list of AdConfig records, stored and returned as the same reference.
 */
package com.alnelix.fbad.bean;

import java.util.List;

public class AdConfigResult {

	List<AdConfig> results;
	
	public void setResult(List<AdConfig> result) {
		this.results=result;
	}
	
	public List<AdConfig> getResult() {
		return results;
	}
}
