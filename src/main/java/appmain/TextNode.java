/*
 * Tree node whose label is the given text; the renderer overrides that label while the node has no
 * children.
 */
package appmain;

import javax.swing.tree.DefaultMutableTreeNode;

public final class TextNode extends DefaultMutableTreeNode
	{
	private String text = null;
		
	public TextNode(String textArg)
		{
		text = textArg;
		}
		
	public final String toString()
		{
		return text;
		}
	}
