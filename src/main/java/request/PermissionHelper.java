package request;

import permissions.PermissionsHelper;

/** The camera screen's name for the screens' permission request. */
public class PermissionHelper extends PermissionsHelper {
}
