/*
 * Implements the data-independent parts of a Swing TreeModel on top of the subclass's getChild and
 * getChildCount: index lookup by scanning, an edit hook that ignores new values, and a vector of
 * registered listeners.
 */
package treemodel;

import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Read-only TreeModel: subclasses give the root, the children and the leaves.
 */
public abstract class AbstractTreeModel implements TreeModel
	{
	private Vector	listeners = new Vector();

	public int getIndexOfChild(Object parent, Object child)
		{
		// Matches by identity, not equals, so an equal but distinct object gives -1.
		for (int i = 0; i < getChildCount(parent); i++) if (getChild(parent, i) == child) return i;
		return -1;
		}

	public void valueForPathChanged(TreePath path, Object newValue)
		{
		}

	public void addTreeModelListener(TreeModelListener l)
		{
		listeners.add(l);
		}

	public void removeTreeModelListener(TreeModelListener l)
		{
		listeners.remove(l);
		}
	}
