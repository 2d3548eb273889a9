package appmain;

/**
 * Options of one attestation type: its text.
 */
public final class IniOptions
	{
	String	text = "";
	}
