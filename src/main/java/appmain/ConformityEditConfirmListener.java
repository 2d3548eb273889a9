package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the edited text into the dialog's options and closes it confirmed.
 */
final class ConformityEditConfirmListener implements ActionListener {
    private ConformityEditDialog owner = null;

    ConformityEditConfirmListener(ConformityEditDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.config.text = this.owner.getTextArea().getText();
        this.owner.confirmed = true;
        this.owner.setVisible(false);
    }
}
