/*
 * File-chooser filter that accepts directories and any file whose lowercased name ends with one of
 * the given extensions, or every file when no extensions are given.
 */
package appmain;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class ExtensionFileFilter extends FileFilter 
	{
	private String[] extensions = null;
	private String description = "";
	
	public ExtensionFileFilter(String[] extensionsArg, String description) 
		{
		super();
		extensions = extensionsArg;
		// Lowercases the caller's array in place, so a reference held elsewhere, such as
		// PdfFileChooser.extensions, also becomes lowercase; ".PDF" then matches "Report.pdf".
		if (extensions != null && extensions.length > 0) for (int i = 0; i < extensions.length; i++) extensions[i] = extensions[i].toLowerCase();
		this.description = description;
		}
		
	public final boolean accept(File f) 
		{
		if (f.isDirectory()) return true;
		if (extensions != null && extensions.length > 0)
			{
			String path = f.getName().toLowerCase();
			for (int i = 0; i < extensions.length; i++) if (path.endsWith(extensions[i])) return true;
			return false;
			}
		return true;
		}
	
	public final String getDescription() 
		{
		return this.description;
		}
	}
