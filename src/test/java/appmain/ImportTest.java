/*
 * Drives the Importa button of a MainFrame on PDFs that PDFBox builds with form text fields. The
 * tests check what the import puts into AppUtil, the parties table and the documents tree, and
 * what it leaves in the PDF files. Each test resets the shared AppUtil state before and after,
 * because the frame and the tests share it.
 */
package appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import javax.swing.tree.DefaultMutableTreeNode;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ImportTest {
    private MainFrame frame;

    @Before
    public void start() {
        frame = new MainFrame();
        // Reset after construction, so parties or an office left in the static AppUtil fields
        // cannot leak into this test.
        frame.onReset();
    }

    @After
    public void stop() {
        frame.onReset();
        frame.dispose();
    }

    /**
     * A one-page PDF in the program's folder with a text field for each name and value pair; no
     * pairs make a PDF without a form.
     */
    private static File form(String name, String... fields) throws Exception {
        File file = new File(AppUtil.PATH_PREFIX + name);
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            // Without pairs no AcroForm is set, which gives the case for the no-fields warning.
            if (fields.length > 0) {
                PDAcroForm form = new PDAcroForm(doc);
                doc.getDocumentCatalog().setAcroForm(form);
                PDResources resources = new PDResources();
                // The default appearance names /Helv, so the form's resources must map HELV to a
                // font for the field appearances; size 0 in Tf means auto-size.
                resources.put(COSName.HELV, new PDType1Font(Standard14Fonts.FontName.HELVETICA));
                form.setDefaultResources(resources);
                form.setDefaultAppearance("/Helv 0 Tf 0 g");
                for (int idx = 0; idx < fields.length; idx += 2) {
                    PDTextField field = new PDTextField(form);
                    field.setPartialName(fields[idx]);
                    PDAnnotationWidget widget = field.getWidgets().get(0);
                    // Each pair moves the next field 24 points lower, since idx steps by 2: the
                    // field at idx 0 sits at y 750, the one at idx 2 at 726.
                    widget.setRectangle(new PDRectangle(50, 750 - idx * 12, 300, 20));
                    widget.setPage(page);
                    page.getAnnotations().add(widget);
                    form.getFields().add(field);
                    field.setValue(fields[idx + 1]);
                }
            }
            doc.save(file);
        }
        return file;
    }

    private void importFile(File pdf, Object... answers) throws Exception {
        // The PDF comes first, answering the file chooser that Importa opens; the given answers
        // follow for the panes shown after it.
        Object[] steps = new Object[answers.length + 1];
        steps[0] = pdf;
        System.arraycopy(answers, 0, steps, 1, answers.length);
        Thread thread = Ui.answer(steps);
        Ui.click(frame, "btImporta");
        Ui.finish(thread);
    }

    @Test
    public void importPublishesTheCaseAndLocksTheForm() throws Exception {
        // Values chosen to show normalisation: brackets are stripped, and the fiscal code and
        // province come out upper-cased.
        File pdf = form("atto.pdf", "NRG_numero", "1234", "NRG_sub", "1", "NRG_anno", "2026",
                "ufficio_nome", "[Tribunale]", "ufficio_luogo", "[Milano]",
                "as_nome", "Mario", "as_cognome", "Rossi", "as_codice_fiscale", "rssmra80a01f205x",
                "as_citta_residenza", "Milano", "as_prov_residenza", "mi",
                "as_indirizzo_residenza", "Via Roma", "as_civico_residenza", "10",
                "tt_nome", "Anna", "tt_cognome", "Bianchi", "tt_codice_fiscale", "BNCNNA85B41F205Y");
        // The two panes shown after the chooser are both answered with button 0.
        importFile(pdf, 0, 0);

        // [Tribunale] plus [Milano] becomes TRIBUNALE ORDINARIO DI MILANO.
        assertEquals("TRIBUNALE ORDINARIO DI MILANO", AppUtil.ufficio);
        assertEquals("1234 1 2026", AppUtil.numeroNrg + " " + AppUtil.subNrg + " " + AppUtil.annoNrg);
        Party party = (Party) AppUtil.parties.get(0);
        assertEquals("Mario RSSMRA80A01F205X 10 MI", party.firstName + " " + party.fiscalCode + " "
                + party.address.number + " " + party.address.province);
        assertEquals("Anna", ((Party) AppUtil.counterparties.get(0)).firstName);
        assertEquals(2, frame.getPartiesTable().getRowCount());
        // The address column joins street, number, city and province in brackets.
        assertEquals("Via Roma, 10 - Milano (MI)", frame.getPartiesTable().getValueAt(0, 4));
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) frame.getDocumentsTree().getModel().getRoot();
        // The root label joins the office and the NRG as numero-sub/anno.
        assertEquals("TRIBUNALE ORDINARIO DI MILANO - 1234-1/2026", root.toString());
        assertEquals(AttachKind.tfAttoPrinc, ((AttachmentNode) root.getChildAt(0)).getType());

        String[] keys = {"NRG_numero"};
        // The imported file no longer yields NRG_numero, while atto_copia.pdf beside it still
        // holds 1234.
        assertNull(new IniConfig().readValues(pdf.getPath(), keys));
        File copy = new File(AppUtil.PATH_PREFIX + "atto_copia.pdf");
        assertEquals("1234", new IniConfig().readValues(copy.getPath(), keys)[0]);
    }

    @Test
    public void pdfWithoutFieldsWarnsAndImportsNothing() throws Exception {
        // One pane, the warning, is answered. The path is still recorded, but no office or party
        // is filled in.
        importFile(form("vuoto.pdf"), 0);
        assertEquals(AppUtil.PATH_PREFIX + "vuoto.pdf", AppUtil.currentPdf);
        assertEquals("", AppUtil.ufficio);
        assertEquals(0, frame.getPartiesTable().getRowCount());
    }

    @Test
    public void officeExceptionAndPartyWithoutSurname() throws Exception {
        // A place naming a sezione distaccata keeps the whole place and drops ORDINARIO. A party
        // with a first name but no surname is left out, while a counterparty with only a surname
        // is kept.
        importFile(form("sezione.pdf", "ufficio_nome", "[Tribunale]", "ufficio_luogo", "[Milano sezione distaccata di Rho]",
                "as_nome", "Mario", "tt_cognome", "Bianchi"), 1);
        assertEquals("TRIBUNALE DI MILANO SEZIONE DISTACCATA DI RHO", AppUtil.ufficio);
        assertTrue(AppUtil.parties.isEmpty());
        assertEquals(1, AppUtil.counterparties.size());
        // readValues gives null for the imported file's fields.
        assertNull(new IniConfig().readValues(AppUtil.PATH_PREFIX + "sezione.pdf", new String[] {"as_nome"}));
    }
}
