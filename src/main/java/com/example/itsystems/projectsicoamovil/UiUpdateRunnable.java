/*
 * Applies a LoginThread's result on the UI thread. It copies the returned user's id, name and
 * municipality into the activity; for a positive id it also replaces the stored credentials and
 * writes the fetched inspector links into the local database. It then branches on userId: above
 * zero it opens clas_actualizar with the session extras and closes this screen. At zero it shows
 * the returned user's name as a toast, and below zero, which is set when no user came back, it
 * shows a fixed message.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.content.Intent;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;

import java.util.List;

class UiUpdateRunnable implements Runnable {

    final LoginThread loginThread;

    UiUpdateRunnable(LoginThread loginThread)
    {
        this.loginThread=loginThread;

    }


    @Override
    public void run() {
        try {
            // A null user means login failed or threw in LoginThread; it is mapped to userId -1 so
            // the fixed-message toast is shown.
            if (this.loginThread.activity.currentUser != null) {
                this.loginThread.activity.userId = this.loginThread.activity.currentUser.GetId();
                this.loginThread.activity.userName = this.loginThread.activity.currentUser.GetNombre();
                this.loginThread.activity.municipioId = this.loginThread.activity.currentUser.GetIdMunicipio();
                // A non-positive id means the server rejected the account; flag 0 then makes
                // Btn_Comenzar show its refusal toast.
                if (loginThread.activity.userId > 0 ) {

                    // Later logins and the extras below use the credentials returned by the server
                    // rather than the typed ones.
                    this.loginThread.activity.password = this.loginThread.activity.currentUser.GetPassword();
                    this.loginThread.activity.username = this.loginThread.activity.currentUser.GetUsuario();
                    List<InspectorJLSVFisica> inspectors = this.loginThread.activity.inspectors;
                    if (inspectors != null) {
                        try {
                            // Links are inserted one by one on the UI thread, and a failure here
                            // is caught so the navigation below still runs.
                            if (inspectors.size() > 0) {
                                DatabaseHelper dals = new DatabaseHelper(this.loginThread.activity.getApplicationContext());
                                for (InspectorJLSVFisica ins : inspectors) {
                                    dals.insertLink(ins.GetIdInspector(), ins.GetIdJLSVFisica(), ins.GetNombreJLSVFisica());
                                }
                                dals.close();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    loginThread.activity.flag=0;
                }
            } else {
                this.loginThread.activity.userId = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If the block above threw partway, userId keeps whatever value it held before the
        // exception.
        if (this.loginThread.activity.userId > 0) {

            Intent intent1 = new Intent(loginThread.activity, clas_actualizar.class);
            intent1.putExtra(TextHelper.decode("", -108), this.loginThread.activity.parentId);
            intent1.putExtra(TextHelper.decode("", 44), this.loginThread.activity.inspectorId);
            intent1.putExtra(TextHelper.decode("", 102), this.loginThread.activity.password);
            intent1.putExtra(TextHelper.decode("", 58), this.loginThread.activity.username);
            intent1.putExtra(TextHelper.decode("", 149), this.loginThread.activity.selectedId);
            intent1.putExtra(TextHelper.decode("", 255), this.loginThread.activity.token);
            this.loginThread.activity.startActivity(intent1);
            // Finishing removes the welcome screen, so back from clas_actualizar does not return
            // to it.
            this.loginThread.activity.finish();

        } else if (loginThread.activity.userId == 0) {
            Toast.makeText(this.loginThread.activity.getApplicationContext(), loginThread.activity.userName, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this.loginThread.activity.getApplicationContext(), TextHelper.decode("", 3), Toast.LENGTH_SHORT).show();
        }
    }
}
