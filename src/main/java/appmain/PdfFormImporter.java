/*
 * Reads named form fields from a user-chosen PDF into static state, then later copies that state
 * into AppUtil. chooseAndImport shows the dialog, runs importFields, offers to copy the file and
 * locks it. publish, called afterwards, normalizes the office name and turns the two PartyData
 * records into Party entries. Every field is static, so the last import's values persist between
 * calls and are shared across the application.
 */
package appmain;

import java.awt.Component;
import java.io.File;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public final class PdfFormImporter 
	{
	/**
	 * Last directory chosen. It is loaded from the ModuliLastPath property only while empty, and
	 * saved again after each approved selection.
	 */
	private static String		lastDir = "";
	/**
	 * Raw values from the last import, read by publish; publish also rewrites the two office
	 * fields in place.
	 */
	private static String		numeroNrg = "";
	private static String		subNrg = "";
	private static String		annoNrg = "";
	private static String		ufficioNome = "";
	private static String		ufficioLuogo = "";
	private static PartyData	partyData = null;
	public	static PartyData	counterpartyData = null;

	/**
	 * Linear search for the first key equal to wantedKey, returning the value at the same index,
	 * so values must be index-aligned with keys. Returns an empty string when values is null or
	 * the key is absent.
	 */
	private static String lookupValue(String[] keys, String[] values, String wantedKey)
		{
		String ret = "";
		if (values == null) return ret;
		int i = -1;
		for (int j = 0; j < keys.length; j++)
			{
			if (keys[j] != null && keys[j].equals(wantedKey))
				{
				i = j;
				break;
				}
			}
		if (i >= 0) ret = values[i];
		return ret;
		}
	
	/**
	 * Turns slashes into dashes before TextUtils.formatDateValue, so "01/02/2000" is passed as
	 * "01-02-2000"; null or empty input yields an empty string without calling the formatter.
	 */
	private static String formatDate(String s)
		{
		String ret = "";
		if (s != null && s.length() > 0) 
			{
			s = s.replace("/", "-"); // replace eventual slash
			ret = TextUtils.formatDateValue(s); // format date
			}
		return ret;
		}
		
	private static boolean importFields(String pdfPath)
		{
		boolean ok = false;
		String[] keys;
		String[] values;
		
		keys =	new String[] { "NRG_numero", "NRG_sub", "NRG_anno", "ufficio_nome", "ufficio_luogo",
								"as_nome", "as_cognome", "as_codice_fiscale",
								"as_data_nascita", "as_citta_nascita", "as_prov_nascita",
								"as_citta_residenza", "as_cap_residenza", "as_prov_residenza",
								"as_indirizzo_residenza", "as_civico_residenza",
								"tt_nome", "tt_cognome", "tt_codice_fiscale",
								"tt_data_nascita", "tt_citta_nascita", "tt_prov_nascita",
								"tt_citta_residenza", "tt_cap_residenza", "tt_prov_residenza",
								"tt_indirizzo_residenza", "tt_civico_residenza"
								};
		
		try 
			{
			IniConfig ini = new IniConfig();
			values = ini.readValues(pdfPath, keys);
			// Success only means that readValues returned an array. When it returns null the
			// lookups below still run and reset every imported field to an empty string.
			if (values != null) ok = true;
	
			// get values
			numeroNrg =	lookupValue(keys, values, "NRG_numero");
			subNrg =	lookupValue(keys, values, "NRG_sub");
			annoNrg =	lookupValue(keys, values, "NRG_anno");
			ufficioNome = lookupValue(keys, values, "ufficio_nome");
			ufficioLuogo = lookupValue(keys, values, "ufficio_luogo");
			
			// first party (as_ fields)
			if (partyData == null) partyData = new PartyData();
			partyData.name = lookupValue(keys, values, "as_nome");
			partyData.surname = lookupValue(keys, values, "as_cognome");
			partyData.fiscalCode = lookupValue(keys, values, "as_codice_fiscale");
			partyData.birthDate = formatDate(lookupValue(keys, values, "as_data_nascita"));
			partyData.birthPlace = lookupValue(keys, values, "as_citta_nascita");
			partyData.residenceCity = lookupValue(keys, values, "as_citta_residenza");
			partyData.residenceCap = lookupValue(keys, values, "as_cap_residenza");
			partyData.residenceProvince = lookupValue(keys, values, "as_prov_residenza");
			partyData.residenceAddress = lookupValue(keys, values, "as_indirizzo_residenza");
			partyData.residenceCivic = lookupValue(keys, values, "as_civico_residenza");
	
			// second party (tt_ fields)
			if (counterpartyData == null) counterpartyData = new PartyData();
			counterpartyData.name = lookupValue(keys, values, "tt_nome");
			counterpartyData.surname = lookupValue(keys, values, "tt_cognome");
			counterpartyData.fiscalCode = lookupValue(keys, values, "tt_codice_fiscale");
			counterpartyData.birthDate = formatDate(lookupValue(keys, values, "tt_data_nascita"));
			counterpartyData.birthPlace = lookupValue(keys, values, "tt_citta_nascita");
			counterpartyData.residenceCity = lookupValue(keys, values, "tt_citta_residenza");
			counterpartyData.residenceCap = lookupValue(keys, values, "tt_cap_residenza");
			counterpartyData.residenceProvince = lookupValue(keys, values, "tt_prov_residenza");
			counterpartyData.residenceAddress = lookupValue(keys, values, "tt_indirizzo_residenza");
			counterpartyData.residenceCivic = lookupValue(keys, values, "tt_civico_residenza");
			} 
		catch(Throwable e)
			{
			AppUtil.logError(e);
			}
		return ok;
		}

	/**
	 * Returns true at once when AppUtil.currentPdf is already set, so the dialog only appears for
	 * the first PDF. Returns false when the dialog or the copy step is cancelled, refused or
	 * fails. Otherwise it records the path and returns true, even when the file has no form
	 * fields.
	 */
	public static boolean chooseAndImport(Component parent)
		{
		boolean  ret = false;

		// a PDF is already selected
		if (AppUtil.currentPdf != null && AppUtil.currentPdf.length() > 0) return true;
		
		// get last saved selection
		if (lastDir == null || lastDir.length() <= 0)
			{
			try
				{
				// Errors while reading the configuration are ignored and leave lastDir empty, so
				// the dialog opens at its default folder.
				Properties propsBoot = AppUtil.loadProperties(AppUtil.configFile());
				String savedPath = propsBoot.getProperty("ModuliLastPath");
				if (savedPath != null && savedPath.length() > 0) lastDir = savedPath;
				} 
			catch (Exception e1) {}
			}

		// prompt user
		String[] ext = new String[] { ".pdf" };
		PdfFileChooser jfc = new PdfFileChooser(ext, "file PDF (.pdf)");
		if (lastDir != null && lastDir.length() > 0) jfc.setCurrentDirectory(new File(lastDir));
		if (jfc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
			{
			String pdfPath = jfc.getSelectedFile().getAbsolutePath();
			lastDir = jfc.getSelectedFile().getParentFile().getAbsolutePath();
			AppUtil.saveProperty(AppUtil.configFile(), "ModuliLastPath", lastDir);
			if (importFields(pdfPath))
				{
				String sMessage;
				
				// The do-while(false) runs once and exists for its label. NO breaks out of the
				// loop and skips the copy, YES only leaves the switch and goes on to the copy, and
				// any other answer returns false before the file is locked.
				answer: do
					{
					sMessage = 
						"ATTENZIONE:" + "\r\n" + 
						"il file " + "\"" + AppUtil.stripPrefix(pdfPath) + "\"" + " verrà chiuso" + "\r\n" +
						"e non sarà più modificabile né sarà più possibile rileggere i campi modulo." + "\r\n" +
						"Fare una copia per poter ripartire in caso di errori?" + "\r\n\r\n";  
					switch (AppUtil.showChoice(parent, sMessage, JOptionPane.YES_NO_CANCEL_OPTION, 0))
					{
					case JOptionPane.NO_OPTION:
					    break answer;
					case JOptionPane.YES_OPTION:
					    break;
					default:
					    return false;
					}

					// prompt for copy path
					int dotPos;
					String copyPath = pdfPath;
					dotPos = pdfPath.lastIndexOf(".");
					// The suggested copy name replaces everything from the last dot, so "atto.pdf"
					// becomes "atto_copia.pdf"; with no dot the original path is offered
					// unchanged.
					if (dotPos >= 0) copyPath = copyPath.substring(0, dotPos) + "_copia.pdf";
					copyPath = AppUtil.promptCopyName(parent, copyPath);
					// Only a non-empty name that differs from the original ignoring case, followed
					// by a successful copy, leads on to locking. Every other outcome reaches
					// return false, which leaves the file unlocked and currentPdf unset.
					if (copyPath != null && copyPath.length() > 0) 
						{
						if (!copyPath.toLowerCase().equals(pdfPath.toLowerCase()))
							{
							if (AppUtil.copyFile(pdfPath, copyPath)) break;
							}
						else AppUtil.showMessage("Nome file della copia coincidente con l'originale: impossibile proseguire", JOptionPane.ERROR_MESSAGE);
						}
					return false;
					} 
				while (false);

				// close Pdf
				lockPdf(pdfPath); 
				} 
			else AppUtil.showMessage("ATTENZIONE:" + "\r\n" + "il file " + "\"" + pdfPath + "\"" + "\r\n" + "non contiene campi modulo", JOptionPane.WARNING_MESSAGE);
			ret = true;
			AppUtil.currentPdf = pdfPath;
			}

		return ret;
		}
		
	/**
	 * Locks the file through IniConfig.lockFile only for a non-empty path that AppUtil.isPdf
	 * accepts; errors are logged and give false. chooseAndImport ignores the result.
	 */
	private static boolean lockPdf(String pdfPath)
		{
		boolean ret = false;
		if (pdfPath != null && pdfPath.length() > 0 && AppUtil.isPdf(pdfPath))
			{
			try
				{
				ret = IniConfig.lockFile(pdfPath);
				} 
			catch(Throwable e)
				{
				AppUtil.logError(e);
				}
			}
		return ret;
		}
		
	/**
	 * Returns null when the data or its surname is empty, so publish skips that side. The fiscal
	 * code and province are upper-cased, and birth data is not copied.
	 */
	private static Party buildParty(PartyData data)
		{
		Party p = null;
		if (data != null && data.surname != null && data.surname.length() > 0)
			{
			p = new Party();
			p.partyType = "PFI";
			p.surname = data.surname;
			p.firstName = data.name;
			p.fiscalCode = data.fiscalCode;
			if (p.fiscalCode != null && p.fiscalCode.length() > 0) p.fiscalCode = p.fiscalCode.toUpperCase();
			p.address.street = data.residenceAddress;
			p.address.number = data.residenceCivic;
			p.address.city = data.residenceCity;
			p.address.cap = data.residenceCap;
			p.address.province = data.residenceProvince;
			if (p.address.province != null && p.address.province.length() > 0) p.address.province = p.address.province.toUpperCase();
			}
		return p;
		}
		
	/**
	 * Does nothing unless AppUtil.fillEnabled is set and the selected template is ready. Otherwise
	 * it sets AppUtil.ufficio from the imported office name and place, copies numeroNrg, subNrg
	 * and annoNrg, and appends one Party for each side that has a surname; the party lists are not
	 * cleared first.
	 */
	public static void publish()
		{
		if (!AppUtil.fillEnabled) return;
		if (!AppUtil.isReady(AppUtil.selectedTemplate)) return;
		
		// Cleared first, so a missing office name or place leaves ufficio empty instead of keeping
		// an earlier value.
		AppUtil.ufficio = "";
		if (ufficioNome != null && ufficioNome.length() > 0 && ufficioLuogo != null && ufficioLuogo.length() > 0)
			{
			// Stripping the brackets rewrites the static fields, and the " DI" check stops a
			// second publish from appending the suffix twice.
			if (ufficioNome.startsWith("[")) ufficioNome = ufficioNome.substring(1);
			if (ufficioNome.endsWith("]")) ufficioNome = ufficioNome.substring(0, ufficioNome.length() - 1);
			if (ufficioLuogo.startsWith("[")) ufficioLuogo = ufficioLuogo.substring(1);
			if (ufficioLuogo.endsWith("]")) ufficioLuogo = ufficioLuogo.substring(0, ufficioLuogo.length() - 1);
			ufficioNome = ufficioNome.toUpperCase();
			if (!ufficioNome.endsWith(" DI")) ufficioNome += " DI";
			String uff = ufficioNome + " " + ufficioLuogo.toUpperCase();
			uff = uff.trim();
			// Worked example: "[Tribunale]" and "[Roma]" become "TRIBUNALE DI" and "ROMA", joined
			// as "TRIBUNALE DI ROMA". Because none of the excluded words appears, this becomes
			// "TRIBUNALE ORDINARIO DI ROMA".
			if (!uff.contains(" CASSAZIONE ") && !uff.contains(" EX ") && !uff.contains(" SD ") && !uff.contains(" SEZIONE DISTACCATA ")) uff = uff.replace("TRIBUNALE DI ", "TRIBUNALE ORDINARIO DI ");
			// The three spacing variants are unified to "CORTE D'APPELLO" before
			// AppUtil.normalizeOffice; an empty or null result keeps ufficio empty.
			uff = uff.replace("CORTE DI APPELLO", "CORTE D'APPELLO");
			uff = uff.replace("CORTE D' APPELLO", "CORTE D'APPELLO");
			uff = uff.replace("CORTE D ' APPELLO", "CORTE D'APPELLO");
			uff = AppUtil.normalizeOffice(uff);
			if (uff != null && uff.length() > 0) AppUtil.ufficio = uff;
			}
			
		AppUtil.numeroNrg = numeroNrg;
		AppUtil.subNrg = subNrg;
		AppUtil.annoNrg = annoNrg;

		// first party
		Party party = buildParty(partyData);
		if (party != null) AppUtil.parties.add(party);
		
		// second party
		party = buildParty(counterpartyData);
		if (party != null) AppUtil.counterparties.add(party);
		}
	}
