/*
 * Reads and writes a signing period whose child 0 is the notBefore time and whose optional child 1
 * is the notAfter time, both held as GeneralizedTime. Getters convert to Date, logging parse
 * failures and returning null, while setters replace the child at the matching index.
 */
package de.obvara.asn1.policy;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.tools.yalf.api.ILogger;
import de.obvara.tools.yalf.api.Level;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1GeneralizedTime;

	public class SigningPeriod extends ASN1Based {
		public static class Factory extends ASN1Based.Factory<SigningPeriod> {
		}

		public static final Factory FACTORY = new Factory();

		private static final ILogger Log = PACKAGE.Log;

		public Date getNotAfter() {
			// A one-element period has no upper bound, so null is returned instead of reading
			// index 1.
			if (size() < 2) {
				return null;
			}
			ASN1GeneralizedTime value = ASN1GeneralizedTime.getInstance(getValueHolder()
					.getChild(1).toASN1Primitive());
			try {
				return value.getDate();
			} catch (ParseException e) {
				Log.log(Level.WARN, e.getMessage(), e);
			}
			return null;
		}

		public Date getNotBefore() {
			ASN1GeneralizedTime value = ASN1GeneralizedTime.getInstance(getValueHolder()
					.getChild(0).toASN1Primitive());
			try {
				return value.getDate();
			} catch (ParseException e) {
				Log.log(Level.WARN, e.getMessage(), e);
			}
			return null;
		}

		public void setNotAfter(Date time) {
			getValueHolder().setChild(1, new ASN1GeneralizedTime(time));
		}

		public void setNotBefore(Date time) {
			// Index 0 must match the index read by getNotBefore.
			getValueHolder().setChild(0, new ASN1GeneralizedTime(time));
		}

	}
