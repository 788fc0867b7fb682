/*
 * Shows one record's details (farm, municipality, code, accumulated value and a count) read from
 * the launching Intent and the local database, and lets the user move on, mark the record, or
 * cancel it. recordId is read once in onCreate and every later action uses it to find and update
 * that record. While the screen is resumed, a location listener keeps overwriting a shared point,
 * and the cancel path writes that point into a saved event. Cancelling first tries saveCapture. If
 * nothing has been captured yet, a CancelDialogFragment collects three names, and onConfirm saves
 * them into the record's header.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;
import app.dialog.CancelDialogFragment;
import errors.ParseFailure;
import listeners.FabClickListener;
import strings.StringTable;
import app.location.TextHelper;
import types.DocumentTypes;
import app.core.DateUtils;
import app.core.RandomText;

public class clas_info extends FragmentActivity implements CancelDialogFragment.CancelConfirmListener {


    /**
     * Key of the record every action reads or updates; set from the Intent in onCreate before any
     * handler can run.
     */
    Integer recordId;
    /**
     * One builder is shared by the three confirmation dialogs; each handler sets title, message
     * and both buttons again before show() so that values from an earlier dialog are overwritten.
     */
    AlertDialog.Builder dialogBuilder;
    TextView infoText;
    String date;
    String name;
    Integer count;
    private LocationManager locationManager;
    /**
     * Starts at (0.0, 0.0) and is replaced on each fix, so a cancel event saved before the first
     * fix records coordinates "0.0 0.0".
     */
    private com.example.itsystems.projectsicoamovil.Models.GeoPoint location = new com.example.itsystems.projectsicoamovil.Models.GeoPoint(0.0, 0.0);
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            // A new point replaces the old one on each fix rather than mutating it; saveCapture
            // reads whichever point is current when it runs.
            clas_info.this.location = new com.example.itsystems.projectsicoamovil.Models.GeoPoint(lat, lon);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Returns true whenever the save branch runs, even if the farm id is 0 and only a toast is
     * shown. The caller uses false to mean "nothing captured", which happens only when all three
     * ids are 0 and allowEmpty is false. Example: ids (0, 3, 0) with allowEmpty false proceeds,
     * while (0, 0, 0) returns false without writing anything.
     */
    private boolean saveCapture(String status, boolean allowEmpty) {
        com.example.itsystems.projectsicoamovil.DatabaseHelper dbconex = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
        com.example.itsystems.projectsicoamovil.DatabaseHelper.ReciboRecord globalreceipt = dbconex.findRecord(recordId);
        // Nothing captured yet: only saved when explicitly allowed
        if (globalreceipt.getId_empaque() != 0 || globalreceipt.getId_cosechadora() != 0 || globalreceipt.getId_tipofruta() != 0 || allowEmpty) {
            // The record's name is replaced with random text on every accepted save, whatever the
            // status.
            dbconex.updateNombre(recordId, RandomText.randomText());
            if (globalreceipt.getIdhuerta() != 0) {
                Pair<String, String> dateTime = DateUtils.getDateAndCreatedTime();
                // An event row is written only for the cancelled status, and only when the record
                // has a nonzero farm id.
                if (status.equals(DocumentTypes.CANCELLED.getValue())) {
                    // Coordinates are stored as latitude and longitude separated by one space,
                    // e.g. "19.4 -99.1".
                    String coords = location.getLatitude() + " " + location.getLongitude();
                    String dateCap = dateTime.first;
                    String timeCap = dateTime.second;
                    int currentId = recordId;
                    String linea_campo = "";

                    dbconex.saveEvento(0, coords, dateCap, timeCap, 0, currentId, linea_campo, StringTable.decode(-87, "9:;<=>"));
                }
            } else {
                Toast.makeText(getApplicationContext(), StringTable.decode(76, ""), Toast.LENGTH_SHORT).show();
            }
            dbconex.close();
            return true;
        } else {
            dbconex.close();
            return false;
        }
    }

    /**
     * Returns true, and shows a toast, only when the stored state equals the PENDING value. A null
     * state, any other state, or a ParseFailure thrown while reading yields false.
     */
    private boolean hasPendingRecord() {
        String pendingStatus = null;
        try {
            com.example.itsystems.projectsicoamovil.DatabaseHelper dbconex = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
            pendingStatus = dbconex.getEstado(recordId);
            dbconex.close();
            if (pendingStatus != null && DocumentTypes.PENDING.getValue().equals(pendingStatus)) {
                Toast.makeText(getApplicationContext(), TextHelper.transform("", 1995), Toast.LENGTH_SHORT).show();
                return true;
            }
        } catch (ParseFailure ignored) {}
        return false;
    }

    /**
     * Forwards the record key, date, count and name to clas_captura. date holds the substring
     * taken in onCreate, not the raw Intent value.
     */
    public void Siguiente(View v) {
        Intent nextScanner = new Intent(this, clas_captura.class);
        nextScanner.putExtra(StringTable.decode(6, ""), recordId);
        nextScanner.putExtra(StringTable.decode(16, ""), date);
        nextScanner.putExtra(StringTable.decode(1159, ""), count);
        nextScanner.putExtra(StringTable.decode(109, ""), name);
        startActivity(nextScanner);
    }

    /**
     * Does nothing when the record is already pending. Otherwise it asks for confirmation; the
     * negative button has an empty handler, so that choice only dismisses the dialog.
     */
    public void bicopendiente(View v) {
        if (hasPendingRecord()) return;
        dialogBuilder.setTitle(StringTable.decode(43, ""));
        dialogBuilder.setMessage(StringTable.decode(6, ""));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(StringTable.decode(52, ""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        com.example.itsystems.projectsicoamovil.DatabaseHelper dbconex = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
                        String sif = "";
                        // After the state update the helper is closed before navigation so the
                        // connection is not held across the activity switch.
                        dbconex.updateEstado(sif, recordId);
                        dbconex.close();
                        Intent i = new Intent(clas_info.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity in a
                        // fresh task, and finish() then ends this screen, so back cannot return to
                        // it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                }
        );
        dialogBuilder.setNegativeButton(StringTable.decode(5, ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        dialogBuilder.show();
    }

    public void cancelarbico(View v) {
        if (hasPendingRecord()) return;
        dialogBuilder.setTitle(StringTable.decode(4, ""));
        dialogBuilder.setMessage(StringTable.decode(6, ""));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(StringTable.decode(131, ""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // allowEmpty is false here, so a record with all three ids at 0 is not
                        // saved; the user must supply the missing values first.
                        if (!saveCapture(DocumentTypes.CANCELLED.getValue(), false)) {
                            // Nothing captured: ask for confirmation through the dialog
                            DialogFragment dialogFragment = new CancelDialogFragment(date);
                            dialogFragment.show(getSupportFragmentManager(), StringTable.decode(-41, ""));
                        } else {
                            Toast.makeText(clas_info.this, StringTable.decode(1247, ""), Toast.LENGTH_SHORT).show();
                            Intent menu = new Intent(clas_info.this, MainActivity.class);
                            menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(menu);
                            finish();
                        }
                    }
                }
        );
        dialogBuilder.setNegativeButton(StringTable.decode(495, ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onConfirm(String empaque, String cosechadora, String tipoFruta) {
        // allowEmpty is true, so the cancel is always saved here, even with all three ids still 0.
        // saveCapture opens and closes its own helper before this method opens another.
        saveCapture(DocumentTypes.CANCELLED.getValue(), true);
        com.example.itsystems.projectsicoamovil.DatabaseHelper dbconex = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
        // Each name chosen in the dialog is turned into its database id before the header update,
        // which takes ids rather than names.
        int idEmpaque = dbconex.getIdEmpaque(empaque);
        int idCosechadora = dbconex.getIdCosechadora(cosechadora);
        int idTipoFruta = dbconex.getIdTipoFruta(tipoFruta);
        String placas = TextHelper.transform("", 6);
        int currentId = recordId;
        String chofer = TextHelper.transform("", 5);
        String bico = TextHelper.transform("", 4);
        dbconex.updateEncabezado(placas, idEmpaque, idCosechadora, idTipoFruta, currentId, chofer, bico);
        dbconex.close();
        Toast.makeText(clas_info.this, TextHelper.transform("", 5), Toast.LENGTH_SHORT).show();
        Intent menu = new Intent(clas_info.this, MainActivity.class);
        menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(menu);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The floating button gets a FabClickListener built with this activity; the Siguiente,
        // bicopendiente and cancelarbico handlers take a View, as layout-bound click handlers do.
        setContentView(R.layout.lytinfo);ImageButton siguiente = (FloatingActionButton) findViewById(R.id.fab);siguiente.setOnClickListener(new FabClickListener(this));
        EditText finca = (EditText) findViewById(R.id.edithuerta);
        EditText municipio = (EditText) findViewById(R.id.editmunicipio);
        EditText sagarpa = (EditText) findViewById(R.id.editsagarpa);
        EditText acumulado = (EditText) findViewById(R.id.editacumulado);
        EditText cosecha = (EditText) findViewById(R.id.editinspector);
        dialogBuilder = new AlertDialog.Builder(this);
        com.example.itsystems.projectsicoamovil.DatabaseHelper db = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
        // getExtras() must return a Bundle, or this line throws. Missing int and double keys read
        // as 0, and missing string keys read as null.
        Bundle extras = getIntent().getExtras();recordId = extras.getInt(StringTable.decode(211, ""));
        Bundle extras1 = getIntent().getExtras();
        Integer idhuerta = extras1.getInt(StringTable.decode(151, ""));
        Bundle extras2 = getIntent().getExtras();
        Integer lookupId = extras2.getInt(StringTable.decode(120, ""));
        Bundle extras3 = getIntent().getExtras();
        String farmname = extras3.getString(StringTable.decode(-20, ""));
        Bundle extras4 = getIntent().getExtras();
        String sagarpaCode = extras4.getString(StringTable.decode(14, ""));
        Bundle extras5 = getIntent().getExtras();
        double acum = extras5.getDouble(StringTable.decode(-20, ""));
        Intent intent = getIntent();
        Bundle stored = intent.getExtras();date = stored.getString(StringTable.decode(106, ""));
        // The farm and municipality records are looked up by the ids from the Intent, and only
        // their names are kept before the helper is closed.
        com.example.itsystems.projectsicoamovil.DatabaseHelper.HuertaRecord huertaRecord = db.findHuerta(idhuerta);
        String nombreHuerta = huertaRecord.getNombre();
        com.example.itsystems.projectsicoamovil.DatabaseHelper.MunicipioRecord municipioRecord = db.findMunicipio(lookupId);
        String nombreMunicipio = municipioRecord.getNombre();
        db.close();
        // Concatenating with "" turns a null name into the text "null" and formats the double,
        // e.g. 12.5 becomes "12.5".
        finca.setText(farmname);municipio.setText("" + nombreMunicipio);
        sagarpa.setText(sagarpaCode);acumulado.setText("" + acum);
        cosecha.setText( "" + nombreHuerta);
        // This overwrites the date read from the Intent with the characters at indices 5 and 6 of
        // sagarpaCode, so that code must be non-null and at least 7 characters long, or this
        // throws. Example: "ABCDE07X" gives "07".
        date = sagarpaCode.substring(5, 7);
        Bundle extras6 = getIntent().getExtras();
        count = extras6.getInt(StringTable.decode(101, ""));
        Bundle extras7 = getIntent().getExtras();
        name = extras7.getString(StringTable.decode(110, ""));
        infoText = (TextView) findViewById(R.id.textView);
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.decode(117, ""));
        // count comes from getInt, which returns 0 for a missing key, so the unboxing and toString
        // cannot meet null.
        Integer boxedVal = count;
        builder.append(boxedVal.toString());
        String infoLabel = builder.toString();
        infoText.setText(infoLabel);
        // The returned system service is cast to LocationManager; updates are not requested until
        // onResume.
        locationManager = (LocationManager) getSystemService(StringTable.decode(85, ""));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without either location permission no updates are requested
        if (ContextCompat.checkSelfPermission(this, TextHelper.transform("", 5)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, TextHelper.transform("", 1377)) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for a fix every 3000 ms with a minimum distance of 0, so the listener fires on each
        // fix even when the device has not moved.
        locationManager.requestLocationUpdates(TextHelper.transform("", 175), 3000L, 0.0F, locationListener);
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Removing the listener here stops location updates while the screen is not in the
            // foreground; onResume registers it again.
            locationManager.removeUpdates(locationListener);
        } catch (ParseFailure ignored) {}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the record is pending, back returns straight to MainActivity in a fresh task.
        // Otherwise it shows a confirmation whose positive button updates the state and does the
        // same navigation. No negative button is set here, so a negative button left from an
        // earlier dialog on the shared builder can still appear.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasPendingRecord()) {
                Intent menu = new Intent(this, MainActivity.class);
                menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(menu);
                finish();
                return false;
            } else {
                dialogBuilder.setTitle(StringTable.decode(64, ""));
                dialogBuilder.setMessage(StringTable.decode(40, ""));
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(StringTable.decode(1525, ""), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                com.example.itsystems.projectsicoamovil.DatabaseHelper dbconex = new com.example.itsystems.projectsicoamovil.DatabaseHelper(getApplicationContext());
                                String sif = "";
                                dbconex.updateEstado(sif, recordId);
                                dbconex.close();
                                Intent i = new Intent(clas_info.this, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }
                        }
                );
                dialogBuilder.show();
            }
        }
        // Returns false for every key, including back, so the event is never reported as consumed.
        return false;
    }
}
