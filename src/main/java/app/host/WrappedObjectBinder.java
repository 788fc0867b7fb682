/*
 * Carries an arbitrary object across an IService binder. wrap builds a Stub subclass that holds
 * the object, and returns null if construction throws WrapFailure. unwrap returns the field
 * directly for a local instance. Otherwise it inspects the binder's class by reflection, requires
 * exactly one non-synthetic field that is not yet accessible, opens it and reads it. Every
 * structural mismatch or reflective failure ends as an IllegalArgumentException.
 */
package app.host;

import android.os.IBinder;

import java.lang.reflect.Field;

import strings.StringTable;

public final class WrappedObjectBinder<T> extends IService.Stub {
    private final T wrappedObject;

    private WrappedObjectBinder(T object) {
        this.wrappedObject = object;
    }

    public static <T> IService wrap(T object) {
        try {
            return new WrappedObjectBinder<>(object);
        } catch (WrapFailure f) {
            return null;
        }
    }

    public static <T> T unwrap(IService binder) {
        // A same-process wrapper needs no reflection; the cast to T is unchecked and only fails
        // later at the caller's use site.
        if (binder instanceof WrappedObjectBinder) {
            return (T) ((WrappedObjectBinder) binder).wrappedObject;
        }
        IBinder iBinder = binder.asBinder();
        // A remote wrapper keeps the object in its only non-synthetic field.
        Field[] declaredFields = iBinder.getClass().getDeclaredFields();
        Field wrappedField = null;
        int length = 0;
        for (Field field : declaredFields) {
            if (!field.isSynthetic()) {
                length++;
                wrappedField = field;
            }
        }
        // The message appends declaredFields.length, the total including synthetic fields.
        // Example: one synthetic and two real fields give length 2 and report 3.
        if (length != 1) {
            int key = StringTable.key();
            throw new IllegalArgumentException(StringTable.decode(1037,
                    key * 3 % key != 0
                    ? StringTable.decode(47, "")
                    : "") + declaredFields.length);
        }
        // A field that is already accessible is refused rather than read.
        if (wrappedField.isAccessible()) {
            int key = StringTable.key();
            throw new IllegalArgumentException(StringTable.decode(78,
                    key * 5 % key == 0 ? ""
                    : StringTable.decode(76, "")));
        }
        wrappedField.setAccessible(true);
        try {
            return (T) wrappedField.get(iBinder);
        } catch (NullPointerException e) {
            int key = StringTable.key();
            throw new IllegalArgumentException(StringTable.decode(4,
                    key * 2 % key == 0 ? "" : StringTable.decode(102, "")), e);
        } catch (IllegalAccessException e2) {
            int key = StringTable.key();
            throw new IllegalArgumentException(StringTable.decode(-97,
                    key * 5 % key != 0 ? StringTable.decode(56, "")
                    : ""), e2);
        }
    }
}
