/*
 * Static helpers list, download and date the files in the app's private files directory. Two
 * instance methods open a named file there for reading or for private writing. They return null
 * instead of throwing when the file cannot be opened.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.task.FileDownloadTask;

/**
 * The polygon files, kept in the app's private files directory under the names the catalog
 * gives them.
 */
public class FileManager {

    // Names of the files stored so far
    public static String[] listFiles(Context context) {
        String[] names = context.getFilesDir().list();
        // list() gives null when the directory cannot be read, so an empty array is returned in
        // its place and callers can iterate without a check.
        return names != null ? names : new String[0];
    }

    // Downloads each listed file, one FileDownloadTask per file
    public static void downloadFiles(Context context, List<String> names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            // A new task is created for each name, and nothing here waits for the downloads to
            // finish.
            new FileDownloadTask(context).execute(name);
        }
    }

    // Date of the most recently written file, "" when there is none
    public static String getLatestFileDate(Context context) {
        // latest starts at 0, so an empty directory gives the empty string. Files modified at 1000
        // and 5000 ms give 5000, formatted in the default locale's date and time style.
        long latest = 0;
        for (File file : context.getFilesDir().listFiles()) {
            latest = Math.max(latest, file.lastModified());
        }
        return latest == 0 ? "" : DateFormat.getDateTimeInstance().format(new Date(latest));
    }

    // Null when the file is not there
    public FileInputStream openInputStream(Context context, String name) {
        try {
            return context.openFileInput(name);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name instead of appending to it, and keeps
     * the file readable only by this app.
     */
    public FileOutputStream openOutputStream(Context context, String name) {
        try {
            return context.openFileOutput(name, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
