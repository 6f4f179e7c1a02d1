package de.obvara.asn1.model;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

/**
 * Holds a set. It is read and edited as a sequence and encodes as a DER set, which sorts its
 * elements by their encoding.
 */
public class ASN1SetHolder extends ASN1SequenceHolder {

	protected ASN1SetHolder(ASN1Set value) {
		super(value, value.toArray());
	}

	@Override
	protected ASN1Primitive createASN1Primitive() {
		return new DERSet(createVector());
	}

}
