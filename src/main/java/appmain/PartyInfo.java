/*
 * Twelve package-private string fields that start empty, with no behavior.
 */
package appmain;

public final class PartyInfo 
	{
	String field1 = "";
	String field2 = "";
	String field3 = "";
	String field4 = "";
	String field5 = "";
	String field6 = "";
	String field7 = "";
	String field8 = "";
	String field9 = "";
	String field10 = "";
	String field11 = "";
	String field12 = "";
	}
