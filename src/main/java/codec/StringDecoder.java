/*
 * decode forwards its text and key to TextHelper.transform unchanged.
 */
package codec;

import app.location.TextHelper;

public class StringDecoder extends TextHelper {

    public static String decode(String text, int key) {
        return transform(text, key);
    }
}
