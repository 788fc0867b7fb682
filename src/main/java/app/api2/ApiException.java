/*
 * Defines an unchecked exception that carries a Feature. Its message is a prefix string followed
 * by String.valueOf of that feature, so a null feature prints "null".
 */
package app.api2;

import api.availability.Feature;
import app.location.TextHelper;
import strings.StringTable;

public final class ApiException extends UnsupportedOperationException {
  private final Feature result;

  public ApiException(Feature result) {
    this.result = result;
  }

  @Override public final String getMessage() {
    String valueOf = String.valueOf(result);
    // Preallocates 8 characters plus the feature text's length, a sizing hint that does not limit
    // the result.
    StringBuilder message = new StringBuilder(8 + String.valueOf(valueOf).length());
    int key = StringTable.seed();
    return message.append(StringTable.decode(163, key * 2 % key != 0 ? TextHelper.decode("", 31) : "")).append(valueOf).toString();
  }
}
