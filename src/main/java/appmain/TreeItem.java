/*
 * Node of a code and description tree. Its children array is set at construction or assigned later
 * by a subclass, and a separate parent link is set by the builder; getPathFromRoot follows these
 * parent links.
 */
package appmain;

import java.util.ArrayList;

public class TreeItem 
	{
	private String		code = null;
	private String		description = null;
	protected NodeKind	kind = NodeKind.trRoot;
	protected TreeItem[] children = null;
	private TreeItem parent = null;
	
	public TreeItem(String codeArg, String descriptionArg, NodeKind kindArg, TreeItem[] childrenArg)
		{
		code = codeArg;
		description = descriptionArg;
		kind = kindArg;
		children = childrenArg;
		}

	public final String getCode()
		{
		return code;
		}

	public final NodeKind getKind()
		{
		return kind;
		}

	public final TreeItem getChild(int index)
		{
		return children[index];
		}
	
	public final int getChildCount()
		{
		if (children != null) return children.length;
		return 0;
		}
		
	public final void setParent(TreeItem parentArg)
		{
		this.parent = parentArg;
		}

	public final TreeItem getParent()
		{
		return parent;
		}
		
	/**
	 * Collects this node and its ancestors upward, then reverses them. For an oggetto under a
	 * materia, a ruolo and RuoliRoot, this gives [RuoliRoot, ruolo, materia, oggetto].
	 */
	public final TreeItem[] getPathFromRoot()
		{
		ArrayList<TreeItem> array = new ArrayList<TreeItem>();
		TreeItem c = this;
		array.add(c);
		c = c.parent;
		while (c != null)
			{
			array.add(c);
			c = c.parent;
			}
		
		TreeItem[] ret = new TreeItem[array.size()];
		for (int i = array.size() - 1; i >= 0; i--) ret[array.size() - 1 - i] = array.get(i);  
		return ret;
		}
		
	public String toString()
		{
		return code + " - " + description;
		}
	}
