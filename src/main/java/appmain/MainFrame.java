/*
 * Main window of the program, holding the documents tree, the ruoli tree and the parties table,
 * with a row of buttons whose listeners receive this frame. Importa lets PdfFormImporter load a
 * PDF, publishes the case data and rebuilds the views; Reset clears the same AppUtil fields and
 * rebuilds them too. Salva, Esporta and Stampa read back the selected ruoli node and the parties
 * table. The views are built from AppUtil state, so reloadViews must follow any change to it.
 */
package appmain;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.PrintWriter;
import java.util.Properties;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Main window: the filing's documents tree, the ruolo → materia → oggetto tree and the parties
 * table, with a button for each action.
 */
public final class MainFrame extends JFrame {
    /**
     * Labels for the ruoli path below the root: index 0 is for depth 1, so a ruolo, materia,
     * oggetto path writes three lines.
     */
    private static final String[] LEVELS = {"Ruolo", "Materia", "Oggetto"};

    private JTree documentsTree = null;
    private JTree ruoliTree = null;
    private JScrollPane partiesPane = null;
    private RegistryTable partiesTable = null;

    public MainFrame() {
        initialize();
    }

    public static void main(String[] args) {
        // Settings are loaded into AppUtil before the window is built and shown.
        AppUtil.loadSettings();
        new MainFrame().setVisible(true);
    }

    final JTree getDocumentsTree() {
        if (this.documentsTree == null) {
            this.documentsTree = new JTree();
            this.documentsTree.setName("trDocumenti");
            this.documentsTree.setCellRenderer(new ItemTreeCellRenderer());
        }
        return this.documentsTree;
    }

    final JTree getRuoliTree() {
        if (this.ruoliTree == null) {
            String ruolo = "";
            String materia = "";
            // The saved ruolo and materia are read once from the settings file; if reading fails
            // both stay "" and the tree is still built with them.
            try {
                Properties props = AppUtil.loadProperties(AppUtil.configFile());
                ruolo = props.getProperty("ruolo", "");
                materia = props.getProperty("materia", "");
            } catch (Throwable e) {
                AppUtil.logError(e);
            }
            this.ruoliTree = new JTree(new RuoliTreeModel(ruolo, materia));
            this.ruoliTree.setName("trRuoli");
        }
        return this.ruoliTree;
    }

    final RegistryTable getPartiesTable() {
        if (this.partiesTable == null) {
            this.partiesTable = new RegistryTable("esAnagrafiche", true);
        }
        return this.partiesTable;
    }

    private JScrollPane getPartiesPane() {
        if (this.partiesPane == null) {
            this.partiesPane = new JScrollPane();
            // Placed under the two trees, which end at y 290, because the content pane has no
            // layout manager.
            this.partiesPane.setBounds(10, 300, 870, 200);
        }
        return this.partiesPane;
    }

    /**
     * Rebuilds the documents tree and the parties table from the current case data.
     */
    final void reloadViews() {
        DocumentNode root = new DocumentNode(AppUtil.ufficio, nrg());
        // The main act node is added only when a PDF is loaded; the Allegati node is always added,
        // so the tree never shows the root alone.
        if (AppUtil.currentPdf != null && AppUtil.currentPdf.length() > 0) {
            root.add(new AttachmentNode(AppUtil.currentPdf, null, AttachKind.tfAttoPrinc, 0, null, false, false, 0));
        }
        root.add(new TextNode("Allegati"));
        getDocumentsTree().setModel(new DefaultTreeModel(root));
        // Dropping the cached table makes getPartiesTable build a fresh one, which then replaces
        // the old one in the scroll pane.
        this.partiesTable = null;
        getPartiesPane().setViewportView(getPartiesTable());
    }

    /**
     * numero-sub/anno, the sub only when given; "" before an import.
     */
    private static String nrg() {
        // Example: numero N, sub S and anno A give N-S/A, with no sub N/A; an empty numero gives
        // "" whatever the other fields hold.
        if (AppUtil.numeroNrg == null || AppUtil.numeroNrg.length() == 0) {
            return "";
        }
        String nrg = AppUtil.numeroNrg;
        if (AppUtil.subNrg != null && AppUtil.subNrg.length() > 0) {
            nrg += "-" + AppUtil.subNrg;
        }
        return nrg + "/" + AppUtil.annoNrg;
    }

    static void onImport(MainFrame frame, ActionEvent e) {
        // Nothing changes when the import is cancelled or fails; otherwise reloadViews runs last,
        // so it reads AppUtil after publish has run.
        if (PdfFormImporter.chooseAndImport(frame)) {
            AppUtil.selectedTemplate = AppUtil.currentPdf;
            PdfFormImporter.publish();
            frame.reloadViews();
        }
    }

