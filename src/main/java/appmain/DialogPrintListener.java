/*
 * Button handler that forwards each click, with its event, to the static MainFrame.onPrint for the
 * owning frame.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPrintListener implements ActionListener {
    private MainFrame owner = null;

    DialogPrintListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.onPrint(this.owner, e);
    }
}
