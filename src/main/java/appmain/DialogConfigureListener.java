/*
 * Button handler that forwards each click, with its event, to the static MainFrame.onConfigure for
 * the owning frame.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogConfigureListener implements ActionListener {
    private MainFrame owner = null;

    DialogConfigureListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.onConfigure(this.owner, e);
    }
}
