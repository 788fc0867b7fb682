/*
 * Wraps a prebuilt Dialog in a framework DialogFragment so a caller can show it and still get its
 * cancel events. newInstance takes ownership of the dialog, and onCreateDialog hands that same
 * dialog to the fragment. The fragment's onCancel then forwards cancellation to the stored
 * listener.
 */
package api.availability;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.connection.Preconditions;

/** Shows an error dialog from an activity that has only the framework fragment manager. */
public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Dialog checked = Preconditions.checkNotNull(dialog);
        // The fragment now manages the dialog, so listeners set earlier on the dialog are cleared;
        // cancellation comes through onCancel instead.
        checked.setOnCancelListener(null);
        checked.setOnDismissListener(null);
        fragment.dialog = checked;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no dialog, for example after the fragment is rebuilt by the system without
        // newInstance, the fragment turns off dialog mode rather than show nothing.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
