/*
 * Lets DefaultTreeCellRenderer set the text, colors and default icon first, then replaces the icon
 * according to the node class: an AttachmentNode by its type and flags, a DocumentNode with one
 * fixed image, while a leaf TextNode gets placeholder text instead.
 */
package appmain;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class ItemTreeCellRenderer extends DefaultTreeCellRenderer
	{
	public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) 
		{
		Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		JLabel label = (JLabel) c;

		if (value != null)
			{
			if (value instanceof AttachmentNode)
				{
				AttachmentNode anode = (AttachmentNode) value;
				// tfNone keeps the default icon; for the other types the complete flag selects the
				// "_compl" image variant.
				switch (anode.getType())
					{
					case tfNone:
						break;
					case tfAttach:
						// The marked flag is tested first, so a marked node shows the license icon
						// even when it is also complete.
						if (anode.isLicensed())						label.setIcon(AppUtil.createImageIcon("images/License-manager16.png"));
						else if (anode.isCompleteFlag()) 			label.setIcon(AppUtil.createImageIcon("images/attach_compl(16).png"));
						else										label.setIcon(AppUtil.createImageIcon("images/attach(16).png"));
						break;
					case tfDatiAtto:
						if (anode.isCompleteFlag())					label.setIcon(AppUtil.createImageIcon("images/tag_compl.png"));
						else										label.setIcon(AppUtil.createImageIcon("images/tag.png"));
						break;
					case tfAttoPrinc:
						if (anode.isCompleteFlag()) label.setIcon(AppUtil.createImageIcon("images/format-text-bold-5_compl.png"));
						else 	label.setIcon(AppUtil.createImageIcon("images/format-text-bold-5.png"));
						break;
					}
				} 
			else if (value instanceof DocumentNode)
				{
				label.setIcon(AppUtil.createImageIcon("images/document-sign-2.png"));
				} 
			else if (value instanceof TextNode)
				{
				// Only a childless TextNode shows the placeholder; once it has children its own
				// text is displayed.
				if (leaf) label.setText("<INSERIRE GLI ALLEGATI>");
				}
			}

		return c;
		}
	}
