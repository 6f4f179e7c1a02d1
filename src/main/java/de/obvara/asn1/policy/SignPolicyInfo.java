/*
 * Reads a signature policy info sequence by position: each getter takes a fixed child of the value
 * holder and either wraps it through a factory or converts it to a Java value. Children 0 to 4 are
 * read without checks, and child 5 only when the sequence is long enough. A date that fails to
 * parse is logged as a warning and comes back as null.
 */
package de.obvara.asn1.policy;

import de.obvara.asn1.common.DirectoryString;
import de.obvara.asn1.common.GeneralNames;
import de.obvara.asn1.model.ASN1Based;
import de.obvara.tools.yalf.api.ILogger;
import de.obvara.tools.yalf.api.Level;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1GeneralizedTime;

	public class SignPolicyInfo extends ASN1Based {
		public static class Factory extends ASN1Based.Factory<SignPolicyInfo> {
		}

		private static final ILogger Log = PACKAGE.Log;

		public static final Factory FACTORY = new Factory();

		public Date getDateOfIssue() {
			ASN1GeneralizedTime value = ASN1GeneralizedTime.getInstance(getValueHolder()
					.getChild(1).toASN1Primitive());
			try {
				return value.getDate();
			} catch (ParseException e) {
				// On a parse failure, null is returned after logging rather than an exception.
				Log.log(Level.WARN, e.getMessage(), e);
			}
			return null;
		}

		public String getFieldOfApplication() {
			return DirectoryString.FACTORY.create(getValueHolder().getChild(3))
					.getString();
		}

		public GeneralNames getPolicyIssuerName() {
			return GeneralNames.FACTORY.create(getValueHolder().getChild(2));
		}

		public SignatureValidationPolicy getSignatureValidationPolicy() {
			return SignatureValidationPolicy.FACTORY.create(getValueHolder()
					.getChild(4));
		}

		public SignPolExtensions getSignPolExtensions() {
			// Extensions are optional: a five-element sequence has no index 5, so null is returned
			// rather than reading past the end.
			if (size() < 6) {
				return null;
			}
			return SignPolExtensions.FACTORY.create(getValueHolder().getChild(5));
		}

		public String getSignPolicyIdentifier() {
			// The child is read as an object identifier and returned in its dotted string form.
			return getValueHolder().getChild(0).toDERObjectIdentifier().getId();
		}

	}
