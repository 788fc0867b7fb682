/*
 * Only inflates activity_corregir_reco; this activity sets up no listeners and handles no data of
 * its own.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.os.Bundle;

// Substitution of a RELECO, opened from StartOpts.
public class CorregirReco extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corregir_reco);
    }
}