    /**
     * Writes the office, the NRG, the codes of the selected ruoli node and the parties rows.
     */
    static void onSave(MainFrame frame, ActionEvent e) {
        // A cancelled chooser returns null, and no file is written or created.
        File file = chooseFile(frame, ".txt", "file di testo (.txt)");
        if (file == null) {
            return;
        }
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("Ufficio: " + AppUtil.ufficio);
            out.println("NRG: " + nrg());
            // Only a TreeItem selection adds codes; the path starts at the root, which is skipped,
            // so idx 1 is the ruolo and takes LEVELS[0].
            Object node = frame.getRuoliTree().getLastSelectedPathComponent();
            if (node instanceof TreeItem) {
                TreeItem[] path = ((TreeItem) node).getPathFromRoot();
                for (int idx = 1; idx < path.length; idx++) {
                    out.println(LEVELS[idx - 1] + ": " + path[idx].getCode());
                }
            }
            // Rows are written with no header line, unlike onExport.
            for (int row = 0; row < frame.getPartiesTable().getRowCount(); row++) {
                out.println(line(frame.getPartiesTable(), row));
            }
        } catch (Throwable ex) {
            // Write errors, including a file that cannot be opened, are only logged; the user sees
            // no message.
            AppUtil.logError(ex);
        }
    }

    /**
     * Writes the parties table: the column names, then one line a row.
     */
    static void onExport(MainFrame frame, ActionEvent e) {
        File file = chooseFile(frame, ".csv", "file CSV (.csv)");
        if (file == null) {
            return;
        }
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            // Starting at -1 writes the header line first through line(); an empty table gives
            // just that line.
            for (int row = -1; row < frame.getPartiesTable().getRowCount(); row++) {
                out.println(line(frame.getPartiesTable(), row));
            }
        } catch (Throwable ex) {
            AppUtil.logError(ex);
        }
    }

    /**
     * The cells of a row separated by ';', the column names for row -1.
     */
    private static String line(JTable table, int row) {
        StringBuilder line = new StringBuilder();
        for (int col = 0; col < table.getColumnCount(); col++) {
            // Null cells become "", so a missing value keeps its place between separators: a,
            // null, c gives a;;c.
            Object value = row < 0 ? table.getColumnName(col) : table.getValueAt(row, col);
            line.append(col > 0 ? ";" : "").append(value != null ? value : "");
        }
        return line.toString();
    }

    private static File chooseFile(MainFrame frame, String extension, String description) {
        // The chooser offers only the one extension given; the selected file is returned as
        // chosen, with no extension added.
        PdfFileChooser chooser = new PdfFileChooser(new String[] {extension}, description);
        if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile();
    }

    static void onPrint(MainFrame frame, ActionEvent e) {
        try {
            // Printer failures are only logged; the user gets no message from this handler.
            frame.getPartiesTable().print();
        } catch (PrinterException ex) {
            AppUtil.logError(ex);
        }
    }

    static void onConfigure(MainFrame frame, ActionEvent e) {
        // A new dialog is made for each use and disposed once setVisible returns.
        ConformityDialog dialog = new ConformityDialog();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
        dialog.dispose();
    }

    /**
     * Forgets the imported PDF and the case data, so that Importa asks for a PDF again.
     */
    final void onReset() {
        // The same fields an import sets; the six party lists are cleared in place, so any holder
        // of these Vector objects sees them empty.
        AppUtil.currentPdf = null;
        AppUtil.selectedTemplate = "";
        AppUtil.ufficio = "";
        AppUtil.numeroNrg = "";
        AppUtil.subNrg = "";
        AppUtil.annoNrg = "";
        AppUtil.parties.clear();
        AppUtil.counterparties.clear();
        AppUtil.others.clear();
        AppUtil.linkedParties.clear();
        AppUtil.linkedCounterparties.clear();
        AppUtil.linkedOthers.clear();
        // Rebuilt last, so the tree shows a root with empty labels and only the Allegati node, and
        // the table is built anew.
        reloadViews();
    }

    final void cancel() {
        // Same effect as the title bar close, since the frame uses DISPOSE_ON_CLOSE.
        dispose();
    }

    private void addButton(String name, String text, int idx, ActionListener listener) {
        widgets.AppButton button = new widgets.AppButton();
        button.setName(name);
        button.setText(text);
        // One row at y 515, 125 pixels apart: index 0 at x 10, index 6 at x 760, ending at 875
        // inside the 900-wide frame.
        button.setBounds(10 + idx * 125, 515, 115, 28);
        button.addActionListener(listener);
        getContentPane().add(button);
    }

    private void initialize() {
        setName("esMainFrame");
        setTitle(AppUtil.TITLE);
        setSize(new Dimension(900, 600));
        setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(null);
        JScrollPane documentsPane = new JScrollPane(getDocumentsTree());
        documentsPane.setBounds(10, 10, 430, 280);
        getContentPane().add(documentsPane);
        JScrollPane ruoliPane = new JScrollPane(getRuoliTree());
        ruoliPane.setBounds(450, 10, 430, 280);
        getContentPane().add(ruoliPane);
        getContentPane().add(getPartiesPane());
        addButton("btImporta", "Importa", 0, new DialogImportListener(this));
        addButton("btSalva", "Salva", 1, new DialogSaveListener(this));
        addButton("btEsporta", "Esporta", 2, new DialogExportListener(this));
        addButton("btStampa", "Stampa", 3, new DialogPrintListener(this));
        addButton("btReset", "Reset", 4, new DialogResetListener(this));
        addButton("btConfigura", "Configura", 5, new DialogConfigureListener(this));
        addButton("btChiudi", "Chiudi", 6, new DialogCloseListener(this));
        // The parties pane was added empty above; this fills it and gives the documents tree its
        // first model before the frame shows.
        reloadViews();
        setLocationRelativeTo(null);
    }
}
