package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import codec.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.NotificationHelper;

import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.Objects;

import strings.StringTable;

public class RetryJobReceiver extends BroadcastReceiver {
    // Instancia de NotificationHelper para gestionar notificaciones.
    NotificationHelper notifier;

    /**
     * Metodo que se invoca cuando se recibe una di transmisión.
     * Procesa el intent para verificar el ID de la notificación y el tipo de acción,
     * y ejecuta la lógica correspondiente según la acción recibida.
     * @param context Contexto de la aplicación.
     * @param intent Intención que contiene información sobre la acción a realizar.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.notifier = new NotificationHelper(context);
        // Obtiene el tag para el ID de notificación y su valor por defecto.
        int key = StringDecoder.key();
        String tag_notification = StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 94), 105);
        int actionIndex = 0;
        int default_notification = 0;
        int notificationId = intent.getIntExtra(tag_notification, default_notification);
        int parseInt = Integer.parseInt("0");
        Intent intentService = null;
        int step;
        String action;

        // Se obtiene la acción del intent.
        if (parseInt != 0) {
            step = 5;
            notificationId = 1;
            action = null;
        } else {
            action = intent.getAction();
            step = 8;
        }
        if (step != 0) {
            Objects.requireNonNull(action);
        } else {
            action = null;
        }

        // Se maneja la acción recibida en el intent.
        int hashCode = action.hashCode();
        if (hashCode != 774214372) {
            if (hashCode == 787873599) {
                int key1 = StringDecoder.key();
                if (!action.equals(StringDecoder.decode(key1 * 2 % key1 != 0 ? StringDecoder.decode("", 114)
                        : "", 6))) {
                    actionIndex = -1;
                }
            } else {
                actionIndex = -1;
            }
        } else {
            int key1 = StringDecoder.key();
            if (action.equals(StringDecoder.decode(key1 * 4 % key1 != 0 ? StringTable.get(86, "") : "", 6))) {
                actionIndex = 1;
            } else {
                actionIndex = -1;
            }
        }
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                this.notifier.cancelNotification(notificationId);
            }
        } else {
            // Cancela la notificación y vuelve a encolar la sincronización.
            NotificationHelper helper = this.notifier;
            if (Integer.parseInt("0") == 0) {
                helper.cancelNotification(notificationId);
                intentService = new Intent(context, SyncService.class);
            }
            SyncService.enqueueWork(context, intentService);
        }
    }
}
