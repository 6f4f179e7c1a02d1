/*
 * Wraps an ASN1TaggedObject as a holder with a single nested child. The child is either decoded
 * lazily from the tagged object or set directly, and it is re-encoded as a DERTaggedObject under
 * the same tag number. Index-based child operations throw, and size is always 1. Explicitness
 * comes from setExplicit when it has been called, otherwise from the wrapped object. Change
 * tracking combines this holder's flag with the child's.
 */
package de.obvara.asn1.model;

import de.obvara.tools.collection.SingleObjectIterator;

import java.util.Iterator;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;

public class ASN1TaggedHolder extends ASN1ValueHolder {

	private ASN1ValueHolder nested;
	private final int tagNo;
	/**
	 * This is null for holders built from a parsed object, so isExplicit then defers to that
	 * object.
	 */
	private Boolean explicit;

	/**
	 * Build a new ASN1TaggedHolder using the given ASN1TaggedObject.
	 * 
	 * @param value
	 */
	protected ASN1TaggedHolder(ASN1TaggedObject value) {
		super(value);
		tagNo = value.getTagNo();
	}

	/**
	 * Build a new ASN1TaggedHolder with the given tag wrapping the given value.
	 * 
	 * @param explicit
	 * @param tagNo
	 * @param value
	 */
	public ASN1TaggedHolder(boolean explicit, int tagNo, ASN1Encodable value) {
		super();
		// A holder built from a child has no parsed value behind it, so it starts out changed.
		setChanged(true);
		setChild(value);
		this.tagNo = tagNo;
		this.explicit = explicit;
	}

	@Override
	public void addChild(ASN1Encodable object) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected ASN1Primitive createASN1Primitive() {
		// The current child and explicitness are encoded, so edits and an explicitness override
		// both show up in the output.
		return new DERTaggedObject(isExplicit(), getTagNo(), getChild().toASN1Primitive());
	}

	/**
	 * Build the nested object of this tagged object value. It will depend on the
	 * flagged explicitness.
	 * 
	 * @return
	 */
	protected ASN1ValueHolder createNested() {
		ASN1TaggedObject tagged = (ASN1TaggedObject) getValue();
		ASN1ValueHolder result;
		// If this holder is read as implicit but the parsed object was explicit, the inner object
		// is wrapped in a new sequence holder. For example, [0] EXPLICIT INTEGER read after
		// setExplicit(false) yields a sequence that holds the INTEGER.
		if (!isExplicit() && tagged.isExplicit()) {
			result = new ASN1SequenceHolder();
			result.addChild(tagged.getObject());
		} else {
			result = ASN1ValueHolder.create(tagged.getObject());
		}
		// The decoded child reflects the stored encoding, so it starts out unchanged.
		result.setChanged(false);
		return result;
	}

	@Override
	public ASN1ValueHolder getChild() {
		if (nested == null) {
			// The child is decoded once and cached. An explicitness override changes decoding only
			// if it is set before the first getChild.
			nested = createNested();
			nested.setContainer(this);
		}
		return nested;
	}

	@Override
	public ASN1ValueHolder getChild(int index) {
		throw new UnsupportedOperationException();
	}

	public int getTagNo() {
		return tagNo;
	}

	@Override
	public void insertChild(int index, ASN1Encodable asn1) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isChanged() {
		// If no child has been built yet, only this holder's own flag counts, and no decoding is
		// triggered.
		if (nested == null) {
			return super.isChanged();
		}
		return super.isChanged() || nested.isChanged();
	}

	@Override
	public boolean isExplicit() {
		if (explicit == null) {
			return ((ASN1TaggedObject) getValue()).isExplicit();
		}
		return explicit;
	}

	@Override
	public boolean isTagged() {
		return true;
	}

	@Override
	public Iterator<ASN1ValueHolder> iterator() {
		return new SingleObjectIterator<ASN1ValueHolder>(getChild());
	}

	/**
	 * Change the nested object represented by this tagged object holder.
	 * 
	 * @param newValue
	 */
	@Override
	public void setChild(ASN1Encodable newValue) {
		setChanged(true);
		// The cached child is replaced directly, and the stored value is not decoded.
		nested = ASN1ValueHolder.create(newValue);
		if (nested != null) {
			nested.setContainer(this);
		}
	}

	@Override
	public void setChild(int index, ASN1Encodable asn1) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setExplicit(boolean value) {
		explicit = value;
	}

	@Override
	public int size() {
		return 1;
	}

	@Override
	public ASN1TaggedObject toASN1Primitive() {
		// The cast relies on both the stored value and createASN1Primitive's result being tagged
		// objects.
		return (ASN1TaggedObject) super.toASN1Primitive();
	}
}
