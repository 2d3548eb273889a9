/*
 * Checks the documents tree's cell renderer on a real MainFrame and the labels of AttachmentNode.
 * The icon helper asks the renderer for the node's component and reduces the icon's description to
 * its file name, so each node kind and state can be matched to an image.
 */
package appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

public class DocumentsTreeTest {
    /**
     * The icon file the tree's renderer gives the node, null for the default icon.
     */
    private static String icon(JTree tree, DefaultMutableTreeNode node) {
        // Renders the node unselected, collapsed, in row 0 and without focus, taking the leaf flag
        // from the node itself.
        JLabel label = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, node.isLeaf(), 0, false);
        String description = ((ImageIcon) label.getIcon()).getDescription();
        // A description without /images/ counts as the default icon and is reported as null;
        // otherwise only the part after the last slash is kept.
        return description != null && description.contains("/images/") ? description.substring(description.lastIndexOf('/') + 1) : null;
    }

    private static AttachmentNode attachment(AttachKind kind, boolean marked, boolean complete) {
        // The name stays fixed, so only the kind, the marked flag and the complete flag change
        // between icon checks.
        return new AttachmentNode("a.pdf", null, kind, 0, null, marked, complete, 0);
    }

    @Test
    public void rendererOnTheMainFrameTree() {
        // Set before the frame is built, so the tree's first child is that file as the main act.
        AppUtil.currentPdf = AppUtil.PATH_PREFIX + "atto.pdf";
        MainFrame frame = new MainFrame();
        JTree tree = frame.getDocumentsTree();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals("document-sign-2.png", icon(tree, root));
        assertEquals("atto.pdf - atto.pdf", root.getChildAt(0).toString());
        assertEquals("format-text-bold-5.png", icon(tree, (DefaultMutableTreeNode) root.getChildAt(0)));
        DefaultMutableTreeNode allegati = (DefaultMutableTreeNode) root.getChildAt(1);
        // The returned component is the renderer itself, so the text is read from the renderer. An
        // empty Allegati node shows the placeholder; after one child is added, it shows its name.
        tree.getCellRenderer().getTreeCellRendererComponent(tree, allegati, false, false, true, 2, false);
        assertEquals("<INSERIRE GLI ALLEGATI>", ((JLabel) tree.getCellRenderer()).getText());
        allegati.add(attachment(AttachKind.tfAttach, false, false));
        tree.getCellRenderer().getTreeCellRendererComponent(tree, allegati, false, false, false, 2, false);
        assertEquals("Allegati", ((JLabel) tree.getCellRenderer()).getText());
        // onReset clears the shared AppUtil state before disposal. The renderer is still used
        // afterwards for detached nodes.
        frame.onReset();
        frame.dispose();

        // Marked takes precedence over complete for tfAttach, complete picks the _compl image, and
        // tfNone gets the default icon even when marked and complete.
        assertEquals("License-manager16.png", icon(tree, attachment(AttachKind.tfAttach, true, true)));
        assertEquals("attach_compl(16).png", icon(tree, attachment(AttachKind.tfAttach, false, true)));
        assertEquals("attach(16).png", icon(tree, attachment(AttachKind.tfAttach, false, false)));
        assertEquals("tag_compl.png", icon(tree, attachment(AttachKind.tfDatiAtto, false, true)));
        assertEquals("tag.png", icon(tree, attachment(AttachKind.tfDatiAtto, false, false)));
        assertEquals("format-text-bold-5_compl.png", icon(tree, attachment(AttachKind.tfAttoPrinc, false, true)));
        assertNull(icon(tree, attachment(AttachKind.tfNone, true, true)));
    }

    @Test
    public void attachmentNodeLabel() {
        // The label joins the path relative to PATH_PREFIX, the description, the note, the file
        // name and, when the count is nonzero, dep. compl. n. A path outside the prefix stays
        // absolute and an empty description is dropped. With a null path, the label is just null
        // and the description, with no file name.
        assertEquals("atti/ricorso.pdf - Ricorso - firmato - ricorso.pdf - dep. compl. n. 2",
                new AttachmentNode(AppUtil.PATH_PREFIX + "atti/ricorso.pdf", "Ricorso", AttachKind.tfAttach, 0, "firmato", false, false, 2).toString());
        assertEquals("/altrove/x.pdf - x.pdf", new AttachmentNode("/altrove/x.pdf", "", AttachKind.tfAttach, 0, null, false, false, 0).toString());
        assertEquals("null - Ricorso", new AttachmentNode(null, "Ricorso", AttachKind.tfNone, 0, null, false, false, 0).toString());
    }
}
