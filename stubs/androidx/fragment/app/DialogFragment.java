// Stand-in for AndroidX's androidx.fragment.app.DialogFragment (not served): a fragment that shows the
// dialog it creates. Real names and the obfuscated ones its callers use.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    private Dialog dialog;
    private boolean showsDialog = true;

    /** onCreateDialog, under its real name. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(X0());
    }

    /** onCreateDialog. */
    public Dialog o1(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /** setShowsDialog. */
    public void p1(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** onStart: shows the dialog. */
    @Override
    public void w0() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /** show(FragmentManager, String): attaches to the manager's activity, creates the dialog and starts. */
    public void r1(FragmentManager manager, String tag) {
        activity = manager.activity;
        W(activity);
        Dialog created = o1(null);
        if (showsDialog && created != null) {
            dialog = created;
            dialog.setOnCancelListener(this);
        }
        w0();
    }
}
