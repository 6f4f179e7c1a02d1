/*
 * An attribute whose type is fixed to ID on creation and whose values are CMS objects.
 * addTimestamp appends one value, and getTimestamps turns every stored value back into a CMS
 * object, first unwrapping values that arrive as octet strings.
 */
package de.obvara.asn1.cms.attr;

import de.obvara.asn1.cms.CMS;
import de.obvara.asn1.common.Attribute;
import de.obvara.asn1.model.ASN1Tools;
import de.obvara.tools.yalf.api.ILogger;
import de.obvara.tools.yalf.api.Level;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public class AttributeTimestamp extends Attribute {

	/**
	 * The factory for this class
	 */
	public static class Factory extends Attribute.Factory<AttributeTimestamp> {
		@Override
		public String getAttributeType() {
			return ID;
		}
	}

	private static final ILogger Log = PACKAGE.Log;

	public static final String ID = "1.2.840.113549.1.9.16.2.14"; //$NON-NLS-1$

	/**
	 * The factory for this class
	 */
	public final static AttributeTimestamp.Factory FACTORY = new AttributeTimestamp.Factory();

	public AttributeTimestamp() {
	}

	public void addTimestamp(CMS timestamp) {
		addAttrValue(timestamp);
	}

	public CMS[] getTimestamps() {
		// Returns null rather than an empty array when no values are stored.
		if (getAttrValues().size() == 0) {
			return null;
		}
		CMS[] result = new CMS[getAttrValues().size()];
		for (int i = 0; i < getAttrValues().size(); i++) {
			ASN1Primitive value = getAttrValue(i).toASN1Primitive();
			// An octet string is parsed as a sequence. If the sequence has two or more elements,
			// the element at index 1 replaces the value; for example, a two-element sequence
			// yields its second element. Any failure is only logged, including a cast failure when
			// the octets do not decode to a sequence, and the octet string itself is then passed
			// on.
			if (value instanceof ASN1OctetString) {
				byte[] responseData = ((ASN1OctetString) value).getOctets();
				try {
					ASN1Sequence seq = (ASN1Sequence) ASN1Tools.create(responseData);
					if (seq.size() > 1) {
						value = seq.getObjectAt(1).toASN1Primitive();
					}
				} catch (Exception e) {
					Log.log(Level.WARN, e.getMessage(), e);
				}
			}
			result[i] = CMS.FACTORY.create(value);
		}
		return result;
	}

	@Override
	protected void initializeAfterCreateNew() {
		super.initializeAfterCreateNew();
		// This keeps new instances in line with the factory's getAttributeType.
		setAttrType(ID);
	}

}
