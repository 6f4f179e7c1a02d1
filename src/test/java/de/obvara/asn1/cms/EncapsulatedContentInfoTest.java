/*
 * Checks that EncapsulatedContentInfo keeps its content type and content through a DER encode and
 * decode, and that copy gives an instance with the same encoding that can be changed on its own.
 */
package de.obvara.asn1.cms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.junit.Test;

public class EncapsulatedContentInfoTest {

	/**
	 * Encodes to DER and reads the bytes back through the factory, so each assertion sees only
	 * what the encoding kept.
	 */
	private static EncapsulatedContentInfo roundTrip(EncapsulatedContentInfo info) throws IOException {
		return ASN1BasedTools.create(EncapsulatedContentInfo.FACTORY, ASN1Tools.toByteArray(info));
	}

	@Test
	public void newIsDataWithoutContent() throws IOException {
		EncapsulatedContentInfo info = roundTrip(EncapsulatedContentInfo.FACTORY.createNew());
		assertTrue(info.isContentTypeData());
		assertNull(info.getContentBytes());
	}

	@Test
	public void bytesContentRoundTrip() throws IOException {
		EncapsulatedContentInfo info = EncapsulatedContentInfo.FACTORY.createNew();
		info.setContent(new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, roundTrip(info).getContentBytes());
	}

	@Test
	public void encodableContentStaysUnwrapped() throws IOException {
		DERSequence content = new DERSequence(new ASN1Integer(7));
		EncapsulatedContentInfo info = EncapsulatedContentInfo.FACTORY.createNew();
		info.setContent(content);
		// The content is expected back as the sequence's own encoding, not wrapped in further
		// octets.
		assertArrayEquals(content.getEncoded(), roundTrip(info).getContentBytes());
	}

	@Test
	public void copyIsEqualAndIndependent() throws IOException {
		EncapsulatedContentInfo info = EncapsulatedContentInfo.FACTORY.createNew();
		info.setContent(new byte[] { 1 });
		EncapsulatedContentInfo copy = info.copy();
		assertArrayEquals(ASN1Tools.toByteArray(info), ASN1Tools.toByteArray(copy));
		// Changing the copy must leave the original's content at one byte, which shows the change
		// does not reach the original.
		copy.setContent(new byte[] { 2 });
		assertArrayEquals(new byte[] { 1 }, info.getContentBytes());
		assertArrayEquals(new byte[] { 2 }, copy.getContentBytes());
	}

}
