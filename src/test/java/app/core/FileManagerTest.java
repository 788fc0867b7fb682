/*
 * Runs the polygon-file round trip against the app's Robolectric storage. It counts which expected
 * names are stored, writes one file through FileManager, then reads it back. A fresh FileManager
 * is used for each stream.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    // The start screens' check: how many of the catalog's polygon files are stored, then LoadRecordsTask's read
    @Test
    public void aDownloadedPolygonFileCountsAsPresentAndReadsBack() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        List<String> expected = Arrays.asList("poligono7.txt", "poligono8.txt");
        // With nothing stored, neither expected name matches, and getLatestFileDate gives an empty
        // string rather than null.
        assertEquals(0, CommonItemCounter.countCommonItems(expected, FileManager.listFiles(context)));
        assertEquals("", FileManager.getLatestFileDate(context));

        FileOutputStream out = new FileManager().openOutputStream(context, "poligono7.txt"); // as FileDownloadTask writes it
        out.write("7|a|b\n".getBytes());
        out.close();

        // Only poligono7.txt now exists, so one of the two expected names is counted.
        assertEquals(1, CommonItemCounter.countCommonItems(expected, FileManager.listFiles(context)));
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileManager().openInputStream(context, "poligono7.txt")));
        assertEquals("7|a|b", reader.readLine());
        reader.close();
        // A file that was never written yields null from openInputStream, not an exception.
        assertNull(new FileManager().openInputStream(context, "poligono8.txt"));
    }
}
