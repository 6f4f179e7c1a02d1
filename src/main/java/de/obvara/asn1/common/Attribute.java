package de.obvara.asn1.common;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.asn1.model.ASN1ValueHolder;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSet;

/**
 * See RFC 3852 - CMS (Cryptographic Message Syntax)
 * 
 * <pre>
 * Attribute ::= SEQUENCE {
 *   attrType OBJECT IDENTIFIER,
 *   attrValues SET OF AttributeValue }
 * </pre>
 */
public class Attribute extends ASN1Based {

	/**
	 * The factory for attributes
	 */
	public static class Factory<T extends Attribute> extends ASN1Based.Factory<T> {

		/**
		 * @return The attribute type of the instances, null for any type.
		 */
		public String getAttributeType() {
			return null;
		}
	}

	public Attribute() {
	}

	public void addAttrValue(ASN1Encodable value) {
		getAttrValues().addChild(value);
	}

	/**
	 * @return The attribute type in dotted form.
	 */
	public String getAttrType() {
		return getValueHolder().getChild(0).toDERObjectIdentifier().getId();
	}

	public ASN1ValueHolder getAttrValue(int index) {
		return getAttrValues().getChild(index);
	}

	/**
	 * @return The holder of the set of values.
	 */
	public ASN1ValueHolder getAttrValues() {
		return getValueHolder().getChild(1);
	}

	/**
	 * Set the attribute type in dotted form. An empty set of values is added when there is none.
	 */
	public void setAttrType(String type) {
		getValueHolder().setChild(0, new ASN1ObjectIdentifier(type));
		if (size() < 2) {
			getValueHolder().setChild(1, new DERSet());
		}
	}

}
