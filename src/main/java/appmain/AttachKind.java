package appmain;

/**
 * Kind of an attachment node; ItemTreeCellRenderer picks the icon from it.
 */
public enum AttachKind
	{
	tfNone, tfAttach, tfDatiAtto, tfAttoPrinc
	}
