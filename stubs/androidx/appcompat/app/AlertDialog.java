// Stand-in for AndroidX's androidx.appcompat.app.AlertDialog (not served), on the platform's AlertDialog,
// under the obfuscated member names its callers use (a_2 is the obfuscated alias).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /** getButton. */
    public Button e(int whichButton) {
        return getButton(whichButton);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener neutralListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        AlertDialog newDialog(Context context) {
            return new AlertDialog(context);
        }

        /** setView. */
        public Builder n(View view) {
            this.view = view;
            return this;
        }

        /** setPositiveButton. */
        public Builder k(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNeutralButton. */
        public Builder i(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        /** setCancelable. */
        public Builder d(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** create. */
        public AlertDialog a() {
            AlertDialog dialog = newDialog(context);
            if (view != null) {
                dialog.setView(view);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (neutralText != null) {
                dialog.setButton(BUTTON_NEUTRAL, neutralText, neutralListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
