/*
 * Supplies small string and number helpers. decode XORs each character with a key that rises by
 * one per character, and nextRandomPositive draws a value from 1 to 75. transform and lookup
 * return their text unchanged, and the four int getters delegate to nextRandomPositive.
 */
package app.location;

import java.util.Random;

public class TextHelper {
    public static String decode(String inputString, int key) {
        char[] charArray = inputString.toCharArray();
        int length = charArray.length;
        // The mask is 127 ^ 32 = 95, so for example key 118 gives 118 & 95 = 86 for the first
        // character and 119 & 95 = 87 for the next.
        int mask = ((4 << 5) - 1) ^ 0x20;
        for (int index = 0; index != length; index++) {
            charArray[index] = (char) (charArray[index] ^ (key & mask));
            key++;
        }
        return String.valueOf(charArray, 0, length);
    }

    public static int nextRandomPositive() {
        try {
            // nextInt(75) gives 0 to 74, so the result is 1 to 75; 0 comes back only when
            // RandomException is thrown.
            return new Random().nextInt(75) + 1;
        } catch (RandomException e) {
            return 0;
        }
    }

    public static String transform(String text, int key) {
        return text;
    }

    public static String lookup(String text, int key) {
        return text;
    }

    public static int seed() {
        return nextRandomPositive();
    }

    public static int nextValue() {
        return nextRandomPositive();
    }

    public static int checkValue() {
        return nextRandomPositive();
    }

    public static int key() {
        return nextRandomPositive();
    }
}
