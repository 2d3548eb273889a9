package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the default attestation text back in the edit dialog's text area.
 */
final class ConformityDefaultListener implements ActionListener {
    private ConformityEditDialog owner = null;

    ConformityDefaultListener(ConformityEditDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.getTextArea().setText(this.owner.defaultConfig.text);
    }
}
