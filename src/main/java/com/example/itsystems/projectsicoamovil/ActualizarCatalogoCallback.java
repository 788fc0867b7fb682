/*
 * Handles the result of a catalog count request for the clas_actualizar activity, which it reaches
 * through the SyncCatalogRunnable's loaderThread owner. It first sets a preference flag, then has
 * the activity compare the downloaded counts against thirteen local table counts from the
 * runnable's database. On a match it stores a date string and the huerta count, updates the
 * activity's labels and disables its update button. Otherwise it stores a false flag and shows an
 * error toast. Both paths dismiss the activity's processDialog, so that dialog must exist before
 * the callback fires.
 */
package com.example.itsystems.projectsicoamovil;

import app.core.PrefsHelper;
import app.location.TextHelper;
import app.task.CatalogCountTask;
import strings.StringTable;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;

import java.util.Calendar;

/**
 * Listener handed to CatalogCountTask; it keeps the runnable that leads both to the activity and
 * to the local database.
 */
class ActualizarCatalogoCallback implements CatalogCountTask.CatalogCountListener {
    /**
     * Gives the owning activity through loaderThread.owner, and the database used for every count
     * and for the date insert.
     */
    final SyncCatalogRunnable syncRunnable;

    ActualizarCatalogoCallback(SyncCatalogRunnable runnable) {
        this.syncRunnable = runnable;
    }

    @Override
    public void onCountLoaded(CatalogoCount result) {
        clas_actualizar activity;
        int seed;
        // parseInt of "0" yields zero, so this arm and the similar null-assigning arms below never
        // run, and the owner activity and a fresh seed are used.
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            activity = null;
        } else {
            activity = syncRunnable.loaderThread.owner;
            seed = TextHelper.nextRandomPositive();
        }
        // Written true before the counts are checked, whatever the outcome; the key comes from
        // TextHelper.transform with 551.
        PrefsHelper.putBoolean(activity, TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookupString(104, "")
                : "", 551), true);
        // A null result skips verification and goes straight to the failure path; otherwise
        // verifyCounts decides, with each of the thirteen local counts queried afresh here.
        if (result != null
                && syncRunnable.loaderThread.owner.verifyCounts(result,
                syncRunnable.database.countInspectores(),
                syncRunnable.database.countHuertas(),
                syncRunnable.database.countTiposFruta(),
                syncRunnable.database.countEmpaques(),
                syncRunnable.database.countCosechadoras(),
                syncRunnable.database.countMunicipios(),
                syncRunnable.database.countArchivos(),
                syncRunnable.database.countEvidencias(),
                syncRunnable.database.countParametros(),
                syncRunnable.database.countDentroPolig(),
                syncRunnable.database.countDentroPoligMunicipios(),
                syncRunnable.database.countDentroPoligHuertas(),
                syncRunnable.database.countReleco())) {
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                activity = null;
            } else {
                activity = syncRunnable.loaderThread.owner;
                seed = TextHelper.nextRandomPositive();
            }
            String message = seed * 5 % seed != 0 ? StringTable.lookupString(77, "") : "";
            if (Integer.parseInt("0") == 0) {
                message = TextHelper.transform(message, 47);
            }
            // A second flag, set true only after verification passes.
            PrefsHelper.putBoolean(activity, message, true);
            Calendar cal = Calendar.getInstance();
            if (Integer.parseInt("0") != 0) {
                cal = null;
            }
            int year = cal.get(Calendar.YEAR);
            if (Integer.parseInt("0") != 0) {
                cal = null;
                year = 1;
            }
            // Calendar.MONTH is zero-based, so one is added; January becomes 1.
            int month = cal.get(Calendar.MONTH) + 1;
            if (Integer.parseInt("0") != 0) {
                month = 1;
            }
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Date written as day, month and year
            StringBuilder sb2 = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                sb2.append("");
            }
            String day2 = null;
            if (Integer.parseInt("0") != 0) {
                day = 1;
            } else {
                // Appends the day, then the month, then the year, with day2 and year2 placed
                // between them.
                sb2.append(day);
                day2 = "";
            }
            if (Integer.parseInt("0") != 0) {
                month = 1;
            } else {
                sb2.append(day2);
            }
            if (Integer.parseInt("0") == 0) {
                sb2.append(month);
            }
            String year2 = "";
            if (Integer.parseInt("0") == 0) {
                sb2.append(year2);
                sb2.append(year);
            }
            // totalCatalogos takes only the huerta count, not a sum over the other tables, and is
            // shown in the message below.
            syncRunnable.loaderThread.owner.totalCatalogos = syncRunnable.database.countHuertas();
            // Records the built string as the catalog update date.
            syncRunnable.database.insertFechaCatalogo(Integer.parseInt("0") != 0 ? null : sb2.toString());
            syncRunnable.loaderThread.owner.processDialog.dismiss();
            TextView tvMensaje = Integer.parseInt("0") == 0 ? syncRunnable.loaderThread.owner.txtInserted : null;
            StringBuilder sb3 = new StringBuilder();
            seed = Integer.parseInt("0") != 0 ? 1 : TextHelper.nextRandomPositive();
            String prefix = seed * 3 % seed != 0
                    ? TextHelper.transform("", 42)
                    : "";
            if (Integer.parseInt("0") == 0) {
                prefix = TextHelper.transform(prefix, 4);
            }
            // The message is the prefix, then totalCatalogos, then the suffix, and is written into
            // txtInserted.
            sb3.append(prefix);
            sb3.append(Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner.totalCatalogos);
            seed = TextHelper.nextRandomPositive();
            String suffix = seed * 2 % seed != 0
                    ? StringTable.lookupString(36, "")
                    : "";
            if (Integer.parseInt("0") == 0) {
                suffix = TextHelper.transform(suffix, 161);
            }
            tvMensaje.setText(sb3.append(suffix).toString());
            TextView tvTotal = Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner.txtFinalized;
            if (Integer.parseInt("0") == 0) {
                // Shows both result labels once the message text is set.
                tvTotal.setVisibility(View.VISIBLE);
            }
            TextView tvMensaje2 = Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner.txtInserted;
            if (Integer.parseInt("0") == 0) {
                tvMensaje2.setVisibility(View.VISIBLE);
            }
            (Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner).btnUpdate.setEnabled(false);
        } else {
            if (Integer.parseInt("0") != 0) {
                activity = null;
                seed = 1;
            } else {
                activity = syncRunnable.loaderThread.owner;
                seed = TextHelper.nextRandomPositive();
            }
            String message = seed * 5 % seed != 0 ? StringTable.lookupString(86, "") : "";
            if (Integer.parseInt("0") == 0) {
                message = TextHelper.transform(message, 116);
            }
            // The failure path writes false under its own key, unlike the true written at the top.
            PrefsHelper.putBoolean(activity, message, false);
            // Long toast built from the integirdad_datos_error resource, read through the
            // application context.
            Toast.makeText(Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner,
                    (Integer.parseInt("0") != 0 ? null : syncRunnable.loaderThread.owner.getApplicationContext())
                            .getString(Integer.parseInt("0") != 0 ? 1 : R.string.integirdad_datos_error),
                    Toast.LENGTH_LONG).show();
            // The dialog is dismissed here as well, so it closes on either outcome.
            syncRunnable.loaderThread.owner.processDialog.dismiss();
        }
    }
}
