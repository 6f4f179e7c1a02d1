/*
 * Checks that the subject CHOICE is decoded by its tag. An implicit [0] holds the base certificate
 * id and an explicit [1] holds the entity name. The other alternative is null and the version is 0
 * in both cases.
 */
package de.obvara.asn1.x509.attr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.junit.Test;

public class AttributeCertificateSubjectV1Test {

	private static final DERSequence NAMES = new DERSequence(new DERTaggedObject(false, 1, new DERIA5String("a@b.de")));

	/**
	 * Encodes the tagged alternative and parses the bytes through the factory.
	 */
	private static AttributeCertificateSubjectV1 decode(DERTaggedObject value) throws IOException {
		return ASN1BasedTools.create(AttributeCertificateSubjectV1.FACTORY, value.getEncoded());
	}

	@Test
	public void baseCertificateId() throws IOException {
		DERSequence issuerSerial = new DERSequence(new ASN1Encodable[] { NAMES, new ASN1Integer(42) });
		// Implicit tag 0 over an issuer-and-serial sequence made of the names and serial 42.
		AttributeCertificateSubjectV1 subject = decode(new DERTaggedObject(false, 0, issuerSerial));
		assertEquals(0, subject.getVersion());
		assertArrayEquals(issuerSerial.getEncoded(), ASN1Tools.toByteArray(subject.getBaseCertificateId()));
		assertNull(subject.getEntityName());
	}

	@Test
	public void entityName() throws IOException {
		// Explicit tag 1 wraps the name list, so the encoding keeps the inner SEQUENCE header.
		AttributeCertificateSubjectV1 subject = decode(new DERTaggedObject(true, 1, NAMES));
		assertEquals(0, subject.getVersion());
		assertArrayEquals(NAMES.getEncoded(), ASN1Tools.toByteArray(subject.getEntityName()));
		assertNull(subject.getBaseCertificateId());
	}

}
