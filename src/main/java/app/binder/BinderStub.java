/*
 * Only passes the descriptor on to ServiceStub's constructor and adds nothing else.
 */
package app.binder;

/** Another name of app.location2.ServiceStub. */
public class BinderStub extends app.location2.ServiceStub {
    protected BinderStub(String descriptor) {
        super(descriptor);
    }
}
