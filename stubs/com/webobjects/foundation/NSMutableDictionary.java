/*
 * Stand-in for WebObjects' com.webobjects.foundation.NSMutableDictionary, which no registry serves:
 * only the members that this project calls.
 */
package com.webobjects.foundation;

public class NSMutableDictionary extends NSDictionary {

	/**
	 * Stores null; WebObjects throws IllegalArgumentException.
	 */
	public void setObjectForKey(Object object, Object key) {
		table.put(key, object);
	}
}
