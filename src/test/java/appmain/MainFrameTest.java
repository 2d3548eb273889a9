/*
 * Exercises the main frame's buttons and its parties table on data put straight into AppUtil. Save
 * and export answer the file chooser through Ui and read the written file back. Reset and close
 * are checked at the end, and separate tests cover the chooser's extension filter and the rules
 * for building the table's rows.
 */
package appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainFrameTest {
    private MainFrame frame;

    @Before
    public void start() {
        frame = new MainFrame();
    }

    @After
    public void stop() {
        frame.onReset();
        frame.dispose();
    }

    /**
     * The first name and street derive from the surname, for example NRossi and Via Rossi, so
     * every row can be recognised.
     */
    private static Party party(String surname, String fiscalCode, String country) {
        Party party = new Party();
        party.surname = surname;
        party.firstName = "N" + surname;
        party.fiscalCode = fiscalCode;
        party.address.street = "Via " + surname;
        party.address.country = country;
        return party;
    }

    private List<String> save(String buttonName, String fileName) throws Exception {
        File file = new File(AppUtil.PATH_PREFIX + fileName);
        Thread answers = Ui.answer(file);
        Ui.click(frame, buttonName);
        Ui.finish(answers);
        return Files.readAllLines(file.toPath());
    }

    @Test
    public void saveAndExportWriteWhatTheTableShowsAndResetEmptiesIt() throws Exception {
        AppUtil.ufficio = "TRIBUNALE ORDINARIO DI MILANO";
        AppUtil.numeroNrg = "1234";
        AppUtil.annoNrg = "2026";
        AppUtil.parties.add(party("Rossi", "RSSMRA80A01F205X", ""));
        AppUtil.counterparties.add(party("Bianchi", "", ""));
        // Called after filling AppUtil, so the table and trees show the new data.
        frame.reloadViews();
        JTree ruoli = frame.getRuoliTree();
        TreeModel model = ruoli.getModel();
        Object ruolo = model.getChild(model.getRoot(), 0);
        Object materia = model.getChild(ruolo, 0);
        // Selects ruolo 1, materia 40 and the oggetto 140023, its second child, which the saved
        // file lists as Ruolo, Materia and Oggetto.
        ruoli.setSelectionPath(new TreePath(new Object[] {model.getRoot(), ruolo, materia, model.getChild(materia, 1)}));

        // One semicolon-separated line per party; an empty fiscal code stays an empty field, and
        // an empty country leaves just the street.
        assertEquals(Arrays.asList("Ufficio: TRIBUNALE ORDINARIO DI MILANO", "NRG: 1234/2026",
                "Ruolo: 1", "Materia: 40", "Oggetto: 140023",
                "Parte;Rossi;NRossi;RSSMRA80A01F205X;Via Rossi", "Controparte;Bianchi;NBianchi;;Via Bianchi"),
                save("btSalva", "fascicolo.txt"));
        // The export writes the same party lines under a column header.
        assertEquals(Arrays.asList("Tipo;Cognome;Nome;Codice fiscale;Indirizzo",
                "Parte;Rossi;NRossi;RSSMRA80A01F205X;Via Rossi", "Controparte;Bianchi;NBianchi;;Via Bianchi"),
                save("btEsporta", "parti.csv"));

        // The print dialog is closed by disposing it.
        Thread answers = Ui.answer((Consumer<Window>) Window::dispose);
        Ui.click(frame, "btStampa");
        Ui.finish(answers);

        Ui.click(frame, "btReset");
        assertEquals(0, frame.getPartiesTable().getRowCount());
        assertEquals("", AppUtil.ufficio);
        // After reset the documents tree root still has one child.
        assertEquals(1, ((DefaultMutableTreeNode) frame.getDocumentsTree().getModel().getRoot()).getChildCount());
        Ui.click(frame, "btChiudi");
        assertFalse(frame.isDisplayable());
    }

    @Test
    public void saveChooserApprovesOnlyItsExtension() {
        // Only names ending in .txt are approved, regardless of case: parti.csv gives no action
        // event, PARTI.TXT gives one.
        PdfFileChooser chooser = new PdfFileChooser(new String[] {".txt"}, "file di testo (.txt)");
        List<String> approved = new ArrayList<>();
        chooser.addActionListener(e -> approved.add(e.getActionCommand()));
        chooser.setSelectedFile(new File("parti.csv"));
        chooser.approveSelection();
        chooser.setSelectedFile(new File("PARTI.TXT"));
        chooser.approveSelection();
        assertEquals(1, approved.size());
    }

    @Test
    public void registryTableRules() {
        // This party is added to both linked lists.
        Party linked = party("Verdi", "VRDLGU70C03F205Z", "Italia");
        AppUtil.parties.add(party("Rossi", "RSSMRA80A01F205X", "Francia"));
        AppUtil.parties.add(party("Neri", "", ""));
        AppUtil.counterparties.add(party("Rossi bis", "RSSMRA80A01F205X", ""));
        AppUtil.counterparties.add(party("Gialli", null, "italia"));
        AppUtil.linkedParties.add(party("Rossi ter", "RSSMRA80A01F205X", ""));
        AppUtil.linkedParties.add(linked);
        AppUtil.linkedParties.add(party("Blu", "", ""));
        AppUtil.linkedCounterparties.add(linked);
        RegistryTable table = new RegistryTable("test", true);

        // Eight parties give four rows. Entries repeating an earlier fiscal code are not listed,
        // and linked Blu without a fiscal code is absent while Neri is listed. Verdi appears once,
        // as Parte. The country is appended except Italia in either case.
        assertEquals(4, table.getRowCount());
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            rows.add(table.getValueAt(row, 0) + " " + table.getValueAt(row, 1) + " " + table.getValueAt(row, 4));
        }
        assertEquals(Arrays.asList("Parte Rossi Via Rossi - Francia", "Parte Neri Via Neri",
                "Parte Verdi Via Verdi", "Controparte Gialli Via Gialli"), rows);
        // The party of the first row is the one reported as selected.
        assertEquals("Rossi", table.getSelectedParty().surname);
    }
}
