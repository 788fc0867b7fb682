/*
 * Moves the default time zone so the local clock reads 15 o'clock, checks DateUtils.getDateTime
 * against it, and always restores the zone.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    // day, month and year, then the time from the hour of the day (the separators are hidden)
    @Test
    public void getDateTimeGivesTheAfternoonHourOfTheDay() {
        TimeZone previous = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // (15 - utcHour + 36) % 24 - 12 lies in -12..11 and shifts local time to hour 15. At 20
        // UTC it is 31 % 24 - 12 = -5, giving "GMT-05:00", and 20 - 5 = 15.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (15 - utcHour + 36) % 24 - 12)));
        try {
            Calendar now = Calendar.getInstance();
            // The prefix is built after the switch from the default Calendar, so it uses the
            // shifted local day, month and year, concatenated with nothing between them.
            String date = "" + now.get(Calendar.DAY_OF_MONTH) + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR);
            String value = DateUtils.getDateTime();
            assertTrue(value, value.startsWith(date + "15"));
        } finally {
            TimeZone.setDefault(previous);
        }
    }
}
