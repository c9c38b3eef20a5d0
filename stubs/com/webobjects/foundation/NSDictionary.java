/*
 * Stand-in for WebObjects' com.webobjects.foundation.NSDictionary, which no registry serves:
 * only the members that this project calls, backed by a java.util.LinkedHashMap.
 */
package com.webobjects.foundation;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class NSDictionary {

	protected final Map<Object, Object> table = new LinkedHashMap<Object, Object>();

	public Object objectForKey(Object key) {
		return table.get(key);
	}

	public Enumeration<Object> keyEnumerator() {
		// Insertion order here; NSDictionary guarantees no key order.
		return Collections.enumeration(table.keySet());
	}
}
