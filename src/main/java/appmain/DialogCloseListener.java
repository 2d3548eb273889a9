/*
 * Button handler that forwards each click to the owning MainFrame's cancel method, without passing
 * the event.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener {
    private MainFrame owner = null;

    DialogCloseListener(MainFrame parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.cancel();
    }
}
