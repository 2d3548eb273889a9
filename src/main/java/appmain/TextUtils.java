package appmain;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

public final class TextUtils
	{
	private static final DateTimeFormatter	DASHED = DateTimeFormatter.ofPattern("d-M-uuuu").withResolverStyle(ResolverStyle.STRICT);
	private static final DateTimeFormatter	SHOWN = DateTimeFormatter.ofPattern("dd/MM/uuuu");

	/**
	 * Gives a day-month-year date with dashes as dd/MM/yyyy, for example "1-2-1980" as
	 * "01/02/1980". Input that does not parse comes back unchanged.
	 */
	public static String formatDateValue(String s)
		{
		try
			{
			return LocalDate.parse(s, DASHED).format(SHOWN);
			}
		catch (DateTimeParseException e)
			{
			return s;
			}
		}
	}
