package appmain;

/**
 * Pairs a displayed subject with the category label shown for it.
 */
final class SubjectRow {
    // label to be shown in the first column
    public String label = null;

    // subject to be displayed
    public Party subject = null;
}
