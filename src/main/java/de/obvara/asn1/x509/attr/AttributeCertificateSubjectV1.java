/*
 * Decodes the version-0 form of an attribute certificate subject, a tagged choice whose tag number
 * decides which inherited field is filled.
 */
package de.obvara.asn1.x509.attr;

import de.obvara.asn1.common.GeneralNames;
import de.obvara.asn1.model.ASN1Based;

import org.bouncycastle.asn1.ASN1TaggedObject;

	public class AttributeCertificateSubjectV1 extends
			AttributeCertificateSubject {
		public static class Factory extends
				ASN1Based.Factory<AttributeCertificateSubjectV1> {
		}

		public static final Factory FACTORY = new Factory();

		@Override
		protected void read() {
			version = 0;
			ASN1TaggedObject obj = (ASN1TaggedObject) toASN1Primitive();

			// Tag 0 fills baseCertificateId and tag 1 fills entityName; any other tag leaves both
			// unset.
			switch (obj.getTagNo()) {
			case 0:
				baseCertificateId = IssuerSerial.FACTORY.create(obj.getObject());
				break;
			case 1:
				entityName = GeneralNames.FACTORY.create(obj.getObject());
				break;
			}

		}

	}
