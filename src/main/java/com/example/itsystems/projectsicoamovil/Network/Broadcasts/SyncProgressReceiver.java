/*
 * Turns broadcasts about a synchronization run into notifications. It first reads a notification
 * id, a maximum, a progress value and a current count from the intent extras, then maps the
 * intent's action to an index. Index 0 builds a progress notification with a status line, index 2
 * builds a success notification that opens MainActivity, index 3 shows a generic message and index
 * 1 cancels a notification. Cancel and message use the id from the extras, while the progress and
 * success paths reach one final show call under the fixed id 1. That call reads the notification
 * stored in the progressNotification field.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import codec.StringDecoder;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.NotificationHelper;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.R;

import java.util.Objects;

import strings.StringTable;

import androidx.core.app.NotificationCompat;

public class SyncProgressReceiver extends BroadcastReceiver {
    // Instancia de NotificationHelper para gestionar notificaciones.
    NotificationHelper notifier;
    // Instancia de Builder para construir notificaciones de progreso.
    NotificationCompat.Builder progressNotification;

    /**
     * Metodo que se invoca cuando se recibe una transmisión.
     * Gestiona la actualización del progreso de la sincronización, manejando
     * acciones como actualizar el progreso, mostrar un mensaje, indicar el éxito
     * o cancelar la notificación correspondiente.
     * @param context Contexto de la aplicación.
     * @param intent Intención que contiene información sobre la acción a realizar.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Se inicializa el NotificationHelper
        this.notifier = new NotificationHelper(context);

        // Se obtienen los parámetros de la intención relacionados con la notificación.
        int key = StringDecoder.key();
        // The extra key comes from StringDecoder with shift 14; which input is decoded depends on
        // whether key * 5 divides evenly by key.
        String tag_notification = StringDecoder.decode(key * 5 % key != 0 ? StringTable.get(28, "") : "", 14);
        int progressNotificationId = 1;
        int default_notification = 1;
        // Falls back to 1 when the extra is absent, the same value as progressNotificationId, so
        // cancel and message target id 1 unless the sender supplies another id.
        int notificationId = intent.getIntExtra(tag_notification, default_notification);

        // Se obtiene el progreso máximo de la sincronización.
        int key1 = StringDecoder.key();
        String string = StringDecoder.decode(key1 * 4 % key1 != 0 ? StringTable.get(66, "") : "", 111);
        // Upper bound for the progress bar, 0 when the extra is missing; it is passed unchanged to
        // buildProgressNotification.
        int maxProgress = intent.getIntExtra(string, 0);

        int key2 = StringDecoder.key();
        String string1 = key2 * 4 % key2 != 0 ? StringTable.get(12, "") : "";
        // step starts at 3, so the progress path later takes the branch that creates the
        // StringBuilder.
        int step = 3;

        // Se obtiene el progreso actual.
        int progress = intent.getIntExtra(StringDecoder.decode(string1, 3), 0);

        int key3 = StringDecoder.key();
        String string2 = StringDecoder.decode(key3 * 3 % key3 == 0 ? "" : StringTable.get(115, ""), 84);
        // current is the count written into the progress text, before the separator and the
        // progress value.
        int current = intent.getIntExtra(string2, 0);
        String marker = "0";
        // Integer.parseInt("0") is always 0, so every parseInt != 0 branch below is skipped and
        // every == 0 branch runs.
        int parseInt = Integer.parseInt("0");
        int countStep = 5;
        String action;
        int actionStep;

        // Se obtiene la acción del intent.
        if (parseInt != 0) {
            current = 1;
            action = null;
            actionStep = 11;
        } else {
            action = intent.getAction();
            actionStep = 5;
        }
        if (actionStep != 0) {
            // actionStep is 5 here, so this check always runs: a broadcast without an action
            // throws NullPointerException before reaching the switch.
            Objects.requireNonNull(action);
        } else {
            action = null;
        }

        // Se maneja la acción recibida en el intent.
        int actionIndex;
        // The hash code only selects a candidate; equals then confirms the exact action string,
        // and a mismatch or an unknown hash yields -1.
        switch (action.hashCode()) {
            case -1934091674:
                {
                    int key5 = StringDecoder.key();
                    if (action.equals(StringDecoder.decode(key5 * 5 % key5 != 0 ? StringTable.get(10, "")
                            : "", 5))) {
                        actionIndex = 1;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case -977948351:
                {
                    int key5 = StringDecoder.key();
                    if (action.equals(StringDecoder.decode(key5 * 4 % key5 == 0 ? ""
                            : StringTable.get(96, ""), -4))) {
                        actionIndex = 3;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case 188964980:
                {
                    int key5 = StringDecoder.key();
                    if (action.equals(StringDecoder.decode(key5 * 4 % key5 != 0 ? StringDecoder.decode("", 44) : "",
                            28))) {
                        actionIndex = 0;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case 1419733577:
                {
                    int key5 = StringDecoder.key();
                    if (action.equals(StringDecoder.decode(key5 * 5 % key5 == 0 ? ""
                            : StringDecoder.decode("", 16), 5))) {
                        actionIndex = 2;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            default:
                actionIndex = -1;
                break;
        }
        String nextMarker = "0";
        NotificationHelper helper;
        // Index 0 is the progress update in the else branch; 1 cancels, 2 builds the success
        // notice, 3 shows a generic message, and -1 returns without showing anything.
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                // Cancela la notificación.
                this.notifier.cancelNotification(notificationId);
                return;
            }
            if (actionIndex != 2) {
                // Only index 3 continues past this point; -1 returns without touching any
                // notification.
                if (actionIndex != 3) {
                    return;
                }
                // Muestra un mensaje genérico.
                NotificationHelper messageHelper;
                String title;
                if (Integer.parseInt("0") != 0) {
                    messageHelper = null;
                    title = null;
                } else {
                    messageHelper = this.notifier;
                    title = context.getString(R.string.message_generic_title);
                }
                String body = context.getString(R.string.message_generic_body);
                if (Integer.parseInt("0") == 0) {
                    // Because parseInt is 0, messageHelper is the notifier and title is set, so
                    // the message is built and stored in the field before it is shown.
                    progressNotification = messageHelper.buildNotification(title, body);
                }
                // Unlike the progress and success paths, the message is shown under the id from
                // the extras and returns before the shared show call.
                this.notifier.showNotification(notificationId, progressNotification);
                return;
            }

            // Muestra la notificación de carga finalizada con éxito.
            Intent intent2 = new Intent(context, MainActivity.class);
            String string3;
            PendingIntent pendingIntent;
            int successStep;
            if (Integer.parseInt("0") != 0) {
                string3 = "0";
                pendingIntent = null;
                successStep = 12;
            } else {
                // The flags value 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing
                // PendingIntent with request code 0 for this intent keeps its identity but gets
                // the new extras.
                pendingIntent = PendingIntent.getActivity(context, 0, intent2, 134217728);
                string3 = "0";
                successStep = 11;
            }
            SyncProgressReceiver receiver;
            SyncProgressReceiver target;
            // Trace with parseInt 0: successStep is 11 here, so receiver and target become this
            // and successStep resets to 0. The next blocks raise it to 14, reset it and then add
            // 6, so every check below takes the branch that builds the notification.
            if (successStep != 0) {
                receiver = this;
                target = receiver;
                successStep = 0;
                string3 = "0";
            } else {
                successStep += 15;
                pendingIntent = null;
                receiver = null;
                target = null;
            }
            NotificationHelper notification;
            String upload_success;
            if (Integer.parseInt(string3) != 0) {
                successStep += 14;
                nextMarker = string3;
                notification = null;
                upload_success = null;
            } else {
                notification = receiver.notifier;
                upload_success = context.getString(R.string.message_upload_success);
                successStep += 14;
            }
            String file_upload_successful;
            if (successStep != 0) {
                file_upload_successful = context.getString(R.string.file_upload_successful);
                successStep = 0;
            } else {
                successStep += 7;
                marker = nextMarker;
                file_upload_successful = null;
            }
            if (Integer.parseInt(marker) != 0) {
                successStep += 9;
            } else {
                // The success notification is stored on this receiver, so the show call after the
                // if/else displays it under id 1.
                target.progressNotification = notification.buildIntentNotification(upload_success, file_upload_successful, pendingIntent);
                successStep += 6;
            }
            // successStep is 6 at this point, so helper is the notifier and progressNotificationId
            // stays 1.
            if (successStep != 0) {
                helper = this.notifier;
            } else {
                progressNotificationId = 0;
                helper = null;
            }
        } else {
            // Actualiza el progreso de la carga.
            NotificationHelper progressHelper;
            String title;
            String progressMarker;
            if (Integer.parseInt("0") != 0) {
                step = 7;
                progressMarker = "0";
                progressHelper = null;
                title = null;
            } else {
                progressHelper = this.notifier;
                title = context.getString(R.string.uploading);
                progressMarker = "0";
            }
            StringBuilder builder;
            // step still holds 3 from its declaration, so the builder is created and step drops to
            // 0.
            if (step != 0) {
                builder = new StringBuilder();
                progressMarker = "0";
                step = 0;
            } else {
                step += 4;
                builder = null;
            }
            int textStep;
            String inProgress;
            if (Integer.parseInt(progressMarker) != 0) {
                textStep = step + 6;
                inProgress = null;
            } else {
                inProgress = context.getString(R.string.in_progress);
                textStep = step + 14;
                progressMarker = "0";
            }
            // textStep is 0 + 14 here, so the in-progress label is appended and inProgress is
            // reused as a single space.
            if (textStep != 0) {
                builder.append(inProgress);
                inProgress = " ";
                progressMarker = "0";
                textStep = 0;
            } else {
                textStep += 8;
            }
            if (Integer.parseInt(progressMarker) != 0) {
                textStep += 9;
            } else {
                builder.append(inProgress);
                // The builder now holds the label, a space and current; for example, with current
                // 2 it ends in " 2".
                builder.append(current);
                textStep += 6;
            }
            int key4;
            int divisor;
            int factor;
            if (textStep != 0) {
                key4 = StringDecoder.key();
                divisor = key4;
                factor = 5;
            } else {
                key4 = 1;
                divisor = 1;
                factor = 1;
            }
            String separator;
            // Whether separator starts empty depends on key * 5 modulo key; either way it is then
            // decoded with shift 2021 before it is appended.
            if (key4 * factor % divisor == 0) {
                separator = "";
            } else {
                separator = StringDecoder.decode("", 20);
            }
            String countMarker;
            if (Integer.parseInt("0") != 0) {
                countMarker = "0";
            } else {
                separator = StringDecoder.decode(separator, 2021);
                countStep = 6;
                countMarker = "0";
            }
            if (countStep != 0) {
                builder.append(separator);
                // progress follows the separator, so the text ends with the current count, the
                // separator and the progress value, in that order.
                builder.append(progress);
                countMarker = "0";
                countStep = 0;
            } else {
                countStep += 15;
            }
            int buildStep;
            String text;
            int scale;
            if (Integer.parseInt(countMarker) != 0) {
                buildStep = countStep + 12;
                nextMarker = countMarker;
                maxProgress = 1;
                text = null;
                scale = 0;
            } else {
                text = builder.toString();
                // scale multiplies progress before it reaches buildProgressNotification: with
                // progress 3 and maxProgress 1000, the bar receives 300 out of 1000.
                scale = 100;
                buildStep = countStep + 7;
            }
            NotificationCompat.Builder builtNotification;
            if (buildStep != 0) {
                builtNotification = progressHelper.buildProgressNotification(title, text, scale * progress, maxProgress);
            } else {
                marker = nextMarker;
                builtNotification = null;
            }
            // marker is still "0", so the new progress notification replaces the stored one and
            // helper is the notifier.
            if (Integer.parseInt(marker) == 0) {
                progressNotification = builtNotification;
                helper = this.notifier;
            } else {
                helper = null;
            }
        }
        // Shared exit for the progress and success paths: both post under the fixed id 1 rather
        // than the id read from the extras.
        helper.showNotification(progressNotificationId, progressNotification);
    }
}
