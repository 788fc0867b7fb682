package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import codec.StringDecoder;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;

import errors.ServiceException;

import app.network.ConnectivityChecker;

import strings.StringTable;

import service.ApiService;

public class NetworkSchedulerService extends JobService implements ConnectivityReceiver.ConnectivityCallback {

    // Etiqueta '''TAG'''.
    private static final String TAG = NetworkSchedulerService.class.getSimpleName();

    // '''ConnectivityReceiver''' para manejar cambios en la conectividad.
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Este metodo se llama cuando la conectividad cambia.
     * Verifica el estado de la conectividad y, si es posible, ejecuta '''SyncService''' con
     * los parámetros correspondientes.
     * @param checker El '''ConnectivityChecker''' que contiene la información del estado actual de la conectividad.
     **/
    @Override
    public void onConnectivityChanged(ConnectivityChecker checker) {
        try {
            // Se verifica la conectividad.
            checker.checkConnectivity(new ConnectivityChecker.ConnectivityCallback() {

                /**
                 * Se llama al verificar la conectividad y se muestra un mensaje de conexión o desconexión,
                 * segun el caso.
                 * Se obtienen los parámetros y, si es necesario, se inicia '''SyncService'''.
                 * @param connected Indica si hay conexión disponible o no.
                 * @param wifi Indica si está conectado a WiFi.
                 **/
                @Override
                public void onResult(boolean connected, boolean wifi) {
                    // Se determina el mensaje y el tipo de Toast a mostrar segun el estado de la conectividad.
                    int key = StringDecoder.key();
                    String message;
                    int shift;
                    if (connected) {
                        message = key * 4 % key != 0 ? StringTable.get(58, "")
                                : "";
                        shift = 10;
                    } else {
                        message = key * 5 % key == 0 ? ""
                                : StringDecoder.decode("", 36);
                        shift = 11;
                    }
                    String string = StringDecoder.decode(message, shift);
                    int toast = Toast.LENGTH_SHORT;
                    int parseInt = Integer.parseInt("0");
                    Parametros parametros = null;
                    (parseInt != 0 ? null : Toast.makeText(NetworkSchedulerService.this.getApplicationContext(), string, toast))
                            .show();
                    // Carga la configuración.
                    DatabaseHelper db = new DatabaseHelper(NetworkSchedulerService.this);
                    if (Integer.parseInt("0") != 0) {
                        db = null;
                    } else {
                        parametros = db.loadParametros();
                    }

                    db.close();

                    // Si se tiene la configuración, las aplica.
                    if (parametros != null) {
                        Intent intent;
                        String extraKey;
                        String extraValue;
                        int extraShift;
                        // Si se cargan datos solamente con WiFi.
                        if (parametros.isOnlyWIFI()) {
                            // Si no hay conexión a WiFi, no se hace nada.
                            if (!wifi || !connected) {
                                return;
                            }
                            // Se crea un intent y se preparan los parámetros requeridos.
                            intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                            int key1 = StringDecoder.key();
                            extraKey = StringDecoder.decode(key1 * 4 % key1 == 0 ? ""
                                    : StringTable.get(115, ""), 6);
                            int key2 = StringDecoder.key();
                            extraValue = key2 * 2 % key2 != 0 ? StringDecoder.decode("", 103)
                                    : "";
                            extraShift = 232;
                        // En caso que se puedan utilizar datos móviles en caso de que no sea WiFi.
                        } else {
                            // Si no hay conexión a WiFi ni datos móviles, no se hace nada.
                            if (!connected) {
                                return;
                            }
                            // Se crea un intent y se preparan los parámetros requeridos.
                            intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                            int key1 = StringDecoder.key();
                            extraKey = StringDecoder.decode(key1 * 3 % key1 != 0 ? StringDecoder.decode("", 9) : "", 185);
                            int key2 = StringDecoder.key();
                            extraValue = key2 * 2 % key2 != 0 ? StringDecoder.decode("", 49) : "";
                            extraShift = 4;
                        }
                        intent.putExtra(extraKey, StringDecoder.decode(extraValue, extraShift));
                        SyncService.enqueueWork(NetworkSchedulerService.this, intent);
                    }
                }
            });
        } catch (ServiceException e) {}
    }

