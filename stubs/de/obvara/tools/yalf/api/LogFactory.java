/*
 * Stand-in for the maker's tools library, which no registry serves: only the members this
 * project calls.
 */
package de.obvara.tools.yalf.api;

import java.util.logging.Logger;

/**
 * Hands out loggers that write to java.util.logging.
 */
public class LogFactory {

	/**
	 * The logger named after the package of the given class.
	 */
	public static ILogger getLogger(Class<?> owner) {
		final Logger logger = Logger.getLogger(owner.getPackage().getName());
		return (level, message, throwable) -> logger.log(level.julLevel, message, throwable);
	}

}
