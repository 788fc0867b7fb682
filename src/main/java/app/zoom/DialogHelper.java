/*
 * Turns a string into a Date with a SimpleDateFormat and shows a message in an alert that the user
 * cannot cancel, whose single button starts an activity. Both methods build their pattern, title,
 * button label and intent action at call time through the transform calls instead of from
 * literals.
 */
package app.zoom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.location.TextHelper;
import strings.StringTable;

public class DialogHelper {

    /**
     * Used both to build the dialog and later, from the click listener, to start the activity, so
     * it must stay valid while the dialog is on screen.
     */
    private Context context;

    public DialogHelper(Context context){
        this.context = context;
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, so callers must
     * check for null; the stack trace is only printed.
     */
    public Date parseDate(String response) {
        int seed = TextHelper.nextRandomPositive();
        SimpleDateFormat format = new SimpleDateFormat( TextHelper.transform((seed * 5 % seed) == 0 ? "" : StringTable.transform(19, ""), 3));
        try {
            return format.parse(response);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showDialog(String s){
        AlertDialog dialog = null;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        int seed1 = StringTable.nextRandomPositive();
        builder.setTitle( StringTable.transform(-71, (seed1 * 4 % seed1) == 0 ? "" : StringTable.transform(90, "")));
        if (Integer.parseInt("0") == 0) builder.setMessage(s);
        // With cancelling off, back presses and outside taps do not close the alert, so the
        // positive button is the only way out.
        builder.setCancelable(false);

        // Configuración del onClickListener del botón positivo
        int seed2 = StringTable.nextRandomPositive();
        builder.setPositiveButton( StringTable.transform(-20, (seed2 * 5 % seed2) == 0 ? "" : StringTable.transform(11, "")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                int seed = StringTable.nextRandomPositive();
                Intent intent = new Intent( StringTable.transform(5, (seed * 2 % seed) == 0 ? "" : TextHelper.transform("", 70)));
                if (Integer.parseInt("0") == 0) context.startActivity(intent);
            }
        });
        // The guard always holds, so the dialog is always created and then shown.
        if (Integer.parseInt("0") == 0) dialog = builder.create();
        if (Integer.parseInt("0") == 0) dialog.show();
    }

}
