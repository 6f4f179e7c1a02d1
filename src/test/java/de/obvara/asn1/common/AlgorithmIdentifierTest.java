/*
 * Checks that AlgorithmIdentifier and two subclasses, each built by its own create, survive a DER
 * round trip with parameters of DER NULL, that a sequence holding only the identifier reads with
 * null parameters, and that a malformed dotted identifier is rejected.
 */
package de.obvara.asn1.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.obvara.asn1.cms.ContentEncryptionAlgorithmIdentifier;
import de.obvara.asn1.cms.KeyEncryptionAlgorithmIdentifier;
import de.obvara.asn1.model.ASN1Based;
import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.junit.Test;

public class AlgorithmIdentifierTest {

	private static final String ID = "1.2.840.113549.1.1.11";

	/**
	 * The factory is passed apart from the instance so each subclass is read back through its own
	 * type.
	 */
	private static void assertRoundTrip(AlgorithmIdentifier created, ASN1Based.Factory<? extends AlgorithmIdentifier> factory)
			throws IOException {
		AlgorithmIdentifier read = ASN1BasedTools.create(factory, ASN1Tools.toByteArray(created));
		assertEquals(ID, read.getAlgorithm());
		// The parameters are checked both as a holder and as encoded bytes.
		assertEquals(DERNull.INSTANCE, read.getParameters().toASN1Primitive());
		assertArrayEquals(DERNull.INSTANCE.getEncoded(), read.getParametersEncoded());
	}

	@Test
	public void createEncodeDecode() throws IOException {
		assertRoundTrip(AlgorithmIdentifier.create(ID), AlgorithmIdentifier.FACTORY);
		assertRoundTrip(ContentEncryptionAlgorithmIdentifier.create(ID), ContentEncryptionAlgorithmIdentifier.FACTORY);
		assertRoundTrip(KeyEncryptionAlgorithmIdentifier.create(ID), KeyEncryptionAlgorithmIdentifier.FACTORY);
	}

	@Test
	public void withoutParametersGivesNull() throws IOException {
		// A one-element sequence: the identifier with no parameters after it.
		AlgorithmIdentifier read = ASN1BasedTools.create(AlgorithmIdentifier.FACTORY,
				new DERSequence(new ASN1ObjectIdentifier(ID)).getEncoded());
		assertNull(read.getParameters());
		assertNull(read.getParametersEncoded());
	}

	@Test(expected = IllegalArgumentException.class)
	public void malformedIdRejected() {
		// The third arc is not a number.
		AlgorithmIdentifier.create("1.2.x");
	}

}
