package de.obvara.asn1.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Holds a sequence. The child holders are made from the elements on first access. The holder
 * counts as changed when it or any of its children was changed.
 */
public class ASN1SequenceHolder extends ASN1ValueHolder {

	private final List<? extends ASN1Encodable> elements;

	private List<ASN1ValueHolder> children;

	/**
	 * Build a new empty sequence.
	 */
	public ASN1SequenceHolder() {
		this(new ArrayList<ASN1Encodable>());
	}

	/**
	 * Build a new sequence of the given elements.
	 * 
	 * @param elements
	 */
	public ASN1SequenceHolder(List<? extends ASN1Encodable> elements) {
		super();
		this.elements = elements;
	}

	/**
	 * Build a holder on a decoded sequence.
	 * 
	 * @param value
	 */
	protected ASN1SequenceHolder(ASN1Sequence value) {
		this(value, value.toArray());
	}

	protected ASN1SequenceHolder(ASN1Primitive value, ASN1Encodable[] elements) {
		super(value);
		this.elements = Arrays.asList(elements);
	}

	@Override
	public void addChild(ASN1Encodable object) {
		insertChild(size(), object);
	}

	@Override
	protected ASN1Primitive createASN1Primitive() {
		return new DERSequence(createVector());
	}

	/**
	 * @return The encodings of the children, in order.
	 */
	protected ASN1EncodableVector createVector() {
		ASN1EncodableVector vector = new ASN1EncodableVector();
		for (ASN1ValueHolder child : getChildren()) {
			vector.add(child.toASN1Primitive());
		}
		return vector;
	}

	private ASN1ValueHolder createChild(ASN1Encodable value) {
		ASN1ValueHolder child = ASN1ValueHolder.create(value);
		child.setContainer(this);
		return child;
	}

	@Override
	public ASN1ValueHolder getChild(int index) {
		return getChildren().get(index);
	}

	private List<ASN1ValueHolder> getChildren() {
		if (children == null) {
			children = new ArrayList<ASN1ValueHolder>();
			for (ASN1Encodable element : elements) {
				children.add(createChild(element));
			}
		}
		return children;
	}

	/**
	 * Shifts the child at the index and all later ones up by one.
	 */
	@Override
	public void insertChild(int index, ASN1Encodable asn1) {
		setChanged(true);
		getChildren().add(index, createChild(asn1));
	}

	@Override
	public boolean isChanged() {
		if (super.isChanged()) {
			return true;
		}
		if (children != null) {
			for (ASN1ValueHolder child : children) {
				if (child.isChanged()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Iterator<ASN1ValueHolder> iterator() {
		return getChildren().iterator();
	}

	/**
	 * Replaces the child at the index, or appends when the index is the size.
	 */
	@Override
	public void setChild(int index, ASN1Encodable asn1) {
		if (index == size()) {
			addChild(asn1);
		} else {
			setChanged(true);
			getChildren().set(index, createChild(asn1));
		}
	}

	@Override
	public int size() {
		return getChildren().size();
	}

}
