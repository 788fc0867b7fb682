/*
 * Downloads the file named by a key into local storage while a horizontal, non-cancellable
 * progress dialog shows the percentage. At the end it toasts a result message and notifies an
 * optional listener. The constructor creates the dialog, and onPreExecute sets it up and shows it.
 * downloadFile then runs on a worker thread. It reads Parametros to choose the URL, which is
 * either returned by ApiService for the key or is a fixed prefix followed by the key. It streams
 * the body into a FileManager output stream in 1 KB chunks. Progress reaches the dialog through
 * onProgressUpdate, and the returned message reaches the toast through onPostExecute.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.core.FileManager;
import app.location.TextHelper;
import strings.StringTable;
import service.ApiService;

public class FileDownloadTask extends AsyncTask<
        String,             // 0: Nombre del archivo a descargar
        Integer,            // 1: porcentaje completado
        String> {           // Resultado de la descarga (mensaje)

private ProgressDialog progressDialog;
private Context context;
/**
 * Supplies the destination stream for the key.
 */
private FileManager storage = new FileManager();

public DownloadListener listener = null;

public interface DownloadListener {
    void onFinished();
}

public FileDownloadTask(Context context) {
    this.context = context;
    // Built here rather than in onPreExecute, so both constructors leave a dialog ready to be
    // configured and shown.
    this.progressDialog = new ProgressDialog(this.context);
}

public FileDownloadTask(Context context, DownloadListener listener) {
    this.context = context;
    this.progressDialog = new ProgressDialog(this.context);
    this.listener = listener;
}

@Override
protected void onPreExecute() {
    super.onPreExecute();

    int r = StringTable.nextValue();
    progressDialog.setTitle(StringTable.select(-56, 
                                               r * 3 % r != 0 ? StringTable.select(115, "") : ""));
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    r = StringTable.nextValue();
    progressDialog.setMessage(StringTable.select(6, 
                                                 r * 2 % r != 0 ? StringTable.select(54, "") : ""));
    progressDialog.setCancelable(false);
    progressDialog.show();
}

// Este método se ejecuta en un thread secundario
protected String downloadFile(String... param) {
    // Only the first argument is used, as both the file name and the lookup key.
    String clave = param[0];
    String result = null;

    try {
        // Opened only to read the parameters and closed right after the URL is built, before any
        // network work.
        DatabaseHelper helper = new DatabaseHelper(context.getApplicationContext());
        Parametros parametros = helper.loadParametros();

        int r;
        URL url = parametros.isContenedorJSConSeguridad() ?
                  new URL(ApiService.getInstance().fetchScriptJs(clave)) :
                  new URL(TextHelper.transform((r = TextHelper.nextRandomPositive()) * 5 % r != 0 ? StringTable.select(101, "") : "", 4) + clave);
        helper.close();

        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.connect();

        // Any status other than 200 ends the download before a destination file is opened,
        // returning a message instead.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            r = TextHelper.nextRandomPositive();
            return TextHelper.transform(r * 3 % r == 0 ? 
                                        "" : 
                                        TextHelper.transform("", 72),
                                        95);
        }

        // Archivo destino
        FileOutputStream outputStream = storage.openOutputStream(context, clave);
        // A null stream means the destination could not be opened, so nothing is read from the
        // connection.
        if (outputStream == null) {
            r = TextHelper.nextRandomPositive();
            return TextHelper.transform(r * 4 % r != 0 ? StringTable.select(87, "") : "", 559);
        }

        // Contenido del archivo desde URL
        InputStream inputStream = connection.getInputStream();

        // Returns -1 when the server sends no length, which the check below guards against.
        int fileLength = connection.getContentLength();         // Tamaño del archivo destino
        int total = 0;
        byte data[] = new byte[1024];
        int count;

        while ((count = inputStream.read(data)) != -1) {
            // Almacena en archivo destino
            outputStream.write(data, 0, count);

            total += count;
            // Publica el progreso de la descarga
            if (fileLength > 0) {
                // The float division keeps the fraction. For example, a total of 1024 out of 4096
                // gives 0.25 × 100 = 25, whereas integer division would give 0 until the end.
                this.publishProgress((int)(total / (float)fileLength * 100));
            }
        }

        outputStream.close();
        inputStream.close();
        connection.disconnect();

    } catch (MalformedURLException e) {
        int r = TextHelper.nextRandomPositive();
        result = TextHelper.transform(r * 5 % r != 0 ? TextHelper.transform("", 84) : "", 117);
    } catch (IOException e) {
        int r = TextHelper.nextRandomPositive();
        result = TextHelper.transform(r * 2 % r == 0 ? "" : TextHelper.transform("", 3), 114);
    }
    // A null result means neither an early return nor a catch happened, so the download finished
    // and the success message is used.
    if (result == null) {
        int r = TextHelper.nextRandomPositive();
        result = TextHelper.transform(r * 5 % r != 0 ? StringTable.select(19, "") : "", 99);
    }

    return result;
}

/**
 * Runs on the UI thread, and progress[0] is the percentage published by downloadFile.
 */
protected void updateProgress(Integer... progress) {
    try {
        super.onProgressUpdate(progress);
        progressDialog.setProgress(progress[0]);
    } catch (DownloadTaskException e) { }
}

/**
 * Always closes the dialog and shows the message before notifying the listener.
 */
protected void showResult(String result) {
    super.onPostExecute(result);
    progressDialog.dismiss();
    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();

    if (listener != null) {
        listener.onFinished();
    }
}

@Override
protected String doInBackground(String... params) {
    try {
        return downloadFile(params);
    } catch (DownloadTaskException e) {
        return null;
    }
}

@Override
protected void onPostExecute(String result) {
    try {
        showResult(result);
    } catch (DownloadTaskException e) { }
}

@Override
protected void onProgressUpdate(Integer... values) {
    try {
        updateProgress(values);
    } catch (DownloadTaskException e) { }
}
}
