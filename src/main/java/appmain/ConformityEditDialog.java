/*
 * Modal editor for the attestation text of one conformity type. The text area starts from
 * config.text; the OK listener copies the area back into config and marks the dialog confirmed,
 * while Esci and the window's close button go through cancel and leave config untouched.
 * Predefinito only refills the area from defaultConfig, so nothing is stored until OK. The caller
 * passes both options objects and reads the result from config once the dialog returns.
 */
package appmain;

import java.awt.Dimension;
import java.awt.Font;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits the attestation text of one conformity type. OK stores the text into the options it was
 * given; Predefinito puts the default text back in the area.
 */
public final class ConformityEditDialog extends BaseDialog {
    private JTextArea textArea = null;
    private widgets.AppButton defaultButton = null;
    private widgets.AppButton confirmButton = null;
    private widgets.AppButton exitButton = null;

    /**
     * Package-visible so the OK and Predefinito listeners can reach them; config is the caller's
     * object and is changed in place on OK.
     */
    IniOptions config = null;
    IniOptions defaultConfig = null;

    public ConformityEditDialog(ConformityDialog owner, IniOptions config, IniOptions defaultConfig) {
        super(owner);
        this.config = config;
        this.defaultConfig = defaultConfig;
        // Set before initialize so the dialog is modal from its first show: setVisible(true)
        // blocks the caller until OK, Esci or close hides it.
        setModalityType(DEFAULT_MODALITY_TYPE);
        initialize();
    }

    final JTextArea getTextArea() {
        if (this.textArea == null) {
            // The area takes config.text once, on the first call made by initialize, so later
            // changes to config do not reach it.
            this.textArea = new JTextArea(this.config.text);
            this.textArea.setName("taAttConfTesto");
            this.textArea.setLineWrap(true);
            this.textArea.setWrapStyleWord(true);
            this.textArea.setFont(new Font(AppUtil.FONT_NAME, Font.PLAIN, AppUtil.FONT_SIZE));
        }
        return this.textArea;
    }

    private widgets.AppButton getDefaultButton() {
        if (this.defaultButton == null) {
            this.defaultButton = new widgets.AppButton();
            this.defaultButton.setName("btPredefinito");
            this.defaultButton.setText("Predefinito");
            this.defaultButton.setBounds(20, 230, 120, 28);
            this.defaultButton.addActionListener(new ConformityDefaultListener(this));
        }
        return this.defaultButton;
    }

    private widgets.AppButton getConfirmButton() {
        if (this.confirmButton == null) {
            this.confirmButton = new widgets.AppButton();
            this.confirmButton.setName("btConferma");
            this.confirmButton.setText("OK");
            this.confirmButton.setBounds(260, 230, 110, 28);
            this.confirmButton.setIcon(AppUtil.createImageIcon("images/dialog-ok-2.png"));
            this.confirmButton.addActionListener(new ConformityEditConfirmListener(this));
        }
        return this.confirmButton;
    }

    private widgets.AppButton getExitButton() {
        if (this.exitButton == null) {
            this.exitButton = new widgets.AppButton();
            this.exitButton.setName("btAnnulla");
            this.exitButton.setText("Esci");
            this.exitButton.setBounds(390, 230, 110, 28);
            this.exitButton.setIcon(AppUtil.createImageIcon("images/dialog-cancel-2.png"));
            this.exitButton.addActionListener(new ConformityEditExitListener(this));
        }
        return this.exitButton;
    }

    private void initialize() {
        setName("esAttestConfEditDialog");
        setSize(new Dimension(530, 310));
        setResizable(false);
        // Null layout: each component is placed by the setBounds values in its getter and here,
        // fitted to the fixed 530 by 310 window.
        getContentPane().setLayout(null);
        JScrollPane scrollPane = new JScrollPane(getTextArea());
        scrollPane.setBounds(20, 20, 480, 190);
        getContentPane().add(scrollPane);
        getContentPane().add(getDefaultButton());
        getContentPane().add(getConfirmButton());
        getContentPane().add(getExitButton());
        setLocationRelativeTo(getOwner());
    }
}
