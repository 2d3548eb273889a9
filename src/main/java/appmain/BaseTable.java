/*
 * JTable over a DefaultTableModel fed with String[][] rows. Column names and widths are stored
 * first and reapplied each time data is set, because setDataVector rebuilds the columns and loses
 * their preferred widths. Editing is one switch for all cells. The toolbar and its three buttons
 * are built on first request and reused; the table attaches no listeners to them, so the owner
 * wires their actions.
 */
package appmain;

import java.awt.FlowLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of string rows with a toolbar of add, edit and delete buttons that the parent lays out.
 */
public class BaseTable extends JTable {
    private String[] columnNames = new String[0];
    private int[] columnWidths = new int[0];
    private boolean editable = true;
    private JPanel toolbar = null;
    private widgets.AppButton addButton = null;
    private widgets.AppButton editButton = null;
    private widgets.AppButton deleteButton = null;

    public BaseTable(String tableId) {
        super(new DefaultTableModel());
        setName(tableId);
    }

    public final void setColumnNames(String[] names) {
        this.columnNames = names;
    }

    /**
     * setColumnNames must come first: with the default empty names the model has no columns, so
     * the rows show no cells.
     */
    public final void setTableData(String[][] data) {
        ((DefaultTableModel) getModel()).setDataVector(data, this.columnNames);
        setColumnWidths(this.columnWidths);
    }

    public final void setColumnWidths(int[] widths) {
        this.columnWidths = widths;
        // Widths past the current column count are skipped here but kept, so a later setTableData
        // applies them once the columns exist.
        for (int idx = 0; idx < widths.length && idx < getColumnCount(); idx++) {
            getColumnModel().getColumn(idx).setPreferredWidth(widths[idx]);
        }
    }

    public final void setEditable(boolean editableArg) {
        this.editable = editableArg;
    }

    /**
     * Overrides JTable's check so every cell follows the single editable flag, whatever the row or
     * column.
     */
    public boolean isCellEditable(int row, int column) {
        return this.editable;
    }

    /**
     * A null data array shows an empty table. The row is selected only when it is in range.
     */
    public final void showData(String[][] data, int selectedIdx) {
        setTableData(data != null ? data : new String[0][]);
        // Example: with 3 rows, an index of 3 or -1 selects nothing here.
        if (selectedIdx >= 0 && selectedIdx < getRowCount()) {
            setRowSelectionInterval(selectedIdx, selectedIdx);
        }
    }

    public final JPanel getToolbar() {
        if (this.toolbar == null) {
            this.toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
            this.toolbar.add(getAddButton());
            this.toolbar.add(getEditButton());
            this.toolbar.add(getDeleteButton());
        }
        return this.toolbar;
    }

    private static widgets.AppButton createButton(String text) {
        widgets.AppButton button = new widgets.AppButton();
        button.setText(text);
        return button;
    }

    public final widgets.AppButton getAddButton() {
        if (this.addButton == null) {
            this.addButton = createButton("Aggiungi");
        }
        return this.addButton;
    }

    public final widgets.AppButton getEditButton() {
        if (this.editButton == null) {
            this.editButton = createButton("Modifica");
        }
        return this.editButton;
    }

    public final widgets.AppButton getDeleteButton() {
        if (this.deleteButton == null) {
            this.deleteButton = createButton("Elimina");
        }
        return this.deleteButton;
    }
}
