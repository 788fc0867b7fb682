/*
 * Exposes TextHelper's transform and nextRandomPositive as the static methods b and a.
 */
package app.location;

public class c_2 extends TextHelper {

    public static String b(String text, int key) {
        return transform(text, key);
    }

    public static int a() {
        return nextRandomPositive();
    }
}
