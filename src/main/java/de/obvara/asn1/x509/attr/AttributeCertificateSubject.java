package de.obvara.asn1.x509.attr;

import de.obvara.asn1.common.GeneralNames;
import de.obvara.asn1.model.ASN1Based;

/**
 * The subject of an attribute certificate. Its fields are filled by read, which runs once, on
 * the first use of a getter.
 */
public abstract class AttributeCertificateSubject extends ASN1Based {

	protected int version;

	protected IssuerSerial baseCertificateId;

	protected GeneralNames entityName;

	private boolean isRead;

	public IssuerSerial getBaseCertificateId() {
		ensureRead();
		return baseCertificateId;
	}

	public GeneralNames getEntityName() {
		ensureRead();
		return entityName;
	}

	public int getVersion() {
		ensureRead();
		return version;
	}

	private void ensureRead() {
		if (!isRead) {
			isRead = true;
			read();
		}
	}

	/**
	 * Fill the fields from the value.
	 */
	protected abstract void read();

}
