package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import app.location.TextHelper;

/**
 * Stands in for Play services' GoogleApiActivity: a transparent activity that starts an error
 * resolution (a PendingIntent) for the app and finishes when it returns.
 * a(Context, PendingIntent, int) is the name callers use for the PendingIntent that opens it.
 */
public class GoogleApiActivity extends Activity {
    private static String resolutionKey() {
        int seed = TextHelper.nextRandomPositive();
        return TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 17), 29);
    }

    public static PendingIntent a(Context context, PendingIntent resolution, int requestCode) {
        Intent intent = new Intent(context, GoogleApiActivity.class).putExtra(resolutionKey(), resolution);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra(resolutionKey());
        // With no resolution extra this stub just finishes, whereas Play services'
        // GoogleApiActivity can instead show an error dialog for an error code carried in the
        // intent.
        if (resolution == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
