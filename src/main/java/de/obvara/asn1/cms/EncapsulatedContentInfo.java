package de.obvara.asn1.cms;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.tools.yalf.api.ILogger;
import de.obvara.tools.yalf.api.Level;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

public class EncapsulatedContentInfo extends CMS {

	/**
	 * The factory for this class
	 */
	static public class Factory extends ASN1Based.Factory<EncapsulatedContentInfo> {
	}

	private static final ILogger Log = PACKAGE.Log;

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	@Override
	public EncapsulatedContentInfo copy() throws IOException {
		return FACTORY.create(basicCopy());
	}

	/**
	 * The content as byte[] even when this is a sequence value or similar.
	 * 
	 * @return
	 */
	public byte[] getContentBytes() {
		// A null result always means there is no content object. A read failure is logged and
		// thrown on, so it is never taken for empty content.
		CMSContent content = getContentObject();
		if (content == null) {
			return null;
		} else {
			try {
				return content.getBytes();
			} catch (IOException e) {
				Log.log(Level.WARN, "Unable to retrieve contents.", e);  //$NON-NLS-1$
				throw new UncheckedIOException("Unable to retrieve contents.", e); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void initializeAfterCreateNew() {
		super.initializeAfterCreateNew();
		// New instances default to the data content type. Callers wanting another type must change
		// it after creation.
		setContentTypeData();
	}

	public boolean isContentTypeData() {
		return isData();
	}

	/**
	 * <code>CMS.setContent</code> is used for all aspects of handling "real" CMS
	 * content. <code>EncapsulatedContentInfo.setContent</code> is overloaded in order to
	 * serve as the payload holder for all "detached" use of the EncapsulatedContentInfo
	 * object. It is a raw and general purpose method to support the transport of
	 * data as is to the outside world. Here, <b>no</b> wrapping of the bytes as
	 * octet string will take place. Formatting the payload for later use is
	 * responsibility of the caller.
	 * 
	 */
	@Override
	public void setContent(ASN1Encodable content) {
		// The encodable is passed on as is. Unlike the byte[] overload, nothing is wrapped here.
		super.setContent(content);
	}

	/**
	 * @see #setContent(ASN1Encodable)
	 * @param bytes
	 */
	public void setContent(byte[] bytes) {
		// Only this overload wraps the payload, as a single DER octet string holding the given
		// bytes.
		setContent(new DEROctetString(bytes));
	}

	public void setContentTypeData() {
		ensureContentType(CMSObjectIdentifiers.data);
	}

}
