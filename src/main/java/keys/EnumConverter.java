package keys;

class EnumConverter implements com.google.crypto.tink.shaded.protobuf.y0_2.d_2 {
    @Override
    public com.google.crypto.tink.shaded.protobuf.y0_2.c_2 a(int number) {
        try { return forNumber(number); } catch (UnknownValueException e) { return null; }
    }
    public ParamsKind forNumber(int value) {
        return ParamsKind.forNumber(value);
    }
}
