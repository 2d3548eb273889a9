/*
 * Button handler that calls the owning MainFrame's onReset instance method; the event itself is
 * not passed.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogResetListener implements ActionListener {
    private MainFrame owner = null;

    DialogResetListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.onReset();
    }
}
