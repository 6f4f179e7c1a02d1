package de.obvara.asn1.model;

import de.obvara.tools.collection.ListTools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that decode encodings and wrap them through a typed factory.
 */
public class ASN1BasedTools {

	/**
	 * A helper function to convert a ASN1Encodable into a ASN1Based instance.
	 * 
	 * @param <T>
	 * @param factory
	 * @param bytes
	 * @return
	 * @throws IOException
	 */
	public static <T extends ASN1Based> T create(final ASN1Based.Factory<T> factory, byte[] bytes) throws IOException {
		// Null bytes give null rather than an exception.
		if (bytes == null) {
			return null;
		} else {
			return create(factory, new ByteArrayInputStream(bytes));
		}
	}

	/**
	 * A helper function to convert a ASN1Encodable into a ASN1Based instance.
	 * 
	 * @param <T>
	 * @param factory
	 * @param in
	 * @return
	 * @throws IOException
	 */
	public static <T extends ASN1Based> T create(final ASN1Based.Factory<T> factory, InputStream in)
			throws IOException {
		// Decodes one object from the stream, then lets the factory wrap it.
		return factory.create(ASN1Tools.create(in));
	}

	/**
	 * A helper function to convert a ASN1Encodable array into a array of specific
	 * ASN1Based instances.
	 * 
	 * @param <T>
	 * @param factory
	 * @param encodables
	 * @return
	 */
	public static <T extends ASN1Based> T[] createAll(final ASN1Based.Factory<T> factory,
			Iterator<ASN1ValueHolder> encodables) {
		// Drains the iterator into a list first, so the array size is known.
		return createAll(factory, ListTools.toList(encodables));
	}

	/**
	 * A helper function to convert a ASN1Encodable array into a array of specific
	 * ASN1Based instances.
	 * 
	 * @param <T>
	 * @param factory
	 * @param encodables
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ASN1Based> T[] createAll(final ASN1Based.Factory<T> factory,
			List<ASN1ValueHolder> encodables) {
		// The array is created with the factory's instance class, so it has the real element type.
		// A plain Object[] cast to T[] would fail with ClassCastException at the caller.
		T[] array = (T[]) Array.newInstance(factory.getInstanceClass(), encodables.size());
		for (int i = 0; i < array.length; i++) {
			array[i] = factory.create(encodables.get(i));
		}
		return array;
	}

}
