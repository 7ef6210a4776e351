/*
 * Keeps shared static formatters that turn dates into day/month/year text (with seconds, or
 * year-first for file names), parse that text back, and convert doubles to and from text.
 */
package commons.tools;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <code>DataUtility</code> fournit les sérialiseurs et déserialiseurs fixés pour
 * les dates et les double. Evite de réinstancier à chaque fois les SimpleDateFormat...
 */
public class DataUtility {

	/**
	 * Public, and parseDate reuses it, so changing its pattern changes both formatting and
	 * parsing.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private static SimpleDateFormat dateFormatHeure = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private static SimpleDateFormat dateFormatFile = new SimpleDateFormat("yyyy_MM_dd");
	/**
	 * Thousands grouping with exactly two decimals, so 1234.5 gives 1,234.50 under an English
	 * default locale.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,###,##0.00");

	/** date du jour */
	public static Date TODAY = new Date();

	public static String format(Date d) {
		return dateFormat.format(d);
	}

	public static String formatHeure(Date d) {
		return dateFormatHeure.format(d);
	}

	/**
	 * Year first with underscores, so these names sort in date order.
	 */
	public static String formatFile(Date d) {
		return dateFormatFile.format(d);
	}

	public static Date parseDate(String d) throws ParseException {
		return dateFormat.parse(d);
	}

	public static double parseDouble(String text) throws Exception {
		try {
			// A null text throws NullPointerException, which is not wrapped.
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new Exception("Format numérique invalide : " + text);
		}
	}

	public static String formatDouble(double d) {
		return decimalFormat.format(d);
	}

}
