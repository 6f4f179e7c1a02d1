/*
 * Round-trips three values through DER: each is built, encoded by ASN1Tools.toByteArray, read back
 * through its type's factory by ASN1BasedTools.create, and printed from what was read, so the
 * output shows what the encoding kept.
 */
import de.obvara.asn1.cms.EncapsulatedContentInfo;
import de.obvara.asn1.common.AlgorithmIdentifier;
import de.obvara.asn1.model.ASN1BasedTools;
import de.obvara.asn1.model.ASN1Tools;
import de.obvara.asn1.policy.SigningPeriod;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Builds, encodes and decodes an encapsulated content, an algorithm identifier and a signing
 * period, and prints what it read back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		EncapsulatedContentInfo info = EncapsulatedContentInfo.FACTORY.createNew();
		info.setContent("Hello, CMS".getBytes(StandardCharsets.UTF_8));
		// The built instance is replaced by the one read back, and only that one's content and
		// content type are printed.
		info = ASN1BasedTools.create(EncapsulatedContentInfo.FACTORY, ASN1Tools.toByteArray(info));
		System.out.println("content: " + new String(info.getContentBytes(), StandardCharsets.UTF_8)
				+ " (data: " + info.isContentTypeData() + ")");

		AlgorithmIdentifier algorithm = AlgorithmIdentifier.create("1.2.840.113549.1.1.11");
		algorithm = ASN1BasedTools.create(AlgorithmIdentifier.FACTORY, ASN1Tools.toByteArray(algorithm));
		System.out.println("algorithm: " + algorithm.getAlgorithm());

		SigningPeriod period = SigningPeriod.FACTORY.createNew();
		// Date(0) is the start of the epoch, so the period runs from then to the current time.
		period.setNotBefore(new Date(0));
		period.setNotAfter(new Date());
		period = ASN1BasedTools.create(SigningPeriod.FACTORY, ASN1Tools.toByteArray(period));
		System.out.println("signing period: " + period.getNotBefore() + " to " + period.getNotAfter());
	}

}
