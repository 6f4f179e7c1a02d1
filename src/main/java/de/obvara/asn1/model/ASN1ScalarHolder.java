package de.obvara.asn1.model;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Holds a value without children, such as an integer, a string or an object identifier.
 */
public class ASN1ScalarHolder extends ASN1ValueHolder {

	public ASN1ScalarHolder(ASN1Primitive value) {
		super(value);
	}

	@Override
	protected ASN1Primitive createASN1Primitive() {
		return getValue();
	}

}
