/*
 * Stand-in for the maker's tools library, which no registry serves: only the members this
 * project calls.
 */
package de.obvara.tools.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for lists.
 */
public class ListTools {

	/**
	 * The remaining elements of the iterator, in order.
	 */
	public static <T> List<T> toList(Iterator<T> iterator) {
		List<T> result = new ArrayList<T>();
		while (iterator.hasNext()) {
			result.add(iterator.next());
		}
		return result;
	}

}
