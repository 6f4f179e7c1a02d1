package de.obvara.asn1.common;

import de.obvara.asn1.model.ASN1Based;

/**
 * See RFC 5280 - X.509 Certificate and CRL Profile
 * 
 * <pre>
 * GeneralNames ::= SEQUENCE SIZE (1..MAX) OF GeneralName
 * </pre>
 */
public class GeneralNames extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<GeneralNames> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public GeneralNames() {
	}

}
