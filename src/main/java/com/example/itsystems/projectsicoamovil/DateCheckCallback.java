/*
 * Receives the NTP result that ConnectionListener requested and compares the network date with the
 * phone's date, both formatted with one pattern and locale. When they match, it opens class_bico
 * with the group, sub, item and extra text stored on the StartOpts activity. On a mismatch or an
 * error, it shows that activity's alert instead.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;

import app.zoom.NtpClient;

import strings.StringTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class DateCheckCallback implements NtpClient.NtpCallback {
    final ConnectionListener listener;

    DateCheckCallback(ConnectionListener connectionListener) {
        listener = connectionListener;
    }

    @Override
    public void onNtpResult(String serverHost, Date timeFromPool, Exception error) {
        if (error != null) { // sin hora de la red: el mismo aviso que un fallo al pedirla
            listener.startOpts.showAlert("", true);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable.decode(192, ""), new Locale(StringTable.decode(2135, ""), StringTable.decode(2891, "")));
        // Only the fields the pattern prints take part in the comparison, so differences finer
        // than the pattern are ignored.
        String formattedToday = dateFormat.format(todayDate), formattedApp = dateFormat.format(timeFromPool);
        if (formattedToday.equals(formattedApp)) {  //La fecha del pool y la de celular coinciden
            Intent i = new Intent(listener.startOpts, class_bico.class);
                    i.putExtra(StringTable.decode(6, ""), listener.startOpts.groupId);
                    i.putExtra(StringTable.decode(4, ""), listener.startOpts.subId);
                    i.putExtra(StringTable.decode(5, ""), listener.startOpts.itemId);
                    i.putExtra(StringTable.decode(87, ""), listener.startOpts.extraText);
                    i.putExtra(StringTable.decode(4, ""), "");
            listener.startOpts.startActivity(i);
        }
        else {  //La fecha del pool y la de celular NO coinciden
            // With no positive button, the user's only choice is the negative button, which still
            // opens class_bico.
            listener.startOpts.showAlert(new StringBuilder().append(StringTable.decode(42, "")).append(formattedApp).toString(), false);
        }
    }
}
