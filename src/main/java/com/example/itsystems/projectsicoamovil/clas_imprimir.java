/*
 * Shows one stored receipt, looked up by the receipt id passed to the activity, and drives the
 * steps that close it. onCreate loads the record and its lookup names from DatabaseHelper into
 * read-only fields, chooses a date window (fechaInicio..fechaFin) and a mode text (fechaTexto),
 * and wraps the values in a ReciboModel shared with a ReciboPresenter. imp_Releco and
 * imp_finalizar need a GPS value. If txtGps is blank they open the getGPS picker, and
 * onActivityResult stores the static latitud/longitud it leaves behind. Otherwise they check
 * readiness and the date window, then open ConfirmBicoDialog, whose onConfirm callback writes the
 * chosen bico and folio back into the model and calls the presenter.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.itsystems.projectsicoamovil.Models.OrthophotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.ReciboModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.dialog.ConfirmBicoDialog;
import errors.AppException;
import app.zoom.DialogHelper;
import listeners.FabClickListener;
import presenter.ReciboPresenter;
import w1.MapMode;
import strings.StringTable;
import app.location.TextHelper;

import java.util.Calendar;
import java.util.Date;

// Extra keys and UI texts are decoded at runtime through TextHelper and StringTable.
public class clas_imprimir extends FragmentActivity implements ConfirmBicoDialog.ConfirmListener {

    /**
     * Built at the end of onCreate from the loaded record. The imp_* handlers and onConfirm later
     * overwrite its GPS, bico and folio values in place.
     */
    ReciboModel reciboModel;

    /**
     * Static, so one copy is shared by every instance and by other classes. Each launch of the
     * picker clears both, and onActivityResult reads them instead of the result Intent.
     */
    public static String latitud;
    public static String longitud;
    EditText txtBico;
    EditText txtSagarpa;
    EditText txtHuerta;
    EditText txtMunicipio;
    EditText txtEmpaque;
    EditText txtCosechadora;
    EditText txtFruta;
    EditText txtPeso;
    EditText txtGps;
    EditText txtPlacas;
    EditText txtPfa;
    EditText txtCincho;

    String bico;
    String sagarpa;
    String fechaLlegada;
    String horaLlegada;
    String gpsLlegada;
    String placas;
    String fechaSalida;
    String horaSalida;
    String gpsBico;
    String tipoBico;

    Integer idHuerta2;
    Integer idMunicipio;
    Integer idEmpaque;
    Integer idCosechadora;
    Integer idTipoFruta;
    Integer idIngeniero;
    Integer cajas1;
    Integer cajas2;
    Integer idTipo2;
    Integer idBico;
    Integer idPfa;
    Integer idRecibo2;
    Double peso1;
    Double peso2;
    Double pesoAproximado;
    Boolean cinchoObligatorio;


    /**
     * Reused for the imp_Releco confirmation dialog. Every call sets its title, message and
     * positive button again before show().
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * Read from the launching Intent in onCreate. It is the key for every database lookup and
     * update here, and it is passed to ConfirmBicoDialog.
     */
    Integer idRecibo;

    ReciboPresenter presenter;

    Button btnGps;

    TextView textView;
    TextView textViewRel;
    TextView textViewCincho;

    /**
     * Release date parsed in onCreate from db.getStoredDate(). imp_Releco refuses to go on while
     * the current time is before it.
     */
    private Date fechaRelec;
    AlertDialog.Builder alertBuilder;
    /**
     * Mode text set in onCreate. It is compared with a decoded constant to decide whether the
     * date-window check applies, and it is sent to the picker.
     */
    private String fechaTexto;
    private String idHuerta;
    /**
     * Result of db.getNombreArchivo(idMunicipio), passed to the picker as an extra.
     */
    private String fechaRef;
    /**
     * Never reassigned here, so the model is built with idTipo 0.
     */
    Integer idTipo = 0;
    String cincho = "";


    /**
     * Date window for today's date, both ends inclusive. It is enforced only when both ends are
     * non-null and fechaTexto matches the decoded constant.
     */
    Date fechaInicio;
    Date fechaFin;

    TextView textGpsImp;
    /**
     * Shows the release-date message and parses the stored release date in onCreate.
     */
    private DialogHelper fragmentManagerHelper;


    /**
     * Click handler that opens the getGPS picker in PICK mode with request code 1, which
     * onActivityResult handles.
     */
    public void BtnAbrirMapa(View view) {
        // Integer.parseInt("0") is always 0. Throughout this class each "!= 0" ternary therefore
        // yields its second operand, and each "== 0" guard runs its body.
        if (Integer.parseInt("0") == 0) {
            latitud = "";
        }
        longitud = "";
        // Both coordinates are cleared first. A picker that returns without setting them then
        // leads onActivityResult to blank txtGps instead of reusing the old position.
        Intent intent = new Intent(getApplicationContext(), getGPS.class);
        int seed1 = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed1 * 5 % seed1 != 0 ? StringTable.decode(83, "") : "", 357), MapMode.PICK.value());
        int seed2 = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed2 * 2 % seed2 != 0 ? StringTable.decode(94, "") : "", 176), fechaRef);
        int seed3 = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed3 * 2 % seed3 != 0 ? StringTable.decode(5, "") : "", 45), idHuerta);
        int seed4 = TextHelper.seed();
        intent.putExtra(TextHelper.transform(seed4 * 5 % seed4 != 0 ? TextHelper.transform("", 66) : "", 49), fechaTexto);

        // The window bounds are sent as epoch milliseconds, and only when both exist. A record
        // with no orthophoto data sends neither.
        if (fechaInicio != null) {
            if (fechaFin != null) {
                int seed5 = TextHelper.seed();
                intent.putExtra(TextHelper.transform(seed5 * 4 % seed5 != 0 ? StringTable.decode(75, "") : "", 329), fechaInicio.getTime());
                int seed6 = TextHelper.seed();
                intent.putExtra(TextHelper.transform(seed6 * 4 % seed6 == 0 ? "" : TextHelper.transform("", 125), -81), fechaFin.getTime());
            }
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Asks for confirmation before leaving. On yes it blanks one stored preference and returns to
     * MainActivity in a fresh task. On no the dialog just closes.
     */
    public void FinalizarImp(View v) {

        int titleSeed = TextHelper.seed();
        alertBuilder.setTitle(Integer.parseInt("0") != 0 ? "" : TextHelper.transform(titleSeed * 5 % titleSeed == 0 ? "" : TextHelper.transform("", 51), 4));
        int messageSeed = TextHelper.seed();
        alertBuilder.setMessage(Integer.parseInt("0") != 0 ? "" : TextHelper.transform(messageSeed * 2 % messageSeed == 0 ? "" : TextHelper.transform("", 112), 69));
        if (Integer.parseInt("0") == 0) {
            alertBuilder.setCancelable(true);
        }


        int positiveSeed = TextHelper.seed();
        alertBuilder.setPositiveButton(Integer.parseInt("0") != 0 ? "" : TextHelper.transform(positiveSeed * 4 % positiveSeed != 0 ? StringTable.decode(89, "") : "", 391), Integer.parseInt("0") != 0 ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {

                    SharedPreferences sharedPreferences = Integer.parseInt("0") != 0 ? null : PreferenceManager.getDefaultSharedPreferences(clas_imprimir.this.
                            getApplicationContext());
                    // commit() writes synchronously, so the cleared value is on disk before
                    // MainActivity starts and can read it.
                    SharedPreferences.Editor editor2 = sharedPreferences.edit();

                    int keySeed = TextHelper.seed();
                    editor2.putString(TextHelper.transform(keySeed * 3 % keySeed == 0 ? "" : StringTable.decode(91, ""), 61), "");
                    if (Integer.parseInt("0") == 0) {
                        editor2.commit();
                    }


                    Intent intent = new Intent(clas_imprimir.this, MainActivity.class);
                    if (Integer.parseInt("0") == 0) {
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, this one included, so Back cannot return to the receipt.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    clas_imprimir.this.startActivity(intent);
                    clas_imprimir.this.finish();

                } catch (AppException e) {
                    // ignored
                }


            }
        });


        int negativeSeed = TextHelper.seed();
        alertBuilder.setNegativeButton(Integer.parseInt("0") != 0 ? "" : TextHelper.transform(negativeSeed * 2 % negativeSeed == 0 ? "" : TextHelper.transform("", 5), -17), Integer.parseInt("0") != 0 ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // alertBuilder is the single builder made in onCreate. Calling this handler again replaces
        // the title, message and buttons set here before.
        alertBuilder.show();


    }


    /**
     * Release path. It blocks until the release date, records a status preference, then either
     * asks for a GPS fix or confirms and opens ConfirmBicoDialog.
     */
    public void imp_Releco(View v) {

// Fecha de liberación >= fecha actual
        int iActual = Calendar.getInstance().getTime().compareTo(fechaRelec);

//si la fecha de actual es dias antes de la fecha de liberacion.
        if (iActual < 0) {
            // compareTo is negative when now is earlier than fechaRelec. The message is shown and
            // nothing else runs, so no preference is written and no GPS is requested.
            int releaseSeed = StringTable.seed();
            this.fragmentManagerHelper.showDialog(StringTable.decode(4, releaseSeed * 3 % releaseSeed == 0 ? "" : TextHelper.transform("", 78)));
            return;

        }


        // Reads one stored string and checks whether it contains a decoded marker. That check
        // decides which of two key/value pairs gets written next.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int readSeed = StringTable.seed();
        String stored = sharedPreferences.getString(StringTable.decode(202, readSeed * 3 % readSeed == 0 ? "" : TextHelper.transform("", 76)), "");
        int containsSeed = StringTable.seed();
        boolean b = stored.contains(StringTable.decode(Integer.parseInt("0") != 0 ? 1 : 49, containsSeed * 5 % containsSeed == 0 ? "" : TextHelper.transform("", 6)));

        SharedPreferences.Editor editor = sharedPreferences.edit();
        String key;
        String value;
        if (b) {
            int keySeed = StringTable.seed();
            key = StringTable.decode(57, keySeed * 5 % keySeed == 0 ? "" : TextHelper.transform("", 41));
            int valueSeed = StringTable.seed();
            value = StringTable.decode(4, valueSeed * 3 % valueSeed == 0 ? "" : TextHelper.transform("", 50));
        } else {
            int keySeed = StringTable.seed();
            key = StringTable.decode(157, keySeed * 4 % keySeed != 0 ? StringTable.decode(7, "") : "");
            int valueSeed = StringTable.seed();
            value = StringTable.decode(18, valueSeed * 3 % valueSeed != 0 ? StringTable.decode(60, "") : "");
        }
        // Exactly one of the two pairs is written and committed on every call past the release
        // gate, before the GPS check.
        editor.putString(key, value);
        editor.commit();
        String str = Integer.parseInt("0") != 0 ? null : txtGps.getText().toString();

        // A blank or whitespace-only GPS field sends the user to the picker (else branch). Any
        // other text is taken as the bico GPS.
        if (!str.trim().equals("")) {
            if (Integer.parseInt("0") == 0) {
                // The model gets the text as shown in the field. onActivityResult has already
                // saved it to the database when it came from the picker.
                reciboModel.setGpsBico(str);
            }

            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            ReciboAux reciboAux = Integer.parseInt("0") != 0 ? null : db.getReciboAux(idRecibo);
            boolean readyToPrint = (reciboAux.getTipo_bico().equals("") ? db.isReadyToPrint(idRecibo) : db.isReadyToPrint(idRecibo));
            // The readiness flag is read before the database is closed. The later checks use only
            // that flag and the fields loaded in onCreate.
            db.close();
            if (readyToPrint) {
                // Truncated to midnight so it compares equal to a window bound that is also set to
                // midnight. For example, onCreate sets both bounds to today 00:00, so a tap on the
                // same day passes, while a tap after midnight makes compareTo(fechaFin) > 0 and
                // shows the toast.
                Calendar calendar = Calendar.getInstance();
                if (Integer.parseInt("0") == 0) {
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                }
                if (Integer.parseInt("0") == 0) {
                    calendar.set(Calendar.MINUTE, 0);
                }
                if (Integer.parseInt("0") == 0) {
                    calendar.set(Calendar.SECOND, 0);
                }
                calendar.set(Calendar.MILLISECOND, 0);
                Date date = Integer.parseInt("0") != 0 ? null : calendar.getTime();
                int typeSeed = StringTable.seed();
                if ((Integer.parseInt("0") != 0 ? null : this.fechaTexto).equals(
                        StringTable.decode(106, typeSeed * 5 % typeSeed == 0 ? "" : TextHelper.transform("", 98)))) {
                    if (fechaInicio != null) {
                        if (fechaFin != null) {
                            // Blocks when today falls outside [fechaInicio, fechaFin]. With bounds
                            // day 3 and day 7, day 2 fails the first test, day 8 fails the second,
                            // and days 3 to 7 continue.
                            if (date.compareTo(fechaInicio) < 0 || date.compareTo(fechaFin) > 0) {
                                int toastSeed = StringTable.seed();
                                Toast.makeText(this.getApplicationContext(), Integer.parseInt("0") != 0 ? "" : StringTable.decode(6, toastSeed * 2 % toastSeed == 0 ? "" : StringTable.decode(92, "")), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                // A plain AlertDialog comes first. Only its positive button opens
                // ConfirmBicoDialog, whose result comes back through onConfirm.
                int titleSeed = StringTable.seed();
                dialogBuilder.setTitle(Integer.parseInt("0") != 0 ? "" : StringTable.decode(899, titleSeed * 2 % titleSeed != 0 ? TextHelper.transform("", 41) : ""));
                int messageSeed = StringTable.seed();
                dialogBuilder.setMessage(Integer.parseInt("0") != 0 ? "" : StringTable.decode(-17, messageSeed * 3 % messageSeed == 0 ? "" : StringTable.decode(46, "")));
                int buttonSeed = StringTable.seed();
                dialogBuilder.setPositiveButton(Integer.parseInt("0") != 0 ? "" : StringTable.decode(27, buttonSeed * 2 % buttonSeed == 0 ? "" : StringTable.decode(6, "")),
                        Integer.parseInt("0") != 0 ? null : new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // Gets the receipt id and the current bico. The user's choice
                                // returns to this activity via the ConfirmListener interface it
                                // implements.
                                DialogFragment dialogo = new ConfirmBicoDialog(idRecibo, bico);
                                FragmentManager fm = clas_imprimir.this.getSupportFragmentManager();
                                int tagSeed = TextHelper.seed();
                                dialogo.show(fm, TextHelper.transform(tagSeed * 3 % tagSeed != 0 ? TextHelper.transform("", 35) : "", 27));
                                db.close();
                            }
                        });

                dialogBuilder.show();
            } else {
                // Shown when isReadyToPrint is false. No dialog opens and no state changes.
                int toastSeed = StringTable.seed();
                Toast.makeText(this.getApplicationContext(), Integer.parseInt("0") != 0 ? "" : StringTable.decode(-34, toastSeed * 2 % toastSeed != 0 ? StringTable.decode(2, "") : ""), Toast.LENGTH_SHORT).show();
            }

        } else {


            // Same picker launch as BtnAbrirMapa: the coordinates are cleared, the same values are
            // passed, and request code 1 is used.
            if (Integer.parseInt("0") == 0) {
                latitud = "";
            }
            longitud = "";
            Intent intent = new Intent(this, getGPS.class);
            int seed1 = StringTable.seed();
            intent.putExtra(StringTable.decode(943, seed1 * 4 % seed1 != 0 ? TextHelper.transform("", 124) : ""), MapMode.PICK.value());
            int seed2 = StringTable.seed();
            intent.putExtra(StringTable.decode(93, seed2 * 3 % seed2 == 0 ? "" : StringTable.decode(100, "")), fechaRef);
            int seed3 = StringTable.seed();
            intent.putExtra(StringTable.decode(6, seed3 * 3 % seed3 != 0 ? TextHelper.transform("", 16) : ""), idHuerta);
            int seed4 = StringTable.seed();
            intent.putExtra(StringTable.decode(45, seed4 * 5 % seed4 != 0 ? TextHelper.transform("", 106) : ""), fechaTexto);

            if (fechaInicio != null) {
                if (fechaFin != null) {
                    int seed5 = StringTable.seed();
                    intent.putExtra(StringTable.decode(5, seed5 * 2 % seed5 == 0 ? "" : TextHelper.transform("", 61)), fechaInicio.getTime());
                    int seed6 = StringTable.seed();
                    intent.putExtra(StringTable.decode(6, seed6 * 3 % seed6 == 0 ? "" : StringTable.decode(57, "")), fechaFin.getTime());
                }
            }
            startActivityForResult(intent, 1);

        }

    }

    /**
     * Finish path. Unlike imp_Releco it has no release-date gate and no first AlertDialog: it
     * blanks one preference, then goes straight to ConfirmBicoDialog when the GPS is present,
     * ready and in window.
     */
    public void imp_finalizar(View v) {

        String str = Integer.parseInt("0") != 0 ? null : txtGps.getText().toString();


        SharedPreferences sharedPreferences = Integer.parseInt("0") != 0 ? null :
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This preference is cleared on every call, before the GPS check, so it is blanked even
        // when the user is sent to the picker.
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        int keySeed = StringTable.seed();
        editor2.putString(StringTable.decode(-2, keySeed * 3 % keySeed == 0 ? "" : TextHelper.transform("", 106)), "");
        if (Integer.parseInt("0") == 0) {
            editor2.commit();
        }

        // Same rule as imp_Releco: whitespace-only GPS text counts as missing.
        if (!str.trim().equals("")) {

            Boolean readyToPrint;
            DatabaseHelper db;
            if (Integer.parseInt("0") == 0) {
                reciboModel.setGpsBico(str);
                db = new DatabaseHelper(getApplicationContext());
                // The database is opened only long enough to read the readiness flag.
                readyToPrint = db.isReadyToPrint(idRecibo);
                db.close();

                if (readyToPrint) {
                    Calendar calendar = Calendar.getInstance();
                    if (Integer.parseInt("0") == 0) {
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                    }
                    if (Integer.parseInt("0") == 0) {
                        calendar.set(Calendar.MINUTE, 0);
                    }
                    if (Integer.parseInt("0") == 0) {
                        calendar.set(Calendar.SECOND, 0);
                    }
                    if (Integer.parseInt("0") == 0) {
                        calendar.set(Calendar.MILLISECOND, 0);
                    }

                    Date date = Integer.parseInt("0") != 0 ? null : calendar.getTime();
                    int typeSeed = StringTable.seed();
                    // The window check runs only for the decoded mode value and only when both
                    // bounds exist. Other modes skip straight to the confirmation dialog.
                    if ((Integer.parseInt("0") != 0 ? null : fechaTexto).equals(StringTable.decode(6, typeSeed * 2 % typeSeed != 0 ? TextHelper.transform("", 2) : ""))) {
                        if (fechaInicio != null) {
                            if (fechaFin != null) {
                                if (date.compareTo(fechaInicio) < 0 || date.compareTo(fechaFin) > 0) {
                                    int toastSeed = StringTable.seed();
                                    Toast.makeText(this.getApplicationContext(), Integer.parseInt("0") != 0 ? "" : StringTable.decode(4, toastSeed * 4 % toastSeed == 0 ? "" : TextHelper.transform("", 108)), Toast.LENGTH_SHORT).show();
                                    return;

                                }
                            }
                        }
                    }
                    // Opens the confirmation directly. onConfirm receives the result.
                    DialogFragment dialogo = new ConfirmBicoDialog(idRecibo, bico);
                    FragmentManager fm = this.getSupportFragmentManager();
                    int tagSeed = StringTable.seed();
                    dialogo.show(fm, StringTable.decode(56, tagSeed * 3 % tagSeed == 0 ? "" : TextHelper.transform("", 97)));
                } else {
                    // Not ready: only a toast is shown, and the GPS already copied into
                    // reciboModel stays there.
                    int toastSeed = StringTable.seed();
                    Toast.makeText(this.getApplicationContext(), Integer.parseInt("0") != 0 ? "" : StringTable.decode(-91, toastSeed * 5 % toastSeed == 0 ? "" : StringTable.decode(120, "")), Toast.LENGTH_SHORT).show();
                }
            }

        } else {


            // Same picker launch as in the other two handlers. Its result lands in
            // onActivityResult under request code 1.
            if (Integer.parseInt("0") == 0) {
                latitud = "";
            }
            longitud = "";
            Intent intent = new Intent(this, getGPS.class);
            int seed1 = StringTable.seed();
            intent.putExtra(StringTable.decode(1239, seed1 * 5 % seed1 == 0 ? "" : StringTable.decode(120, "")), MapMode.PICK.value());
            int seed2 = StringTable.seed();
            intent.putExtra(StringTable.decode(4, seed2 * 3 % seed2 == 0 ? "" : TextHelper.transform("", 86)), fechaRef);
            int seed3 = StringTable.seed();
            intent.putExtra(StringTable.decode(59, seed3 * 3 % seed3 == 0 ? "" : StringTable.decode(75, "")), idHuerta);
            int seed4 = StringTable.seed();
            intent.putExtra(StringTable.decode(5, seed4 * 4 % seed4 == 0 ? "" : StringTable.decode(53, "")), fechaTexto);

            if (fechaInicio != null) {
                if (fechaFin != null) {
                    int seed5 = StringTable.seed();
                    intent.putExtra(StringTable.decode(649, seed5 * 2 % seed5 != 0 ? TextHelper.transform("", 117) : ""), fechaInicio.getTime());
                    int seed6 = StringTable.seed();
                    intent.putExtra(StringTable.decode(-51, seed6 * 3 % seed6 == 0 ? "" : StringTable.decode(84, "")), fechaFin.getTime());
                }
            }
            startActivityForResult(intent, 1);

        }


    }


    /**
     * Handles the GPS picker. resultCode and data are not inspected, so the outcome depends only
     * on the static latitud and longitud fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {

            // Goes on if either coordinate is non-empty. With latitud "1.5" and longitud "-2.25"
            // the stored text is "1.5 -2.25". With only latitud set it becomes "1.5 " with a
            // trailing space.
            if (!TextUtils.isEmpty(latitud) || !TextUtils.isEmpty(longitud)) {

                StringBuilder sb = new StringBuilder();

                sb.append(Integer.parseInt("0") != 0 ? null : latitud).
                        append(Integer.parseInt("0") != 0 ? "" : " ").
                        append(Integer.parseInt("0") != 0 ? null : longitud);

                String str = sb.toString();

                DatabaseHelper db = Integer.parseInt("0") != 0 ? null : new DatabaseHelper(getApplicationContext());
                // Saved to the receipt row first and then shown. The model picks the value up
                // later, when an imp_* handler copies txtGps into it.
                db.updateGpsBico(str, idRecibo);
                txtGps.setText(str);
                db.close();


            } else {
                // Both coordinates empty: the field is blanked, so the next imp_* tap opens the
                // picker again.
                txtGps.setText("");
            }


        }
    }

    /**
     * Builds the screen from the receipt row. Views must be bound and the date fields set before
     * the handlers run, because every handler reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The floating action button's clicks go to a FabClickListener built around this activity.
        setContentView(Integer.parseInt("0") != 0 ? 1 : R.layout.lyt_imprimir);
        (Integer.parseInt("0") != 0 ? null : (FloatingActionButton) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.fab)).setOnClickListener(Integer.parseInt("0") != 0 ? null : new FabClickListener(this));
        this.fragmentManagerHelper = Integer.parseInt("0") != 0 ? null : new DialogHelper(this);
        Bundle extras = Integer.parseInt("0") != 0 ? null : this.getIntent().getExtras();
        int idSeed = StringTable.seed();
        // getInt returns 0 when the key is missing, so idRecibo is then 0 and the later lookups
        // use that id.
        idRecibo = Integer.parseInt("0") != 0 ? null : extras.getInt(StringTable.decode(1813, idSeed * 2 % idSeed == 0 ? "" : StringTable.decode(106, "")));
        txtBico = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtbico);
        txtSagarpa = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtsagarpa);
        txtHuerta = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txthuerta);
        txtMunicipio = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtmunicipio);
        txtEmpaque = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtempaque);
        txtCosechadora = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtcosechadora);

        textViewRel = Integer.parseInt("0") != 0 ? null : (TextView) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.textViewRel);

        txtFruta = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtfruta);
        txtPeso = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtpeso);
        txtGps = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtgps);
        txtPlacas = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtplacas);
        textGpsImp = Integer.parseInt("0") != 0 ? null : (TextView) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.textgpsimp);
        txtPfa = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtPFA);
        alertBuilder = Integer.parseInt("0") != 0 ? null : new AlertDialog.Builder(this);

        txtCincho = Integer.parseInt("0") != 0 ? null : (EditText) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.txtCincho);
        textViewCincho = Integer.parseInt("0") != 0 ? null : (TextView) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.textViewCincho);
        (Integer.parseInt("0") != 0 ? null : txtCincho).setTextIsSelectable(false);

        Bundle extras2 = Integer.parseInt("0") != 0 ? null : getIntent().getExtras();
        int reciboSeed = StringTable.seed();
        // Read under a different extra key than idRecibo. It fills the header label and the
        // model's idRecibo2 argument, not the database lookups.
        idRecibo2 = Integer.parseInt("0") != 0 ? null : extras2.getInt(StringTable.decode(-106, reciboSeed * 3 % reciboSeed != 0 ? TextHelper.transform("", 64) : ""));
        Bundle extras3 = Integer.parseInt("0") != 0 ? null : getIntent().getExtras();
        int tipoSeed = StringTable.seed();
        // tipoBico comes from the Intent, not from the stored ReciboAux that the branch below
        // tests.
        tipoBico = Integer.parseInt("0") != 0 ? null : extras3.getString(StringTable.decode(5, tipoSeed * 5 % tipoSeed == 0 ? "" : StringTable.decode(52, "")));
        // Label text is a decoded prefix followed by idRecibo2.
        textView = Integer.parseInt("0") != 0 ? null : (TextView) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.textView);
        int labelSeed = StringTable.seed();
        (Integer.parseInt("0") != 0 ? null : this.textView).setText(StringTable.decode(5, labelSeed * 4 % labelSeed != 0 ? TextHelper.transform("", 17) : "")
                + idRecibo2.toString());


        dialogBuilder = Integer.parseInt("0") != 0 ? null : new AlertDialog.Builder(this);

        btnGps = Integer.parseInt("0") != 0 ? null : (Button) findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.btngps);


        // One helper instance serves all reads below and is closed after the date-window branch.
        DatabaseHelper db = Integer.parseInt("0") != 0 ? null : new DatabaseHelper(getApplicationContext());


        // Each of these lines calls findRecord(idRecibo) again and reads one getter from the new
        // result.
        bico = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getBico();
        sagarpa = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getSagarpa();
        idHuerta2 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getIdhuerta();
        idMunicipio = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getIdmunicipio();
        idEmpaque = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getId_empaque();
        idCosechadora = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getId_cosechadora();
        idTipoFruta = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getId_tipofruta();
        fechaLlegada = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getFechallegada();
        horaLlegada = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getHorallegada();
        gpsLlegada = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getGpsllegada();
        cajas1 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getCajas1();
        cajas2 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getCajas2();
        peso1 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getPeso1();
        peso2 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getPeso2();
        idTipoFruta = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getId_tipofruta();
        idIngeniero = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getId_ingeniero();
        pesoAproximado = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getPesoaproximado();
        placas = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getPlacas();
        idTipo2 = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getIdtipo();
        idPfa = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getidpfa();
        gpsBico = (Integer.parseInt("0") != 0 ? null : db.findRecord(idRecibo)).getGpsbico();

        String fechaRelecTexto = Integer.parseInt("0") != 0 ? null : db.getStoredDate();
        // fechaRelec may stay unset if parsing fails inside DialogHelper. imp_Releco compares
        // against it.
        fechaRelec = fragmentManagerHelper.parseDate(fechaRelecTexto);

        Parametros param = db.loadParametros();

        cinchoObligatorio = param.isCinchoObligatorio();
        // The folio views are hidden only when the parameter is explicitly false. A null setting
        // leaves them visible.
        if (cinchoObligatorio != null && !cinchoObligatorio) {
            txtCincho.setVisibility(View.GONE);
            textViewCincho.setVisibility(View.GONE);
        }

        String nombreHuerta = db.getNombreHuerta(idHuerta2);
        String nombreMunicipio = db.getNombreMunicipio(idMunicipio);
        String nombreEmpaque = db.getNombreEmpaque(idEmpaque);
        String nombreCosechadora = db.getNombreCosechadora(idCosechadora);
        String nombreFruta = db.getNombreTipoFruta(idTipoFruta);
        String nombrePfa = db.getNombrePfa(idPfa);
        // Lookup ids are turned into display names, and the huerta id into its string form for the
        // picker extra.
        fechaRef = db.getNombreArchivo(idMunicipio);
        idHuerta = idHuerta2.toString();

        // The folio is shown read-only. It changes only through onConfirm.
        txtCincho.setText(db.getReciboAux(idRecibo).getFolioCincho());
        txtCincho.setEnabled(false);

        // An empty stored tipo_bico selects a one-day window. Both bounds become today's midnight
        // and fechaTexto gets a fixed decoded value.
        if ((Integer.parseInt("0") != 0 ? null : db.getReciboAux(idRecibo)).getTipo_bico().equals("")) {
            int relSeed = StringTable.seed();
            textViewRel.setText(StringTable.decode(53, relSeed * 2 % relSeed != 0 ? TextHelper.transform("", 35) : "")
                    + db.loadParametros().isNombreTicket());
            String folioCincho = db.getReciboAux(idRecibo).getFolioCincho();
            txtCincho.setText(folioCincho);
            txtCincho.setEnabled(false);

            // Truncating to midnight makes fechaInicio and fechaFin equal. The later handlers'
            // midnight comparison then passes only on the same calendar day.
            Calendar calendar = Integer.parseInt("0") != 0 ? null : Calendar.getInstance();
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            }
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MINUTE, 0);
            }
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.SECOND, 0);
            }
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MILLISECOND, 0);
            }

            int fechaSeed = StringTable.seed();
            fechaTexto = StringTable.decode(74, fechaSeed * 3 % fechaSeed != 0 ? StringTable.decode(115, "") : "");
            fechaInicio = Integer.parseInt("0") != 0 ? null : calendar.getTime();
            fechaFin = calendar.getTime();
        } else {

            // Otherwise the window comes from the orthophoto record for this municipio and huerta.
            OrthophotoRecord orthophotoRecord = db.findOrthophotoRecord(idMunicipio, idHuerta2);


            // An inactive record selects one mode text. No record, or an active one, selects the
            // other.
            if (orthophotoRecord != null && !orthophotoRecord.isActive()) {
                int estadoSeed = StringTable.seed();
                fechaTexto = StringTable.decode(3, estadoSeed * 4 % estadoSeed == 0 ? "" : StringTable.decode(70, ""));
            } else {
                int estadoSeed = StringTable.seed();
                fechaTexto = StringTable.decode(4, estadoSeed * 3 % estadoSeed == 0 ? "" : StringTable.decode(65, ""));
            }

            // Without a record the bounds stay null, and every later window check and window extra
            // is skipped.
            if (orthophotoRecord != null) {
                fechaInicio = orthophotoRecord.getFechaInicio();
                fechaFin = orthophotoRecord.getFechaFin();
            }


        }
        // Closed before the views are filled. Everything below uses values already copied into
        // fields or locals.
        db.close();

        // StringBuilder.append with a null String writes the four characters "null", so a missing
        // lookup name shows as "null" rather than blank.
        txtHuerta.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombreHuerta).toString());
        txtMunicipio.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombreMunicipio).toString());
        txtEmpaque.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombreEmpaque).toString());
        txtCosechadora.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombreCosechadora).toString());

        txtFruta.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombreFruta).toString());

        txtBico.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(bico).toString());
        txtSagarpa.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(sagarpa).toString());
        txtPeso.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(pesoAproximado).toString());
        // Unlike the other fields, the GPS text is set directly, without the StringBuilder
        // wrapping.
        txtGps.setText(Integer.parseInt("0") != 0 ? null : gpsBico);
        txtPlacas.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(placas).toString());
        txtPfa.setText(Integer.parseInt("0") != 0 ? "" : new StringBuilder().append("").append(nombrePfa).toString());

        // Must follow the setText calls, because the model takes the displayed huerta, municipio,
        // empaque and PFA names from the fields, not the ids.
        reciboModel = Integer.parseInt("0") != 0 ? null : new ReciboModel(idRecibo, idTipo, bico, sagarpa, fechaLlegada, horaLlegada, gpsLlegada, placas,
                fechaSalida, horaSalida, gpsBico, tipoBico, txtHuerta.getText().toString(), txtMunicipio.getText().toString(),
                txtEmpaque.getText().toString(), txtPfa.getText().toString(), cincho, idHuerta2, idMunicipio, idEmpaque, idCosechadora, idTipoFruta, idIngeniero, cajas1, cajas2, idTipo2, idBico,
                idPfa, idRecibo2, peso1, peso2, pesoAproximado);
        // The presenter gets this same model instance, which onConfirm later changes before
        // calling update.
        presenter = new ReciboPresenter(this, reciboModel);
    }

    /**
     * Only the back key is acted on, by finishing. super.onKeyDown is never called, and false is
     * returned for every key.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent ev) {
        if (key == KeyEvent.KEYCODE_BACK)
            finish();

        return false;
    }

    /**
     * Callback from ConfirmBicoDialog. It shows the chosen bico and folio, stores them in the same
     * ReciboModel instance, and only then calls presenter.update(false).
     */
    @Override
    public void onConfirm(String bico, String folioCincho) {
        this.bico = bico;
        (Integer.parseInt("0") != 0 ? null : txtBico).setText(Integer.parseInt("0") != 0 ? null : this.bico);
        cincho = Integer.parseInt("0") != 0 ? null : folioCincho;
        (Integer.parseInt("0") != 0 ? null : txtCincho).setText(Integer.parseInt("0") != 0 ? null : cincho);
        (Integer.parseInt("0") != 0 ? null : reciboModel).setBico(this.bico);
        (Integer.parseInt("0") != 0 ? null : reciboModel).setFolioCincho(cincho);
        (Integer.parseInt("0") != 0 ? null : presenter).update(false);
    }


}
