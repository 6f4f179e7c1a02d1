package de.obvara.asn1.policy;

import de.obvara.tools.yalf.api.ILogger;
import de.obvara.tools.yalf.api.LogFactory;

/**
 * What the classes of this package share.
 */
public class PACKAGE {

	/**
	 * The logger of this package.
	 */
	public static final ILogger Log = LogFactory.getLogger(PACKAGE.class);

}
