/*
 * Runs the login sequence off the UI thread. It first checks the inspector links cached in the
 * local database against the activity's inspector id, and refetches them through the activity when
 * none are cached or the first one belongs to a different inspector. It then initialises the
 * shared ApiService and logs in with the activity's credentials, token and selected id. The result
 * goes into the activity's currentUser field and is handed to the UI thread through a
 * UiUpdateRunnable.
 */
package com.example.itsystems.projectsicoamovil;

import service.ApiService;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import java.util.List;

class LoginThread extends Thread {
    /**
     * Activity whose fields supply the credentials and receive both the fetched inspectors and the
     * login result.
     */
    final claas_bienvenido activity;

    LoginThread(claas_bienvenido activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        DatabaseHelper dals=new DatabaseHelper(activity.getApplicationContext());
        List<InspectorJLSVFisica> inspectors=dals.getInspectors();

        if(inspectors!=null) {

            // stored links belong to another inspector: clear them and reload
            if (inspectors.get(0).GetIdInspector().intValue() != activity.inspectorId.intValue()) {

                dals.clearJlsv();

                // loadInspectors runs its request on this background thread and leaves the list in
                // activity.inspectors, which UiUpdateRunnable later writes to the database.
                this.activity.loadInspectors(this.activity.username, this.activity.password, this.activity.inspectorId);
            }
        }
        else{
            this.activity.loadInspectors(this.activity.username,this.activity.password,this.activity.inspectorId);
        }

        dals.close();

        try {
            ApiService apiService = ApiService.getInstance();
            apiService.init(this.activity,this.activity.username, this.activity.password);
            UserRequest userReq = new UserRequest(this.activity.username, this.activity.password,this.activity.token,this.activity.selectedId);
            User user = ApiService.getInstance().login(userReq);
            if (user != null) {

                this.activity.currentUser = user;
            } else {
                this.activity.currentUser = null;
            }
        }
        catch (Exception e){
            // A thrown exception leaves currentUser as it was before this call.
            e.printStackTrace();

        }

        // The UI update is posted whether or not login succeeded, so the runnable runs once per
        // thread.
        this.activity.runOnUiThread(new UiUpdateRunnable(this));
    }

}
