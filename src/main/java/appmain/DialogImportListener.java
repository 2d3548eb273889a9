package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to MainFrame.onImport with its owning frame.
 */
final class DialogImportListener implements ActionListener {
    private MainFrame owner = null;

    DialogImportListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.onImport(this.owner, e);
    }
}
