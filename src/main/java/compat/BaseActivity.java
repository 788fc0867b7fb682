/*
 * Extends AppCompatActivity with a single confirmation dialog; subclasses decide when to show it.
 */
package compat;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.itsystems.projectsicoamovil.R;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: AppCompat's activity that asks before leaving through its Up button. */
public class BaseActivity extends AppCompatActivity {

    // Asks before leaving the screen through its Up button
    public void showBackDialog() {
        // Only the OK button calls finish(); the cancel button has a null listener, so it just
        // dismisses the dialog and the screen stays open.
        new AlertDialog.Builder(this)
                .setMessage(R.string.back_dialog_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.btn_cancel_not, null)
                .show();
    }
}
