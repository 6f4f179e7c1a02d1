/*
 * Tests AttributeTimestamp: CMS values added as timestamps come back after a DER round trip,
 * octet-string values are read as content infos when they parse and kept as they are when not, and
 * no values gives null.
 */
package de.obvara.asn1.cms.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.obvara.asn1.cms.CMS;
import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.junit.Test;

public class AttributeTimestampTest {

	/**
	 * On the new empty sequence ensureContentType calls setChild(0) at size 0, which appends, and
	 * setContent then appends the [0] EXPLICIT content at index 1.
	 */
	private static CMS timestamp(ASN1ObjectIdentifier contentType) {
		CMS result = CMS.FACTORY.createNew();
		result.ensureContentType(contentType);
		result.setContent(new DEROctetString(new byte[] { 1 }));
		return result;
	}

	@Test
	public void timestampsRoundTripInSetOrder() throws IOException {
		AttributeTimestamp attr = AttributeTimestamp.FACTORY.createNew();
		attr.addTimestamp(timestamp(CMSObjectIdentifiers.signedData));
		attr.addTimestamp(timestamp(CMSObjectIdentifiers.data));
		CMS[] added = attr.getTimestamps();
		assertFalse(added[0].isData());
		assertTrue(added[1].isData());

		// The attribute type is expected to be ID with no setter called, so createNew has to set
		// it. The values encode as a DER set, sorted by encoding, so here the order read back is
		// the reverse of the order added.
		AttributeTimestamp read = ASN1BasedTools.create(AttributeTimestamp.FACTORY, ASN1Tools.toByteArray(attr));
		assertEquals(AttributeTimestamp.ID, read.getAttrType());
		CMS[] timestamps = read.getTimestamps();
		assertEquals(2, timestamps.length);
		assertTrue(timestamps[0].isData());
		assertFalse(timestamps[1].isData());
	}

	@Test
	public void octetStringValues() throws IOException {
		CMS contentInfo = timestamp(CMSObjectIdentifiers.signedData);
		// A sequence of an integer and the content info, carried inside an octet string.
		DEROctetString response = new DEROctetString(
				new DERSequence(new ASN1Encodable[] { new ASN1Integer(0), contentInfo }).getEncoded());
		DEROctetString unparsable = new DEROctetString(new byte[] { 1, 2, 3 });
		AttributeTimestamp attr = AttributeTimestamp.FACTORY.createNew();
		attr.addAttrValue(response);
		attr.addAttrValue(unparsable);
		CMS[] timestamps = attr.getTimestamps();
		assertEquals(contentInfo.toASN1Primitive(), timestamps[0].toASN1Primitive());
		assertEquals(unparsable, timestamps[1].toASN1Primitive());
	}

	@Test
	public void noValuesGivesNull() {
		assertNull(AttributeTimestamp.FACTORY.createNew().getTimestamps());
	}

}
