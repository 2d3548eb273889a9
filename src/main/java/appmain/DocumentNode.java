/*
 * Tree node whose label is the title, followed by " - subtitle" when the subtitle is non-empty;
 * the renderer gives every DocumentNode one fixed icon.
 */
package appmain;

import javax.swing.tree.DefaultMutableTreeNode;

public final class DocumentNode extends DefaultMutableTreeNode 
	{
	private String title = null;
	private String subtitle = null;
	
	public DocumentNode(String titleArg, String subtitleArg)
		{
		title = titleArg;
		subtitle = subtitleArg;
		}
		
	public final String toString()
		{
		String str = title;
		if (subtitle != null && subtitle.length() > 0) str += " - " + subtitle;
		return str;
		}
	}
