/*
 * Builds random identifiers: a decoded prefix followed by a number from 1 to 99999 formatted at
 * width 5.
 */
package app.core;

import strings.StringTable;

public class RandomText {
    public static String randomText() {
        int max = 100000 - 1;
        int min = 1;
        // Math.random() stays below 1, so the floor keeps the result at most 99999.
        int rand = (int) Math.floor(Math.random() * max + min);
        return StringTable.decode(5, "") + formatValue(rand, 5);
    }

    public static String formatValue(int value, int width) {
        return String.format(StringTable.decode(111, "") + width + "", value);
    }
}
