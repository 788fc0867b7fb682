/*
 * Checks a code retyped in the confirmation dialog as the user edits it, and updates the owning
 * ConfirmBicoDialog. Each edit hides the error view. Partial or overlong input is rejected. A
 * seven-character entry is compared with the dialog's expectedBico, both as typed and with the
 * Parametros value inserted after its second character, and DatabaseHelper is consulted when
 * neither form matches. Results go back into the owner's currentBico and expectedBico fields, the
 * positive button's visibility and the neutral button's label, which the dialog's neutral handler
 * reads later.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import strings.StringTable;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

class BicoTextWatcher implements TextWatcher {
    final ConfirmBicoDialog owner;
    final EditText confirmInput;
    final TextView errorView;

    BicoTextWatcher(ConfirmBicoDialog owner, EditText confirmInput, TextView errorView) {
        this.owner = owner;
        this.confirmInput = confirmInput;
        this.errorView = errorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        int digits = confirmInput.getText().length();
        errorView.setVisibility(View.GONE);

        // Any length other than empty or exactly seven characters is rejected
        if (digits > 7 || (digits > 0 && digits < 7)) {
            Toast.makeText(owner.getContext(), StringTable.lookup(42, ""), Toast.LENGTH_SHORT).show();
            // Clearing the field fires this watcher again with length 0. That pass matches neither
            // check and only hides the error view.
            confirmInput.setText(null);
            errorView.setVisibility(View.GONE);

            ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
            ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringTable.lookup(29, ""));
        }

        if (digits == 7) {
            String enteredBico = confirmInput.getText().toString().trim();

            DatabaseHelper db = new DatabaseHelper(owner.getContext());
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the variant form: for "AB12345" the result is "AB", then the parameter value,
            // then "12345".
            stringBuilder.append(enteredBico.substring(0, 2));
            Parametros parametros = db.loadParametros();
            stringBuilder.append(parametros.isLetraBico());
            stringBuilder.append(enteredBico.substring(2));

            String anotherBicoEntered = stringBuilder.toString();

            // Neither form equals the expected value, so the variant is looked up in the database
            // to choose which message and buttons to show.
            if(!(enteredBico.equals(owner.expectedBico)) && !(anotherBicoEntered.equals(owner.expectedBico))){
                String value = db.findBico(anotherBicoEntered);

                if(value != ""){
                    confirmInput.setText(null);
                    Toast.makeText(owner.getContext(), StringTable.lookup(779, ""), Toast.LENGTH_SHORT).show();
                    ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringTable.lookup(2745, ""));
                }
                else {
                    // The entry is kept as typed in currentBico, and the positive button becomes
                    // visible. Its handler later derives the stored form from this value.
                    owner.currentBico = enteredBico;
                    errorView.setVisibility(View.VISIBLE);
                    ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                    ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringTable.lookup(1665, ""));
                }
            }
            else {
                // On a match, expectedBico is rebuilt from the entry in the variant form and the
                // positive button is hidden.
                owner.currentBico = enteredBico;
                stringBuilder = new StringBuilder();

                stringBuilder.append(owner.currentBico.substring(0, 2));
                parametros = db.loadParametros();
                stringBuilder.append(parametros.isLetraBico());
                stringBuilder.append(owner.currentBico.substring(2));
                owner.expectedBico = stringBuilder.toString();
                ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringTable.lookup(4, ""));
            }
            // A new helper is opened on each seven-character pass, so it is closed here.
            db.close();
        }
    }
}
