/*
 * Reacts to the result of a connectivity check. When fully connected, it asks NtpClient for the
 * network time in a given time zone and hands the answer to DateCheckCallback. Otherwise it shows
 * the StartOpts alert with the phone's own formatted date.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import app.zoom.NtpClient;

import app.network.ConnectivityChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class ConnectionListener implements ConnectivityChecker.ConnectivityCallback {
    final StartOpts startOpts;

    ConnectionListener(StartOpts opts) {
        startOpts = opts;
    }

    @Override
    public void onResult(boolean isFullyConnected, boolean hasLimitedConnection) {
        // hasLimitedConnection is never read, so a limited connection takes the same path as no
        // connection at all.
        if (isFullyConnected) {
            try {
                NtpClient.fetchTime(
                        TimeZone.getTimeZone(TextHelper.decode("", 55)),
                        new DateCheckCallback(this)
                );
            } catch (Exception ignored) {
                // If starting the time request throws, the alert shows an empty message with the
                // positive button.
                startOpts.showAlert("", true);
            }
        } else { // Sin conexión completa: se avisa con la fecha del celular
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat(TextHelper.decode("", 114), new Locale(TextHelper.decode("", 195), TextHelper.decode("", 20)));
            String strDate = format.format(date);
            startOpts.showAlert(TextHelper.decode("", 177) + strDate + TextHelper.decode("", 1419), true);
        }
    }
}
