/*
 * Stand-in for WebObjects' com.webobjects.foundation.NSArray, which no registry serves:
 * only the members that this project calls, backed by a java.util.ArrayList.
 */
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NSArray<E> {

	private final List<E> objects;

	/**
	 * Keeps nulls; WebObjects' NSArray rejects null elements.
	 */
	public NSArray(Collection<? extends E> objects) {
		this.objects = new ArrayList<E>(objects);
	}

	public Enumeration<E> objectEnumerator() {
		return Collections.enumeration(objects);
	}
}
