package keys;

import codec.StringCodec;
import text.TextDecoder;

public final class KeyFormat extends
        com.google.crypto.tink.shaded.protobuf.u0_2<
                KeyFormat, KeyFormat.Builder> implements
        com.google.crypto.tink.shaded.protobuf.d2_2 {
    private KeyFormat() {
    }
    public static final int PARAMS_FIELD_NUMBER = 2;
    private KeyParams params_;
    /**
     * Field 2; the default instance when unset.
     */
    public KeyParams getParams() {
        try { return params_ == null ? KeyParams.getDefaultInstance() : params_; } catch (ParseException2 e) { return null; }
    }
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private int keySize_;
    /**
     * Field 1.
     */
    public int getKeySize() {
        return keySize_;
    }

    public static KeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.p_2 data,
            com.google.crypto.tink.shaded.protobuf.f0_2 extensionRegistry)
            {
        try { return com.google.crypto.tink.shaded.protobuf.u0_2.G(DEFAULT_INSTANCE, data, extensionRegistry); } catch (ParseException2 e) { return null; }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object w(
            com.google.crypto.tink.shaded.protobuf.u0_2.f_2 method,
            Object arg0, Object arg1) {
        Object[] infoObjects = null;
        int infoSeed = 1;
        switch (method) {
            case g: {
                return DEFAULT_INSTANCE;
            }
            case f: {
                return new Builder();
            }
            case d: {
                // Message info: decoded field names guarded by opaque checks
                Object[] objects = new Object[2];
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
                String decodedInfo = Integer.parseInt("0") == 0 ? StringCodec.decode(info, 64) : info;
                return com.google.crypto.tink.shaded.protobuf.u0_2.F(
                        DEFAULT_INSTANCE, decodedInfo, infoObjects);
            }
            case e: {
                return new KeyFormat();
            }
            case b: {
                return (byte) 1;
            }
            case c: {
                return null;
            }
            case h: {
                com.google.crypto.tink.shaded.protobuf.p2_2<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.u0_2.b_2<KeyFormat>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final KeyFormat DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new KeyFormat();
        try {
        com.google.crypto.tink.shaded.protobuf.u0_2.L(KeyFormat.class, DEFAULT_INSTANCE); } catch (ParseException2 e) {}
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.p2_2<KeyFormat> PARSER;

    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.u0_2.a_2<
                    KeyFormat, Builder> implements
            com.google.crypto.tink.shaded.protobuf.d2_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
