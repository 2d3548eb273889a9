/*
 * Handles the Personalizza button. It opens the edit dialog for the conformity type selected in
 * the owner's combo, passing that type's stored and default ini sections, and flags the owner as
 * changed when the edit is confirmed.
 */
package appmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;

final class ConformityEditListener implements ActionListener {
    private ConformityDialog owner = null;

    ConformityEditListener(ConformityDialog parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        int idx = -1;
        // getSelectedIndex returns -1 when nothing is selected; the user is told and no dialog
        // opens.
        if ((idx = owner.getTypeCombo().getSelectedIndex()) < 0) {
            AppUtil.showMessage("specificare un tipo di conformità da personalizzare", JOptionPane.ERROR_MESSAGE);
            return;
        }

        IniOptions config = null;
        IniOptions defaultConfig = null;
        // The combo index is valid in types because getTypeCombo filled both in the same order.
        ConformityType conf = (ConformityType) owner.types.elementAt(idx);
        // Each type picks the section of the same name from the stored and the default
        // configuration; any other type leaves config null.
        switch (conf) {
            case aConfAutoScanOrig:
                config = owner.storedConfig.scanOrig;
                defaultConfig = owner.defaultConfig.scanOrig;
                break;

            case aConfAutoScanCopia:
                config = owner.storedConfig.scanCopia;
                defaultConfig = owner.defaultConfig.scanCopia;
                break;

            case aConfAutoCopiaInf:
                config = owner.storedConfig.copiaInf;
                defaultConfig = owner.defaultConfig.copiaInf;
                break;

            case aConfAutoDupInf:
                config = owner.storedConfig.dupInf;
                defaultConfig = owner.defaultConfig.dupInf;
                break;

            case aConfAutoEsecOrig:
                config = owner.storedConfig.esecOrig;
                defaultConfig = owner.defaultConfig.esecOrig;
                break;

            case aConfAutoEsecCopia:
                config = owner.storedConfig.esecCopia;
                defaultConfig = owner.defaultConfig.esecCopia;
                break;
        }

        // A null stored section means no dialog opens.
        if (config != null) {
            try {
                ConformityEditDialog dialog = new ConformityEditDialog(owner, config, defaultConfig);
                dialog.setTitle("Attestazione di conformità " + DocumentConstants.conformityName(conf));
                dialog.setVisible(true);
                // Only a confirmed edit sets changed, which later makes OK save and Exit ask
                // before discarding.
                if (dialog.isConfirmed()) {
                    owner.changed = true;
                }
                dialog.dispose();
            } catch (Throwable ex) {
                AppUtil.logError(ex);
            }
        }
    }
}
