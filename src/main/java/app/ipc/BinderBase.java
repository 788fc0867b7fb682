/*
 * Passes the descriptor straight to ServiceStub and adds no behaviour.
 */
package app.ipc;

/** Another name of app.location2.ServiceStub. */
public class BinderBase extends app.location2.ServiceStub {
    protected BinderBase(String descriptor) {
        super(descriptor);
    }
}
