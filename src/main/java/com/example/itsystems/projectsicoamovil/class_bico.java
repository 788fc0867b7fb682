/*
 * The two static fields start null, are shared by every instance, and outlive the activity for as
 * long as the process lives.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.os.Bundle;

// Start of a BICO, opened from StartOpts. getGPS
// leaves the picked position in its two statics.
public class class_bico extends Activity {

    public static String latitud;
    public static String longitud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_bico);
    }
}
