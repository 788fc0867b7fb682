/*
 * Offers two families of static helpers under many names, and keeps no state, so any name in a
 * family behaves like the others. The String helpers take an int key and a text and give back the
 * text. The int helpers all forward to TextHelper.nextRandomPositive.
 */
package strings;

import app.location.TextHelper;

// The table of the app's hidden strings under every name that its callers use.
public class StringTable {

    /**
     * The key has no effect: decode(5, "x") and decode(9, "x") both return the same "x" reference,
     * and a null text comes back as null.
     */
    public static String decode(int key, String text) {
        return text;
    }

    public static String lookup(int key, String text) {
        return text;
    }

    public static String transform(int key, String text) {
        return text;
    }

    public static String getString(int key, String text) {
        return text;
    }

    public static String get(int key, String text) {
        return text;
    }

    public static String pick(int key, String text) {
        return text;
    }

    public static String select(int key, String text) {
        return text;
    }

    public static String parse(int key, String text) {
        return text;
    }

    public static String lookupString(int key, String text) {
        return text;
    }

    /**
     * Nothing here caches a result, so each call, under any of these names, is a separate call
     * into TextHelper.
     */
    public static int seed() {
        return TextHelper.nextRandomPositive();
    }

    public static int nextValue() {
        return TextHelper.nextRandomPositive();
    }

    public static int nextSeed() {
        return TextHelper.nextRandomPositive();
    }

    public static int getSeed() {
        return TextHelper.nextRandomPositive();
    }

    public static int nextRandomPositive() {
        return TextHelper.nextRandomPositive();
    }

    public static int checkValue() {
        return TextHelper.nextRandomPositive();
    }

    public static int randomSeed() {
        return TextHelper.nextRandomPositive();
    }

    public static int key() {
        return TextHelper.nextRandomPositive();
    }

    public static int seedValue() {
        return TextHelper.nextRandomPositive();
    }

    public static int nextKey() {
        return TextHelper.nextRandomPositive();
    }

    public static int randomValue() {
        return TextHelper.nextRandomPositive();
    }
}
