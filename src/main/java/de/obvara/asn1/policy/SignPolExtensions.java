package de.obvara.asn1.policy;

import de.obvara.asn1.model.ASN1Based;

/**
 * See RFC 3125 - Electronic Signature Policies
 * 
 * <pre>
 * SignPolExtensions ::= SEQUENCE OF SignPolExtn
 * </pre>
 */
public class SignPolExtensions extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<SignPolExtensions> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public SignPolExtensions() {
	}

}
