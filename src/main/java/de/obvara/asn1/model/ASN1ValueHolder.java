package de.obvara.asn1.model;

import java.util.Collections;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERApplicationSpecific;

/**
 * Holds one ASN.1 value, either decoded or built. While a holder is unchanged it encodes as its
 * decoded value; otherwise it encodes what it holds now. The child operations are unsupported
 * unless a subclass holds children.
 */
public abstract class ASN1ValueHolder implements ASN1Encodable, Iterable<ASN1ValueHolder> {

	/**
	 * Wrap the given value in a holder. A holder is returned as it is.
	 * 
	 * @param value
	 * @return The holder, or null for null.
	 */
	public static ASN1ValueHolder create(ASN1Encodable value) {
		if (value == null) {
			return null;
		}
		if (value instanceof ASN1ValueHolder) {
			return (ASN1ValueHolder) value;
		}
		ASN1Primitive primitive = value.toASN1Primitive();
		if (primitive instanceof ASN1TaggedObject) {
			return new ASN1TaggedHolder((ASN1TaggedObject) primitive);
		}
		if (primitive instanceof DERApplicationSpecific) {
			return new ASN1ApplicationSpecificHolder((DERApplicationSpecific) primitive);
		}
		if (primitive instanceof ASN1Sequence) {
			return new ASN1SequenceHolder((ASN1Sequence) primitive);
		}
		if (primitive instanceof ASN1Set) {
			return new ASN1SetHolder((ASN1Set) primitive);
		}
		return new ASN1ScalarHolder(primitive);
	}

	private final ASN1Primitive value;

	private boolean changed;

	private ASN1ValueHolder container;

	/**
	 * Build a holder with no decoded value.
	 */
	protected ASN1ValueHolder() {
		this(null);
	}

	/**
	 * Build a holder on a decoded value.
	 * 
	 * @param value
	 */
	protected ASN1ValueHolder(ASN1Primitive value) {
		this.value = value;
	}

	public void addChild(ASN1Encodable object) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Build the encoding of what this holder holds now.
	 */
	protected abstract ASN1Primitive createASN1Primitive();

	public ASN1ValueHolder getChild() {
		throw new UnsupportedOperationException();
	}

	public ASN1ValueHolder getChild(int index) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @return The decoded value, null for a built holder.
	 */
	protected ASN1Primitive getValue() {
		return value;
	}

	public void insertChild(int index, ASN1Encodable asn1) {
		throw new UnsupportedOperationException();
	}

	public boolean isApplicationSpecific() {
		return false;
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean isExplicit() {
		return false;
	}

	public boolean isTagged() {
		return false;
	}

	@Override
	public Iterator<ASN1ValueHolder> iterator() {
		return Collections.<ASN1ValueHolder> emptyList().iterator();
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setChild(ASN1Encodable newValue) {
		throw new UnsupportedOperationException();
	}

	public void setChild(int index, ASN1Encodable asn1) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @param container
	 *            The holder that holds this one.
	 */
	public void setContainer(ASN1ValueHolder container) {
		this.container = container;
	}

	public void setExplicit(boolean value) {
		throw new UnsupportedOperationException();
	}

	public int size() {
		return 0;
	}

	/**
	 * @return The value as object identifier.
	 */
	public ASN1ObjectIdentifier toDERObjectIdentifier() {
		return ASN1ObjectIdentifier.getInstance(toASN1Primitive());
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		if (!isChanged() && value != null) {
			return value;
		}
		return createASN1Primitive();
	}

}
