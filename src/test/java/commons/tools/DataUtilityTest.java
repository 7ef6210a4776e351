/*
 * Checks the date and number helpers of DataUtility: day/month/year text with and without time, a
 * file-name date, parsing, and grouped two-decimal numbers, plus their errors.
 */
package commons.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DataUtilityTest {

	@Test
	public void datesAndNumbersAreFormattedAndParsed() throws Exception {
		// Calendar months start at 0, so 2 is March: 4 March 2021 at 15:05:07.
		Date date = new GregorianCalendar(2021, 2, 4, 15, 5, 7).getTime();
		assertEquals("04/03/2021", DataUtility.format(date));
		assertEquals("04/03/2021 15:05:07", DataUtility.formatHeure(date));
		assertEquals("2021_03_04", DataUtility.formatFile(date));
		assertEquals(new GregorianCalendar(2021, 2, 4).getTime(), DataUtility.parseDate("04/03/2021"));
		assertEquals(1.5, DataUtility.parseDouble("1.5"), 0);
		// Separators come from the default locale, so 1234.5 passes whatever the locale.
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		assertEquals("1" + symbols.getGroupingSeparator() + "234" + symbols.getDecimalSeparator() + "50",
				DataUtility.formatDouble(1234.5));
	}

	@Test
	public void badNumberOrDateIsAnError() {
		Exception e = assertThrows(Exception.class, () -> DataUtility.parseDouble("abc"));
		assertEquals("Format numérique invalide : abc", e.getMessage());
		// A year-first date must be refused.
		assertThrows(ParseException.class, () -> DataUtility.parseDate("2021-03-04"));
	}
}
