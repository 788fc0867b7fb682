/*
 * Lets ipc code subclass app.location2.ServiceStub, passing the descriptor straight up.
 */
package ipc;

/** Another name of app.location2.ServiceStub. */
public class BaseStub extends app.location2.ServiceStub {
    protected BaseStub(String descriptor) {
        super(descriptor);
    }
}
