/*
 * Formats, parses and converts date strings with SimpleDateFormat under Locale values built from
 * StringTable lookups, and assembles current date and time strings from Calendar fields.
 * convertDateFormat, formatDate and parseDate catch failures from formatting or parsing. They log
 * a StringTable tag and message prefix plus the exception text through Log.e, then return an empty
 * string or null instead of throwing. getDateTime and getDateAndCreatedTime each read one Calendar
 * snapshot and join its fields with no padding or separators. Every method builds its own
 * formatter per call, so no SimpleDateFormat instance is shared between threads.
 */
package app.core;

import android.util.Log;
import android.util.Pair;

import app.location.TextHelper;
import strings.StringTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // Converts a date string between two formats; empty formats fall back to encoded defaults,
    // an empty date means the current date.
    public static String convertDateFormat(String dateInFormat, String dateOutFormat, String date) {
        String formatted = "";
        // A null dateInFormat throws NullPointerException here, and a null dateOutFormat does so
        // below, both before the try is reached. An empty one is replaced by a StringTable lookup.
        boolean inFormatEmpty = dateInFormat.equals("");
        int factor = 1;
        if (inFormatEmpty) {
            int key;
            int check;
            // Integer.parseInt("0") is zero, so key 132 and a fresh check value select the default
            // input pattern.
            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                key = 132;
                check = StringTable.checkValue();
            }
            dateInFormat = StringTable.decode(key, check * 3 % check == 0 ? "" : TextHelper.decode("", 68));
        }
        // The default output pattern comes from key -24 in the same way.
        if (dateOutFormat.equals("")) {
            int key;
            int check;
            if (Integer.parseInt("0") != 0) {
                key = 2;
                check = 1;
            } else {
                key = -24;
                check = StringTable.checkValue();
            }
            dateOutFormat = StringTable.decode(key, check * 4 % check == 0 ? "" : TextHelper.decode("", 107));
        }
        int languageCheck;
        int countryCheck;
        // Both formatters use explicit locales from StringTable lookups, so month and day names
        // follow those locales rather than the device default.
        SimpleDateFormat formatIn = new SimpleDateFormat(dateInFormat, new Locale(
                StringTable.decode(83, (languageCheck = StringTable.checkValue()) * 5 % languageCheck == 0 ? "" : StringTable.decode(104, "")),
                StringTable.decode(4, (countryCheck = StringTable.checkValue()) * 3 % countryCheck != 0 ? StringTable.decode(13, "") : "")));
        int outLanguageCheck;
        int outCountryCheck;
        SimpleDateFormat formatOut = new SimpleDateFormat(dateOutFormat, new Locale(
                StringTable.decode(4, (outLanguageCheck = StringTable.checkValue()) * 2 % outLanguageCheck == 0 ? "" : TextHelper.decode("", 93)),
                StringTable.decode(163, (outCountryCheck = StringTable.checkValue()) * 5 % outCountryCheck != 0 ? TextHelper.decode("", 71) : "")));
        try {
            // An empty date skips parsing and formats the current instant, so
            // convertDateFormat("", "", "") returns now in the default output pattern. A parse or
            // format failure jumps to the catch, and the method returns the initial empty string.
            Date asDate = date.equals("") ? new Date() : formatIn.parse(date);
            formatted = formatOut.format(asDate);
        } catch (Exception ex) {
            // The log line is a StringTable prefix followed by ex.getMessage(). All the parseInt
            // tests below are zero, so the builder is created and messageKey ends as 6.
            int flag = Integer.parseInt("0");
            int multiplier = 5;
            int tagCheck;
            int tagKey;
            if (flag != 0) {
                tagCheck = 1;
                tagKey = 1;
            } else {
                tagCheck = StringTable.checkValue();
                tagKey = 5;
            }
            String tag = StringTable.decode(tagKey, tagCheck * 4 % tagCheck == 0 ? "" : TextHelper.decode("", 72));
            int step;
            StringBuilder builder;
            String zero;
            if (Integer.parseInt("0") != 0) {
                step = 11;
                builder = null;
                zero = "0";
            } else {
                builder = new StringBuilder();
                zero = "0";
                step = 5;
            }
            int messageKey;
            if (step != 0) {
                messageKey = 6;
                zero = "0";
            } else {
                messageKey = 1;
            }
            int messageCheck;
            if (Integer.parseInt(zero) != 0) {
                multiplier = 1;
                messageCheck = 1;
            } else {
                factor = StringTable.checkValue();
                messageCheck = factor;
            }
            String msg = StringTable.decode(messageKey, factor * multiplier % messageCheck == 0 ? "" : StringTable.decode(27, ""));
            if (Integer.parseInt("0") == 0) {
                // A null exception message is appended by StringBuilder as the text "null".
                builder.append(msg);
                msg = ex.getMessage();
            }
            Log.e(tag, builder.append(msg).toString());
        }
        return formatted;
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException
     * outside the try, so it reaches the caller.
     */
    public static String formatDate(String format, Date date) {
        int messageKey = 26;
        int languageCheck;
        int countryCheck;
        SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale(
                StringTable.decode(225, (languageCheck = StringTable.checkValue()) * 5 % languageCheck == 0 ? "" : TextHelper.decode("", 26)),
                StringTable.decode(26, (countryCheck = StringTable.checkValue()) * 2 % countryCheck != 0 ? StringTable.decode(12, "") : "")));
        String formatted = null;
        // A null date returns null without formatting or logging.
        if (date != null) {
            try {
                formatted = formatter.format(date);
            } catch (Exception ex) {
                // Logs the same way as convertDateFormat, with tag key 6. step is 10 and so
                // nonzero, which leaves messageKey at 26 for the message prefix.
                int flag = Integer.parseInt("0");
                int factor = 1;
                int tagKey;
                int tagCheck;
                if (flag != 0) {
                    tagKey = 1;
                    tagCheck = 1;
                } else {
                    tagKey = 6;
                    tagCheck = StringTable.checkValue();
                }
                String tag = StringTable.decode(tagKey, tagCheck * 4 % tagCheck != 0 ? TextHelper.decode("", 66) : "");
                int step;
                StringBuilder builder;
                String zero;
                if (Integer.parseInt("0") != 0) {
                    step = 15;
                    builder = null;
                    zero = "0";
                } else {
                    builder = new StringBuilder();
                    zero = "0";
                    step = 10;
                }
                if (step != 0) {
                    zero = "0";
                } else {
                    messageKey = 1;
                }
                int multiplier;
                int messageCheck;
                if (Integer.parseInt(zero) != 0) {
                    multiplier = 1;
                    messageCheck = 1;
                } else {
                    factor = StringTable.checkValue();
                    multiplier = 2;
                    messageCheck = factor;
                }
                String msg = StringTable.decode(messageKey, factor * multiplier % messageCheck != 0 ? StringTable.decode(114, "") : "");
                if (Integer.parseInt("0") == 0) {
                    builder.append(msg);
                    msg = ex.getMessage();
                }
                // After logging, formatted stays null and is returned.
                Log.e(tag, builder.append(msg).toString());
            }
        }
        return formatted;
    }

    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over: with a
     * day-month-year pattern, day 32 of January parses as 1 February. parse also reads from the
     * start of the string and can leave trailing text unread.
     */
    public static Date parseDate(String format, String dateString) {
        int messageKey = 26;
        int languageCheck;
        int countryCheck;
        SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale(
                StringTable.decode(30, (languageCheck = StringTable.checkValue()) * 4 % languageCheck == 0 ? "" : TextHelper.decode("", 26)),
                StringTable.decode(5, (countryCheck = StringTable.checkValue()) * 2 % countryCheck != 0 ? TextHelper.decode("", 30) : "")));
        Date dateOut = null;
        // A null dateString returns null without parsing or logging.
        if (dateString != null) {
            try {
                dateOut = formatter.parse(dateString);
            } catch (Exception ex) {
                // Failure logging uses tag key 107. step is 6, so messageKey stays 26 as in
                // formatDate.
                int flag = Integer.parseInt("0");
                int factor = 1;
                int tagKey;
                int tagCheck;
                if (flag != 0) {
                    tagKey = 1;
                    tagCheck = 1;
                } else {
                    tagKey = 107;
                    tagCheck = StringTable.checkValue();
                }
                String tag = StringTable.decode(tagKey, tagCheck * 4 % tagCheck == 0 ? "" : StringTable.decode(27, ""));
                int step;
                StringBuilder builder;
                String zero;
                if (Integer.parseInt("0") != 0) {
                    step = 8;
                    builder = null;
                    zero = "0";
                } else {
                    builder = new StringBuilder();
                    zero = "0";
                    step = 6;
                }
                if (step != 0) {
                    zero = "0";
                } else {
                    messageKey = 1;
                }
                int multiplier;
                int messageCheck;
                if (Integer.parseInt(zero) != 0) {
                    multiplier = 1;
                    messageCheck = 1;
                } else {
                    factor = StringTable.checkValue();
                    multiplier = 4;
                    messageCheck = factor;
                }
                String msg = StringTable.decode(messageKey, factor * multiplier % messageCheck == 0 ? "" : StringTable.decode(32, ""));
                if (Integer.parseInt("0") == 0) {
                    builder.append(msg);
                    msg = ex.getMessage();
                }
                Log.e(tag, builder.append(msg).toString());
            }
        }
        // dateOut is null after a logged parse failure, so callers must check for null.
        return dateOut;
    }

    // Builds day, month (1-based) and year followed by hour, minute and second.
    public static String getDateTime() {
        // One Calendar snapshot in the default time zone supplies every field, so all parts
        // describe the same instant.
        Calendar calendar = Calendar.getInstance();
        String lastZero = "0";
        int flag = Integer.parseInt("0");
        String fallbackZero = "0";
        int value;
        String zero;
        int step;
        if (flag != 0) {
            zero = "0";
            step = 10;
            value = 1;
        } else {
            // Fields are read in the order year, month, day, second, minute and hour, each passing
            // through value. Every parseInt("0") test here is zero and every step test is nonzero,
            // so each branch that reads a field runs.
            value = calendar.get(Calendar.YEAR);
            step = 7;
            zero = "0";
        }
        int nextStep = 0;
        int year;
        if (step != 0) {
            int field = calendar.get(Calendar.MONTH);
            zero = "0";
            step = 0;
            year = value;
            value = field;
        } else {
            step += 11;
            year = 1;
        }
        int month;
        if (Integer.parseInt(zero) != 0) {
            step += 6;
            month = 1;
        } else {
            // Calendar.MONTH counts from zero, so the increment turns January's 0 into 1 and
            // March's 2 into 3.
            value++;
            int field = calendar.get(Calendar.DAY_OF_MONTH);
            zero = "0";
            month = value;
            value = field;
            step += 10;
        }
        int day;
        if (step != 0) {
            int field = calendar.get(Calendar.SECOND);
            zero = "0";
            step = 0;
            day = value;
            value = field;
        } else {
            step += 14;
            day = 1;
        }
        int timeStep;
        int second;
        if (Integer.parseInt(zero) != 0) {
            timeStep = step + 5;
            second = 1;
        } else {
            int field = calendar.get(Calendar.MINUTE);
            timeStep = step + 7;
            second = value;
            zero = "0";
            value = field;
        }
        int minute;
        if (timeStep != 0) {
            int field = calendar.get(Calendar.HOUR_OF_DAY);
            zero = "0";
            timeStep = 0;
            minute = value;
            value = field;
        } else {
            timeStep += 9;
            minute = 1;
        }
        int builderFlag = Integer.parseInt(zero);
        String dateSeparator = null;
        StringBuilder builder;
        if (builderFlag != 0) {
            timeStep += 12;
            value = 1;
            builder = null;
        } else {
            // The first builder collects the time part. Its separators are empty literals, so
            // hour, minute and second are joined directly.
            builder = new StringBuilder();
            timeStep += 4;
            zero = "0";
        }
        int buildStep;
        if (timeStep != 0) {
            builder.append("");
            zero = "0";
            buildStep = 0;
        } else {
            buildStep = timeStep + 10;
        }
        String hourSeparator;
        if (Integer.parseInt(zero) != 0) {
            buildStep += 4;
            hourSeparator = null;
        } else {
            builder.append(value);
            buildStep += 15;
            zero = "0";
            hourSeparator = "";
        }
        if (buildStep != 0) {
            builder.append(hourSeparator);
            zero = "0";
            buildStep = 0;
        } else {
            buildStep += 6;
            minute = 1;
        }
        int appendStep;
        String minuteSeparator;
        if (Integer.parseInt(zero) != 0) {
            appendStep = buildStep + 12;
            minuteSeparator = null;
        } else {
            builder.append(minute);
            appendStep = buildStep + 12;
            zero = "0";
            minuteSeparator = "";
        }
        if (appendStep != 0) {
            builder.append(minuteSeparator);
            builder.append(second);
            zero = "0";
            appendStep = 0;
        } else {
            appendStep += 9;
        }
        String time;
        if (Integer.parseInt(zero) != 0) {
            appendStep += 8;
            time = null;
        } else {
            // time now holds hour, minute and second, so 09:07:03 gives "973". The builder is
            // replaced to build the date part, which goes in front of time.
            time = builder.toString();
            builder = new StringBuilder();
            appendStep += 4;
            zero = "0";
        }
        if (appendStep != 0) {
            builder.append("");
            zero = "0";
            appendStep = 0;
        } else {
            appendStep += 4;
        }
        String daySeparator;
        if (Integer.parseInt(zero) != 0) {
            appendStep += 14;
            daySeparator = null;
        } else {
            // Day, month and year follow with empty separators, so 5 March 2024 gives "532024".
            builder.append(day);
            appendStep += 8;
            zero = "0";
            daySeparator = "";
        }
        if (appendStep != 0) {
            builder.append(daySeparator);
            zero = "0";
        } else {
            nextStep = appendStep + 8;
            month = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            nextStep += 12;
            fallbackZero = zero;
        } else {
            builder.append(month);
            nextStep += 15;
            dateSeparator = "";
        }
        if (nextStep != 0) {
            builder.append(dateSeparator);
            builder.append(year);
        } else {
            lastZero = fallbackZero;
        }
        if (Integer.parseInt(lastZero) == 0) {
            builder.append("");
        }
        // Example: 5 March 2024 at 09:07:03 returns "532024" + "973" = "532024973". No field is
        // zero-padded, so the length changes with the date and time.
        return builder.append(time).toString();
    }

    // Returns the current date (day, month, year) and the current time in an encoded format.
    public static Pair<String, String> getDateAndCreatedTime() {
        // A single Calendar snapshot in the default time zone supplies the date fields, read in
        // the same order as getDateTime.
        Calendar calendar = Calendar.getInstance();
        int flag = Integer.parseInt("0");
        String lastZero = "0";
        int step;
        int value;
        String zero;
        if (flag != 0) {
            zero = "0";
            step = 15;
            value = 1;
        } else {
            value = calendar.get(Calendar.YEAR);
            step = 11;
            zero = "0";
        }
        int year;
        int fieldStep;
        if (step != 0) {
            int field = calendar.get(Calendar.MONTH);
            zero = "0";
            fieldStep = 0;
            year = value;
            value = field;
        } else {
            fieldStep = step + 11;
            year = 1;
        }
        int month;
        if (Integer.parseInt(zero) != 0) {
            fieldStep += 4;
            month = 1;
        } else {
            // The increment converts the zero-based month to 1 to 12.
            value++;
            int field = calendar.get(Calendar.DAY_OF_MONTH);
            fieldStep += 9;
            zero = "0";
            month = value;
            value = field;
        }
        int day;
        if (fieldStep != 0) {
            int field = calendar.get(Calendar.SECOND);
            zero = "0";
            fieldStep = 0;
            day = value;
            value = field;
        } else {
            fieldStep += 9;
            day = 1;
        }
        int second;
        if (Integer.parseInt(zero) != 0) {
            fieldStep += 7;
            second = 1;
        } else {
            int field = calendar.get(Calendar.MINUTE);
            fieldStep += 6;
            zero = "0";
            second = value;
            value = field;
        }
        int timeStep;
        int minute;
        if (fieldStep != 0) {
            int field = calendar.get(Calendar.HOUR_OF_DAY);
            zero = "0";
            timeStep = 0;
            minute = value;
            value = field;
        } else {
            timeStep = fieldStep + 12;
            minute = 1;
        }
        int builderFlag = Integer.parseInt(zero);
        String fallbackCreated = null;
        StringBuilder builder;
        if (builderFlag != 0) {
            timeStep += 14;
            builder = null;
            value = 1;
        } else {
            builder = new StringBuilder();
            timeStep += 13;
            zero = "0";
        }
        if (timeStep != 0) {
            builder.append("");
            zero = "0";
            timeStep = 0;
        } else {
            timeStep += 6;
        }
        String daySeparator;
        if (Integer.parseInt(zero) != 0) {
            timeStep += 14;
            daySeparator = null;
        } else {
            // Day, month and year are appended with empty separators. Every step test is nonzero
            // and every parseInt("0") test is zero, so each append runs.
            builder.append(day);
            timeStep += 5;
            zero = "0";
            daySeparator = "";
        }
        int buildStep;
        if (timeStep != 0) {
            builder.append(daySeparator);
            zero = "0";
            buildStep = 0;
        } else {
            buildStep = timeStep + 4;
            month = 1;
        }
        String monthSeparator;
        if (Integer.parseInt(zero) != 0) {
            buildStep += 12;
            monthSeparator = null;
        } else {
            builder.append(month);
            buildStep += 6;
            zero = "0";
            monthSeparator = "";
        }
        int dateStep;
        if (buildStep != 0) {
            builder.append(monthSeparator);
            builder.append(year);
            zero = "0";
            dateStep = 0;
        } else {
            dateStep = buildStep + 15;
        }
        String date;
        if (Integer.parseInt(zero) != 0) {
            dateStep += 7;
            date = null;
        } else {
            // date is day, month and year run together, so 5 March 2024 gives "532024". It becomes
            // the first element of the returned Pair.
            date = builder.toString();
            builder = new StringBuilder();
            dateStep += 8;
            zero = "0";
        }
        int appendStep;
        if (dateStep != 0) {
            builder.append("");
            zero = "0";
            appendStep = 0;
        } else {
            appendStep = dateStep + 12;
        }
        int hourFlag = Integer.parseInt(zero);
        String secondSeparator = "";
        int timeAppendStep;
        String hourSeparator;
        if (hourFlag != 0) {
            timeAppendStep = appendStep + 13;
            lastZero = zero;
            hourSeparator = null;
        } else {
            builder.append(value);
            timeAppendStep = appendStep + 15;
            hourSeparator = "";
        }
        if (timeAppendStep != 0) {
            builder.append(hourSeparator);
            lastZero = "0";
        } else {
            minute = 1;
        }
        if (Integer.parseInt(lastZero) != 0) {
            secondSeparator = null;
        } else {
            builder.append(minute);
        }
        builder.append(secondSeparator).append(second);
        int formatCheck;
        // createdTime comes from a separate new Date() formatted with a TextHelper-decoded pattern
        // in the default locale, so it can fall slightly after the Calendar snapshot.
        SimpleDateFormat df = new SimpleDateFormat(TextHelper.decode((formatCheck = TextHelper.checkValue()) * 3 % formatCheck == 0 ? ""
                : StringTable.decode(113, ""), 4));
        // Integer.parseInt("0") is zero, so createdTime is the formatted value and not
        // fallbackCreated.
        String createdTime = Integer.parseInt("0") == 0 ? df.format(new Date()) : fallbackCreated;
        // The Pair holds the compact date string first and the formatted creation time second.
        return new Pair<>(date, createdTime);
    }

}
