package de.obvara.asn1.common;

import de.obvara.asn1.model.ASN1Based;

import org.bouncycastle.asn1.ASN1String;

/**
 * See RFC 5280 - X.509 Certificate and CRL Profile
 * 
 * <pre>
 * DirectoryString ::= CHOICE {
 *   teletexString       TeletexString,
 *   printableString     PrintableString,
 *   universalString     UniversalString,
 *   utf8String          UTF8String,
 *   bmpString           BMPString }
 * </pre>
 */
public class DirectoryString extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<DirectoryString> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public DirectoryString() {
	}

	/**
	 * @return The string of whichever choice the value holds.
	 */
	public String getString() {
		return ((ASN1String) toASN1Primitive()).getString();
	}

}
