package appmain;

/**
 * Attachment metadata. The defaults describe a plain, unsigned, visible, editable document with no
 * conformity attestation.
 */
public final class DocumentRecord implements Cloneable {
    // file name
    String name = null;

    // document description
    String desc = null;

    // document type (see enum)
    DocumentType documentType = DocumentType.taSemplice;

    // conformity attestation type
    ConformityType conformityType = ConformityType.aConfNone;

    // file full path (path+name)
    String filePath = null;

    // true for a signed document
    boolean signed = false;
    // true for a copy
    boolean copy = false;

    // attachment notes
    String notes = null;

    // attachment source
    String source = null;

    // readonly record
    boolean readOnly = false;

    // record folder
    String folder = null;

    // true for hidden records
    boolean hidden = false;

    // attachment custom label
    String label = null;

    // document page count
    int pageCount = 0;

    /**
     * Object.clone copies fields shallowly. Every field is a primitive, an enum or an immutable
     * String, so the copy shares no mutable state.
     */
    public final DocumentRecord duplicate() throws CloneNotSupportedException {
        return (DocumentRecord) super.clone();
    }

    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
