/*
 * Button handler that forwards each click, with its event, to the static MainFrame.onExport for
 * the owning frame.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogExportListener implements ActionListener {
    private MainFrame owner = null;

    DialogExportListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.onExport(this.owner, e);
    }
}
