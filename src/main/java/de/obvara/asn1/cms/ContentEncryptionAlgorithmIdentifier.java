package de.obvara.asn1.cms;

import de.obvara.asn1.common.AlgorithmIdentifier;
import de.obvara.asn1.model.ASN1Based;

import org.bouncycastle.asn1.DERNull;

/**
 * See RFC 3852 - CMS (Cryptographic Message Syntax)
 * 
 * <pre>
 * ContentEncryptionAlgorithmIdentifier ::= AlgorithmIdentifier
 * </pre>
 */
public class ContentEncryptionAlgorithmIdentifier extends AlgorithmIdentifier {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<ContentEncryptionAlgorithmIdentifier> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	/**
	 * Always sets an explicit NULL parameters element. The sequence then has two children, and
	 * getParameters returns a holder, not null.
	 */
	static public ContentEncryptionAlgorithmIdentifier create(String algorithmId) {
		ContentEncryptionAlgorithmIdentifier result = FACTORY.createNew();
		result.setAlgorithm(algorithmId);
		result.setParameters(new DERNull());
		return result;
	}

	public ContentEncryptionAlgorithmIdentifier() {
	}

}
