/*
 * Wraps a DERApplicationSpecific value as a holder with exactly one nested child. That child is
 * either decoded lazily from the stored contents or set directly, and createASN1Primitive
 * re-encodes it under the same tag. Index-based child operations throw, and size is always 1.
 * Explicitness comes from an override flag when one is set, otherwise from the wrapped value's
 * constructed bit. Change tracking covers both this holder and its nested child.
 */
package de.obvara.asn1.model;

import de.obvara.tools.collection.SingleObjectIterator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERApplicationSpecific;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;

public class ASN1ApplicationSpecificHolder extends ASN1ValueHolder {
	/**
	 * This is the cached child. It stays null until getChild decodes it or setChild replaces it.
	 */
	private ASN1ValueHolder nested;

	private final int tagNo;

	/**
	 * This override is null for holders built from a parsed value, so isExplicit falls back to the
	 * encoding.
	 */
	private Boolean explicit;

	final private boolean constructed;

	/**
	 * Build a new instance.
	 * 
	 * @param explicit
	 * @param tagNo
	 * @param value
	 */
	public ASN1ApplicationSpecificHolder(boolean explicit, int tagNo, ASN1Encodable value) {
		super();
		setChanged(true);
		this.explicit = explicit;
		this.tagNo = tagNo;
		// For newly built instances, the constructed flag simply mirrors the requested
		// explicitness.
		this.constructed = explicit;
		setChild(value);
	}

	protected ASN1ApplicationSpecificHolder(DERApplicationSpecific value) {
		super(value);
		tagNo = value.getApplicationTag();
		constructed = value.isConstructed();
	}

	@Override
	public void addChild(ASN1Encodable object) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected ASN1Primitive createASN1Primitive() {
		try {
			return new DERApplicationSpecific(isExplicit(), getTagNo(), getChild().toASN1Primitive());
		} catch (IOException e) {
			// An encoding failure produces a DERNull instead of an exception.
			return new DERNull();
		}
	}

	/**
	 * Build the nested object of this application specific.
	 */
	protected ASN1ValueHolder createNested() {
		ASN1ValueHolder result;
		// Primitive, implicit contents are not parsed. The raw bytes are kept as an octet string.
		if (!constructed && !isExplicit()) {
			result = ASN1ValueHolder.create(new DEROctetString(((DERApplicationSpecific) getValue()).getContents()));
		} else {
			try {
				List<ASN1Primitive> list = ASN1Tools.createAll(((DERApplicationSpecific) getValue()).getContents());
				// A single element under an explicit tag becomes that element's own holder.
				// Several elements, or constructed implicit contents, become a sequence holder;
				// for example, one element under a constructed implicit tag gives a one-element
				// sequence.
				if (list.size() == 1 && isExplicit()) {
					result = ASN1ValueHolder.create(list.get(0));
				} else {
					result = new ASN1SequenceHolder(list);
				}
			} catch (IOException e) {
				// Contents that fail to parse decode as a DERNull scalar.
				result = new ASN1ScalarHolder(new DERNull());
			}
		}
		// The decoded child mirrors the stored encoding, so it starts out unchanged and isChanged
		// reports only later edits.
		result.setChanged(false);
		return result;
	}

	@Override
	public ASN1ValueHolder getChild() {
		if (nested == null) {
			// The child is decoded once and cached. setExplicit therefore affects decoding only if
			// it is called before the first getChild.
			nested = createNested();
			if (nested != null) {
				nested.setContainer(this);
			}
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
	public boolean isApplicationSpecific() {
		return true;
	}

	@Override
	public void insertChild(int index, ASN1Encodable asn1) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isChanged() {
		// If no child exists yet, only this holder's own flag can be set, so no decoding is forced
		// here.
		if (nested == null) {
			return super.isChanged();
		}
		return super.isChanged() || nested.isChanged();
	}

	public boolean isConstructed() {
		return constructed;
	}

	@Override
	public boolean isExplicit() {
		if (explicit == null) {
			return ((DERApplicationSpecific) getValue()).isConstructed();
		}
		return explicit;
	}

	@Override
	public Iterator<ASN1ValueHolder> iterator() {
		return new SingleObjectIterator<ASN1ValueHolder>(getChild());
	}

	/**
	 * Set the new value of this application specific object. This will change the
	 * nested value.
	 * 
	 */
	@Override
	public void setChild(ASN1Encodable newValue) {
		setChanged(true);
		// This replaces the cached child without decoding. If create yields null, a later getChild
		// decodes the stored value instead.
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

}
