/*
 * Adds nothing to Ad; AdConfig stores one as its nested ad ids.
 */
package com.alnelix.fbad.bean;

public class FB extends Ad {

}
