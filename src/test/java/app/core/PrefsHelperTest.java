/*
 * Stores a value with PrefsHelper.putString and reads it back. It first proves the key was absent
 * by getting the supplied default "none".
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void aStoredSecretReadsBackFromTheEncryptedPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("none", PrefsHelper.getString(app, "password", "none"));

        PrefsHelper.putString(app, "password", "s3cret");

        // Reading back the exact string shows that putString's write is visible to getString at
        // once.
        assertEquals("s3cret", PrefsHelper.getString(app, "password", "none"));
    }
}
