/*
 * Record with public string fields and two lists created on first access, so getItemsA and
 * getItemsB never return null and repeated calls return the same list.
 */
package appmain;

import java.util.ArrayList;

public final class ItemRecord
	{
	public String	code = null;
	public String	description = null;
	public String	label = null;
	public String	value = null;
	public String	notes = null;
	public String	reference = null;
	private ArrayList	itemsA = null;
	private ArrayList	itemsB = null;
	
	public final ArrayList getItemsA()
		{
		if (itemsA == null) itemsA = new ArrayList();
		return itemsA;
		}
		
	public final ArrayList getItemsB()
		{
		if (itemsB == null) itemsB = new ArrayList();
		return itemsB;
		}
	}
