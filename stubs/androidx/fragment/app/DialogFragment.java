// Stand-in for AndroidX's androidx.fragment.app.DialogFragment (not served): a fragment that shows the
// dialog it creates.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    private Dialog dialog;
    private boolean showsDialog = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Shows the dialog. */
    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Attaches to the manager's activity, creates the dialog and starts. */
    public void show(FragmentManager manager, String tag) {
        // The tag is ignored and attach, create and start all run at once, unlike AndroidX, whose
        // show commits a fragment transaction that runs later.
        activity = manager.activity;
        onAttach(activity);
        Dialog created = onCreateDialog(null);
        if (showsDialog && created != null) {
            dialog = created;
            dialog.setOnCancelListener(this);
        }
        onStart();
    }
}
