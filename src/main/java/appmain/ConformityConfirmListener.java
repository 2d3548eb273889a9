/*
 * Handles the OK button. When the owner has confirmed edits, it saves the stored configuration to
 * the owner's ini file, then marks the dialog confirmed and hides it.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConformityConfirmListener implements ActionListener {
    private ConformityDialog owner = null;

    ConformityConfirmListener(ConformityDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        // A failed save skips the lines below, so the dialog stays open and unconfirmed.
        try {
            if (owner.changed) {
                // save config
                IniConfig config = new IniConfig();
                config.save(owner.storedConfig, owner.iniFileName);
            }

            // close dialog
            owner.confirmed = true;
            owner.setVisible(false);
        } catch (Throwable ex) {
            AppUtil.logError(ex);
        }
    }
}
