/*
 * Adds nothing to StringDecoder, so decode behaves identically under this name.
 */
package codec;

public class StringCodec extends StringDecoder {
}
