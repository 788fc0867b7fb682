package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.ConnectivityChecker;

import app.zoom.TaskExecutors;

import exceptions.ConnectivityException;

/**
 * Monitorea la conectividad de la red y comunica los cambios mediante un callback.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Interfaz que define el contrato para recibir notificaciones de cambios de conectividad.
     */
    public interface ConnectivityCallback {
        /**
         * Se ejecuta cuando cambia el estado de la conectividad.
         * @param checker Instancia con información sobre la conectividad actual.
         */
        void onConnectivityChanged(ConnectivityChecker checker);
    }

    // Listener para notificar eventos de conectividad.
    private ConnectivityCallback listener;

    /** Constructor vacío para el Sistema, requerido por la estructura de BroadcastReceiver */
    public ConnectivityReceiver() {}

    /**
     * Constructor que recibe un callback para notificar eventos de conectividad.
     * @param listener Callback que implementa las acciones a realizar cuando cambia la conectividad.
     */
    public ConnectivityReceiver(ConnectivityCallback listener) {
        this.listener = listener;
    }

    /**
     * Este metodo es llamado cuando ocurre un broadcast registrado.
     * Se crea una instancia de ConnectivityChecker para determinar el estado de conectividad
     * y luego se invoca el callback correspondiente.
     * @param context El contexto de la aplicación
     * @param intent La información del broadcast que desencadenó este evento.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Se crea una instancia de ConnectivityChecker usando TaskExecutors.getDefault() y el contexto proporcionado.
            ConnectivityChecker checker = new ConnectivityChecker(TaskExecutors.getDefault(), context);
            // Se notifica al listener sobre el cambio en la conectividad.
            listener.onConnectivityChanged(checker);
        } catch (ConnectivityException e) {
            // Se captura cualquier excepción relacionada con la conectividad, pero no se realiza ninguna acción.
        }
    }
}
