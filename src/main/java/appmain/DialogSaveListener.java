/*
 * Button handler that forwards each click, with its event, to the static MainFrame.onSave for the
 * owning frame.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSaveListener implements ActionListener {
    private MainFrame owner = null;

    DialogSaveListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.onSave(this.owner, e);
    }
}
