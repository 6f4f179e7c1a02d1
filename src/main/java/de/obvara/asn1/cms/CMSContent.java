package de.obvara.asn1.cms;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.asn1.model.ASN1Tools;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * The content of a CMS value.
 */
public class CMSContent extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<CMSContent> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public CMSContent() {
	}

	/**
	 * @return The octets of an octet string, else the DER encoding of the value.
	 * @throws IOException
	 */
	public byte[] getBytes() throws IOException {
		ASN1Primitive value = toASN1Primitive();
		if (value instanceof ASN1OctetString) {
			return ((ASN1OctetString) value).getOctets();
		}
		return ASN1Tools.toByteArray(value);
	}

}
