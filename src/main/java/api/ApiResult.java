package api;

/** Another name of app.api2.Result. */
public interface ApiResult extends app.api2.Result {
}
