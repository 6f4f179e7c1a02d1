package de.obvara.asn1.common;

/**
 * An attribute of any type.
 */
public class AttributeAny extends Attribute {

	/**
	 * The factory for this class
	 */
	public static class Factory extends Attribute.Factory<AttributeAny> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public AttributeAny() {
	}

}
