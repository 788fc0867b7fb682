/*
 * Maps a protobuf enum number to its HashType constant, returning null instead of throwing when
 * the lookup raises UnknownValueException.
 */
package keys;

import com.google.crypto.tink.proto.HashType;

class EnumConverter implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
    @Override
    public com.google.crypto.tink.shaded.protobuf.Internal.EnumLite findValueByNumber(int number) {
        try { return forNumber(number); } catch (UnknownValueException e) { return null; }
    }
    public HashType forNumber(int value) {
        return HashType.forNumber(value);
    }
}
