/*
 * Passes its interface descriptor straight to the app.location2.ServiceStub constructor.
 */
package binder;

/** Another name of app.location2.ServiceStub. */
public class BaseBinder extends app.location2.ServiceStub {
    protected BaseBinder(String descriptor) {
        super(descriptor);
    }
}
