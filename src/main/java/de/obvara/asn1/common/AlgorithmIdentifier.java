package de.obvara.asn1.common;

import de.obvara.asn1.model.ASN1Based;
import de.obvara.asn1.model.ASN1Tools;
import de.obvara.asn1.model.ASN1ValueHolder;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;

/**
 * See RFC 3852 - CMS (Cryptographic Message Syntax)
 * 
 * <pre>
 * AlgorithmIdentifier  ::=  SEQUENCE  {
 *   algorithm               OBJECT IDENTIFIER,
 *   parameters              ANY DEFINED BY algorithm OPTIONAL }
 * </pre>
 */
public class AlgorithmIdentifier extends ASN1Based {

	/**
	 * The factory for this class
	 */
	public static class Factory extends ASN1Based.Factory<AlgorithmIdentifier> {
	}

	/**
	 * The factory for this class
	 */
	public final static Factory FACTORY = new Factory();

	/**
	 * Always adds an explicit NULL parameters element, giving a two-child sequence.
	 */
	static public AlgorithmIdentifier create(String algorithmId) {
		AlgorithmIdentifier result = FACTORY.createNew();
		result.setAlgorithm(algorithmId);
		result.setParameters(new DERNull());
		return result;
	}

	public AlgorithmIdentifier() {
	}

	/**
	 * @return Returns the algorithm.
	 */
	public String getAlgorithm() {
		// Child 0 must hold an object identifier; otherwise the conversion here fails.
		return getValueHolder().getChild(0).toDERObjectIdentifier().getId();
	}

	/**
	 * @return Returns the parameters.
	 */
	public ASN1ValueHolder getParameters() {
		// Parameters are optional; with a single child there are none and null is returned.
		if (getValueHolder().size() > 1) {
			return getValueHolder().getChild(1);
		}
		return null;
	}

	/**
	 * @return Returns the parameters encoded.
	 */
	public byte[] getParametersEncoded() throws IOException {
		// Returns null, not an empty array, when no parameters are present.
		if (getParameters() != null) {
			return ASN1Tools.toByteArray(getParameters());
		}
		return null;
	}

	/**
	 * @param algorithmIdentifier
	 *            The algorithm to set.
	 */
	protected void setAlgorithm(ASN1ObjectIdentifier algorithmIdentifier) {
		getValueHolder().setChild(0, algorithmIdentifier);
	}

	/**
	 * @param algorithmIdentifier
	 *            The algorithm to set.
	 */
	public void setAlgorithm(String algorithmIdentifier) {
		// The string must be in dotted form, e.g. "1.2.840.113549.1.9.16.2.14". The object
		// identifier constructor rejects malformed input.
		setAlgorithm(new ASN1ObjectIdentifier(algorithmIdentifier));
	}

	/**
	 * @param parameterObject
	 *            The parameters to set.
	 */
	public void setParameters(ASN1Encodable parameterObject) {
		// Index 1 is the parameters slot; index 0 is reserved for the algorithm.
		getValueHolder().setChild(1, parameterObject);
	}

}
