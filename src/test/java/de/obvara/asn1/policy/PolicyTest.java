/*
 * Checks the signature policy types by encoding them as DER and reading them back through their
 * factories. SignPolicyInfo is built by a helper from shared fixed fields, and its getters are
 * compared with those fields, including absent or present extensions and an unreadable date.
 * SigningPeriod is filled through setters, then encoded and decoded before it is read, with and
 * without an end.
 */
package de.obvara.asn1.policy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.Test;

public class PolicyTest {

	/**
	 * A fixed instant in epoch milliseconds, used both as the issue date and as the start of the
	 * signing period.
	 */
	private static final Date ISSUED = new Date(1700000000000L);

	/**
	 * A name list holding one implicitly tagged [1] IA5String; it is compared by its encoding
	 * because the getter returns a wrapped type.
	 */
	private static final DERSequence NAMES = new DERSequence(new DERTaggedObject(false, 1, new DERIA5String("a@b.de")));

	private static final DERSequence VALIDATION_POLICY = new DERSequence(new ASN1Integer(1));

	private static final DERSequence EXTENSIONS = new DERSequence(new ASN1Integer(2));

	/**
	 * Builds a SEQUENCE of the identifier, date, issuer names, field of application and validation
	 * policy, then appends any extensions. It decodes the DER bytes through the factory. With no
	 * extensions the sequence has five elements and the extensions field is absent.
	 */
	private static SignPolicyInfo signPolicyInfo(ASN1Encodable dateOfIssue, ASN1Encodable... extensions)
			throws IOException {
		ASN1EncodableVector vector = new ASN1EncodableVector();
		for (ASN1Encodable element : new ASN1Encodable[] { new ASN1ObjectIdentifier("1.2.3.4"), dateOfIssue, NAMES,
				new DERUTF8String("testing"), VALIDATION_POLICY }) {
			vector.add(element);
		}
		for (ASN1Encodable element : extensions) {
			vector.add(element);
		}
		return ASN1BasedTools.create(SignPolicyInfo.FACTORY, new DERSequence(vector).getEncoded());
	}

	@Test
	public void signPolicyInfoGetters() throws IOException {
		SignPolicyInfo info = signPolicyInfo(new DERGeneralizedTime(ISSUED));
		assertEquals("1.2.3.4", info.getSignPolicyIdentifier());
		assertEquals(ISSUED, info.getDateOfIssue());
		assertArrayEquals(NAMES.getEncoded(), ASN1Tools.toByteArray(info.getPolicyIssuerName()));
		assertEquals("testing", info.getFieldOfApplication());
		assertEquals(VALIDATION_POLICY, info.getSignatureValidationPolicy().toASN1Primitive());
		assertNull(info.getSignPolExtensions());
		// A sixth element in the sequence is read as the extensions field.
		assertEquals(EXTENSIONS,
				signPolicyInfo(new DERGeneralizedTime(ISSUED), EXTENSIONS).getSignPolExtensions().toASN1Primitive());
	}

	@Test
	public void malformedDateOfIssueGivesNull() throws IOException {
		// A date field whose content cannot be read as a time; the getter must return null instead
		// of throwing.
		ASN1Encodable malformed = ASN1Tools.create(new byte[] { 0x18, 3, 'a', 'b', 'c' });
		assertNull(signPolicyInfo(malformed).getDateOfIssue());
	}

	@Test
	public void signingPeriodRoundTrip() throws IOException {
		Date notAfter = new Date(1800000000000L);
		SigningPeriod period = SigningPeriod.FACTORY.createNew();
		period.setNotBefore(ISSUED);
		period.setNotAfter(notAfter);
		// Decodes from the encoding so the getters read parsed values, not the ones just set.
		period = ASN1BasedTools.create(SigningPeriod.FACTORY, ASN1Tools.toByteArray(period));
		assertEquals(Arrays.asList(ISSUED, notAfter), Arrays.asList(period.getNotBefore(), period.getNotAfter()));
	}

	@Test
	public void signingPeriodWithoutEnd() throws IOException {
		SigningPeriod period = SigningPeriod.FACTORY.createNew();
		period.setNotBefore(ISSUED);
		period = ASN1BasedTools.create(SigningPeriod.FACTORY, ASN1Tools.toByteArray(period));
		assertEquals(ISSUED, period.getNotBefore());
		// Without setNotAfter the end is left out of the encoding and reads back as null.
		assertNull(period.getNotAfter());
	}

}
