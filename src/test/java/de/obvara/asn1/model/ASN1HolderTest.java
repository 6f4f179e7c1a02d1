/*
 * Tests the value holders and ASN1BasedTools: reading typed instances from bytes, a stream and
 * child holders; how tagged and application-specific holders encode when built, what they report
 * when decoded, and how an edit deep inside a decoded one reaches its encoding; and that an index
 * operation the holder lacks throws.
 */
package de.obvara.asn1.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.obvara.asn1.common.AlgorithmIdentifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERApplicationSpecific;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.junit.Test;

public class ASN1HolderTest {

	private static final ASN1Integer FIVE = new ASN1Integer(5);

	private static DERSequence sequence(int... values) {
		ASN1Encodable[] elements = new ASN1Encodable[values.length];
		for (int i = 0; i < values.length; i++) {
			elements[i] = new ASN1Integer(values[i]);
		}
		return new DERSequence(elements);
	}

	/**
	 * Encodes and parses the value first, so the holder wraps a freshly decoded primitive and,
	 * while unchanged, encodes as that primitive.
	 */
	private static ASN1ValueHolder decode(ASN1Encodable value) throws IOException {
		return ASN1ValueHolder.create(ASN1Tools.create(ASN1Tools.toByteArray(value)));
	}

	@Test
	public void basedToolsCreateFromBytesAndStream() throws IOException {
		byte[] der = ASN1Tools.toByteArray(AlgorithmIdentifier.create("1.2.3"));
		assertEquals("1.2.3", ASN1BasedTools.create(AlgorithmIdentifier.FACTORY, der).getAlgorithm());
		assertEquals("1.2.3",
				ASN1BasedTools.create(AlgorithmIdentifier.FACTORY, new ByteArrayInputStream(der)).getAlgorithm());
		// Null bytes are expected to give null, not an exception.
		assertNull(ASN1BasedTools.create(AlgorithmIdentifier.FACTORY, (byte[]) null));
	}

	@Test
	public void basedToolsCreateAllGivesTypedArray() {
		// A built empty sequence; each addChild inserts at the current size, so the two
		// identifiers keep their order.
		ASN1SequenceHolder holder = new ASN1SequenceHolder();
		holder.addChild(AlgorithmIdentifier.create("1.2.3"));
		holder.addChild(AlgorithmIdentifier.create("1.2.4"));
		AlgorithmIdentifier[] fromIterator = ASN1BasedTools.createAll(AlgorithmIdentifier.FACTORY, holder.iterator());
		AlgorithmIdentifier[] fromList = ASN1BasedTools.createAll(AlgorithmIdentifier.FACTORY,
				Arrays.asList(holder.getChild(0), holder.getChild(1)));
		assertEquals("1.2.3", fromIterator[0].getAlgorithm());
		assertEquals("1.2.4", fromIterator[1].getAlgorithm());
		assertEquals("1.2.4", fromList[1].getAlgorithm());
	}

	@Test
	public void taggedBuiltEncodes() throws IOException {
		// Explicit tagging keeps the integer's own tag and length inside the tag, while implicit
		// tagging replaces the integer's tag, so the implicit encoding is two bytes shorter.
		assertArrayEquals(new byte[] { (byte) 0xA1, 3, 2, 1, 5 },
				ASN1Tools.toByteArray(new ASN1TaggedHolder(true, 1, FIVE)));
		assertArrayEquals(new byte[] { (byte) 0x81, 1, 5 }, ASN1Tools.toByteArray(new ASN1TaggedHolder(false, 1, FIVE)));
	}

	@Test
	public void taggedDecoded() throws IOException {
		ASN1ValueHolder holder = decode(new DERTaggedObject(true, 1, FIVE));
		assertTrue(holder.isTagged());
		assertTrue(holder.isExplicit());
		assertEquals(1, ((ASN1TaggedHolder) holder).getTagNo());
		assertEquals(FIVE, holder.getChild().toASN1Primitive());
	}

	@Test
	public void taggedSetImplicitOnDecodedExplicitWrapsInSequence() throws IOException {
		ASN1ValueHolder holder = decode(new DERTaggedObject(true, 1, FIVE));
		holder.setExplicit(false);
		// Reading a decoded explicit object as implicit is expected to present its contents as a
		// one-element sequence.
		assertEquals(sequence(5), holder.getChild().toASN1Primitive());
	}

	@Test
	public void taggedNestedEditShowsInEncoding() throws IOException {
		ASN1ValueHolder holder = decode(new DERTaggedObject(true, 0, sequence(1, 2)));
		assertFalse(holder.isChanged());
		// setChild(1) on sequence(1, 2) replaces the second element, as index 1 is not the size 2;
		// the tagged holder must then report a change and rebuild to sequence(1, 3).
		holder.getChild().setChild(1, new ASN1Integer(3));
		assertTrue(holder.isChanged());
		assertEquals(new DERTaggedObject(true, 0, sequence(1, 3)), holder.toASN1Primitive());
	}

	@Test
	public void applicationSpecificBuiltEncodes() throws IOException {
		assertArrayEquals(new byte[] { 0x62, 3, 2, 1, 5 },
				ASN1Tools.toByteArray(new ASN1ApplicationSpecificHolder(true, 2, FIVE)));
	}

	@Test
	public void applicationSpecificDecoded() throws IOException {
		ASN1ValueHolder constructed = decode(new DERApplicationSpecific(true, 2, FIVE));
		assertTrue(constructed.isApplicationSpecific());
		assertTrue(constructed.isExplicit());
		assertEquals(FIVE, constructed.getChild().toASN1Primitive());

		// The primitive form carries raw bytes, which are expected to read back as a non-explicit
		// holder whose child is an octet string of those bytes.
		ASN1ValueHolder primitive = decode(new DERApplicationSpecific(2, new byte[] { 1, 2 }));
		assertFalse(primitive.isExplicit());
		assertEquals(new DEROctetString(new byte[] { 1, 2 }), primitive.getChild().toASN1Primitive());
	}

	@Test
	public void applicationSpecificNestedEditShowsInEncoding() throws IOException {
		ASN1ValueHolder holder = decode(new DERApplicationSpecific(true, 2, sequence(1, 2)));
		holder.getChild().setChild(0, new ASN1Integer(7));
		assertArrayEquals(ASN1Tools.toByteArray(new DERApplicationSpecific(true, 2, sequence(7, 2))),
				ASN1Tools.toByteArray(holder));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void applicationSpecificIndexOperationUnsupported() {
		// ASN1ValueHolder.getChild(int) throws UnsupportedOperationException, and this holder is
		// expected to keep that, its single child being reached only by getChild().
		new ASN1ApplicationSpecificHolder(true, 2, FIVE).getChild(0);
	}

}
