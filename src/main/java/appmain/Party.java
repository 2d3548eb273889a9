package appmain;

/**
 * A subject of the case. The address parts start as "", so RegistryTable can test their length.
 */
public final class Party
	{
	String		partyType = null;
	String		surname = null;
	String		firstName = null;
	String		fiscalCode = null;
	Address		address = new Address();

	public static final class Address
		{
		String	street = "";
		String	number = "";
		String	city = "";
		String	cap = "";
		String	province = "";
		String	country = "";
		}
	}
