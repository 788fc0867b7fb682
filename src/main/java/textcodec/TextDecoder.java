/*
 * Adds nothing to codec.StringDecoder, so every member comes from that class.
 */
package textcodec;

import codec.StringDecoder;

public class TextDecoder extends StringDecoder {
}
