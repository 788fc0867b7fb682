/*
 * Gives a certificate an identity for hash-based sets: the hash of its bytes is computed once at
 * construction and serves as both hashCode and binder code. Subclasses supply the bytes, and
 * getService hands them out wrapped.
 */
package api.availability;

import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.connection.BinderStub;
import app.host.IService;
import app.host.WrappedObjectBinder;

/** A certificate the host may be signed with, compared by its bytes and served through the certificate-data binder. */
abstract class AllowedCert extends BinderStub {
    private final int hash;

    AllowedCert(byte[] bytes) {
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so a text of n chars gives n
     * bytes.
     */
    static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    abstract byte[] getBytes();

    @Override
    public IService getService() {
        return WrappedObjectBinder.wrap(getBytes());
    }

    @Override
    public int getCode() {
        return hash;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AllowedCert && ((AllowedCert) other).getCode() == hash
                && Arrays.equals(((AllowedCert) other).getBytes(), getBytes());
    }
}
