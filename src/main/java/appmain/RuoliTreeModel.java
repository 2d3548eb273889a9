/*
 * Adapts the RuoliRoot tree to AbstractTreeModel: it builds the root once in the constructor and
 * delegates child lookup and counts to TreeItem.
 */
package appmain;

import treemodel.AbstractTreeModel;

public final class RuoliTreeModel extends AbstractTreeModel
	{
	private RuoliRoot	root = null;
	
	public RuoliTreeModel(String ruolo, String materia)
		{
		try
			{
			root = new RuoliRoot(ruolo, materia);
			} catch (Throwable e) {AppUtil.logError(e);}
		}
		
	public final Object getChild(Object parent, int index)
		{
		return ((TreeItem) parent).getChild(index);
		} 
	
	public final int getChildCount(Object parent)
		{
		return ((TreeItem) parent).getChildCount();
		}

	public final Object getRoot()
		{
		return root;
		}

	/**
	 * Only trOggetto nodes are leaves, which matches the builder dropping any materia without
	 * oggetti.
	 */
	public final boolean isLeaf(Object node)
		{
		return (((TreeItem) node).getKind() == NodeKind.trOggetto);
		}
	}
