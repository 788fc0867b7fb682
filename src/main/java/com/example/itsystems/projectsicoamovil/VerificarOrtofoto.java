/*
 * Looks up an orchard by a 14-character code typed into the screen, shows its name, municipality,
 * accumulated value and orthophoto status, and can then open the map screen for it. buscarHuerto
 * reads the input, queries DatabaseHelper for the orchard detail, its municipality name, an
 * orthophoto record and a file name, then fills the bound views and keeps copies in fields. toMap
 * can run only after buscarHuerto has enabled the map button, and it sends those fields to getGPS
 * as intent extras.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.itsystems.projectsicoamovil.Models.OrthophotoRecord;

import databinding.ActivityVerificarOrtofotoBinding;

import java.util.Date;

import listeners.FabClickListener;

import androidx.core.content.ContextCompat;

import w1.MapMode;

import strings.StringTable;

/**
 * Screen whose layout handlers are buscarHuerto, goBack and toMap; the fields carry the last
 * successful search from buscarHuerto over to toMap.
 */
public class VerificarOrtofoto extends Activity {

    /**
     * Created in onCreate from the application context, so it exists before any click handler
     * runs.
     */
    private DatabaseHelper database;
    String code;
    String zone;
    private String orchardId;
    private String orchardName;
    String status;
    String searchText;
    /**
     * Both are null when the last found orchard had no orthophoto record.
     */
    Date startDate, endDate;
    private ActivityVerificarOrtofotoBinding binding;

