package de.obvara.asn1.x509.attr;

import de.obvara.asn1.model.ASN1Based;

/**
 * See RFC 3281 - An Internet Attribute Certificate Profile for Authorization
 * 
 * <pre>
 * IssuerSerial ::= SEQUENCE {
 *   issuer        GeneralNames,
 *   serial        CertificateSerialNumber,
 *   issuerUID     UniqueIdentifier OPTIONAL }
 * </pre>
 */
public class IssuerSerial extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<IssuerSerial> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public IssuerSerial() {
	}

}
