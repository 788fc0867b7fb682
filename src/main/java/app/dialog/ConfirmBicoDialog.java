/*
 * Shows a dialog in which the user retypes a code that is checked against the one passed to the
 * constructor. Both expectedBico and currentBico start as that code. BicoTextWatcher and
 * ConfirmClickListener then rewrite these package-visible fields and relabel the neutral button,
 * so that label acts as state read when the button is pressed. The host context must implement
 * ConfirmListener to receive both values.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import strings.StringTable;
import com.example.itsystems.projectsicoamovil.R;

public class ConfirmBicoDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(String expectedBico, String currentBico);
    }

    String expectedBico;
    String currentBico;
    final Integer bicoId;
    ConfirmListener listener;


    public ConfirmBicoDialog(Integer id, String bico) {
        expectedBico = bico;
        currentBico = bico;
        bicoId = id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host lacks ConfirmListener, not later when onConfirm is
            // called.
            listener = (ConfirmListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(StringTable.lookup(3, ""));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm_bico, null);

        EditText txtBicoConfirm = view.findViewById(R.id.txtBicoConfirm);
        TextView txtBicoActual = view.findViewById(R.id.txtBicoActual);
        TextView txtBicoVerificacionError = view.findViewById(R.id.txtBicoVerificacionError);

        txtBicoActual.setText(expectedBico);

        txtBicoConfirm.addTextChangedListener(new BicoTextWatcher(this, txtBicoConfirm, txtBicoVerificacionError));

        builder.setView(view)
                .setPositiveButton(StringTable.lookup(57, ""), new ConfirmClickListener(this))
                .setNeutralButton(StringTable.lookup(114, ""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is notified only when the label currently equals this table
                        // entry; the dialog is cancelled in every case.
                        if (((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString().equals(StringTable.lookup(99, "")))
                            listener.onConfirm(expectedBico, currentBico);
                        getDialog().cancel();
                    }
                })
                .setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The buttons exist here because super.onStart() has shown the dialog. The positive button
        // stays hidden until the watcher accepts a new entry.
        Button positiveButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setVisibility(View.GONE);
        ((AlertDialog) getDialog()).setCanceledOnTouchOutside(false);
    }
}