    public void buscarHuerto(View view) {
        // This local shadows the searchText field; the field is set only once an orchard has been
        // found. Integer.parseInt("0") is 0, so each ternary of this form takes its second branch.
        String searchText = Integer.parseInt("0") != 0 ? null : binding.searchInput.getText().toString();

        // The search code must have exactly 14 characters
        if (!searchText.isEmpty() && searchText.length() == 14) {
            int seed = StringTable.seed();
            // Besides the length check, the code must contain a marker text taken from
            // StringTable; otherwise the invalid-code toast is shown.
            if (searchText.contains(StringTable.decode(84, seed * 5 % seed == 0 ? "" : StringTable.decode(112, "")))) {
                DatabaseHelper.DetailRecord orchardValues = this.database.getOrchardDetail(searchText);

                // An orchard id of 0 means no orchard matched the code.
                if (orchardValues.getIdHuerta() != 0) {
                    Integer idMunicipio = Integer.parseInt("0") != 0 ? null : orchardValues.getIdMunicipio();
                    Integer idHuerta = Integer.parseInt("0") != 0 ? null : orchardValues.getIdHuerta();

                    this.code = Integer.parseInt("0") != 0 ? null : orchardValues.getNombre();
                    // The zone shown is the municipality name looked up by the orchard's
                    // municipality id.
                    this.zone = this.database.getNombreMunicipio(orchardValues.getIdMunicipio());

                    this.searchText = searchText;

                    // The orthophoto record is found by the municipality and orchard ids together,
                    // and may be null.
                    OrthophotoRecord imageStatus = Integer.parseInt("0") != 0 ? null : this.database.findOrthophotoRecord(idMunicipio, idHuerta);
                    seed = StringTable.seed();
                    // One status text is chosen when there is no record or the record is complete,
                    // the other when a record exists but is not complete.
                    String status = imageStatus == null || imageStatus.isComplete() ? Integer.parseInt("0") != 0 ? null : StringTable.decode(78, seed * 2 % seed == 0 ? "" : StringTable.decode(104, "")) : Integer.parseInt("0") != 0 ? null : StringTable.decode(5, seed * 2 % seed == 0 ? "" : TextHelper.transform("", 113));

                    // The value later sent as orchardName is a file name looked up by municipality
                    // id, not by orchard.
                    String orchardName = this.database.getNombreArchivo(idMunicipio);

                    // Dates are reset to null when there is no record, so dates from an earlier
                    // search are not sent by toMap.
                    if (imageStatus != null) {
                        startDate = imageStatus.getStartDate();
                        endDate = imageStatus.getEndDate();
                    } else {
                        startDate = endDate = null;
                    }

                    (Integer.parseInt("0") != 0 ? null : this.binding.codeInput).setText(Integer.parseInt("0") != 0 ? null : this.code);
                    (Integer.parseInt("0") != 0 ? null : this.binding.zoneInput).setText(Integer.parseInt("0") != 0 ? null : this.zone);
                    (Integer.parseInt("0") != 0 ? null : this.binding.valueInput).setText(Integer.parseInt("0") != 0 ? null : orchardValues.getAcumulado().toString());

                    if (Integer.parseInt("0") == 0)
                        this.binding.statusInput.setText(status);

                    // The status field holds the text as the view reports it back, not the local
                    // value.
                    this.status = Integer.parseInt("0") != 0 ? null : this.binding.statusInput.getText().toString();

                    // Secondary colour when the view shows the status exactly as it was set,
                    // Primary otherwise.
                    if (this.status.equals(status))
                        (Integer.parseInt("0") != 0 ? null : this.binding.statusInput).setTextColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : this, Integer.parseInt("0") != 0 ? 1 : R.color.Secondary));

                    else
                        this.binding.statusInput.setTextColor(ContextCompat.getColor(this, R.color.Primary));

                    // The map button is enabled only here, so toMap sees fields filled by a
                    // successful search.
                    if (Integer.parseInt("0") == 0)
                        this.binding.mapButton.setEnabled(true);

                    this.orchardName = orchardName;

                    this.orchardId = idHuerta.toString();

                } else {
                    seed = StringTable.seed();
                    // Shown when the code is valid but no orchard matched; a duration of 1 is
                    // Toast.LENGTH_LONG.
                    Toast.makeText(Integer.parseInt("0") != 0 ? null : this, StringTable.decode(Integer.parseInt("0") != 0 ? 1 : 73, seed * 2 % seed != 0 ? TextHelper.transform("", 108) : ""), Integer.parseInt("0") != 0 ? 1 : 1).show();

                }
            } else {
                seed = StringTable.seed();
                // The same message serves a code without the marker text and one of the wrong
                // length.
                Toast.makeText(Integer.parseInt("0") != 0 ? null : this, StringTable.decode(Integer.parseInt("0") != 0 ? 1 : 213, seed * 4 % seed == 0 ? "" : TextHelper.transform("", 76)), Integer.parseInt("0") != 0 ? 1 : 1).show();
            }

        } else {
            int seed = StringTable.seed();
            Toast.makeText(Integer.parseInt("0") != 0 ? null : this, StringTable.decode(Integer.parseInt("0") != 0 ? 1 : 213, seed * 4 % seed == 0 ? "" : TextHelper.transform("", 76)), Integer.parseInt("0") != 0 ? 1 : 1).show();
        }
    }

    public void goBack(View view) {
        // Closes the screen with no result.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the click listener is attached to its FAB.
        this.binding = (ActivityVerificarOrtofotoBinding) DataBindingUtil.setContentView(Integer.parseInt("0") != 0 ? null : this, Integer.parseInt("0") != 0 ? 1 : R.layout.activity_verificar_ortofoto);

        (Integer.parseInt("0") != 0 ? null : this.binding.fabButton).setOnClickListener(new FabClickListener(Integer.parseInt("0") != 0 ? null : this));

        this.database = new DatabaseHelper(this.getApplicationContext());
    }


    public void toMap(View view) {
        // Starts getGPS in route mode with the values kept by the last successful search.
        Intent intent = new Intent(this.getApplicationContext(), getGPS.class);

        int seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 3 % seed != 0 ? TextHelper.transform("", 18) : "", 35), MapMode.ROUTE.value());

        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 3 % seed == 0 ? "" : StringTable.decode(46, ""), 5), this.orchardName);
        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 2 % seed == 0 ? "" : TextHelper.transform("", 56), 1), this.orchardId);

        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 4 % seed != 0 ? TextHelper.transform("", 39) : "", 5), this.code);

        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 2 % seed != 0 ? StringTable.decode(69, "") : "", -21), this.searchText);

        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 5 % seed != 0 ? TextHelper.transform("", 27) : "", 957), this.zone);

        seed = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed * 5 % seed == 0 ? "" : StringTable.decode(83, ""), -20), this.status);

        // The dates are only sent when both are known
        if (startDate != null && endDate != null) {
            seed = TextHelper.seed();
            intent.putExtra(TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.decode(8, ""), -21), startDate.getTime());
            seed = TextHelper.seed();
            intent.putExtra(TextHelper.transform(seed * 2 % seed != 0 ? TextHelper.transform("", 35) : "", 3), endDate.getTime());
        }

        startActivity(intent);
        // Finishing after startActivity removes this screen, so going back from the map does not
        // return here.
        finish();
    }
}
