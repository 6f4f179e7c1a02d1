/*
 * Stand-in for the maker's tools library, which no registry serves: only the members this
 * project calls.
 */
package de.obvara.tools.yalf.api;

/**
 * A logger.
 */
public interface ILogger {

	void log(Level level, String message, Throwable throwable);

}
