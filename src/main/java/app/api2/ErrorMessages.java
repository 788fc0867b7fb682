/*
 * ErrorMessages turns an integer status code into display text. Each code with its own case
 * produces its text with TextHelper.transform and a key for that code. Codes with no case, such as
 * 1, 9, 11, 12 or anything above 18, fall through to a generic prefix followed by the decimal
 * code.
 */
package app.api2;

import app.location.TextHelper;
import strings.StringTable;

public class ErrorMessages {
    public static String getStatusString(int statuscode) {
        switch (statuscode) {
            // In each case, s stays empty unless i * n % i is non-zero, which for a positive i
            // happens only when the product overflows an int; e.g. i = 7 gives 35 % 7 = 0, so
            // transform gets an empty seed.
            case -1:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 5 % i != 0) {
                    s = TextHelper.transform(s, 13);
                }
                return TextHelper.transform(s, 85);
            }
            case 0:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 4 % i != 0) {
                    s = TextHelper.transform(s, 76);
                }
                return TextHelper.transform(s, 93);
            }
            case 2:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 2 % i != 0) {
                    s = StringTable.decode(78, s);
                }
                return TextHelper.transform(s, 74);
            }
            case 3:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = TextHelper.transform(s, 11);
                }
                return TextHelper.transform(s, 989);
            }
            case 4:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 5 % i != 0) {
                    s = TextHelper.transform(s, 62);
                }
                return TextHelper.transform(s, -111);
            }
            case 5:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 2 % i != 0) {
                    s = StringTable.decode(48, s);
                }
                return TextHelper.transform(s, 84);
            }
            case 6:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = TextHelper.transform(s, 101);
                }
                return TextHelper.transform(s, 6);
            }
            case 7:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 2 % i != 0) {
                    s = TextHelper.transform(s, 118);
                }
                return TextHelper.transform(s, 83);
            }
            case 8:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = StringTable.decode(115, s);
                }
                return TextHelper.transform(s, 72);
            }
            case 10:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = TextHelper.transform(s, 16);
                }
                return TextHelper.transform(s, 173);
            }
            case 13:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 2 % i != 0) {
                    s = TextHelper.transform(s, 99);
                }
                return TextHelper.transform(s, 99);
            }
            case 14:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 4 % i != 0) {
                    s = StringTable.decode(18, s);
                }
                return TextHelper.transform(s, 135);
            }
            case 15:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 5 % i != 0) {
                    s = TextHelper.transform(s, 72);
                }
                return TextHelper.transform(s, 2009);
            }
            case 16:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 5 % i != 0) {
                    s = TextHelper.transform(s, 109);
                }
                return TextHelper.transform(s, 176);
            }
            case 17:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = StringTable.decode(49, s);
                }
                return TextHelper.transform(s, 120);
            }
            case 18:{
                String s = "";
                int i = TextHelper.nextRandomPositive();
                if (i * 3 % i != 0) {
                    s = StringTable.decode(107, s);
                }
                return TextHelper.transform(s, 217);
            }
        }
        // Fallback for unlisted codes: e.g. statuscode 9 gives the transformed prefix followed by
        // "9", and -5 gives the prefix followed by "-5". The 32 is only the starting capacity.
        StringBuilder stringBuilder = new StringBuilder(32);
        int parseInt = Integer.parseInt("0");
        int i = 1;
        int j;
        int k;
        // parseInt("0") is 0, so the else branch runs: i becomes a random value with j = 2 and k =
        // i, and the test below is i * 2 % i.
        if (parseInt != 0) {
            j = 1;
            k = 1;
        } else {
            i = TextHelper.nextRandomPositive();
            j = 2;
            k = i;
        }
        String s;
        if (i * j % k == 0) {
            s = "";
        } else {
            s = StringTable.decode(7, "");
        }
        // parseInt("0") is 0 here too, so the prefix is always TextHelper.transform(s, 4), with
        // the status code appended as a decimal number.
        return stringBuilder.append(Integer.parseInt("0") == 0 ? TextHelper.transform(s, 4) : s).append(statuscode).toString();
    }
}
