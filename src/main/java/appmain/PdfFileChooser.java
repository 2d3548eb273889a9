/*
 * File chooser limited to a single ExtensionFileFilter, with the accept-all filter turned off.
 */
package appmain;

import java.io.File;

import javax.swing.JFileChooser;

public final class PdfFileChooser extends JFileChooser 
	{
	private String[] extensions = null;
	
	public PdfFileChooser(String[] extensionsArg, String description) 
		{
		super();
		setAcceptAllFileFilterUsed(false);
		extensions = extensionsArg;
		ExtensionFileFilter filter = new ExtensionFileFilter(extensionsArg, description);
		addChoosableFileFilter(filter);
		}

    /**
     * If the selected file fails AppUtil.matchesExtension, returns without approving, which keeps
     * the dialog open; a null selection goes straight to the default approval.
     */
    public final void approveSelection() 
    	{
        File f = getSelectedFile();
        if (f != null)
           	{
           	if (!AppUtil.matchesExtension(f, extensions)) return;
           	}
        super.approveSelection();
    	}
	}
