// Stand-in for AndroidX's AlertDialog under its obfuscated name a_2 (Builder a_3): a thin alias of
// AlertDialog whose builder makes a_2 dialogs.
package androidx.appcompat.app;

import android.content.Context;

public class a_2 extends AlertDialog {

    a_2(Context context) {
        super(context);
    }

    public static class a_3 extends AlertDialog.Builder {
        public a_3(Context context) {
            super(context);
        }

        @Override
        AlertDialog newDialog(Context context) {
            return new a_2(context);
        }
    }
}
