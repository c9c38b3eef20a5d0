/*
 * Stand-in for WebObjects' com.webobjects.eocontrol.EOEditingContext, which no registry serves:
 * it only keeps the objects inserted in it, in a java.util.ArrayList; there is no database.
 */
package com.webobjects.eocontrol;

import java.util.ArrayList;
import java.util.List;

import com.webobjects.foundation.NSArray;

public class EOEditingContext {

	private final List<Object> objects = new ArrayList<Object>();

	/**
	 * Takes any Object; WebObjects requires an EOEnterpriseObject.
	 */
	public void insertObject(Object object) {
		objects.add(object);
	}

	public NSArray<Object> registeredObjects() {
		return new NSArray<Object>(objects);
	}
}
