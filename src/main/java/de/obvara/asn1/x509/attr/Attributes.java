package de.obvara.asn1.x509.attr;

import de.obvara.asn1.common.Attribute;
import de.obvara.asn1.common.AttributeAny;
import de.obvara.asn1.model.ASN1Based;

import java.util.ArrayList;
import java.util.List;

	public class Attributes extends ASN1Based {
		public static class Factory extends ASN1Based.Factory<Attributes> {
		}

		public static final Factory FACTORY = new Factory();

		public void add(Attribute attr) {
			getValueHolder().addChild(attr);
		}

		public Attribute get(int index) {
			return AttributeAny.FACTORY.create(getValueHolder().getChild(index));
		}

		/**
		 * Find the first attribute with the given OID.
		 * 
		 * @param id
		 *            The attribute OID.
		 * 
		 * @return The attribute or {@code null} if no attribute with the given
		 *         OID is present.
		 */
		public Attribute get(String id) {
			// Scans in stored order, so when an OID occurs more than once the earliest entry wins.
			for (int i = 0; i < size(); i++) {
				Attribute attr = get(i);
				// Calling equals on the stored type means a null id never matches and ends in
				// null.
				if (attr.getAttrType().equals(id)) {
					return attr;
				}
			}
			return null;
		}

		/**
		 * @return All attributes.
		 */
		public Attribute[] getAll() {
			// With no children this returns an empty array, never null.
			List<Attribute> result = new ArrayList<Attribute>();
			int size = getValueHolder().size();
			for (int i = 0; i < size; i++) {
				result.add(get(i));
			}
			return result.toArray(new Attribute[result.size()]);
		}

		/**
		 * Find all instances of attributes with the given OID.
		 * 
		 * @param id
		 *            The attribute OID.
		 * 
		 * @return All attributes with the given OID.
		 */
		public Attribute[] getAll(String id) {
			// Keeps every match in stored order. With no match the array is empty.
			List<Attribute> result = new ArrayList<Attribute>();
			int size = getValueHolder().size();
			for (int i = 0; i < size; i++) {
				Attribute attr = get(i);
				if (attr.getAttrType().equals(id)) {
					result.add(attr);
				}
			}
			return result.toArray(new Attribute[result.size()]);
		}

		/**
		 * Shifts later entries up by one, while set replaces the entry at that index.
		 */
		public void insert(int index, Attribute attr) {
			getValueHolder().insertChild(index, attr);
		}

		public void set(int index, Attribute attr) {
			getValueHolder().setChild(index, attr);
		}

	}
