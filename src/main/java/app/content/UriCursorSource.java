/*
 * Declares a single method that returns a Cursor for a given content Uri.
 */
package app.content;

import android.database.Cursor;
import android.net.Uri;

/** Queries the cursor that names the file behind a content URI. */
interface UriCursorSource {
    Cursor query(Uri uri);
}
