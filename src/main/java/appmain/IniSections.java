package appmain;

/**
 * One IniOptions per automatic conformity type; each is a [section] of the ini file, named as the
 * field.
 */
public final class IniSections
	{
	public IniOptions	scanOrig = new IniOptions();
	public IniOptions	scanCopia = new IniOptions();
	public IniOptions	copiaInf = new IniOptions();
	public IniOptions	dupInf = new IniOptions();
	public IniOptions	esecOrig = new IniOptions();
	public IniOptions	esecCopia = new IniOptions();
	}
