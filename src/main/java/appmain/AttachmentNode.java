/*
 * Swing tree node for an attachment entry that keeps its constructor values and exposes them
 * through getters. ItemTreeCellRenderer reads getType, isLicensed and isCompleteFlag to pick an
 * icon, and toString builds the tree label from the display name and the optional parts.
 */
package appmain;

import javax.swing.tree.DefaultMutableTreeNode;

public final class AttachmentNode extends DefaultMutableTreeNode
    {
    private String     path = null;
    private String     displayName = null;
    private String     description = null;
    private AttachKind type = AttachKind.tfNone;
    private int        sortOrder = -1;
    private String     note = null;
    private String     fileName = null;
    private boolean    isMarked = false;
    private boolean    isComplete = false;
    private int        complementCount = 0;


    /**
     * fileName comes from AppUtil.fileNameOf and stays empty for a null or empty path. displayName
     * is the raw path unless the path starts with AppUtil.PATH_PREFIX, in which case the
     * AppUtil.stripPrefix form is shown.
     */
    public AttachmentNode(String pathArg, String descArg, AttachKind typeArg, int sortOrderArg, String noteArg, boolean isMarkedArg, boolean isCompleteArg, int complementCountArg)
        {
        this.path = pathArg;
        this.description = descArg;
        this.type = typeArg;
        this.sortOrder = sortOrderArg;
        this.note = noteArg;
        this.isMarked = isMarkedArg;
        this.isComplete = isCompleteArg;
        this.complementCount = complementCountArg;
        fileName = "";
        if (pathArg != null && pathArg.length() > 0) fileName = AppUtil.fileNameOf(pathArg);
        displayName = pathArg;
        if (pathArg != null && pathArg.startsWith(AppUtil.PATH_PREFIX)) displayName = AppUtil.stripPrefix(pathArg);
        }
    
    public final String getFilePath()
        {
        return path;
        }
    
    public final AttachKind getType()
        {
        return type;
        }
    
    public final int getSortOrder()
        {
        return sortOrder;
        }
    
    /**
     * Returns the isMarked flag given to the constructor. For tfAttach nodes the renderer checks
     * this flag before the complete flag.
     */
    public final boolean isLicensed()
        {
        return isMarked;
        }
    
    public final boolean isCompleteFlag()
        {
        return isComplete;
        }
    
    public final int getComplementCount()
        {
        return complementCount;
        }
    
    /**
     * Appends each non-empty part after " - " in a fixed order. For example, display name D,
     * description X, empty note, file name F and count 2 give "D - X - F - dep. compl. n. 2"; a
     * count of 0 adds nothing.
     */
    public final String toString()
        {
        String str;
        
        str = displayName;
        if (description != null && description.length() > 0) str += " - " + description;
        if (note != null && note.length() > 0) str += " - " + note;
        if (this.fileName != null && this.fileName.length() > 0) str += " - " + this.fileName;
        if (complementCount > 0) str += " - dep. compl. n. " + complementCount;
        
        return str;
        }

    }
