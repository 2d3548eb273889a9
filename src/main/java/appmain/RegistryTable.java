/*
 * Read-only table of subjects from AppUtil's party lists, one row each with a type label, surname,
 * first name, fiscal code and formatted address. reloadRows rebuilds the rows list through addRow
 * and addMissingRows, which skip repeated fiscal codes, then turns it into the string grid the
 * base table shows. With withLinked set, it also adds linked subjects missing from all three main
 * lists. rows keeps display order, so getSelectedParty can map a selected row back to its Party.
 */
package appmain;

import java.util.ArrayList;
import java.util.Vector;

public final class RegistryTable extends BaseTable {
    /**
     * Five columns; the length of columnWidths also sets how many cells each row gets.
     */
    private String[] columnNames = {"Tipo", "Cognome", "Nome", "Codice fiscale", "Indirizzo"};
    private int[] columnWidths = {70, 110, 80, 120, 300};
    /**
     * SubjectRow entries in the same order as the displayed rows.
     */
    private ArrayList rows = new ArrayList();

    // also lists linked subjects that are not among the parties
    private boolean withLinked = false;

    public RegistryTable(String tableId, boolean includeLinked) {
        super(tableId);
        this.withLinked = includeLinked;
        setName("esAnagraficheTable");
        setColumnNames(this.columnNames);
        setTableData(new String[0][]);
        setColumnWidths(this.columnWidths);

        // hide the toolbar buttons
        getAddButton().setVisible(false);
        getEditButton().setVisible(false);
        getDeleteButton().setVisible(false);
        setEditable(false);

        // place the toolbar below the table
        getToolbar().setBounds(getX(), getY() + getHeight(), getWidth(), 30);

        // add data
        reloadRows(0);
    }

    /**
     * Skips a party whose non-empty fiscal code already appears in rows, so the first label wins:
     * a code listed under both parties and counterparties shows once, as Parte. Parties with a
     * null or empty code are always added, even when repeated.
     */
    private void addRow(String type, Party party) {
        boolean exists = false;
        if (party.fiscalCode != null && party.fiscalCode.length() > 0) {
            for (int idx = 0; idx < rows.size(); idx++) {
                SubjectRow row = (SubjectRow) rows.get(idx);
                if (party.fiscalCode.equals(row.subject.fiscalCode)) {
                    exists = true;
                    break;
                }
            }
        }
        if (!exists) {
            SubjectRow row = new SubjectRow();
            row.label = type;
            row.subject = party;
            rows.add(row);
        }
    }

    /**
     * Adds each party from missing whose non-empty fiscal code is not in existing; parties without
     * a code are skipped. addRow then also drops codes already present in rows.
     */
    private void addMissingRows(String type, Vector existing, Vector missing) {
        for (int idx = 0; idx < missing.size(); idx++) {
            Party party = (Party) missing.elementAt(idx);
            if (party.fiscalCode != null && party.fiscalCode.length() > 0) {
                boolean exists = false;
                for (int idx2 = 0; idx2 < existing.size(); idx2++) {
                    Party existingParty = (Party) existing.elementAt(idx2);
                    if (party.fiscalCode.equals(existingParty.fiscalCode)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    // not among the listed subjects: add to table
                    addRow(type, party);
                }
            }
        }
    }

    /**
     * Rows go in this order: parties, linked parties, counterparties, linked counterparties,
     * others, linked others. The order matters because addRow keeps only the first occurrence of a
     * fiscal code.
     */
    private void reloadRows(int selectedIdx) {
        String[][] tableData = null;

        // clear array
        this.rows.clear();

        // collect the listed subjects, if linked ones are included
        Vector linkedSubjects = new Vector();
        // A snapshot of all three main lists, so a linked subject already listed under any label
        // is not added again.
        if (this.withLinked) {
            // get all existing subjects
            for (int idx = 0; idx < AppUtil.parties.size(); idx++) {
                linkedSubjects.add(AppUtil.parties.get(idx));
            }
            for (int idx = 0; idx < AppUtil.counterparties.size(); idx++) {
                linkedSubjects.add(AppUtil.counterparties.get(idx));
            }
            for (int idx = 0; idx < AppUtil.others.size(); idx++) {
                linkedSubjects.add(AppUtil.others.get(idx));
            }
        }

        // add parties
        for (int idx = 0; idx < AppUtil.parties.size(); idx++) {
            Party party = (Party) AppUtil.parties.elementAt(idx);
            addRow("Parte", party);
        }
        if (this.withLinked) {
            // add missing linked parties
            addMissingRows("Parte", linkedSubjects, AppUtil.linkedParties);
        }

        // add counterparties
        for (int idx = 0; idx < AppUtil.counterparties.size(); idx++) {
            Party party = (Party) AppUtil.counterparties.elementAt(idx);
            addRow("Controparte", party);
        }
        if (this.withLinked) {
            // add missing linked counterparties
            addMissingRows("Controparte", linkedSubjects, AppUtil.linkedCounterparties);
        }

        // add others
        for (int idx = 0; idx < AppUtil.others.size(); idx++) {
            Party party = (Party) AppUtil.others.elementAt(idx);
            addRow("Altro", party);
        }
        if (this.withLinked) {
            // add missing linked others
            addMissingRows("Altro", linkedSubjects, AppUtil.linkedOthers);
        }

        // With no rows, tableData stays null and is passed to showData as it is.
        if (this.rows.size() > 0) {
            // prepare data rows
            tableData = new String[this.rows.size()][];
            for (int idx = 0; idx < this.rows.size(); idx++) {
                SubjectRow row = (SubjectRow) this.rows.get(idx);
                String type = row.label;
                Party party = row.subject;
                tableData[idx] = new String[columnWidths.length];
                tableData[idx][0] = type;
                tableData[idx][1] = party.surname;
                tableData[idx][2] = party.firstName;
                tableData[idx][3] = party.fiscalCode;
                tableData[idx][4] = "";

                // append address, if not empty
                if (party.address.street.length() > 0 || party.address.city.length() > 0
                        || party.address.province.length() > 0) {
                    StringBuilder address = new StringBuilder();
                    address.append(party.address.street);
                    if (party.address.number.length() > 0) {
                        address.append(", ").append(party.address.number);
                    }
                    if (party.address.city.length() > 0) {
                        if (address.length() > 0) {
                            address.append(" - ");
                        }
                        address.append(party.address.city);
                    }
                    if (party.address.province.length() > 0) {
                        address.append(" (").append(party.address.province).append(")");
                    }
                    // The country is appended unless it equals ITALIA ignoring case. Example:
                    // street Via Roma, number 1, city Milano, province MI and country Francia give
                    // Via Roma, 1 - Milano (MI) - Francia.
                    if (party.address.country.length() > 0 && !party.address.country.toUpperCase().equals("ITALIA")) {
                        address.append(" - ").append(party.address.country);
                    }
                    // trim drops the leading space left when street and city are empty, so a
                    // province of MI alone becomes (MI).
                    tableData[idx][4] = address.toString().trim();
                }
            }
        }

        showData(tableData, 0);
    }

    public final Party getSelectedParty() {
        Party party = null;
        // getSelectedRow returns -1 with no selection, which gives null; otherwise the index goes
        // straight into rows, which relies on rows matching the displayed order.
        int selectedIdx = getSelectedRow();
        if (selectedIdx >= 0) {
            SubjectRow row = (SubjectRow) this.rows.get(selectedIdx);
            party = row.subject;
        }
        return party;
    }
}
