/*
 * Reads a device serial string. It first asks a class and a one-String-argument method, both found
 * by name through reflection, for values under up to four keys in turn. If all are empty it falls
 * back to Build.SERIAL. It returns null on any failure or when the result equals one rejected
 * value.
 */
package device;

import android.os.Build;

import java.lang.reflect.Method;

import app.location.TextHelper;
import strings.StringTable;

public class DeviceSerial
{
	// Looks the serial up by reflection under several keys, falling back to Build.SERIAL
	public static String getDeviceSerial()
	{
		String serial = null;
		try
		{
			int seed = TextHelper.nextRandomPositive();
			// Class and method names are built at run time by TextHelper.transform.
			Class<?> c = Class.forName(TextHelper.transform(seed * 4 % seed != 0 ? StringTable.lookup(58, "") : "", 4));
			seed = TextHelper.nextRandomPositive();
			Method get = c.getMethod(TextHelper.transform(seed * 4 % seed != 0 ? StringTable.lookup(100, "") : "", 153), String.class);
			seed = TextHelper.nextRandomPositive();
			String serial0 = (String) get.invoke(c, TextHelper.transform(seed * 2 % seed != 0 ? StringTable.lookup(105, "") : "", -54));
			// Each empty result moves on to the next key, so the first non-empty value wins.
			if (serial0.equals(""))
			{
				seed = TextHelper.nextRandomPositive();
				serial0 = (String) get.invoke(c, TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 59), 109));
			}
			if (serial0.equals(""))
			{
				seed = TextHelper.nextRandomPositive();
				serial0 = (String) get.invoke(c, TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(9, ""), 837));
			}
			if (serial0.equals(""))
			{
				seed = TextHelper.nextRandomPositive();
				serial0 = (String) get.invoke(c, TextHelper.transform(seed * 2 % seed != 0 ? StringTable.lookup(43, "") : "", 4));
			}
			if (serial0.equals(""))
			{
				serial0 = Build.SERIAL;
			}
			seed = TextHelper.nextRandomPositive();
			// A value equal to this string leaves serial null.
			if (!serial0.equals(TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 10), 3)))
			{
				serial = serial0;
			}
		}
		catch (Exception e)
		{
			// Missing classes or methods and a null result, which fails on equals, all end here
			// and yield null.
			e.printStackTrace();
		}
		return serial;
	}
}
