package appmain;

/**
 * Conformity attestation types. DocumentConstants.conformityNames is indexed by ordinal, so the
 * order follows it.
 */
public enum ConformityType
	{
	aConfNone, aConfAutoScan, aConfAutoScanOrig, aConfAutoScanCopia, aConfAutoCopiaInf, aConfAutoDupInf,
	aConfAutoEsec, aConfAutoEsecOrig, aConfAutoEsecCopia, aConfUtente
	}
