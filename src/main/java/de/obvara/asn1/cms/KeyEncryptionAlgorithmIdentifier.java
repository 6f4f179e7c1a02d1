package de.obvara.asn1.cms;

import de.obvara.asn1.common.AlgorithmIdentifier;
import de.obvara.asn1.model.ASN1Based;

import org.bouncycastle.asn1.DERNull;

/**
 * See RFC 3852 - CMS (Cryptographic Message Syntax)
 * 
 * <pre>
 * KeyEncryptionAlgorithmIdentifier ::= AlgorithmIdentifier
 * </pre>
 */
public class KeyEncryptionAlgorithmIdentifier extends AlgorithmIdentifier {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<KeyEncryptionAlgorithmIdentifier> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	/**
	 * Always sets an explicit NULL parameters element, so the encoded sequence always has two
	 * children.
	 */
	static public KeyEncryptionAlgorithmIdentifier create(String algorithmId) {
		KeyEncryptionAlgorithmIdentifier result = FACTORY.createNew();
		result.setAlgorithm(algorithmId);
		result.setParameters(new DERNull());
		return result;
	}

	public KeyEncryptionAlgorithmIdentifier() {
	}

}
