/*
 * Exercises the attribute list: lookups by position and by type identifier after an encode-decode
 * round trip, then insertion and replacement by index.
 */
package de.obvara.asn1.x509.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.obvara.asn1.common.Attribute;
import de.obvara.asn1.common.AttributeAny;
import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Integer;
import org.junit.Test;

public class AttributesTest {

	/**
	 * Attribute with the given type identifier and one integer value.
	 */
	private static Attribute attribute(String type, int value) {
		AttributeAny result = AttributeAny.FACTORY.createNew();
		result.setAttrType(type);
		result.addAttrValue(new ASN1Integer(value));
		return result;
	}

	/**
	 * Reads the first value back as an int, which the helper above always sets.
	 */
	private static int value(Attribute attr) {
		return ASN1Integer.getInstance(attr.getAttrValue(0).toASN1Primitive()).getValue().intValue();
	}

	@Test
	public void addGetInsertSet() throws IOException {
		Attributes attrs = Attributes.FACTORY.createNew();
		attrs.add(attribute("1.2.1", 1));
		attrs.add(attribute("1.2.2", 2));
		attrs.add(attribute("1.2.1", 3));
		attrs = ASN1BasedTools.create(Attributes.FACTORY, ASN1Tools.toByteArray(attrs));

		assertEquals("1.2.2", attrs.get(1).getAttrType());
		// Lookup by identifier returns the first match, value 1, not the later 3.
		assertEquals(1, value(attrs.get("1.2.1")));
		Attribute[] matches = attrs.getAll("1.2.1");
		assertEquals(2, matches.length);
		assertEquals(3, value(matches[1]));
		assertEquals(3, attrs.getAll().length);

		attrs.insert(0, attribute("1.2.3", 4));
		// After the insert the values are 4,1,2,3; setting index 1 replaces the 1, giving 4,5,2,3.
		attrs.set(1, attribute("1.2.4", 5));
		assertEquals(4, attrs.size());
		assertEquals(4, value(attrs.get(0)));
		assertEquals(5, value(attrs.get(1)));
		assertEquals(2, value(attrs.get(2)));
	}

	@Test
	public void unknownIdGivesNullAndEmptyArray() {
		Attributes attrs = Attributes.FACTORY.createNew();
		attrs.add(attribute("1.2.1", 1));
		// An unknown identifier gives null from get and an empty array from getAll.
		assertNull(attrs.get("9.9"));
		assertEquals(0, attrs.getAll("9.9").length);
	}

}
