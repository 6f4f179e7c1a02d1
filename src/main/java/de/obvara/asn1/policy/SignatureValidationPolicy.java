package de.obvara.asn1.policy;

import de.obvara.asn1.model.ASN1Based;

/**
 * See RFC 3125 - Electronic Signature Policies
 * 
 * <pre>
 * SignatureValidationPolicy ::= SEQUENCE {
 *   signingPeriod          SigningPeriod,
 *   commonRules            CommonRules,
 *   commitmentRules        CommitmentRules,
 *   signPolExtensions      SignPolExtensions OPTIONAL }
 * </pre>
 */
public class SignatureValidationPolicy extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<SignatureValidationPolicy> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	public SignatureValidationPolicy() {
	}

}
