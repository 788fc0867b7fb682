/*
 * Runs once at launch: registers the network-bound sync job, reads the first inspector link and
 * that inspector's record from DatabaseHelper, and passes the ids, credentials and name to
 * claas_bienvenido as extras. When no links are stored, every extra keeps its default of 0 or
 * empty text. The activity then finishes, so it never stays on the back stack.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;

import java.util.List;

/**
 * The launcher: schedules the background sync and opens the welcome screen with the inspector
 * that the database holds (none on a first run).
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One job, run whenever a network is there
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling with job id 1 replaces any pending job under that id, so each launch keeps a
        // single registration instead of stacking copies.
        scheduler.schedule(new JobInfo.Builder(1, new ComponentName(this, NetworkSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());

        int inspectorId = 0, jlsvId = 0, municipioId = 0;
        String nombre = "", usuario = "", password = "";
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<InspectorJLSVFisica> links = db.getInspectors();
        // Only the first link is used; if findInspector finds no row, the two link ids are still
        // sent while the other extras stay at their defaults.
        if (links != null) {
            inspectorId = links.get(0).GetIdInspector();
            jlsvId = links.get(0).GetIdJLSVFisica();
            Inspectores inspector = db.findInspector(inspectorId);
            if (inspector != null) {
                municipioId = inspector.GetidMunicipio();
                usuario = inspector.GetUsuario();
                password = inspector.GetPassword();
                nombre = inspector.GetNombre();
            }
        }
        // Closed before the next screen starts, since nothing below reads the database.
        db.close();

        Intent intent = new Intent(this, claas_bienvenido.class);
        // The keys come from TextHelper.decode, so the welcome screen must read them through the
        // same calls.
        intent.putExtra(TextHelper.decode("", 40), inspectorId);
        intent.putExtra(TextHelper.decode("", 243), jlsvId);
        intent.putExtra(TextHelper.decode("", 585), municipioId);
        intent.putExtra(TextHelper.decode("", 6), password);
        intent.putExtra(TextHelper.decode("", 172), usuario);
        intent.putExtra(TextHelper.decode("", -6), nombre);
        startActivity(intent);
        finish();
    }
}
