/*
 * StatusException builds its message from a Status's code and message text and keeps the Status in
 * a protected field. The message is built before the field is set, inside the super call.
 */
package app.api2;

import com.google.android.gms.common.api.Status;

import app.location.TextHelper;
import strings.StringTable;

public class StatusException extends Exception {
    protected final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    // Status code, a separator, then the status message (empty when missing).
    private static String buildMessage(Status status) {
        int code = status.getStatusCode();
        String s;
        if (status.getStatusMessage() != null) {
            s = status.getStatusMessage();
        } else {
            s = "";
        }
        // The 13 extra characters fit any int code (at most 11 characters) plus the separator;
        // e.g. code 7 with no message gives "7" followed by the separator.
        StringBuilder builder = new StringBuilder(String.valueOf(s).length() + 13).append(code);
        int rand = StringTable.nextRandomPositive();
        return builder.append(StringTable.decode(6,
                rand * 5 % rand != 0 ? TextHelper.transform("", 111) : "")).append(s).toString();
    }

}
