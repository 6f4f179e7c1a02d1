package de.obvara.asn1.model;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Static helpers to decode and encode ASN.1 values.
 */
public class ASN1Tools {

	/**
	 * Decode one value.
	 * 
	 * @param bytes
	 * @return
	 * @throws IOException
	 */
	public static ASN1Primitive create(byte[] bytes) throws IOException {
		return create(new ByteArrayInputStream(bytes));
	}

	/**
	 * Decode one value from the stream.
	 * 
	 * @param in
	 * @return
	 * @throws IOException
	 */
	public static ASN1Primitive create(InputStream in) throws IOException {
		return new ASN1InputStream(in).readObject();
	}

	/**
	 * Decode all values that follow one another.
	 * 
	 * @param bytes
	 * @return
	 * @throws IOException
	 */
	public static List<ASN1Primitive> createAll(byte[] bytes) throws IOException {
		ASN1InputStream in = new ASN1InputStream(bytes);
		List<ASN1Primitive> result = new ArrayList<ASN1Primitive>();
		for (ASN1Primitive next = in.readObject(); next != null; next = in.readObject()) {
			result.add(next);
		}
		return result;
	}

	/**
	 * @param value
	 * @return The DER encoding.
	 * @throws IOException
	 */
	public static byte[] toByteArray(ASN1Encodable value) throws IOException {
		return value.toASN1Primitive().getEncoded(ASN1Encoding.DER);
	}

}
