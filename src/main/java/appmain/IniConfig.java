package appmain;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

/**
 * Reads and writes the attestation ini files, and reads or locks the form fields of a PDF. An ini
 * file has one [section] per IniSections field with the key text; line breaks are kept as \n.
 */
public final class IniConfig
	{
	private static final String[]	SECTIONS = { "scanOrig", "scanCopia", "copiaInf", "dupInf", "esecOrig", "esecCopia" };

	/**
	 * The defaults shipped as the classpath resource fileName, overlaid, unless defaultsOnly, by the
	 * file of that name in the program's folder when it exists.
	 */
	public IniSections read(String fileName, boolean defaultsOnly) throws Exception
		{
		IniSections config = new IniSections();
		InputStream in = IniConfig.class.getClassLoader().getResourceAsStream(fileName);
		if (in != null) parse(in, config);
		File file = new File(AppUtil.PATH_PREFIX + fileName);
		if (!defaultsOnly && file.isFile()) parse(Files.newInputStream(file.toPath()), config);
		return config;
		}

	public IniSections readDefault(String fileName) throws Exception
		{
		return read(fileName, true);
		}

	public void save(IniSections config, String fileName) throws Exception
		{
		try (PrintWriter out = new PrintWriter(AppUtil.PATH_PREFIX + fileName, "UTF-8"))
			{
			for (int i = 0; i < SECTIONS.length; i++)
				{
				out.println("[" + SECTIONS[i] + "]");
				out.println("text=" + section(config, SECTIONS[i]).text.replace("\n", "\\n"));
				}
			}
		}

	private static void parse(InputStream in, IniSections config) throws Exception
		{
		IniOptions options = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
			String line;
			while ((line = reader.readLine()) != null)
				{
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) options = section(config, line.substring(1, line.length() - 1));
				else if (options != null && line.startsWith("text=")) options.text = line.substring(5).replace("\\n", "\n");
				}
			}
		}

	/**
	 * The options of the section of that name, null for an unknown section.
	 */
	private static IniOptions section(IniSections config, String name) throws Exception
		{
		for (int i = 0; i < SECTIONS.length; i++) if (SECTIONS[i].equals(name)) return (IniOptions) IniSections.class.getField(name).get(config);
		return null;
		}

	/**
	 * The values of the PDF's form fields, parallel to keys, "" for a key with no field. Null when
	 * the PDF has no form fields.
	 */
	public String[] readValues(String pdfPath, String[] keys) throws Exception
		{
		try (PDDocument doc = Loader.loadPDF(new File(pdfPath)))
			{
			PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
			if (form == null || form.getFields().isEmpty()) return null;
			String[] values = new String[keys.length];
			for (int i = 0; i < keys.length; i++)
				{
				PDField field = form.getField(keys[i]);
				values[i] = field != null ? field.getValueAsString() : "";
				}
			return values;
			}
		}

	/**
	 * Flattens the form, so its fields can no longer be edited, and saves the file in place.
	 */
	public static boolean lockFile(String pdfPath) throws Exception
		{
		File file = new File(pdfPath);
		try (PDDocument doc = Loader.loadPDF(Files.readAllBytes(file.toPath())))
			{
			PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
			if (form != null) form.flatten();
			doc.save(file);
			}
		return true;
		}
	}
