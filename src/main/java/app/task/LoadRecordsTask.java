/*
 * Reads a file in the background, collects the lines that belong to one id, and reports them to a
 * callback and a toast. The constructor creates a ProgressDialog; onPreExecute titles it and shows
 * it on the UI thread. doInBackground runs readMatchingLines with the id and file name given to
 * execute. onPostExecute then hands the list to showResult, which calls the callback, dismisses
 * the dialog and shows a short message chosen by whether any line matched.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.core.FileManager;
import app.location.TextHelper;
import strings.StringTable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LoadRecordsTask extends AsyncTask<String, Void, List<String[]>>
{
    public interface Callback {
        void onLinesLoaded(List<String[]> info);
    }

    /**
     * Opens the named file through the context; readMatchingLines treats a null stream as a file
     * with no lines.
     */
    private FileManager fileOpener = new FileManager();
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Public and non-final, so it can be replaced after construction; showResult calls it on the
     * UI thread with the loaded list.
     */
    public LoadRecordsTask.Callback callback = null;

    /**
     * The Context must be able to host a dialog, because the ProgressDialog is built here, before
     * the task runs.
     */
    public LoadRecordsTask(Context ctx, LoadRecordsTask.Callback listener) {
        context = ctx;
        progressDialog = new ProgressDialog(context);
        callback = listener;
    }

    /**
     * Expects params[0] to be the id and params[1] the file name. Passing fewer than two arguments
     * throws ArrayIndexOutOfBoundsException, because both are read before the try block.
     */
    protected List<String[]> readMatchingLines(String... params)
    {
        String districId = params[0];
        String name = params[1];
        List<String[]> res = new ArrayList<String[]>();
        try {
            FileInputStream stream = fileOpener.openInputStream(context, name);
            if (stream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // keep only lines whose first field is the requested id
                    if (line.contains(districId)) {
                        String[] data = line.split("");
                        // contains on its own would also accept lines where the id appears later
                        // or inside a longer value; this exact comparison on the first piece
                        // rejects those lines.
                        if (data[0].equals(districId)) {
                            res.add(data);
                        }
                    }
                }
                stream.close();
            }
        } catch (Exception ex) {}
        return res;
    }

    /**
     * Runs on the UI thread from onPostExecute. The callback receives the list before the dialog
     * is dismissed, and the toast text differs for an empty and a non-empty result.
     */
    protected void showResult(List<String[]> res)
    {
        super.onPostExecute(res);
        if (Integer.parseInt("0") == 0) callback.onLinesLoaded(res);
        progressDialog.dismiss();
        Toast toast;
        if (res.size() > 0) {
            int value = 1;
            int factor;
            int divisor;
            if (Integer.parseInt("0") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                value = TextHelper.nextRandomPositive();
                factor = 4;
                divisor = value;
            }
            String msg = "";
            if (value * factor % divisor != 0) {
                msg = StringTable.lookup(76, "");
            }
            if (Integer.parseInt("0") != 0) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                msg = TextHelper.transform(msg, 5);
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
        } else {
            int value = 1;
            int factor;
            int divisor;
            if (Integer.parseInt("0") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                value = TextHelper.nextRandomPositive();
                factor = 3;
                divisor = value;
            }
            String msg = "";
            if (value * factor % divisor != 0) {
                msg = TextHelper.transform(msg, 70);
            }
            msg = TextHelper.transform(msg, -12);
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    protected List<String[]> doInBackground(String... params)
    {
        // Stays null only if readMatchingLines throws TaskException; that null is then passed on
        // to onPostExecute.
        List<String[]> result = null;
        try {
            result = readMatchingLines(params);
        } catch (TaskException ignored) {}
        return result;
    }

    @Override
    protected void onPostExecute(List<String[]> info)
    {
        // Any TaskException from showResult is dropped here instead of reaching the main thread.
        try {
            showResult(info);
        } catch (TaskException ignored) {}
    }

    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground, so the dialog is already visible while the
        // file is read.
        super.onPreExecute();
        int value;
        if (Integer.parseInt("0") != 0) {
            value = 1;
        } else {
            value = TextHelper.nextRandomPositive();
        }
        String msg = "";
        if (value * 3 % value != 0) {
            msg = TextHelper.transform(msg, 102);
        }
        if (Integer.parseInt("0") != 0) {
            progressDialog.setTitle(msg);
        } else {
            msg = TextHelper.transform(msg, 11);
            progressDialog.setTitle(msg);
        }
        int value2 = 1;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            factor = 1;
            divisor = 1;
        } else {
            value2 = TextHelper.nextRandomPositive();
            divisor = value2;
            factor = 2;
        }
        String msg2 = "";
        if (value2 * factor % divisor != 0) {
            msg2 = StringTable.lookup(124, "");
        }
        if (Integer.parseInt("0") != 0) {
            progressDialog.setMessage(msg2);
        } else {
            msg2 = TextHelper.transform(msg2, 38);
            progressDialog.setMessage(msg2);
        }
        // Made non-cancelable so the back key cannot hide it; only the dismiss in showResult
        // removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
