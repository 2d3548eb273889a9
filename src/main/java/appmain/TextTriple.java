/*
 * Holder of three package-private strings that start empty.
 */
package appmain;

public final class TextTriple
	{
	String   first = "";
	String   second = "";
	String	 third = "";
	}
