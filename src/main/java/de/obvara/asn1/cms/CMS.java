package de.obvara.asn1.cms;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.asn1.model.ASN1TaggedHolder;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

/**
 * See RFC 3852 - CMS (Cryptographic Message Syntax)
 * 
 * <pre>
 * ContentInfo ::= SEQUENCE {
 *   contentType ContentType,
 *   content [0] EXPLICIT ANY DEFINED BY contentType OPTIONAL }
 * </pre>
 */
public class CMS extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<CMS> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public CMS() {
	}

	/**
	 * @return A copy that is independent of this instance.
	 * @throws IOException
	 */
	public CMS copy() throws IOException {
		return FACTORY.create(basicCopy());
	}

	/**
	 * Set the content type, adding it on a new instance.
	 */
	public void ensureContentType(ASN1ObjectIdentifier contentType) {
		getValueHolder().setChild(0, contentType);
	}

	/**
	 * @return The content, or null when there is none.
	 */
	public CMSContent getContentObject() {
		if (size() < 2) {
			return null;
		}
		return CMSContent.FACTORY.create(getValueHolder().getChild(1).getChild());
	}

	public boolean isData() {
		return CMSObjectIdentifiers.data.equals(getValueHolder().getChild(0).toDERObjectIdentifier());
	}

	/**
	 * Set the content, tagged [0] EXPLICIT, in place of any earlier content.
	 */
	public void setContent(ASN1Encodable content) {
		getValueHolder().setChild(1, new ASN1TaggedHolder(true, 0, content));
	}

}
