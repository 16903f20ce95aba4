/*
 * Checks dates in year-month-day form, first against the pattern and then with a strict parse.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Data no formato aaaa-mm-dd
class CFType_Data extends CFType
{
	CFType_Data()
	{
		super("\\d{4}-\\d{2}-\\d{2}", "Data inválida (formato aaaa-mm-dd)");
	}

	boolean valida(String s)
	{
		return super.valida(s) && parse_date(s) != null;
	}

	static Date parse_date(String s)
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Strict mode rejects a month 13 or a day 32 instead of rolling it over.
		df.setLenient(false);
		try
		{
			return df.parse(s);
		}
		catch(ParseException e)
		{
			return null;
		}
	}
}
