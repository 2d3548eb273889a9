/*
 * Tests the conformity dialog together with the ini files it writes. Each test resets
 * AppUtil.relata and deletes both files, edits one type's text through the Personalizza button,
 * and then checks what was shown, saved or left unsaved. Ui answers each modal dialog from its own
 * thread.
 */
package appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;
import javax.swing.JTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConformityDialogTest {
    private final File autoFile = new File(AppUtil.PATH_PREFIX + "AttConfAuto.ini");
    private final File relataFile = new File(AppUtil.PATH_PREFIX + "RelataAttConf.ini");
    /**
     * One-element array so the lambda, run on the answering thread, can hand the edit dialog's
     * text back to the test.
     */
    private final String[] shown = new String[1];

    /**
     * Runs both before and after each test, so a file left by an earlier run cannot change what
     * the next dialog reads.
     */
    @Before
    @After
    public void clean() {
        AppUtil.relata = false;
        autoFile.delete();
        relataFile.delete();
    }

    /**
     * Presses Personalizza on the type at typeIdx, then answers the edit dialog: records the text
     * it shows, types text unless null and presses the named buttons in order.
     */
    private void edit(ConformityDialog dialog, int typeIdx, String text, String... buttons) throws Exception {
        dialog.getTypeCombo().setSelectedIndex(typeIdx);
        // The answering thread is started before the click, because the click opens a modal dialog
        // and does not return until that dialog closes.
        Thread answers = Ui.answer((Consumer<Window>) editDialog -> {
            JTextArea area = Ui.find(editDialog, JTextArea.class, null);
            shown[0] = area.getText();
            if (text != null) {
                area.setText(text);
            }
            for (String button : buttons) {
                Ui.click(editDialog, button);
            }
        });
        Ui.click(dialog, "btAttConfEdit");
        Ui.finish(answers);
    }

    @Test
    public void confirmedEditIsSavedAndShownAgain() throws Exception {
        ConformityDialog dialog = new ConformityDialog();
        assertEquals(6, dialog.getTypeCombo().getItemCount());
        edit(dialog, 1, "prima riga\nseconda riga", "btConferma");
        // The editor for index 1 first shows scanCopia's default text, so index 1 is that entry.
        assertEquals(dialog.defaultConfig.scanCopia.text, shown[0]);
        Ui.click(dialog, "btConferma");
        assertTrue(dialog.isConfirmed());

        // A fresh dialog reads back what the confirm wrote; Annulla closes the editor without
        // changing anything.
        ConformityDialog reopened = new ConformityDialog();
        edit(reopened, 1, null, "btAnnulla");
        assertEquals("prima riga\nseconda riga", shown[0]);
        // A type that was never edited keeps its default text in the stored configuration.
        assertEquals(dialog.defaultConfig.scanOrig.text, reopened.storedConfig.scanOrig.text);
    }

    @Test
    public void nothingConfirmedWritesNoFile() throws Exception {
        ConformityDialog dialog = new ConformityDialog();
        // With no type selected, Personalizza shows a message pane instead of the editor, and
        // answer 0 dismisses it.
        dialog.getTypeCombo().setSelectedIndex(-1);
        Thread answers = Ui.answer(0);
        Ui.click(dialog, "btAttConfEdit");
        Ui.finish(answers);

        // Predefinito restores the default and Annulla then discards it, so nothing counts as
        // changed and the confirm writes no file.
        edit(dialog, 0, "modificato", "btPredefinito", "btAnnulla");
        assertFalse(dialog.changed);
        assertEquals(dialog.defaultConfig.scanOrig.text, dialog.storedConfig.scanOrig.text);
        Ui.click(dialog, "btConferma");
        assertTrue(dialog.isConfirmed());
        assertFalse(autoFile.exists());
    }

    @Test
    public void exitWithUnsavedEditAsksFirst() throws Exception {
        ConformityDialog dialog = new ConformityDialog();
        edit(dialog, 0, "modificato", "btConferma");
        // Each Annulla asks a question: the first is answered with button 1, the second with
        // button 0. In the end nothing is confirmed and no file is written.
        Thread answers = Ui.answer(1, 0);
        Ui.click(dialog, "btAnnulla");
        Ui.click(dialog, "btAnnulla");
        Ui.finish(answers);
        assertFalse(dialog.isConfirmed());
        assertFalse(autoFile.exists());
    }

    @Test
    public void relataOffersFourTypesAndHasItsOwnFile() throws Exception {
        // In relata mode the combo offers four types, and the confirm writes RelataAttConf.ini
        // instead of AttConfAuto.ini.
        AppUtil.relata = true;
        ConformityDialog dialog = new ConformityDialog();
        assertEquals(4, dialog.getTypeCombo().getItemCount());
        edit(dialog, 3, "relata", "btConferma");
        assertTrue(shown[0].contains("L. 53/1994"));
        Ui.click(dialog, "btConferma");
        assertTrue(relataFile.exists());
        assertFalse(autoFile.exists());
        // Reading the file back shows that the edit made at index 3 is stored in dupInf.
        assertEquals("relata", new IniConfig().read("RelataAttConf.ini", false).dupInf.text);
    }
}
