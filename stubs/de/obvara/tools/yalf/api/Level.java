/*
 * Stand-in for the maker's tools library, which no registry serves: only the members this
 * project calls.
 */
package de.obvara.tools.yalf.api;

/**
 * The levels of a log entry, each with its java.util.logging level.
 */
public enum Level {
	WARN(java.util.logging.Level.WARNING);

	final java.util.logging.Level julLevel;

	private Level(java.util.logging.Level julLevel) {
		this.julLevel = julLevel;
	}
}
