/*
 * Saves the accepted code when the positive button is pressed. It derives the stored form from
 * currentBico, writes both forms for bicoId through DatabaseHelper and, on success, relabels the
 * neutral button and notifies the dialog's listener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import strings.StringTable;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ConfirmBicoDialog owner;

    ConfirmClickListener(ConfirmBicoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper db = new DatabaseHelper(owner.getContext());
        StringBuilder stringBuilder = new StringBuilder();

        // substring(0, 2) needs at least two characters. The positive button is only visible after
        // the watcher has stored a seven-character entry in currentBico.
        stringBuilder.append(owner.currentBico.substring(0, 2));
        Parametros parametros = db.loadParametros();
        stringBuilder.append(parametros.isLetraBico());
        stringBuilder.append(owner.currentBico.substring(2));
        owner.expectedBico = stringBuilder.toString();

        db.findBico(owner.expectedBico);

        boolean success = db.updateBico(owner.bicoId, owner.expectedBico, owner.currentBico);
        if (success) {
            Toast.makeText(owner.getContext(), StringTable.lookup(377, ""), Toast.LENGTH_SHORT).show();

            ((AlertDialog) owner.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringTable.lookup(69, ""));
            owner.listener.onConfirm(owner.expectedBico, owner.currentBico);
        }
        db.close();
    }
}
