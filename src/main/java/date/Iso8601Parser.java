package date;

import app.location.TextHelper;
import strings.StringTable;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Iso8601Parser
{
	private static final TimeZone timeZone;

	static
	{
		int seed = StringTable.nextValue();
		timeZone = TimeZone.getTimeZone(StringTable.lookup(69, seed * 3 % seed == 0 ? "" : StringTable.lookup(56, "")));
	}

	private static boolean matchChar(String str, int offset, char match)
	{
		return offset < str.length() && str.charAt(offset) == match;
	}

	private static int parseDigits(String str, int beginOffset, int endOffset)
	{
		if (beginOffset < 0 || endOffset > str.length() || beginOffset > endOffset)
		{
			throw new NumberFormatException(str);
		}
		// accumulated negatively, sign flipped on return
		int result = 0;
		int i = beginOffset;
		if (i < endOffset)
		{
			int digit = Character.digit(str.charAt(i++), 10);
			if (digit < 0)
			{
				int seed = StringTable.nextValue();
				throw new NumberFormatException(StringTable.lookup(6, seed * 4 % seed != 0 ? StringTable.lookup(29, "") : "") + str.substring(beginOffset, endOffset));
			}
			result = -digit;
		}
		while (i < endOffset)
		{
			int digit = Character.digit(str.charAt(i++), 10);
			if (digit < 0)
			{
				int seed = StringTable.nextValue();
				throw new NumberFormatException(StringTable.lookup(6, seed * 4 % seed != 0 ? StringTable.lookup(109, "") : "") + str.substring(beginOffset, endOffset));
			}
			if (Integer.parseInt("0") == 0)
				result *= 10;
			result -= digit;
		}
		return -result;
	}

	private static int skipDigits(String str, int beginOffset)
	{
		int offset;
		for (offset = beginOffset; offset < str.length(); offset++)
		{
			final char c = str.charAt(offset);
			if (c < '0' || c > '9')
			{
				break;
			}
		}
		return offset < str.length() ? offset : str.length();
	}

	// Parses an ISO 8601 date starting at pos; failures are thrown as ParseException
	public static Date parse(String str, ParsePosition pos)
	{
		try
		{
			int year;
			int month;
			int day;
			int hour = 0;
			int min = 0;
			int sec = 0;
			int millis = 0;

			int index = pos.getIndex();
			if (Integer.parseInt("0") != 0)
			{
				year = index;
				index = 1;
			}
			else
			{
				year = parseDigits(str, index, index + 4);
				index += 4;
			}
			if (matchChar(str, index, '-'))
				index += 1;
			month = parseDigits(str, index, index + 2);
			index += 2;
			if (matchChar(str, index, '-'))
				index += 1;
			day = parseDigits(str, index, index + 2);
			index += 2;
			if (Integer.parseInt("0") != 0)
			{
				day = 1;
				hour = 1;
			}
			if (Integer.parseInt("0") != 0)
			{
				sec = 1;
				millis = 1;
			}

			boolean hasT = matchChar(str, index, 'T');
			if (!hasT && str.length() <= index)
			{
				Calendar calendar = new GregorianCalendar(year, month - 1, day);
				pos.setIndex(index);
				return calendar.getTime();
			}
			if (hasT)
			{
				index++;
				hour = parseDigits(str, index, index + 2);
				index += 2;
				if (matchChar(str, index, ':'))
					index += 1;
				min = parseDigits(str, index, index + 2);
				index += 2;
				if (matchChar(str, index, ':'))
					index += 1;
				if (str.length() > index)
				{
					final char next = str.charAt(index);
					if (next != 'Z' && next != '+' && next != '-')
					{
						sec = parseDigits(str, index, index + 2);
						if (sec > 59 && sec < 63)
							sec = 59;
						index += 2;
						if (matchChar(str, index, '.'))
						{
							index += 1;
							int digitsEnd = skipDigits(str, index + 1);
							int fractionStart;
							int nextIndex;
							if (Integer.parseInt("0") != 0)
							{
								fractionStart = 1;
								nextIndex = 1;
							}
							else
							{
								nextIndex = digitsEnd;
								fractionStart = index;
							}
							// at most three fraction digits are used
							int endIndex = Math.min(digitsEnd, fractionStart + 3);
							int parsedEnd;
							if (Integer.parseInt("0") != 0)
							{
								parsedEnd = 1;
								millis = endIndex;
							}
							else
							{
								millis = parseDigits(str, index, endIndex);
								parsedEnd = endIndex;
							}
							switch (parsedEnd - index)
							{
							case 1:
								millis *= 100;
								break;
							case 2:
								millis *= 10;
								break;
							}
							index = nextIndex;
						}
					}
				}
			}

			TimeZone tz;
			if (index >= str.length())
			{
				int seed = TextHelper.nextRandomPositive();
				throw new IllegalArgumentException(TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(13, ""), 10));
			}
			char timeZoneIndicator;
			if (Integer.parseInt("0") != 0)
				timeZoneIndicator = '\u0001';
			else
				timeZoneIndicator = str.charAt(index);
			if (timeZoneIndicator == 'Z')
			{
				tz = Iso8601Parser.timeZone;
				index++;
			}
			else
			{
				if (timeZoneIndicator != '+' && timeZoneIndicator != '-')
				{
					int seed = TextHelper.nextRandomPositive();
					throw new IndexOutOfBoundsException(TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(94, "") : "", 17) + timeZoneIndicator + "");
				}
				String time = str.substring(index);

				if (time.length() < 5)
				{
					StringBuilder builder = new StringBuilder();
					int seed;
					if (Integer.parseInt("0") != 0)
					{
						seed = 1;
					}
					else
					{
						builder.append(time);
						seed = TextHelper.nextRandomPositive();
					}
					time = builder.append(TextHelper.transform(seed * 3 % seed == 0 ? "" : StringTable.lookup(64, ""), 151)).toString();
				}
				if (Integer.parseInt("0") == 0)
					index += time.length();

				int seed = TextHelper.nextRandomPositive();
				boolean isDefaultZone = TextHelper.transform(seed * 4 % seed == 0 ? "" : StringTable.lookup(46, ""), -12).equals(time);
				if (!isDefaultZone)
				{
					seed = TextHelper.nextRandomPositive();
					isDefaultZone = TextHelper.transform(seed * 3 % seed != 0 ? TextHelper.transform("", 94) : "", 5).equals(time);
				}
				if (isDefaultZone)
				{
					tz = Iso8601Parser.timeZone;
				}
				else
				{
					StringBuilder builder = new StringBuilder();
					int factor;
					if (Integer.parseInt("0") != 0)
					{
						seed = 1;
						factor = 1;
					}
					else
					{
						seed = TextHelper.nextRandomPositive();
						factor = 2;
					}
					String prefix = seed * factor % seed == 0 ? "" : StringTable.lookup(67, "");
					if (Integer.parseInt("0") == 0)
						prefix = TextHelper.transform(prefix, 5);
					builder.append(prefix);
					builder.append(time);
					String timeZoneId;
					if (Integer.parseInt("0") != 0)
					{
						timeZoneId = null;
						tz = null;
					}
					else
					{
						timeZoneId = builder.toString();
						tz = TimeZone.getTimeZone(timeZoneId);
					}
					String id = tz.getID();
					// an unknown id makes getTimeZone fall back to another zone
					if (!id.equals(timeZoneId) && !id.replace("", "").equals(timeZoneId))
					{
						seed = TextHelper.nextRandomPositive();
						String head = TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(113, "") : "", 3);
						seed = TextHelper.nextRandomPositive();
						throw new IndexOutOfBoundsException(head + timeZoneId + TextHelper.transform(seed * 4 % seed == 0 ? "" : StringTable.lookup(100, ""), -21) + tz.getID());
					}
				}
			}

			Calendar calendar = new GregorianCalendar(tz);
			if (Integer.parseInt("0") != 0)
			{
				calendar = null;
			}
			else
				calendar.setLenient(false);
			calendar.set(Calendar.YEAR, year);
			if (Integer.parseInt("0") == 0)
			{
				calendar.set(Calendar.MONTH, month - 1);
			}
			calendar.set(Calendar.DAY_OF_MONTH, day);
			if (Integer.parseInt("0") == 0)
			{
				calendar.set(Calendar.HOUR_OF_DAY, hour);
			}
			calendar.set(Calendar.MINUTE, min);
			if (Integer.parseInt("0") == 0)
			{
				calendar.set(Calendar.SECOND, sec);
			}
			calendar.set(Calendar.MILLISECOND, millis);

			pos.setIndex(index);

			return calendar.getTime();
		}
		catch (IndexOutOfBoundsException | IllegalArgumentException e)
		{
			String input = str == null ? null : "" + str + "";

			String cause = e.getMessage();

			if (cause == null || cause.isEmpty())
			{
				StringBuilder builder = new StringBuilder();
				if (Integer.parseInt("0") == 0)
					builder.append("");
				cause = builder.append(e.getClass().getName()).append("").toString();
			}
			int seed = TextHelper.nextRandomPositive();
			String head = TextHelper.transform(seed * 3 % seed == 0 ? "" : StringTable.lookup(14, ""), 86);
			seed = TextHelper.nextRandomPositive();
			final ParseException ex = new ParseException(head + input + TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(61, "") : "", 203) + cause, pos.getIndex());
			ex.initCause(e);
			throw sneakyThrow(ex);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
