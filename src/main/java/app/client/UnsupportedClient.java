/*
 * ApiClient whose overridden operations all throw UnsupportedOperationException carrying the
 * stored message. Each catch block catches only CertificateMismatchException, so the
 * UnsupportedOperationException reaches the caller. Subclasses such as LooperApi override the
 * operations they do support.
 */
package app.client;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.api2.ApiClient;

public class UnsupportedClient extends ApiClient {
    /**
     * Message put into every UnsupportedOperationException this class throws.
     */
    private final String msg;

    public UnsupportedClient(String msg){
        this.msg = msg;
    }

    @Override
    public void connect(){
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return;
        }
    }

    @Override
    public void disconnect(){
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return;
        }
    }

    @Override
    public boolean isConnected() {
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return false;
        }
    }

    @Override
    public void addStatusListener(final ApiClient.ResultCallbacks resultCallbacks) {
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return;
        }
    }

    @Override
    public void removeStatusListener(final ApiClient.ResultCallbacks resultCallbacks) {
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return;
        }
    }

    @Override
    public void dump(final String s, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array){
        try{
            throw new UnsupportedOperationException(this.msg);
        } catch(CertificateMismatchException e){
            return;
        }
    }
}
