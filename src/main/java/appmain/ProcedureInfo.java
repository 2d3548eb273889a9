/*
 * Holder with three lists created eagerly and four string fields that start empty.
 */
package appmain;

import java.util.ArrayList;

public final class ProcedureInfo 
	{
	ArrayList	itemsA = new ArrayList();
	String		fieldA = "";
	String		fieldB = "";
	String		fieldC = "";
	String		fieldD = "";
	ArrayList	itemsB = new ArrayList();
	ArrayList	itemsC = new ArrayList();
	}
