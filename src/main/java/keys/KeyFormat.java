/*
 * Defines a protobuf-lite message that carries a key size as field 1 and AES-CMAC parameters as
 * field 2, and plugs it into the shaded protobuf runtime. The static initializer creates and
 * registers DEFAULT_INSTANCE, which parseFrom, the builder and the parser all start from. The
 * runtime drives the message through dynamicMethod, asking for the default instance, a builder, a
 * fresh mutable instance, the lazily created parser and the message info built under
 * BUILD_MESSAGE_INFO. parseFrom returns null rather than throwing when the bytes are not a valid
 * message.
 */
package keys;

import codec.StringCodec;
import com.google.crypto.tink.proto.AesCmacParams;
import text.TextDecoder;

public final class KeyFormat extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                KeyFormat, KeyFormat.Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private KeyFormat() {
    }
    public static final int PARAMS_FIELD_NUMBER = 2;
    private AesCmacParams params_;
    /**
     * Field 2; the default instance when unset.
     */
    public AesCmacParams getParams() {
        try { return params_ == null ? AesCmacParams.getDefaultInstance() : params_; } catch (KeyParseException e) { return null; }
    }
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private int keySize_;
    /**
     * Field 1.
     */
    public int getKeySize() {
        return keySize_;
    }

    /**
     * Passes the bytes and registry to the runtime's generic parser with DEFAULT_INSTANCE as the
     * prototype, and turns an InvalidProtocolBufferException into a null return, so callers must
     * check for null.
     */
    public static KeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            {
        try { return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) { return null; }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        Object[] infoObjects = null;
        int infoSeed = 1;
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Message info: decoded field names guarded by opaque checks
                Object[] objects = new Object[2];
                // parseInt of "0" yields 0, so the else branch runs: target points at objects and
                // the first slot written is index 0.
                int flag = Integer.parseInt("0");
                int nextIndex = 0;
                Object[] target;
                int seed;
                int index;
                if (flag != 0) {
                    target = null;
                    seed = 1;
                    index = 1;
                } else {
                    seed = StringCodec.seed();
                    target = objects;
                    index = 0;
                }
                String first;
                // The source of the first string depends on whether seed*2 divides evenly by seed;
                // for seed 7, 14 % 7 is 0, so the empty-string branch is taken. A zero seed would
                // throw ArithmeticException here.
                if (seed * 2 % seed == 0) {
                    first = "";
                } else {
                    first = TextDecoder.decode(73, "");
                }
                String check = "0";
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 11;
                } else {
                    first = StringCodec.decode(first, 49);
                    step = 14;
                    check = "0";
                }
                // step is 14 at this point, so the first string is stored in objects[0] and
                // nextIndex moves to 1 for the second slot.
                if (step != 0) {
                    target[index] = first;
                    check = "0";
                    target = objects;
                    nextIndex = 1;
                }
                int dividend;
                int divisor;
                int multiplier;
                if (Integer.parseInt(check) != 0) {
                    dividend = 1;
                    divisor = 1;
                    nextIndex = 1;
                    multiplier = 1;
                } else {
                    dividend = StringCodec.seed();
                    multiplier = 5;
                    divisor = dividend;
                }
                String second;
                // Same divisibility test with a factor of 5: for seed 3, 15 % 3 is 0. Both strings
                // are passed through StringCodec.decode with key 49 before they are stored.
                if (dividend * multiplier % divisor == 0) {
                    second = "";
                } else {
                    second = TextDecoder.decode(103, "");
                }
                int secondStep;
                if (Integer.parseInt("0") != 0) {
                    secondStep = 12;
                } else {
                    second = StringCodec.decode(second, 49);
                    secondStep = 13;
                }
                // Storing the second string in objects[1] also sets infoObjects, so newMessageInfo
                // receives the filled two-element array rather than null.
                if (secondStep != 0) {
                    target[nextIndex] = second;
                    infoSeed = StringCodec.seed();
                    infoObjects = objects;
                }
                String info;
                if (infoSeed * 2 % infoSeed != 0) {
                    info = TextDecoder.decode(113, "");
                } else {
                    info = "";
                }
                // The info string is decoded with key 64, unlike the 49 used for the array
                // entries. It is then handed, with the array, to newMessageInfo alongside
                // DEFAULT_INSTANCE.
                String decodedInfo = Integer.parseInt("0") == 0 ? StringCodec.decode(info, 64) : info;
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, decodedInfo, infoObjects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new KeyFormat();
            }
            // Returns 1, meaning initialized, without checking any field; the matching set request
            // is accepted and ignored.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                // Double-checked locking: reading the volatile PARSER outside the lock avoids
                // synchronizing once the parser exists. Reading it again inside the lock ensures
                // only one parser is created and published.
                com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any request not handled above, such as a kind added by a newer runtime, fails
                // fast here.
                throw new UnsupportedOperationException();
        }
    }

    private static final KeyFormat DEFAULT_INSTANCE;
    static {
        // DEFAULT_INSTANCE must exist and be registered before any parse or builder call, because
        // both start from it. A KeyParseException from registration is caught and ignored.
        DEFAULT_INSTANCE = new KeyFormat();
        try {
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE); } catch (KeyParseException e) {}
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat> PARSER;

    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    KeyFormat, Builder> implements
            com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        /**
         * Uses DEFAULT_INSTANCE as its prototype. It is created only through the NEW_BUILDER
         * request in dynamicMethod.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
