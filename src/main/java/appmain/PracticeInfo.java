/*
 * Plain holder of five strings and a Vector, all null by default.
 */
package appmain;

import java.util.Vector;

public class PracticeInfo 
	{
	String		key = null;
	String		value = null;
	String		type = null;
	Vector		entries = null;
	String		header = null;
	String		footer = null;
	}
