/*
 * Screen for refreshing local data before starting work. onCreate reads the launch extras, fills
 * the inspector spinner and shows the group id. actualizartodo checks the chosen inspector,
 * network and GPS text, then either queues SyncService or wipes local tables and images and starts
 * DataLoaderThread. act_comenzar moves on to StartOpts only when inspectors exist and every stored
 * file name is present on disk; otherwise it downloads the files. openMap and onActivityResult
 * fill the GPS field from the static gpsFirst and gpsSecond, and cambiarmuni clears the tables and
 * restarts at MainActivity.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import w1.MapMode;

import device.ActionFailure;

import androidx.core.app.ActivityCompat;

import strings.StringTable;

import app.core.ImageUtils;
import app.core.CommonItemCounter;
import app.core.FileManager;
import app.core.PrefsHelper;

public class clas_actualizar extends Activity
{

    //Declaracion de variables
    Integer itemId;
    /**
     * Starts as an int extra from the launching intent, is replaced in actualizartodo by the id of
     * the chosen inspector, and is passed on to StartOpts in act_comenzar.
     */
    Integer selectedId;
    Integer groupId;
    String extraText;
    String subId;
    Integer syncId;
    String location;
    /**
     * Holds the coordinates as text; actualizartodo treats a blank or whitespace-only value as
     * having no position.
     */
    EditText gpsInput;
    TextView txtInserted;
    TextView txtFinalized;
    TextView txtMunicipio;
    ImageButton btnUpdate;
    /**
     * Kept in a field so the loading dialog shown by actualizartodo can be reached after that
     * method returns.
     */
    ProgressDialog processDialog;
    /**
     * Shared builder reused by every cambiarmuni call; that method sets title, message and both
     * buttons again each time before showing it.
     */
    AlertDialog.Builder dialogBuilder;
    List<NombreArchivoXMunicipio> municipios;
    DocumentaDentroPoligResult documentResult;
    int totalCatalogos;

    /**
     * Static coordinate pair read by onActivityResult after the map screen returns; nothing in
     * this class assigns them.
     */
    public static String gpsFirst,gpsSecond;
    Spinner spinnerInspectors;
    /**
     * Stays null until the end of onCreate, so loadSpinner runs before it is set; actualizartodo
     * checks the spinner choice only when this list is not null.
     */
    List<InspectorJLSVFisica> inspectors = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lyt_actualizar);
        dialogBuilder = new AlertDialog.Builder(this);

        txtFinalized = findViewById(R.id.txtactfinalizada);
        txtInserted = findViewById(R.id.txtinsertados);
        btnUpdate = findViewById(R.id.Btn_Actualizar);

        // Each extra is read from a fresh getExtras call. Bundle.getInt gives 0 and getString
        // gives null when the key is absent, so missing extras show up as 0 or null rather than
        // failing.
        Bundle bl = getIntent().getExtras();
        int key = TextHelper.nextValue();
        selectedId = bl.getInt(TextHelper.decode(key * 3 % key != 0 ? StringTable.lookup(88, "") : "", 76));

        Bundle bl2 = getIntent().getExtras();
        key = TextHelper.nextValue();
        itemId = bl2.getInt(TextHelper.decode(key * 3 % key != 0 ? TextHelper.decode("", 52) : "", 4));

        Bundle bl3 = getIntent().getExtras();
        key = TextHelper.nextValue();
        extraText = bl3.getString(TextHelper.decode(key * 2 % key != 0 ? TextHelper.decode("", 12) : "", 437));

        Bundle bl4 = getIntent().getExtras();
        key = TextHelper.nextValue();
        subId = bl4.getString(TextHelper.decode(key * 2 % key != 0 ? StringTable.lookup(105, "") : "", 6));

        Bundle bl5 = getIntent().getExtras();
        key = TextHelper.nextValue();
        groupId = bl5.getInt(TextHelper.decode(key * 3 % key == 0 ? "" : StringTable.lookup(70, ""), 71));

        Bundle bl6 = getIntent().getExtras();
        key = TextHelper.nextValue();
        location = bl6.getString(TextHelper.decode(key * 5 % key == 0 ? "" : TextHelper.decode("", 94), 151));

        gpsInput = (EditText) findViewById(R.id.txtgps);

        // The spinner is filled from the database names, not from the inspectors list loaded
        // further down.
        spinnerInspectors = (Spinner) findViewById(R.id.spinnerJLSVAsignadas);

        // Obtenemos el textView
        txtMunicipio = (TextView) findViewById(R.id.textView);
        key = TextHelper.nextValue();
        // The label is a decoded prefix followed directly by groupId; groupId is never null here,
        // because getInt returns a primitive that is boxed.
        txtMunicipio.setText(new StringBuilder().
                append(TextHelper.decode(key * 2 % key != 0 ? TextHelper.decode("", 41) : "", -52)).
                append(groupId.toString()).toString());


        spinnerInspectors.setVisibility( View.VISIBLE );
        // Made visible and filled before the inspector list is read, so the spinner shows names
        // even if getInspectors returns nothing.
        loadSpinner();

        DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
        // The list is only tested for null later; its contents are not read in this class.
        inspectors = dbh.getInspectors();
        dbh.close();
    }


    // Metodo para cargar el spinner de jlsv
    private void loadSpinner() {

        // instanciamos el helper para la base de datos
        DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
        // The empty list is replaced by the one the database returns; whatever listNombresJlsv
        // gives becomes the adapter's backing list.
        List<String> names = new ArrayList<String>();

        // cargamos los nombre desde la base de datos
        names = dbh.listNombresJlsv();

        // creamos el adaptador con la lista de nombres
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);

        // The dropdown layout differs from the closed-item layout set in the constructor above.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // seteamos el adaptador con el arraylist previamente configurado
        spinnerInspectors.setAdapter(dataAdapter);

        // The adapter keeps its own reference to the names, so closing the helper does not empty
        // the spinner.
        dbh.close();
    }

    // Registra en el log los conteos del catalogo y verifica que coincidan con los recibidos
    final boolean verifyCounts(CatalogoCount count, int inspectores, int huertos, int tiposFruta, int empaques,
            int cosechadoras, int municipiosCount, int archivosCookies, int catEvidencias, int settings,
            int solicitudesDFP, int municipiosDFP, int huertasDFP, int configReco) {

        // Each pair is logged as the stored count followed by the given count with no separator,
        // so a stored 5 and a received 12 log as "512".
        int key = StringTable.nextValue();
        Log.i(StringTable.lookup(3, key * 5 % key == 0 ? "" : TextHelper.decode("", 64)),
                count.getInspectores() + "" + inspectores);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(164, key * 3 % key == 0 ? "" : TextHelper.decode("", 43)),
                count.getHuertos() + "" + huertos);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(4, key * 4 % key != 0 ? StringTable.lookup(19, "") : ""),
                count.getTipoFruta() + "" + tiposFruta);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(6, key * 5 % key != 0 ? TextHelper.decode("", 83) : ""),
                count.getCosechadoras() + "" + cosechadoras);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(-13, key * 3 % key != 0 ? TextHelper.decode("", 101) : ""),
                count.getEmpaques() + "" + empaques);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(185, key * 2 % key != 0 ? TextHelper.decode("", 124) : ""),
                count.getMunicipios() + "" + municipiosCount);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(28, key * 2 % key == 0 ? "" : TextHelper.decode("", 58)),
                count.getArchivosCookies() + "" + archivosCookies);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(211, key * 2 % key != 0 ? TextHelper.decode("", 17) : ""),
                count.getCatEvidencias() + "" + catEvidencias);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(5, key * 3 % key == 0 ? "" : StringTable.lookup(39, "")),
                count.getSettings() + "" + settings);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(1, key * 3 % key != 0 ? TextHelper.decode("", 31) : ""),
                count.getSolicitudesDFP() + "" + solicitudesDFP);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(-1, key * 4 % key != 0 ? TextHelper.decode("", 29) : ""),
                count.getMunicipiosDFP() + "" + municipiosDFP);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(54, key * 2 % key == 0 ? "" : TextHelper.decode("", 95)),
                count.getHuertasDFP() + "" + huertasDFP);

        key = StringTable.nextValue();
        Log.i(StringTable.lookup(1681, key * 4 % key == 0 ? "" : StringTable.lookup(81, "")),
                count.getConfigReco() + "" + configReco);

        // True only when all thirteen counts match; a single mismatch, for example 4 stored
        // inspectors against 5 received, makes the result false.
        return count.getInspectores() == inspectores && count.getHuertos() == huertos
                && count.getTipoFruta() == tiposFruta && count.getCosechadoras() == cosechadoras
                && count.getEmpaques() == empaques && count.getMunicipios() == municipiosCount
                && count.getArchivosCookies() == archivosCookies && count.getCatEvidencias() == catEvidencias
                && count.getSettings() == settings && count.getSolicitudesDFP() == solicitudesDFP
                && count.getMunicipiosDFP() == municipiosDFP && count.getHuertasDFP() == huertasDFP
                && count.getConfigReco() == configReco;
    }

    /**
     * Button handler that only delegates to openMap, so the network check there applies here too.
     */
    public void BtnAbrirMapa(View v){
        openMap();
    }

    /**
     * Funcion que comenzará el servicio de sincronizado bajo demanda
     *
     * @param v - vista actual
     */
    public void actualizartodo (View v) {

        String inspectorSelected;

        // When the inspector list was loaded, the spinner must hold a real choice; matching the
        // decoded placeholder text shows a short toast and stops before any network or database
        // work.
        if(inspectors != null) {
            // Verificamos que el inspector fuese asignado
            inspectorSelected = spinnerInspectors.getSelectedItem().toString();

            int key = TextHelper.nextValue();
            if (inspectorSelected.equals(TextHelper.decode(key * 4 % key == 0 ? "" : StringTable.lookup(126, ""), 1421))) {
                Context con = getApplicationContext();
                key = TextHelper.nextValue();
                String msg = key * 3 % key != 0 ? StringTable.lookup(108, "") : "";
                Toast.makeText(con, TextHelper.decode(msg, 3), Toast.LENGTH_SHORT).show();
                return;
            } else {    // Si selecciono a alguien, guardamos su id
                // Obtenemos el id del  inspector seleccionado
                DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
                // Overwrites the id received from the intent, so StartOpts later gets the
                // inspector picked here.
                selectedId = dbh.getIdJlsv(inspectorSelected);
                dbh.close();
            }
        }

        if (isNetworkAvailable()) {

            // The GPS text is checked only when a network is available; with no coordinates the
            // user is sent to the map instead of syncing.
            if(gpsInput.getText().toString().trim().equals("")) {

                // Verificamos que se introdujeran o recuperaran las coordenadas de la posicion
                int key = TextHelper.nextValue();
                String msg = key * 4 % key == 0 ? "" : StringTable.lookup(122, "");
                Toast.makeText(this, TextHelper.decode(msg, -71), Toast.LENGTH_LONG).show();
                openMap();

            } else {

                DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
                dbh.prepare();

                // Counts are read after prepare, and together with hasRecibos they choose between
                // an incremental sync and a full reload.
                Integer inspectorCount = dbh.countInspectores();

                // Existing inspectors plus pending receipts mean data is already present, so the
                // work goes to SyncService and nothing local is deleted.
                if (inspectorCount > 0 && dbh.hasRecibos()) {
                    Context con = getApplicationContext();
                    int key = TextHelper.nextValue();
                    String msg = key * 5 % key != 0 ? StringTable.lookup(7, "") : "";
                    msg = TextHelper.decode(msg, -8);

                    Toast.makeText(con, msg, Toast.LENGTH_LONG).show();

                    // The helper is closed before the job is queued, so the service does not use
                    // this instance.
                    dbh.close();
                    Intent intSyncService = new Intent(this, SyncService.class);

                    SyncService.enqueueWork(this, intSyncService);

                } else {

                    int key = TextHelper.nextValue();
                    String title = key * 2 % key == 0 ? "" : StringTable.lookup(124, "");
                    title = TextHelper.decode(title, 3);

                    key = TextHelper.nextValue();
                    String message = key * 4 % key == 0 ? "" : TextHelper.decode("", 84);
                    message = TextHelper.decode(message, -76);

                    // Mostramos un ProgressDialog
                    processDialog = ProgressDialog.show(this,
                            title,
                            message,
                            true);

                    // Order matters: images and tables are emptied first, then the loader thread
                    // refills them, and the helper is closed only after the thread has been
                    // started.
                    ImageUtils.clearDirectory(this);

                    dbh.clearTables();

                    startLoader();

                    dbh.close();

                }
            }
        } else {
            // Both sync paths need a connection; with none, only a long toast is shown and no
            // state changes.
            Context con = getApplicationContext();
            int key = TextHelper.nextValue();
            String msg = TextHelper.decode(key * 2 % key != 0 ? StringTable.lookup(87, "") : "", 74);
            Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void startLoader() {
        try {
            // An ActionFailure thrown while creating or starting the thread is caught, and the
            // method returns with nothing else done.
            DataLoaderThread loader = new DataLoaderThread(this);
            loader.start();
        }
        catch (ActionFailure e) {
        }
    }

    public void act_comenzar(View v)
    {
        DatabaseHelper dbh1;

        int key = StringTable.nextValue();
        // The preference defaults to true, so only a stored false blocks starting and shows the
        // data-integrity error.
        if (!PrefsHelper.getBoolean(this, StringTable.lookup(39, key * 3 % key == 0 ? "" : StringTable.lookup(68, "")), true)) {
            Context con = getApplicationContext();
            Toast.makeText(this, con.getString(R.string.integirdad_datos_error), Toast.LENGTH_LONG).show();
            return;
        }

        dbh1 = new DatabaseHelper(this.getApplicationContext());

        Integer inspectorCount = dbh1.countInspectores();
        List<String> files = dbh1.listNombresArchivo();

        String[] backupFiles = FileManager.listFiles(this);

        // Counts names that appear both in the database list and in the local file listing; a null
        // database list counts as 0. For example, 3 names with 2 of them on disk gives 2.
        int storedCount = files != null ? CommonItemCounter.countCommonItems(files, backupFiles) : 0;

        dbh1.close();

        // Without inspectors there is nothing to start with, so a short toast is shown and the
        // stored files are not checked.
        if (inspectorCount == 0) {
            Context con = getApplicationContext();
            key = StringTable.nextValue();
            String msg = StringTable.lookup(3, key * 2 % key == 0 ? "" : StringTable.lookup(54, ""));
            Toast.makeText( con, msg, Toast.LENGTH_SHORT).show();
        } else {
            Integer cnt = files.size();

            // Only when every listed name is on disk (2 of 3 fails, 3 of 3 passes) does the flow
            // go on to the permission check and StartOpts.
            if (storedCount == cnt) {
                key = StringTable.nextValue();
                // checkSelfPermission returns 0 for a granted permission, so the request is made
                // only when neither looked-up permission is granted; if either one is granted the
                // flow continues.
                if (ContextCompat.checkSelfPermission(this,
                        StringTable.lookup(-38, key * 5 % key == 0 ? "" : StringTable.lookup(126, ""))) != 0) {
                    key = StringTable.nextValue();
                    if (ContextCompat.checkSelfPermission(this,
                            StringTable.lookup(10, key * 5 % key != 0 ? TextHelper.decode("", 67) : "")) != 0) {
                        String[] perms = new String[1];
                        key = StringTable.nextValue();
                        perms[0] = StringTable.lookup(5, key * 3 % key != 0 ? TextHelper.decode("", 107) : "");
                        // Request code 1 is used; after asking, the method returns and the user
                        // has to press start again.
                        ActivityCompat.requestPermissions(this, perms, 1);

                        Context con = getApplicationContext();
                        key = StringTable.nextValue();
                        String msg = StringTable.lookup(525, key * 2 % key == 0 ? "" : StringTable.lookup(103, ""));
                        Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Parametros para StartOpts
                Intent newIntent = new Intent(clas_actualizar.this, StartOpts.class);
                key = StringTable.nextValue();
                newIntent.putExtra(StringTable.lookup(4, key * 4 % key == 0 ? "" : StringTable.lookup(1, "")), itemId);
                key = StringTable.nextValue();
                newIntent.putExtra(StringTable.lookup(441, key * 2 % key != 0 ? TextHelper.decode("", 39) : ""), selectedId);
                key = StringTable.nextValue();
                newIntent.putExtra(StringTable.lookup(-51, key * 3 % key == 0 ? "" : TextHelper.decode("", 25)), groupId);
                key = StringTable.nextValue();
                newIntent.putExtra(StringTable.lookup(6, key * 3 % key != 0 ? StringTable.lookup(21, "") : ""), location);

                startActivity(newIntent);
                finish();
            } else {
                // Some files are missing locally, so they are fetched when a connection exists;
                // otherwise a long toast is shown.
                boolean net = isNetworkAvailable();

                if (net) {
                    FileManager.downloadFiles(clas_actualizar.this, files);
                } else {
                    Context con = getApplicationContext();
                    key = StringTable.nextValue();
                    String msg = StringTable.lookup(2035, key * 4 % key == 0 ? "" : StringTable.lookup(65, "pppppppp"));
                    Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    private void openMap(){

        // The map screen is opened only with a network; its result comes back through
        // onActivityResult with request code 1.
        if( isNetworkAvailable() ) {
            Intent i = new Intent(getApplicationContext(), getGPS.class);

            int key = StringTable.nextValue();
            // The mode extra tells getGPS it was opened from this update screen.
            i.putExtra( StringTable.lookup(2145, key * 2 % key != 0 ? TextHelper.decode("", 110) : "") ,
                    MapMode.UPDATE.value() );
            startActivityForResult(i, 1);
        } else {
            Context con = getApplicationContext();
            int key = StringTable.nextValue();
            String msg = StringTable.lookup(6, key * 5 % key != 0 ? StringTable.lookup(31, "") : "");
            Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, from openMap, is handled. The result code and data are not read,
        // and the coordinates come from the static fields.
        switch(requestCode){
            case 1:
                // Clears the field only when both values are null. If just one is null,
                // StringBuilder writes "null" in its place, so "19.4" and null become "19.4 null".
                if(gpsFirst == null && gpsSecond == null)
                    gpsInput.setText("");
                else {
                    StringBuilder value = new StringBuilder();
                    value.append(gpsFirst);
                    value.append(" ");
                    value.append(gpsSecond);
                    gpsInput.setText(value.toString());
                    Context con = getApplicationContext();
                    int key = StringTable.nextValue();
                    String msg = StringTable.lookup(5, key * 3 % key == 0 ? "" : TextHelper.decode("", 66));
                    Toast.makeText( con, msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the screen; false is returned for every key, so the event is reported as
        // not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }

    public boolean isNetworkAvailable() 
    {
        int key = StringTable.nextValue();
        String res = StringTable.lookup(112, key * 3 % key == 0 ? "" : TextHelper.decode("", 29));
        // The system service name comes from the string table and the result is cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(res);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void cambiarmuni(View v)
    {
        int key = TextHelper.nextValue();
        // Title, message, cancelable flag and both buttons are set again on the shared builder on
        // every call, so earlier settings do not carry over.
        dialogBuilder.setTitle(TextHelper.decode(key * 3 % key != 0 ? StringTable.lookup(74, "") : "", 1525));
        key = TextHelper.nextValue();
        dialogBuilder.setMessage(TextHelper.decode(key * 5 % key != 0 ? StringTable.lookup(79, "") : "", 2583));
        dialogBuilder.setCancelable(true);

        key = TextHelper.nextValue();
        dialogBuilder.setPositiveButton(
                TextHelper.decode(key * 4 % key == 0 ? "" : TextHelper.decode("", 30), 6),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        try
                        {
                            // Confirming wipes all local tables and restarts at MainActivity in a
                            // new task with the old task cleared, so this screen cannot be
                            // returned to.
                            DatabaseHelper dbh = new DatabaseHelper( getApplicationContext() );
                            dbh.clearTables();
                            dbh.close();
                            Intent i = new Intent(clas_actualizar.this, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            clas_actualizar.this.startActivity(i);
                            clas_actualizar.this.finish();
                        }
                        catch (ActionFailure e)
                        {
                        }
                    }
                });

        key = TextHelper.nextValue();
        dialogBuilder.setNegativeButton( TextHelper.decode(key * 4 % key == 0 ? "" : StringTable.lookup(27, ""), 5),
                new DialogInterface.OnClickListener()
        {
            // The negative button does nothing beyond closing the dialog, which leaves all data
            // untouched.
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
            }
        });

        dialogBuilder.show();
    }
}
