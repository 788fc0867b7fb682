/*
 * Captures and saves the header of one receipt: plates, driver, packing, cut and fruit type.
 * onCreate reads the receipt id, box id, bico id, huerto and corte from the launching Intent's
 * extras. It fills the packing and cut spinners with lists filtered by huerto, fills the
 * fruit-type spinner, and preselects the values already stored for the receipt. Siguiente2 reads
 * those same fields and the current spinner selections, validates them and writes them back
 * through DatabaseHelper. It then opens clas_cajas with the receipt id, box id and corte.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;
import strings.StringTable;
import device.AppException;
import listeners.FabClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.List;

public class clas_captura extends Activity {
    /**
     * View references that onCreate fills and that Siguiente2 later reads. spinner holds the bico
     * type and is only shown when tipoBico is empty.
     */
    TextView textView,textViewRel,tvTipoHuerto;
    String corte;
    Spinner spinnerEmpaque,spinnerCorte,spinnerTipoFruta,spinner;
    /**
     * An empty tipoBico marks a receipt whose bico type is still editable; it is read both in
     * onCreate and in Siguiente2.
     */
    String tipoBico,huerto;
    /**
     * Bundle.getInt yields 0 when an extra is absent, so a missing id shows up as 0, not null.
     */
    Integer idRecibo,idCaja,idBico;
    EditText placas,chofer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_captura1);
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        spinnerEmpaque = (Spinner) findViewById(R.id.spinnerempaque);
        spinnerCorte = findViewById(R.id.spinnercorte);
        spinnerTipoFruta= findViewById(R.id.spinnertipofruta);

        placas = findViewById(R.id.txtplacas);
        chofer = findViewById(R.id.txtchofer);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String claveRecibo = StringTable.getString(4, StringTable.getSeed() * 2 % StringTable.getSeed() == 0 ? "" : StringTable.getString(78, ""));
        // Each extra is read with a key looked up from StringTable; the same keys must be used by
        // whatever activity starts this one.
        idRecibo= bundle.getInt(claveRecibo);

        Intent intent1 = getIntent();
        Bundle bundle1 = intent1.getExtras();
        String claveHuerto= StringTable.getString(19, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : StringTable.getString(98, ""));
        // huerto must be set before the loadSpinner calls below, because it filters the packing
        // and cut lists.
        huerto = bundle1.getString(claveHuerto);

        Bundle bundle4 = getIntent().getExtras();
        String claveCaja = StringTable.getString(121, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : StringTable.getString(37, ""));
        idCaja = bundle4.getInt(claveCaja);

        Intent intent5 = getIntent();
        Bundle bundle5 = intent5.getExtras();
        String claveCorte= StringTable.getString(57, StringTable.getSeed() * 5 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 61));
        corte = bundle5.getString(claveCorte);

        Intent intentA = getIntent();
        Bundle bundleA= intentA.getExtras();
        String claveBico= StringTable.getString(305, StringTable.getSeed() * 2 % StringTable.getSeed() == 0 ? "" : StringTable.getString(82, ""));
        idBico = bundleA.getInt(claveBico);

        textView= findViewById(R.id.textView);
        textView.setText(StringTable.getString(319-364, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 102)) + idCaja.toString());

        textViewRel = findViewById(R.id.textViewRel);

        String tipoBicoT="";
        ReciboAux reciboAux=db.getReciboAux(idRecibo);
        tipoBicoT=reciboAux.getTipo_bico();

        // Stored in a field so that Siguiente2 can decide whether to write the bico type without
        // querying the receipt again.
        tipoBico= tipoBicoT;

        // Adapters must be attached before setSelection is called further down; otherwise the
        // preselected positions would have no items to point at.
        loadSpinnerEmpaques();
        loadSpinnerCortes();
        loadSpinnerTiposFruta();

        spinner= findViewById(R.id.spinner);

        tvTipoHuerto= findViewById(R.id.tvTipoHuerto);


        // Editable case: the bico-type spinner and its label are made visible, and every header
        // field is preloaded from the stored receipt.
        if(tipoBico.equals("")){
            textViewRel.setText(StringTable.getString(4, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 112)) + db.loadParametros().isNombreTicket());
            spinner.setVisibility(View.VISIBLE);
            tvTipoHuerto.setVisibility(View.VISIBLE);
            placas.setText(db.findRecord(idRecibo).getPlacas());
            chofer.setText(db.findRecord(idRecibo).getChoferTransporte());

            int posicion=0;
            int posicion1=0;

            String empaque=db.getNombreEmpaque( db.getReciboAux(idRecibo).getId_empaque());
            Integer posicionBico=db.getIdTipo(idRecibo);

            //ESTA PARTE ES PARA CONSULTAR EN EL ENCABEZADO (EMPAQUE Y CORTE)
            String empaque_id=String.valueOf(db.findRecord(idRecibo).getId_cosechadora());
            String corte=db.getNombreCosechadora(empaque_id);
            String tipoh=huerto;

            List<String> listaT=db.listEmpaques(tipoh);

            // The loop keeps the last matching index. If no name matches, posicion stays 0 and the
            // first item is selected.
            for(int d=0; d<listaT.size(); d++){
                if (listaT.get(d).equals(empaque)){
                    posicion=d;
                }
            }

            List<String> listaCorte=db.listCosechadoras(tipoh);

            for(int s=0; s<listaCorte.size(); s++){
                if(listaCorte.get(s).equals(corte)){
                    posicion1=s;
                }
            }

            spinnerCorte.setSelection(posicion1);
            spinnerEmpaque.setSelection(posicion);
            // getIdTipo returns the stored type, which is used directly as a spinner position;
            // Siguiente2 writes it back as 0 or 1.
            spinner.setSelection(posicionBico);

            int posicion3;
            posicion3=db.getReciboAux(idRecibo).getId_tipofruta();

            //CONDICIONAL QUE RECONOCE EL TIPO DE FRUTA PARA ASIGNARLO AL SPINNER TIPO FRUTA
            if(posicion3==4){
                posicion3=3;
            }
            if(posicion3==6){
                posicion3=4;
            }

            spinnerTipoFruta.setSelection(posicion3);
        }

        // Second, independent check: if the receipt's bico is not found, the same fields are
        // preloaded again. When both conditions hold, this block repeats the selections made
        // above.
        String tipo=db.findBico(db.getReciboAux(idRecibo).getBico());

        if(tipo.equals("")){
            placas.setText(db.findRecord(idRecibo).getPlacas());
            chofer.setText(db.findRecord(idRecibo).getChoferTransporte());

            int posicion=0;
            int posicion1=0;

            String empaque=db.getNombreEmpaque( db.getReciboAux(idRecibo).getId_empaque());
            String tipoGarantia=String.valueOf(db.findRecord(idRecibo).getId_cosechadora());
            String corte="";
            // Local corte shadows the field, so the corte later passed to clas_cajas is still the
            // value from the Intent extras.
            corte=db.getNombreCosechadora(tipoGarantia);
            String tipoh=huerto;

            List<String> listaT=db.listEmpaques(tipoh);

            for(int d=0; d<listaT.size(); d++){
                if (listaT.get(d).equals(empaque)){
                    posicion=d;
                }
            }

            List<String> listaCorte=db.listCosechadoras(tipoh);

            for(int s=0; s<listaCorte.size(); s++){
                if(listaCorte.get(s).equals(corte)){
                    posicion1=s;
                }
            }

            spinnerCorte.setSelection(posicion1);
            spinnerEmpaque.setSelection(posicion);

            int posicion3;
            posicion3=db.getReciboAux(idRecibo).getId_tipofruta();

            //CONDICIONAL QUE RECONOCE EL TIPO DE FRUTA PARA ASIGNARLO AL SPINNER TIPO FRUTA
            if(posicion3==4){
                posicion3=3;
            }
            if(posicion3==6){
                posicion3=4;
            }

            spinnerTipoFruta.setSelection(posicion3);
        }

        // All onCreate queries share this one helper, so it is closed only after both preload
        // blocks have run.
        db.close();

        //BEGIN TEXT WATCHER
        placas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cadena = s.toString();
                // Calling setText fires afterTextChanged again. The second pass sees text that is
                // already uppercase and stops, which prevents endless recursion. The cursor is
                // then moved back to the end of the text.
                if(!cadena.equals(cadena.toUpperCase())){
                    cadena= cadena.toUpperCase();
                    placas.setText(cadena);
                    placas.setSelection(cadena.length());
                }
            }
        });
        //END TEXT WATCHER
    }

    /**
     * Each loader opens its own helper and closes it once the list is read; the list is then
     * handed to the adapter.
     */
    private void loadSpinnerEmpaques(){
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<String> materiales = db.listEmpaques(huerto);
        db.close();
        ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, materiales);
        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEmpaque.setAdapter(userAdapter);
    }

    private void loadSpinnerCortes(){
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<String> materiales = db.listCosechadoras(huerto);
        db.close();
        ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, materiales);
        userAdapter. setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCorte.setAdapter(userAdapter);
    }

    private void loadSpinnerTiposFruta(){
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<String> materiales = db.listTiposFruta();
        db.close();
        ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, materiales);
        userAdapter. setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoFruta.setAdapter(userAdapter);
    }

    //NORMALIZA EL TEXTO (NFD) Y QUITA LO QUE COINCIDE CON EL PATRON
    public static String normalizeText(String str) {
        // NFD splits accented letters into a base letter plus combining marks, so that the pattern
        // below can strip matched characters from the driver name before it is saved.
        String strNormalize = Normalizer.normalize(str, Normalizer.Form.NFD);
        return strNormalize.replaceAll(StringTable.getString(79, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 67)), "");
    }
    /**
     * The field values are read at click time. Selected items that equal the StringTable-provided
     * entries, or empty plates or driver, block saving and only show a toast.
     */
    public void Siguiente2(View view) {
        try {
            String empaque=spinnerEmpaque.getSelectedItem().toString();
            String corteE =spinnerCorte.getSelectedItem().toString();
            String tipoFrutaE=spinnerTipoFruta.getSelectedItem().toString();
            String placasE=placas.getText().toString();
            String choferE=normalizeText(chofer.getText().toString());

            //CONDICIONAL PARA VALIDAR LOS CAMPOS DEL ENCABEZADO
            if(empaque.equals(StringTable.getString(252/50, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : StringTable.getString(101, ""))) || corteE.equals(StringTable.getString(517/12, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 43)))
                    || tipoFrutaE.equals(StringTable.getString(-23, StringTable.getSeed() * 5 % StringTable.getSeed() == 0 ? "" : StringTable.getString(72, "")))
                    || placasE.equals("")   || choferE.equals("")){
                Toast.makeText(getApplicationContext(), StringTable.getString(4, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : StringTable.getString(122, "")), Toast.LENGTH_SHORT).show();
            }else{

                // Default of -1 for each id; each is replaced by a lookup of the selected name.
                int idEmpaque=-1;
                int idCosechadora=-1;
                int idTipoFruta=-1;
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                idEmpaque=db.getIdEmpaque(empaque);
                idCosechadora=db.getIdCosechadora(corteE);
                idTipoFruta=db.getIdTipoFruta(tipoFrutaE);

                String tipo=tipoBico;

                // The bico type is only written when it was editable. A selection equal to the
                // StringTable entry stores 0, and anything else stores 1.
                if(tipo.equals("")){
                    String bicoS=spinner.getSelectedItem().toString();
                    if(bicoS.equals( StringTable.getString(178, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : StringTable.getString(117, "")))){
                        db.updateIdTipo(0, idRecibo);
                    }else{
                        db.updateIdTipo(1, idRecibo);
                    }
                }

                // The receipt's current bico is reread from the database and passed through, so it
                // is saved unchanged alongside the new header values.
                db.updateEncabezado(placasE, idEmpaque, idCosechadora, idTipoFruta, idRecibo,choferE,db.findRecord(idRecibo).getBico());
                db.close();

                Intent intent = new Intent(this, clas_cajas.class);
                intent.putExtra(StringTable.getString(1*3, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : StringTable.getString(40, "")), idRecibo);
                intent.putExtra(StringTable.getString(1311, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 15)), idCaja);
                // Passes the corte field received in onCreate, not any local variable of the same
                // name.
                intent.putExtra(StringTable.getString(134>>1, StringTable.getSeed() * 2 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 1)), corte);
                startActivity(intent);
            }
        } catch (AppException e) {
            //SE IGNORA
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back finishes the activity; the method returns false for every key, including Back.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                this.finish(); break;
        }
        return false;
    }
}
