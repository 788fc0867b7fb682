/*
 * Runs one catalog-count request off the UI thread while an indeterminate progress dialog is on
 * screen, then hands the result to an optional listener. onPreExecute opens the dialog.
 * doInBackground passes its integers to loadCount, which asks ApiService for the count.
 * onPostExecute passes the result to deliverResult, which closes the dialog and then calls the
 * listener. On any failure the listener receives null.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;

import app.location.TextHelper;
import strings.StringTable;
import service.ApiService;

public class CatalogCountTask extends AsyncTask<Integer, Integer, CatalogoCount> {

/**
 * Created only in onPreExecute, so deliverResult depends on onPreExecute having run first.
 */
ProgressDialog progressDialog;
private Context context;

/**
 * May stay null, in which case the result is dropped after the dialog closes.
 */
public CatalogCountListener listener = null;

public interface CatalogCountListener {
    void onCountLoaded(CatalogoCount result);
}

public CatalogCountTask(Context context, CatalogCountListener listener) {
    this.context = context;
    this.listener = listener;
}

@Override
protected void onPreExecute() {
    try {
        int r = StringTable.nextValue();
        String title = StringTable.select(23 * 39, 
                                          r * 3 % r == 0 ? "" : StringTable.select(55, ""));
        int r2 = StringTable.nextValue();
        progressDialog = ProgressDialog.show(context,
                                             title,
                                             StringTable.select(76, 
                                                                r2 * 2 % r2 != 0 ? TextHelper.transform("", 68) : ""),
                                             true);                 // Indeterminado
        super.onPreExecute();
    } catch (CountTaskException e) { }
}

protected CatalogoCount loadCount(Integer... param) {
    // Only the first argument is read, so executing the task with no arguments throws here.
    Integer tipoDownloadable = param[0];
    CatalogoCount result = null;
    // Any exception from the service is printed and swallowed, leaving result null.
    try {
        result = ApiService.getInstance()
                           .fetchCatalogCount(tipoDownloadable);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return result;
}

protected void deliverResult(CatalogoCount result) {
    // The dialog is closed before the listener runs, so the listener can open its own UI.
    progressDialog.dismiss();
    if (listener != null) {
        listener.onCountLoaded(result);
    }
    super.onPostExecute(result);
}

@Override
protected CatalogoCount doInBackground(Integer... params) {
    try {
        return loadCount(params);
    } catch (CountTaskException e) {
        return null;
    }
}

@Override
protected void onPostExecute(CatalogoCount result) {
    try {
        deliverResult(result);
    } catch (CountTaskException e) { }
}
}
