/*
 * Esci action of the conformity edit dialog: runs cancel, which hides it unconfirmed and leaves
 * the edited text uncopied.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the edit dialog without keeping the edit.
 */
final class ConformityEditExitListener implements ActionListener {
    private ConformityEditDialog owner = null;

    ConformityEditExitListener(ConformityEditDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.cancel();
    }
}
