/*
 * Menu activity that reads group, sub, item and extra text from its launching Intent and offers
 * buttons that open other screens. The bico button first runs a connectivity check on a shared
 * executor. ConnectionListener and DateCheckCallback then either open class_bico directly or call
 * showAlert. The alert's negative button also opens class_bico with the same stored fields.
 * onCreate sets the NTP server from a string resource, so it must run before any time check.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import device.NavigationException;

import listeners.FabClickListener;

import app.network.ConnectivityChecker;

import app.zoom.NtpClient;
import app.zoom.TaskExecutors;

import strings.StringTable;

public class StartOpts extends Activity
{
    /**
     * Filled once in onCreate and read later through the listener objects and the dialog buttons.
     */
    Integer groupId;
    Integer subId;
    Integer itemId;
    String extraText;
    private ConnectivityChecker connectivityChecker;

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_opts);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        // Grupo
        Intent i = getIntent();
        // getExtras is not null-checked, so starting this activity without any extras throws a
        // NullPointerException here.
        Bundle b = i.getExtras();
        // getInt returns 0 when the key is absent, so a missing number becomes 0 rather than an
        // error.
        this.groupId = b.getInt(TextHelper.decode("", -26));

        // Subgrupo
        i = getIntent();
        b = i.getExtras();
        this.subId = b.getInt(TextHelper.decode("", 6));

        // Item
        i = getIntent();
        b = i.getExtras();
        this.itemId = b.getInt(TextHelper.decode("", 2337));

        // Texto Extra
        i = getIntent();
        b = i.getExtras();
        // getString returns null when the key is absent.
        this.extraText = b.getString(TextHelper.decode("", 799));

        // server is accessed through the class, so this value applies to every later time request
        // in the process.
        NtpClient.server = getString(R.string.ntp_server);
        connectivityChecker = new ConnectivityChecker(TaskExecutors.getExecutor(), this);
    }

    public void toMap( View v )
    {
        try {
            Intent intent = new Intent( this, VerificarOrtofoto.class );
            startActivity( intent );
        } catch (NavigationException ignored) { }
    }

    public void toDescargaIndividual(View v) {
        try {
            Intent intent = new Intent(this, DownloadsActivity.class);
            startActivity(intent);
        } catch (NavigationException ignored) {
        }
    }

    public void toBico(View v) {
        try {
            // Nothing opens here directly; the outcome arrives later through
            // ConnectionListener.onResult.
            connectivityChecker.checkConnectivity(new ConnectionListener(this));
        } catch (NavigationException ignored) { }
    }


    public void toSustitucionReleco( View v ) {
        Intent intent = new Intent( this, CorregirReco.class );

        intent.putExtra( StringTable.decode(2891, ""), subId );
        intent.putExtra( StringTable.decode(5, ""), groupId );
        intent.putExtra( StringTable.decode(63, ""), itemId);
        intent.putExtra( StringTable.decode(234, ""), extraText );

        startActivity( intent );
    }


    /**
     * When mostrarBotonPositivo is true, a positive button is added that starts an Intent built
     * from an action string. setCancelable(false) means back or outside taps cannot dismiss the
     * dialog, so the user must pick a button.
     */
    public void showAlert(String msg, boolean mostrarBotonPositivo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(StartOpts.this);
        builder.setTitle(StringTable.decode(124, "")).setMessage(msg).setCancelable(false);
        if (mostrarBotonPositivo) {
            builder.setPositiveButton(StringTable.decode(3213, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            try
                            {
                                Intent intent = new Intent(TextHelper.decode("", 208));
                                startActivity(intent);
                            } catch (NavigationException ignored) { }
                        }
                    }
            );
        }

        builder.setNegativeButton(StringTable.decode(6, ""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Opens class_bico with the four stored fields and an empty extra, so the
                        // user can go on even after a failed or mismatched time check.
                        Intent intent = new Intent(StartOpts.this, class_bico.class);
                        intent.putExtra(TextHelper.decode("", 5), groupId);
                        intent.putExtra(TextHelper.decode("", 2), subId);
                        intent.putExtra(TextHelper.decode("", -40), itemId);
                        intent.putExtra(TextHelper.decode("", -88), extraText);
                        intent.putExtra(TextHelper.decode("", 144), "");

                        startActivity(intent);
                    }
                });
        builder.create().show();
    }
    public void toBack(View v) {
        finish();
    }
}
