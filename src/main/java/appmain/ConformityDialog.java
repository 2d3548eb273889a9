/*
 * Modal dialog for picking a conformity attestation type and customizing its ini settings.
 * initialize builds the combo and three buttons with absolute bounds, then loads the stored and
 * the default configuration from an ini file chosen by AppUtil.relata. The edit listener maps the
 * combo index through types to a section of each configuration and sets changed after a confirmed
 * edit. OK saves storedConfig when changed is set. Exit and cancel ask before discarding changes,
 * and confirmed tells the caller whether OK closed the dialog.
 */
package appmain;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;
import javax.swing.JOptionPane;

public final class ConformityDialog extends BaseDialog {
    private widgets.AppLabel conformityTypeLabel = null;
    private widgets.AppComboBox typeCombo = null;
    private widgets.AppButton editButton = null;
    private widgets.AppButton confirmButton = null;
    private widgets.AppButton exitButton = null;

    /**
     * Conformity types in combo order, filled once when the combo is built, so combo index i is
     * index i here.
     */
    Vector types = new Vector();
    /**
     * Sections read from the ini file; the edit listener passes one section of each to the edit
     * dialog, and the OK listener saves storedConfig.
     */
    IniSections storedConfig = null;
    IniSections defaultConfig = null;

    /**
     * Set in initialize to AttConfAuto.ini, or to RelataAttConf.ini when AppUtil.relata is set; it
     * is also the save target.
     */
    String iniFileName = null;

    /**
     * Set by the edit listener after a confirmed edit; it triggers saving on OK and the discard
     * prompt in cancel.
     */
    boolean changed = false;

    public ConformityDialog() {
        setModalityType(DEFAULT_MODALITY_TYPE);
        initialize();
    }

    /**
     * Builds the combo on the first call and returns the same instance afterwards, so types is
     * filled only once. Four types are always listed; the two aConfAutoEsec types are added only
     * when AppUtil.relata is false. If building throws, the error is logged and null may be
     * returned.
     */
    final widgets.AppComboBox getTypeCombo() {
        if (this.typeCombo == null) {
            try {
                Vector dataValues = new Vector();
                Vector labelValues = new Vector();

                // get vector of config types
                types.add(ConformityType.aConfAutoScanOrig);
                types.add(ConformityType.aConfAutoScanCopia);
                types.add(ConformityType.aConfAutoCopiaInf);
                types.add(ConformityType.aConfAutoDupInf);
                if (!AppUtil.relata) {
                    types.add(ConformityType.aConfAutoEsecOrig);
                    types.add(ConformityType.aConfAutoEsecCopia);
                }

                // collect combo values and labels
                for (int idx = 0; idx < types.size(); idx++) {
                    // add conformity type to combo
                    dataValues.add(types.get(idx));
                    // Labels come from DocumentConstants.conformityName, which looks names up by
                    // the type's ordinal.
                    labelValues.add(DocumentConstants.conformityName((ConformityType) types.get(idx)));
                }

                // configure combo
                typeCombo = new widgets.AppComboBox(labelValues);
                // Kept parallel: position i of each list belongs to the same type.
                typeCombo.itemValues = dataValues;
                typeCombo.itemLabels = labelValues;
                typeCombo.setName("cbAttConfTipo");
                typeCombo.setBounds(30, 30, 400, 23);
                typeCombo.setFont(new Font(AppUtil.FONT_NAME, Font.PLAIN, AppUtil.FONT_SIZE));
            } catch (Throwable e) {
                AppUtil.logError(e);
            }
        }
        return this.typeCombo;
    }

    private widgets.AppButton getEditButton() {
        if (this.editButton == null) {
            this.editButton = new widgets.AppButton();
            try {
                this.editButton.setName("btAttConfEdit");
                this.editButton.setText("Personalizza");
                // Placed 30 pixels under the combo, at x 30 and y 60.
                this.editButton.setBounds(getTypeCombo().getX(), getTypeCombo().getY() + 30, 120, 28);
                this.editButton.setIcon(AppUtil.createImageIcon("images/pencil.png"));
                this.editButton.addActionListener(new ConformityEditListener(this));
            } catch (Throwable e) {
                AppUtil.logError(e);
            }
        }
        return this.editButton;
    }

    private widgets.AppButton getConfirmButton() {
        if (this.confirmButton == null) {
            this.confirmButton = new widgets.AppButton();
            try {
                this.confirmButton.setName("btConferma");
                this.confirmButton.setText("OK");
                // Positions chain through the getters: OK sits 110 below the edit button, at y
                // 170, so this call also builds the edit button.
                this.confirmButton.setBounds(150, getEditButton().getY() + 110, 110, 28);
                this.confirmButton.setIcon(AppUtil.createImageIcon("images/dialog-ok-2.png"));
                this.confirmButton.addActionListener(new ConformityConfirmListener(this));
            } catch (Throwable e) {
                AppUtil.logError(e);
            }
        }
        return this.confirmButton;
    }

    private widgets.AppButton getExitButton() {
        if (this.exitButton == null) {
            this.exitButton = new widgets.AppButton();
            try {
                this.exitButton.setName("btAnnulla");
                this.exitButton.setText("Esci");
                // Same row as OK, at y 170, further right at x 320.
                this.exitButton.setBounds(320, getConfirmButton().getY(), 110, 28);
                this.exitButton.setIcon(AppUtil.createImageIcon("images/dialog-cancel-2.png"));
                this.exitButton.addActionListener(new ConformityExitListener(this));
            } catch (Throwable e) {
                AppUtil.logError(e);
            }
        }
        return this.exitButton;
    }

    @Override
    protected final void cancel() {
        if (this.changed) {
            // confirm to lose changes
            if (AppUtil.confirm(this, "ATTENZIONE\r\nAnnullare le modifiche?",
                    JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // confirmed set to false tells the caller the dialog closed without OK.
        confirmed = false;
        setVisible(false);
    }

    private void initialize() {
        try {
            setName("esAttestConfAutoCustomDialog");
            setSize(new Dimension(500, 260));
            setResizable(false);
            setTitle("Personalizza attestazione di conformità automatica");
            // Null layout: every component depends on the setBounds call made in its getter.
            getContentPane().setLayout(null);
            getContentPane().add(getTypeCombo());
            conformityTypeLabel = new widgets.AppLabel();
            conformityTypeLabel.setText("Tipo conformità");
            conformityTypeLabel.setBounds(getTypeCombo().getX(), getTypeCombo().getY() - 20, 120, 15);
            conformityTypeLabel.setFont(new Font(AppUtil.FONT_NAME, Font.PLAIN, AppUtil.FONT_SIZE));
            conformityTypeLabel.setLabelFor(getTypeCombo());
            getContentPane().add(conformityTypeLabel);
            getContentPane().add(getEditButton());
            getContentPane().add(getConfirmButton());
            getContentPane().add(getExitButton());
            getRootPane().setDefaultButton(getConfirmButton());

            iniFileName = "AttConfAuto.ini";
            if (AppUtil.relata) {
                // relata uses its own config file
                iniFileName = "RelataAttConf.ini";
            }
            // read ini configuration for auto attestation
            IniConfig config = new IniConfig();
            // The combo and buttons already exist here, so a read failure leaves a working layout
            // but may leave the configuration fields null; the error is only logged.
            storedConfig = config.read(iniFileName, false);
            defaultConfig = config.readDefault(iniFileName);

        } catch (Throwable e) {
            AppUtil.logError(e);
        }
    }
}
