/*
 * Only inflates lyt_cajas; it reads no extras, keeps no state and returns no result.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.os.Bundle;

// Boxes step of a receipt, started by clas_captura.
public class clas_cajas extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_cajas);
    }
}
