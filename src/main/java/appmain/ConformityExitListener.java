/*
 * Exit button handler; it calls the owner's cancel, so the discard-changes prompt applies here
 * too.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConformityExitListener implements ActionListener {
    private ConformityDialog owner = null;

    ConformityExitListener(ConformityDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.cancel();
    }
}
