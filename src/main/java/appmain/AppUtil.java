package appmain;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The program's shared state and helpers. Its own files live in the folder it runs in.
 */
public final class AppUtil
	{
	public static final String	TITLE = "Iscrizione a ruolo";
	public static final String	FONT_NAME = "Dialog";
	public static final int		FONT_SIZE = 12;
	public static final String	PATH_PREFIX = System.getProperty("user.dir") + File.separator;
	private static final String[]	CHOICES = { "Sì", "No", "Annulla" };

	// settings
	public static boolean	relata = false;
	public static boolean	sigpMode = false;
	public static boolean	unepMode = false;
	public static boolean	sgnzminMode = false;
	public static boolean	fillEnabled = true;

	// the imported PDF and the case data published from it
	public static String	selectedTemplate = "";
	public static String	currentPdf = null;
	public static String	ufficio = "";
	public static String	numeroNrg = "";
	public static String	subNrg = "";
	public static String	annoNrg = "";
	public static Vector	parties = new Vector();
	public static Vector	counterparties = new Vector();
	public static Vector	others = new Vector();
	public static Vector	linkedParties = new Vector();
	public static Vector	linkedCounterparties = new Vector();
	public static Vector	linkedOthers = new Vector();

	// String[] {code, description} rows of ruoli.tbl
	public static ArrayList	ruoloRows = loadRuoli();

	public static void logError(Throwable e)
		{
		e.printStackTrace();
		}

	public static void showMessage(String text, int messageType)
		{
		JOptionPane.showMessageDialog(null, text, TITLE, messageType);
		}

	public static int confirm(Component parent, String text, int optionType)
		{
		return JOptionPane.showConfirmDialog(parent, text, TITLE, optionType);
		}

	/**
	 * Sì, No (and Annulla unless optionType is YES_NO_OPTION); returns the index of the button
	 * pressed, which matches the YES/NO/CANCEL option values, or CLOSED_OPTION.
	 */
	public static int showChoice(Component parent, String text, int optionType, int selectedIdx)
		{
		Object[] options = Arrays.copyOf(CHOICES, optionType == JOptionPane.YES_NO_OPTION ? 2 : 3);
		return JOptionPane.showOptionDialog(parent, text, TITLE, optionType, JOptionPane.QUESTION_MESSAGE, null, options, options[selectedIdx]);
		}

	/**
	 * Asks for the path of a copy, proposing the given one. Null when cancelled.
	 */
	public static String promptCopyName(Component parent, String proposed)
		{
		return (String) JOptionPane.showInputDialog(parent, "Nome del file copia:", TITLE, JOptionPane.QUESTION_MESSAGE, null, null, proposed);
		}

	public static boolean copyFile(String source, String target)
		{
		try
			{
			Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
			}
		catch (Exception e)
			{
			logError(e);
			return false;
			}
		}

	public static String fileNameOf(String path)
		{
		return new File(path).getName();
		}

	public static String stripPrefix(String path)
		{
		if (path != null && path.startsWith(PATH_PREFIX)) return path.substring(PATH_PREFIX.length());
		return path;
		}

	public static boolean isPdf(String path)
		{
		return path.toLowerCase().endsWith(".pdf");
		}

	public static boolean matchesExtension(File f, String[] extensions)
		{
		return new ExtensionFileFilter(extensions, "").accept(f);
		}

	/**
	 * Null when the resource is missing.
	 */
	public static ImageIcon createImageIcon(String path)
		{
		URL url = AppUtil.class.getClassLoader().getResource(path);
		if (url == null) return null;
		return new ImageIcon(url);
		}

	public static String configFile()
		{
		return PATH_PREFIX + "appmain.properties";
		}

	/**
	 * Empty properties when the file does not exist.
	 */
	public static Properties loadProperties(String fileName) throws Exception
		{
		Properties props = new Properties();
		if (new File(fileName).isFile()) try (InputStream in = new FileInputStream(fileName))
			{
			props.load(in);
			}
		return props;
		}

	public static void saveProperty(String fileName, String key, String value)
		{
		try
			{
			Properties props = loadProperties(fileName);
			props.setProperty(key, value);
			try (OutputStream out = new FileOutputStream(fileName))
				{
				props.store(out, null);
				}
			}
		catch (Exception e)
			{
			logError(e);
			}
		}

	/**
	 * Reads the classpath resource tables/name: the field names on the first line, then the rows,
	 * separated by ';'. Appends to rows one ArrayList per requested field, in the order of fields,
	 * holding that column; a missing file leaves them empty.
	 */
	public static void loadTable(String name, String[] fields, ArrayList rows)
		{
		int[] columns = new int[fields.length];
		ArrayList[] lists = new ArrayList[fields.length];
		for (int i = 0; i < fields.length; i++)
			{
			lists[i] = new ArrayList();
			rows.add(lists[i]);
			}
		InputStream in = AppUtil.class.getClassLoader().getResourceAsStream("tables/" + name);
		if (in == null) return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
			String line = reader.readLine();
			if (line == null) return;
			List header = Arrays.asList(line.split(";", -1));
			for (int i = 0; i < fields.length; i++) columns[i] = header.indexOf(fields[i]);
			while ((line = reader.readLine()) != null)
				{
				if (line.length() == 0) continue;
				String[] cells = line.split(";", -1);
				for (int i = 0; i < fields.length; i++) lists[i].add(columns[i] >= 0 && columns[i] < cells.length ? cells[columns[i]] : "");
				}
			}
		catch (Exception e)
			{
			logError(e);
			}
		}

	private static ArrayList loadRuoli()
		{
		ArrayList columns = new ArrayList();
		loadTable("ruoli.tbl", new String[] { "RUOLO", "DESCRIZIONE" }, columns);
		ArrayList codes = (ArrayList) columns.get(0);
		ArrayList ret = new ArrayList();
		for (int i = 0; i < codes.size(); i++) ret.add(new String[] { (String) codes.get(i), (String) ((ArrayList) columns.get(1)).get(i) });
		return ret;
		}

	/**
	 * Trims and folds runs of spaces into one.
	 */
	public static String normalizeOffice(String office)
		{
		return office.trim().replaceAll(" +", " ");
		}

	/**
	 * True for a non-empty path of an existing PDF file.
	 */
	public static boolean isReady(String template)
		{
		return template != null && template.length() > 0 && isPdf(template) && new File(template).isFile();
		}

	/**
	 * Reads the settings file; missing keys keep their defaults.
	 */
	public static void loadSettings()
		{
		try
			{
			Properties props = loadProperties(configFile());
			relata = Boolean.parseBoolean(props.getProperty("relata", "false"));
			sigpMode = Boolean.parseBoolean(props.getProperty("sigpMode", "false"));
			unepMode = Boolean.parseBoolean(props.getProperty("unepMode", "false"));
			sgnzminMode = Boolean.parseBoolean(props.getProperty("sgnzminMode", "false"));
			fillEnabled = Boolean.parseBoolean(props.getProperty("fillEnabled", "true"));
			}
		catch (Exception e)
			{
			logError(e);
			}
		}
	}
