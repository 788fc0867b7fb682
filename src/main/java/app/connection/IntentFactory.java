/*
 * Builds three kinds of Intent whose actions, packages, URI schemes and path segments come from
 * StringTable and TextHelper lookups, not literals. The static block resolves baseUri once at
 * class load and extends it by two path segments into fullUri. Each factory method follows the
 * same pattern: fetch a seed, let an arithmetic test on it choose the fallback argument for a
 * lookup, then use the looked-up string.
 */
package app.connection;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import strings.StringTable;
import app.location.TextHelper;

public final class IntentFactory {
    private static final Uri baseUri;
    private static final Uri fullUri;

    static {
        int key = StringTable.seed();
        baseUri = Uri.parse(StringTable.lookup(123, key * 5 % key != 0 ? TextHelper.lookup("", 87) : ""));
        Uri.Builder builder = baseUri.buildUpon();
        key = StringTable.seed();
        builder = builder.appendPath(StringTable.lookup(215, key * 3 % key != 0 ? TextHelper.lookup("", 85) : ""));
        key = StringTable.seed();
        fullUri = builder.appendPath(StringTable.lookup(3969, key * 5 % key != 0 ? StringTable.lookup(91, "") : "")).build();
    }

    /**
     * Builds an Intent whose data URI carries query as one parameter. It adds a second parameter
     * only if optionalQuery is neither null nor empty. The Intent is then limited to one package
     * and flagged to open as a new document.
     */
    public static Intent createQueryIntent(String query, String optionalQuery) {
        int key = TextHelper.seed();
        Intent intent = new Intent(TextHelper.lookup(key * 2 % key == 0 ? "" : StringTable.lookup(19, ""), 108));
        key = TextHelper.seed();
        String uriString = TextHelper.lookup(key * 3 % key != 0 ? TextHelper.lookup("", 18) : "", -66);
        Uri.Builder builder = Uri.parse(uriString).buildUpon();
        key = TextHelper.seed();
        builder.appendQueryParameter(TextHelper.lookup(key * 4 % key == 0 ? "" : TextHelper.lookup("", 99), 21), query);
        if (!TextUtils.isEmpty(optionalQuery)) {
            key = TextHelper.seed();
            builder.appendQueryParameter(TextHelper.lookup(key * 2 % key != 0 ? TextHelper.lookup("", 105) : "", 5), optionalQuery);
        }
        intent.setData(builder.build());
        key = TextHelper.seed();
        intent.setPackage(TextHelper.lookup(key * 4 % key == 0 ? "" : StringTable.lookup(48, ""), 21));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    /**
     * Uri.fromParts with a null fragment places schemeSpecificPart under a looked-up scheme; the
     * action is looked up separately.
     */
    public static Intent createPartsIntent(String schemeSpecificPart) {
        int key = StringTable.seed();
        Uri uri = Uri.fromParts(StringTable.lookup(-9, key * 2 % key != 0 ? TextHelper.lookup("", 11) : ""), schemeSpecificPart, null);
        key = StringTable.seed();
        Intent intent = new Intent(StringTable.lookup(189, key * 4 % key == 0 ? "" : TextHelper.lookup("", 113)));
        intent.setData(uri);
        return intent;
    }

    /**
     * Carries only an action and a target package, with no data URI.
     */
    public static Intent createPackageIntent() {
        int key = StringTable.seed();
        Intent intent = new Intent(StringTable.lookup(21, key * 4 % key == 0 ? "" : TextHelper.lookup("", 65)));
        key = StringTable.seed();
        intent.setPackage(StringTable.lookup(49, key * 5 % key == 0 ? "" : TextHelper.lookup("", 67)));
        return intent;
    }
}
