/*
 * Stand-in for the maker's tools library, which no registry serves: only the members this
 * project calls.
 */
package de.obvara.tools.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over exactly one object.
 */
public class SingleObjectIterator<T> implements Iterator<T> {
	private final T object;

	private boolean done;

	public SingleObjectIterator(T object) {
		this.object = object;
	}

	@Override
	public boolean hasNext() {
		return !done;
	}

	@Override
	public T next() {
		if (done) {
			throw new NoSuchElementException();
		}
		done = true;
		return object;
	}

}
