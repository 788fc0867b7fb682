/*
 * Processes one queued sync. For each pending receipt id from DatabaseHelper, it posts the
 * receipt, asks the server which photos are still missing, uploads those, and only then deletes
 * the receipt locally. Any failure stops the loop, leaving that receipt and the later ones stored
 * for the next run.
 */
package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import app.zoom.SyncNotifier;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

import service.ApiService;

/**
 * Sube en segundo plano los recibos guardados con sus fotografías e informa el avance,
 * el final o el error mediante '''SyncNotifier'''.
 */
public class SyncService extends JobIntentService {

    // Identificador del trabajo (el de NetworkSchedulerService es 1).
    private static final int JOB_ID = 2;

    /**
     * Encola una sincronización.
     * @param context Contexto de la aplicación.
     * @param work Intent dirigido a '''SyncService'''.
     **/
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService requires every enqueue for this class to use the same job id, so JOB_ID
        // must stay fixed.
        enqueueWork(context, SyncService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SyncNotifier notifier = new SyncNotifier(this);
        DatabaseHelper db = new DatabaseHelper(this);
        ApiService api = ApiService.getInstance();
        try {
            notifier.sendStatus();
            List<Integer> recibos = db.getPendingRecibos();
            for (int i = 0; i < recibos.size(); i++) {
                int id = recibos.get(i);
                // Se sube el recibo, se consultan las fotografías que el servidor aún no tiene y se suben.
                Response<EvidenciaResult> enviado = api.uploadReceipt(db.getReciboAux(id));
                // Each step runs only if the previous one answered, so a null from uploadReceipt
                // or checkEvidencias ends as a null subidas.
                Response<List<String>> faltantes = enviado == null ? null
                        : api.checkEvidencias(TextUtils.join(",", db.getPendingFotos(id)));
                // An empty missing list means the server already has every photo, so nothing is
                // uploaded. Part progress example: part 2 of 4 with 50 of 100 bytes sent gives (1
                // + 0.5) / 4 = 0.375.
                Boolean subidas = faltantes == null || faltantes.getData() == null ? null
                        : faltantes.getData().isEmpty() ? Boolean.TRUE
                        : api.uploadEvidencias(this, faltantes.getData(), (bytes, total, parte, partes) ->
                                notifier.sendDetailedProgress((parte - 1 + (double) bytes / total) / partes, partes, parte));
                if (!Boolean.TRUE.equals(subidas)) {
                    throw new IllegalStateException(getString(R.string.message_upload_failed));
                }
                // Deleted only after its photos are confirmed, so a failure keeps the receipt for
                // a retry.
                db.deleteRecibo(id);
                // The percentage uses integer division: after the first of three receipts, 100 * 1
                // / 3 = 33.
                notifier.sendProgress(100 * (i + 1) / recibos.size());
            }
            notifier.sendComplete();
        } catch (RuntimeException e) {
            notifier.notifyError(e);
        } finally {
            db.close();
        }
    }
}
