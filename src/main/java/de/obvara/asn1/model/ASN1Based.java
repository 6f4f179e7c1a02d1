package de.obvara.asn1.model;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * The base of all ASN.1 types: wraps one value holder, which it reads and edits.
 */
public abstract class ASN1Based implements ASN1Encodable {

	/**
	 * Makes instances of T. Each type has an empty subclass that names T.
	 */
	public static class Factory<T extends ASN1Based> {

		/**
		 * Wrap the given value, or a holder as it is.
		 * 
		 * @param value
		 * @return The instance, or null for null.
		 */
		public T create(ASN1Encodable value) {
			if (value == null) {
				return null;
			}
			return newInstance(ASN1ValueHolder.create(value));
		}

		/**
		 * @return A new instance on a new empty sequence.
		 */
		public T createNew() {
			T result = newInstance(new ASN1SequenceHolder());
			result.initializeAfterCreateNew();
			return result;
		}

		/**
		 * @return The class T, read from the generic superclass of this factory's class.
		 */
		@SuppressWarnings("unchecked")
		public Class<T> getInstanceClass() {
			return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		}

		private T newInstance(ASN1ValueHolder valueHolder) {
			T result;
			try {
				result = getInstanceClass().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			((ASN1Based) result).valueHolder = valueHolder;
			return result;
		}
	}

	private ASN1ValueHolder valueHolder;

	/**
	 * @return A freshly decoded copy of the current encoding.
	 * @throws IOException
	 */
	protected ASN1Primitive basicCopy() throws IOException {
		return ASN1Tools.create(ASN1Tools.toByteArray(this));
	}

	public ASN1ValueHolder getValueHolder() {
		return valueHolder;
	}

	/**
	 * Called on instances made by createNew.
	 */
	protected void initializeAfterCreateNew() {
	}

	public int size() {
		return valueHolder.size();
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return valueHolder.toASN1Primitive();
	}

}
