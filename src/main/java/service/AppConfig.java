/*
 * Holds one shared configuration object, created when the class loads. Its base URL and API key
 * stay null until init reads them from stored preferences.
 */
package service;

import android.content.Context;

import app.core.PrefsHelper;
import app.location.TextHelper;
import strings.StringTable;

public class AppConfig {
    private static final AppConfig instance;

    private Context context;
    String baseUrl;
    String apiKey;

    static {
        // If the constructor throws InitException, the exception is dropped and the shared
        // instance stays null, so callers of getInstance must allow for null.
        AppConfig instance_ = null;
        try {
            instance_ = new AppConfig();
        } catch (InitException ex) {
        }
        instance = instance_;
    }


    public static synchronized AppConfig getInstance() {
        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A null context keeps any earlier stored context, but both reads pass the argument itself,
     * not the field, to PrefsHelper. Each read falls back to an empty string when nothing is
     * stored.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context;
        }
        int urlSeed = TextHelper.seed();
        baseUrl = PrefsHelper.getString(context,
                TextHelper.transform(
                        urlSeed * 4 % urlSeed != 0
                                ? TextHelper.transform("", 75)
                                : "",
                        -59),
                "");
        int keySeed = TextHelper.seed();
        apiKey = PrefsHelper.getString(context,
                TextHelper.transform(
                        keySeed * 4 % keySeed == 0
                                ? ""
                                : StringTable.parse(63, ""),
                        5),
                "");
    }
}