    /**
     * Se llama cuando se crea el servicio.
     * Inicializa el '''ConnectivityReceiver'''.
     **/
    @Override
    public void onCreate() {
        super.onCreate();
        int parseInt = Integer.parseInt("0");
        NetworkSchedulerService service = null;
        int step;
        int divisor;
        int dividend;
        String tag;
        if (parseInt != 0) {
            step = 8;
            divisor = 0;
            dividend = 256;
            tag = null;
        } else {
            tag = TAG;
            step = 4;
            divisor = 95;
            dividend = 411;
        }
        int seed = 1;
        int seed1;
        int index;
        if (step != 0) {
            index = dividend / divisor;
            seed1 = StringTable.seed();
            seed = seed1;
        } else {
            seed1 = 1;
            index = 1;
        }
        String message = StringTable.get(index,
                seed * 3 % seed1 == 0 ? "" : StringDecoder.decode("", 40));
        if (Integer.parseInt("0") == 0) {
            Log.i(tag, message);
            service = this;
        }
        service.connectivityReceiver = new ConnectivityReceiver(this);
    }

    /**
     * Se llama al iniciar el servicio.
     * @param intent El Intent que se usó para iniciar el servicio.
     * @param flags Banderas adicionales sobre cómo se inició el servicio.
     * @param startId Identificador único del comando.
     * @return START_NOT_STICKY, indicando que el servicio no se reinicia si es eliminado.
     **/
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = TAG;
        int key = StringDecoder.key();
        String message;
        if (key * 3 % key == 0) {
            message = "";
        } else {
            message = StringDecoder.decode("", 68);
        }
        Log.i(tag, Integer.parseInt("0") == 0 ? StringDecoder.decode(message, 5) : message);
        return START_NOT_STICKY;
    }

    /**
     * Se llama al iniciar un trabajo.
     * Se registra el '''ConnectivityReceiver''' y se inicia '''ApiService'''.
     * @param jobParameters Parámetros del trabajo.
     * @return true si el trabajo ha comenzado, false si no.
     **/
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        String tag = TAG;
        StringBuilder builder = new StringBuilder();
        int key;
        int divisor;
        int factor;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = StringDecoder.key();
            divisor = key;
            factor = 3;
        }
        String prefix;
        if (key * factor % divisor != 0) {
            prefix = StringTable.get(63, "");
        } else {
            prefix = "";
        }
        int step;
        String marker;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            marker = "0";
        } else {
            prefix = StringDecoder.decode(prefix, 3);
            step = 5;
            marker = "0";
        }
        NetworkSchedulerService service = null;
        ConnectivityReceiver receiver;
        if (step != 0) {
            builder.append(prefix);
            receiver = this.connectivityReceiver;
            marker = "0";
        } else {
            receiver = null;
        }
        if (Integer.parseInt(marker) == 0) {
            Log.i(tag, builder.append(receiver).toString());
        }
        ConnectivityReceiver receiverToRegister = this.connectivityReceiver;
        int key1 = StringDecoder.key();
        IntentFilter filter = new IntentFilter(StringDecoder.decode(key1 * 5 % key1 != 0 ? StringTable.get(32, "")
                : "", -7));
        int startStep;
        ApiService apiService;
        if (Integer.parseInt("0") != 0) {
            startStep = 14;
            apiService = null;
        } else {
            registerReceiver(receiverToRegister, filter);
            apiService = ApiService.getInstance();
            startStep = 13;
        }
        String value;
        if (startStep != 0) {
            service = this;
            value = "";
        } else {
            value = null;
        }
        apiService.start(service, value, "");
        return true;
    }

    /**
     * Se llama cuando un trabajo se detiene.
     * Se desregistra el '''ConnectivityReceiver'''.
     * @param jobParameters Parámetros del trabajo.
     * @return true si el trabajo ha sido detenido, false si no.
     **/
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        String tag = TAG;
        int index;
        int seed;
        if (Integer.parseInt("0") != 0) {
            index = 1;
            seed = 1;
        } else {
            index = 703;
            seed = StringTable.seed();
        }
        String message = StringTable.get(index, seed * 3 % seed != 0 ? StringDecoder.decode("", 71) : "");
        JobService service;
        if (Integer.parseInt("0") != 0) {
            service = null;
        } else {
            Log.i(tag, message);
            service = this;
        }
        service.unregisterReceiver(connectivityReceiver);
        return true;
    }
}
