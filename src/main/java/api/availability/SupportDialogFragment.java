package api.availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.connection.Preconditions;
import app.location.TextHelper;

public class SupportDialogFragment extends DialogFragment {
	
	private Dialog dialog = null;
	private DialogInterface.OnCancelListener cancelListener = null;

	public static SupportDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
		SupportDialogFragment fragment = new SupportDialogFragment();

		int seed = TextHelper.nextRandomPositive();
		Object checked = Preconditions.checkNotNull(
			dialog,
			TextHelper.transform(seed * 2 % seed == 0 ? "Bcmjjr'l`y{`lw/~d~\u007f4q\u007fvtv}"
				: TextHelper.transform("\u0006 <(~s24?%ty;58})63$b*7e5/-r", 78), 3233)
		);
		Dialog mDialog;
		if (Integer.parseInt("0") != 0) {
			mDialog = null;
		} else {
			mDialog = (Dialog) checked;
		}
		mDialog.setOnCancelListener(null);    // Clear any listeners set on the dialog.
		mDialog.setOnDismissListener(null);
		fragment.dialog = mDialog;    // Store the dialog to the object.
		if (cancelListener != null) {    // If cancelListener is specified...
			fragment.cancelListener = cancelListener;    // Store this to the object.
		}
		return fragment;
	}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog != null) {
            return dialog;
        }
        setShowsDialog(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dismissInterface) {
    	DialogInterface.OnCancelListener cancelInterface = this.cancelListener;
        if (cancelInterface != null) {
            cancelInterface.onCancel(dismissInterface);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (FragmentStateException e) {
            ;
        }
    }
}
