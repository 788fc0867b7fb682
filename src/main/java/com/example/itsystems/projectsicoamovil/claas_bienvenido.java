/*
 * Welcome screen that receives session data as intent extras: inspector id, parent id, user name,
 * credentials, selected id and token. It shows the name, the selected id and a date stored in the
 * local database. The start button checks that date, the inspector count and whether every file
 * named in the database is on the device, then downloads missing files, requests a permission or
 * opens StartOpts. The update button starts a LoginThread, which fills currentUser and inspectors;
 * UiUpdateRunnable then reads them and may open clas_actualizar, so those package-private fields
 * are the state the three classes share.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import okhttp3.OkHttpClient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import service.RemoteApi;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.SicoaService;

import app.network.HeaderInterceptor;

import app.zoom.DialogHelper;

import device.PrefsFailure;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.CommonItemCounter;

import app.core.FileManager;

import strings.StringTable;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import listeners.FabClickListener;

public class claas_bienvenido extends Activity {

    TextView nameView;

    TextView dateView;

    TextView infoView;
    private RemoteApi dataRepository;
    private SicoaService apiService;
    /**
     * Credentials and token from the launching intent, replaced by the server's values after a
     * successful login.
     */
    String username;String password; String token;
    /**
     * flag is set to 1 in onCreate and to 0 by UiUpdateRunnable on a non-positive user id, which
     * blocks Btn_Comenzar; userId becomes -1 after a failed login.
     */
    Integer parentId, selectedId,userId,flag;

    /**
     * Inspector row count from the local database, read in onCreate and again on each start click.
     */
    Integer pendingCount;
    Integer inspectorId;
    Integer municipioId;
    String userName;

    /**
     * Written by LoginThread on a background thread and read by UiUpdateRunnable on the UI thread.
     */
    User currentUser = null;

    /**
     * Stays null until loadInspectors gets a list from RemoteApi.
     */
    List<InspectorJLSVFisica> inspectors = null;
    private DialogHelper dialogHelper;
    /**
     * Parsed from the stored date in onCreate; a null value skips the start-time check.
     */
    private Date expirationDate;

    /**
     * Builds a Retrofit client whose OkHttp client adds credential headers via HeaderInterceptor,
     * with a one-minute connect timeout and 30-second read and write timeouts, then asks RemoteApi
     * for the inspector's links and keeps them in inspectors; it is called from LoginThread's
     * background thread.
     */
    final void loadInspectors(String user, String pass,int inspectorId){
        try {
            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(user, pass))
                    .connectTimeout(1, TimeUnit.MINUTES).readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(StringTable.decode(2257, "")).addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();
            this.apiService = (SicoaService) retrofit.create(SicoaService.class);
            this.dataRepository = new RemoteApi();
            this.inspectors = this.dataRepository.fetchInspectoresJlsv(this.apiService, inspectorId);
            db.close();

        } catch (Exception e) {
            // on failure the inspector list stays as it was
        }
    }


    public void Btn_Comenzar(View v)
    {
        Date currentDate= Calendar.getInstance().getTime();

        // Start is refused while now is before expirationDate; for example a stored date of
        // tomorrow shows the dialog and returns.
        if (this.expirationDate != null && currentDate.compareTo(this.expirationDate) < 0)
        {
            dialogHelper.showDialog(TextHelper.decode("", 29));
            return;
        }

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        pendingCount = db.countInspectores();
        List<String> fileNames=db.listNombresArchivo();

        final String[] storedFiles = FileManager.listFiles(this);


        if(fileNames!=null)
        {
            // Counts database file names also found on the device; with three names listed and two
            // present, storedCount is 2 and the download branch runs.
            int storedCount=CommonItemCounter.countCommonItems(fileNames,storedFiles);

            db.close();
            // Proceeding needs at least one stored inspector and no login that set flag to 0.
            if(pendingCount!=0 && flag!=0)
            {
                String[] PERMISSIONS=new String[1];
                Toast toast;



                if(storedCount==fileNames.size())
                {
                    int permit=ContextCompat.checkSelfPermission(getApplicationContext(), TextHelper.decode("", 115));
                    int per=ContextCompat.checkSelfPermission(getApplicationContext(),TextHelper.decode("", 3339));

                    // the permission is requested only when both checks fail
                    if(permit!=PackageManager.PERMISSION_GRANTED && per!=PackageManager.PERMISSION_GRANTED)
                    {
                        PERMISSIONS[0]=TextHelper.decode("", 2223);
                        ActivityCompat.requestPermissions(this,PERMISSIONS,1);
                        toast = Toast.makeText(getApplicationContext(),TextHelper.decode("", 42), Toast.LENGTH_LONG);
                        toast.show();

                    }
                    else {
                        // StartOpts gets the inspector, parent and selected ids and the token, but
                        // not the credentials.
                        Intent intent = new Intent(this, StartOpts.class);
                        intent.putExtra(TextHelper.decode("", 5), inspectorId);
                        intent.putExtra(TextHelper.decode("", 48), parentId);
                        intent.putExtra(TextHelper.decode("", 167), selectedId);
                        intent.putExtra(TextHelper.decode("", 151), token);

                        startActivity(intent);
                    }



                }else{
                    if (isNetworkAvailable())
                    {
                        // This click starts the download and stops, so StartOpts is only reached
                        // on a later click once every file is present.
                        FileManager.downloadFiles(this, fileNames);
                        return;

                    }
                    else
                    {
                        toast = Toast.makeText(getApplicationContext(), TextHelper.decode("", 96), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }

            }else{
                Toast toast = Toast.makeText(getApplicationContext(), TextHelper.decode("", -37), Toast.LENGTH_SHORT);
                toast.show();
            }

        }
        else
        {
            // The database is closed on this branch too, since the close above sits inside the
            // non-null branch.
            db.close();
            Toast toast = Toast.makeText(getApplicationContext(), TextHelper.decode("", 43), Toast.LENGTH_SHORT);
            toast.show();
        }
    }





    /**
     * With a network, login runs on a background thread; otherwise a toast is shown and nothing
     * else happens.
     */
    public void Btn_Update(View v)
    {
        try {
            Intent intent = new Intent(this, clas_actualizar.class);
            intent.putExtra(TextHelper.decode("", 15), parentId);
            intent.putExtra(TextHelper.decode("", 3363), inspectorId);
            intent.putExtra(TextHelper.decode("", 22), password);
            intent.putExtra(TextHelper.decode("", 145), username);
            intent.putExtra(TextHelper.decode("", 4), selectedId);
            intent.putExtra(TextHelper.decode("", 1833), token);

            if (isNetworkAvailable())
            {
                startLogin();

            } else {
                Toast toast = Toast.makeText(getApplicationContext(), TextHelper.decode("", 3), Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (PrefsFailure ex) {
        }
    }

    public void startLogin() {
        try {
            new LoginThread(this).start();
        } catch (PrefsFailure ex) {
        }
    }


    /**
     * Looks up the connectivity service by a name from StringTable; returns false when there is no
     * active network and true when it is connected or connecting.
     */
    public boolean isNetworkAvailable()
    {

        String off=StringTable.decode(41, "");
        ConnectivityManager conneMan = (ConnectivityManager)getSystemService(off);
        NetworkInfo network = conneMan.getActiveNetworkInfo();

        if (network != null && network.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_bienvenido);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        dialogHelper =new DialogHelper(this);


        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for an absent key, so a missing id becomes 0 rather than null.
        inspectorId = bundle.getInt(TextHelper.decode("", 40));



        Intent i = getIntent();
        Bundle b = i.getExtras();
        parentId = b.getInt(TextHelper.decode("", 243));



        Intent i1 = getIntent();
        Bundle b1 = i1.getExtras();
        userName = b1.getString(TextHelper.decode("", -6));




        Bundle bundle2 = getIntent().getExtras();
        password = bundle2.getString(TextHelper.decode("", 6));

        Bundle bundle3 = getIntent().getExtras();
        username = bundle3.getString(TextHelper.decode("", 172));

        Bundle bundle4 = getIntent().getExtras();
        selectedId = bundle4.getInt(TextHelper.decode("", 585));


        Intent i4 = getIntent();
        Bundle b4 = i4.getExtras();
        token=b4.getString(TextHelper.decode("", 1305));




        nameView = findViewById(R.id.TxtViewNombre);

        dateView  = findViewById(R.id.TxtViewFecha);



        String name = "";

        StringBuilder newS=new StringBuilder();

        newS.append(name);
        newS.append(userName);


        nameView.setText(newS.toString());


        infoView = findViewById(R.id.textView);

        StringBuilder newV=new StringBuilder();

        infoView.setText(newV.append(TextHelper.decode("", 3)).append(selectedId.toString()).toString());



        // Each creation re-enables the start button until a login reports a non-positive id.
        flag=1;
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        pendingCount = db.countInspectores();

        String date = db.getStoredDate();
        dateView.setText(date);
        // The stored date is shown as text and also parsed for the check in Btn_Comenzar.
        this.expirationDate = this.dialogHelper.parseDate(date);

        db.close();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event )
    {

        // Back finishes the screen; returning false leaves other keys to default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK )
        {
            this.finish();
        }
        return false;
    }

}
