package com.example.itsystems.projectsicoamovil;

import app.core.PrefsHelper;
import app.location.TextHelper;
import app.task.CatalogCountTask;
import strings.StringTable;

import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.DataLoaderThread;

import java.util.Calendar;

class ActualizarCatalogoCallback implements CatalogCountTask.CatalogCountListener {
    final DataLoaderThread.SyncCatalogRunnable syncRunnable;

    ActualizarCatalogoCallback(DataLoaderThread.SyncCatalogRunnable runnable) {
        this.syncRunnable = runnable;
    }

    @Override
    public void onCountLoaded(CatalogoCount result) {
        clas_actualizar activity;
        int seed;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            activity = null;
        } else {
            activity = syncRunnable.loader.activity;
            seed = TextHelper.nextRandomPositive();
        }
        PrefsHelper.putBoolean(activity, TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookupString(104, "")
                : "", 551), true);
        if (result != null
                && clas_actualizar.verifyDataIntegrity(syncRunnable.loader.activity, result,
                syncRunnable.catalog.queryFirstInt(),
                syncRunnable.catalog.countRows(),
                syncRunnable.catalog.getIntegerValue(),
                syncRunnable.catalog.getFirstId(),
                syncRunnable.catalog.readIntegerValue(),
                syncRunnable.catalog.getSecondId(),
                syncRunnable.catalog.queryCount(),
                syncRunnable.catalog.getFirstIntValue(),
                syncRunnable.catalog.getCurrentId(),
                syncRunnable.catalog.queryCurrentId(),
                syncRunnable.catalog.getFirstInteger(),
                syncRunnable.catalog.getTotalCount(),
                syncRunnable.catalog.readCurrentId())) {
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                activity = null;
            } else {
                activity = syncRunnable.loader.activity;
                seed = TextHelper.nextRandomPositive();
            }
            String message = seed * 5 % seed != 0 ? StringTable.lookupString(77, "") : "";
            if (Integer.parseInt("0") == 0) {
                message = TextHelper.transform(message, 47);
            }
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
            syncRunnable.loader.activity.totalCatalogos = syncRunnable.catalog.countRows();
            syncRunnable.catalog.insertValue(Integer.parseInt("0") != 0 ? null : sb2.toString());
            syncRunnable.loader.activity.progressDialog.dismiss();
            TextView tvMensaje = Integer.parseInt("0") == 0 ? syncRunnable.loader.activity.tvMensaje : null;
            StringBuilder sb3 = new StringBuilder();
            seed = Integer.parseInt("0") != 0 ? 1 : TextHelper.nextRandomPositive();
            String prefix = seed * 3 % seed != 0
                    ? TextHelper.transform("", 42)
                    : "";
            if (Integer.parseInt("0") == 0) {
                prefix = TextHelper.transform(prefix, 4);
            }
            sb3.append(prefix);
            sb3.append(Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity.totalCatalogos);
            seed = TextHelper.nextRandomPositive();
            String suffix = seed * 2 % seed != 0
                    ? StringTable.lookupString(36, "")
                    : "";
            if (Integer.parseInt("0") == 0) {
                suffix = TextHelper.transform(suffix, 161);
            }
            tvMensaje.setText(sb3.append(suffix).toString());
            TextView tvTotal = Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity.tvTotal;
            if (Integer.parseInt("0") == 0) {
                tvTotal.setVisibility(0);
            }
            TextView tvMensaje2 = Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity.tvMensaje;
            if (Integer.parseInt("0") == 0) {
                tvMensaje2.setVisibility(0);
            }
            (Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity).btnActualizar.setEnabled(false);
        } else {
            if (Integer.parseInt("0") != 0) {
                activity = null;
                seed = 1;
            } else {
                activity = syncRunnable.loader.activity;
                seed = TextHelper.nextRandomPositive();
            }
            String message = seed * 5 % seed != 0 ? StringTable.lookupString(86, "") : "";
            if (Integer.parseInt("0") == 0) {
                message = TextHelper.transform(message, 116);
            }
            PrefsHelper.putBoolean(activity, message, false);
            Toast.makeText(Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity,
                    (Integer.parseInt("0") != 0 ? null : syncRunnable.loader.activity.getApplicationContext())
                            .getString(Integer.parseInt("0") != 0 ? 1 : R.string.integirdad_datos_error),
                    1).show();
            syncRunnable.loader.activity.progressDialog.dismiss();
        }
    }
}
