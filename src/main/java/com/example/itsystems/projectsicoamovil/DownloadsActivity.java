/*
 * Builds a downloads screen with five labeled sections, fills each one from local data, and
 * refreshes a section when its button is pressed. onCreate sets up the action bar and binds the
 * layout. It then writes each label's text, using the four static summary builders, which read
 * DatabaseHelper or FileManager and return plain strings. Each Download* handler checks the
 * network and then either starts a DownloadTask for one DownloadType with that section's label
 * view or shows an error toast. The binding field set in onCreate is the only state these paths
 * share, so the handlers depend on onCreate having run first.
 */
package com.example.itsystems.projectsicoamovil;

import binding.DownloadsBinding;
import compat.BaseActivity;
import androidx.appcompat.app.ActionBar;
import app.core.DateUtils;
import app.core.FileManager;
import app.core.NetworkUtils;
import device.ServiceNotFoundException;
import download.DownloadType;
import androidx.core.content.ContextCompat;
import app.location.TextHelper;
import strings.StringTable;
import app.task.DownloadTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.OrthophotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import java.util.List;

/**
 * The summary builders are static and take a Context, so they use no instance state; only onCreate
 * and the Download* handlers touch the binding field.
 */
public class DownloadsActivity extends BaseActivity {
    /**
     * Generated binding for activity_downloads, assigned in onCreate from
     * DataBindingUtil.setContentView; it is null until then, and every Download* handler
     * dereferences one of its label views.
     */
    DownloadsBinding binding;

    // Label text followed by the number of stored JLSV inspectors.
    public static String getJlsvSummary(Context context) {
        // Integer.parseInt("0") is 0, so here and at each later parseInt test in this method the
        // else branch runs: the helper is created, read and closed, and phase becomes 8.
        int parseInt = Integer.parseInt("0");
        StringBuilder stringBuilder = null;
        DatabaseHelper databaseHelper;
        if (parseInt != 0) {
            databaseHelper = null;
        } else {
            databaseHelper = new DatabaseHelper(context);
        }
        // Fetched while the helper is open; only inspectors.size() is read from it later, after
        // the helper has been closed.
        List<InspectorJLSVFisica> inspectors = databaseHelper.getInspectors();
        int phase;
        String str;
        if (Integer.parseInt("0") != 0) {
            phase = 13;
            str = "0";
            inspectors = null;
        } else {
            databaseHelper.close();
            str = "0";
            phase = 8;
        }
        int offset;
        // With phase 8 the builder is created and offset is 0; str stays "0", so the next test
        // picks key 567 and adds 8 to offset.
        if (phase != 0) {
            stringBuilder = new StringBuilder();
            offset = 0;
            str = "0";
        } else {
            offset = phase + 8;
        }
        int parseInt1 = Integer.parseInt(str);
        int count = 1;
        int key;
        if (parseInt1 != 0) {
            offset += 10;
            key = 1;
        } else {
            key = 567;
            offset += 8;
        }
        int randomNumber;
        int factor;
        int divisor;
        // offset is 8, so n comes from StringTable.nextRandomPositive and the test below computes
        // n * 3 % n. For example, n = 7 gives 21 % 7 = 0, so the second lookup argument is the
        // empty string; without int overflow the remainder is zero for any nonzero n.
        if (offset != 0) {
            randomNumber = StringTable.nextRandomPositive();
            factor = 3;
            divisor = randomNumber;
        } else {
            randomNumber = 1;
            divisor = 1;
            factor = 1;
        }
        // The label is StringTable entry 567, with the text chosen above passed as the second
        // argument.
        String label = StringTable.lookup(key,
                randomNumber * factor % divisor != 0 ? TextHelper.transform("", 74) : "");
        // count starts at 1 but is replaced here by the list size. For example, 4 stored
        // inspectors give the label text followed by "4".
        if (Integer.parseInt("0") == 0) {
            stringBuilder.append(label);
            count = inspectors.size();
        }
        return stringBuilder.append(count).toString();
    }

    // One line per scheduled permit, with its receipt text and start/end dates.
    public static String getPermisosSummary(Context context) {
        int phase;
        DatabaseHelper databaseHelper;
        String summary;
        // parseInt("0") is 0, so the helper is opened, phase is 15 and summary starts empty; an
        // empty visit list therefore returns "".
        if (Integer.parseInt("0") != 0) {
            phase = 10;
            databaseHelper = null;
            summary = null;
        } else {
            databaseHelper = new DatabaseHelper(context);
            phase = 15;
            summary = "";
        }
        List<OrthophotoRecord> scheduledVisits;
        // phase is 15, so the visits come from getScheduledVisits. The helper stays open through
        // the loop because each entry needs a name lookup.
        if (phase != 0) {
            scheduledVisits = databaseHelper.getScheduledVisits();
        } else {
            scheduledVisits = null;
            databaseHelper = null;
        }
        // Each record adds one line to summary: a name, lookup texts, the formatted start and end
        // dates, then the separator "\n". Each new builder is seeded with the previous summary, so
        // lines accumulate in list order.
        for (OrthophotoRecord orthophotoRecord : scheduledVisits) {
            int idHuerta = orthophotoRecord.getIdHuerta();
            String separator = "\n";
            int sectionPhase = 9;
            int datePhase = 14;
            int endPhase = 7;
            int checkNumber = 1;
            StringBuilder stringBuilder;
            String endDateText;
            // A nonzero idHuerta takes the name from getNombreHuerta; zero takes it from
            // getNombreMunicipio with getIdMunicipio. Both branches append the same kinds of parts
            // in the same order, with different lookup keys and transform arguments.
            if (idHuerta != 0) {
                stringBuilder = new StringBuilder();
                String nombre;
                if (Integer.parseInt("0") != 0) {
                    nombre = null;
                } else {
                    stringBuilder.append(summary);
                    nombre = databaseHelper.getNombreHuerta(orthophotoRecord.getIdHuerta());
                }
                stringBuilder.append(nombre);
                int randomNumber = TextHelper.nextRandomPositive();
                String separatorText;
                // For n from TextHelper.nextRandomPositive, n * 5 % n is 0 unless the product
                // overflows. For example, n = 9 gives 45 % 9 = 0, so the text given to
                // TextHelper.transform with -75 starts empty.
                if (randomNumber * 5 % randomNumber == 0) {
                    separatorText = "";
                } else {
                    separatorText = StringTable.lookup(113, "");
                }
                int transformPhase;
                if (Integer.parseInt("0") != 0) {
                    transformPhase = 9;
                } else {
                    separatorText = TextHelper.transform(separatorText, -75);
                    transformPhase = 7;
                }
                int randomNumber2;
                if (transformPhase != 0) {
                    stringBuilder.append(separatorText);
                    randomNumber2 = TextHelper.nextRandomPositive();
                } else {
                    randomNumber2 = 1;
                }
                String startDateText;
                if (randomNumber2 * 3 % randomNumber2 != 0) {
                    startDateText = StringTable.lookup(14, "");
                } else {
                    startDateText = "";
                }
                // Each parseInt("0") below is 0, so every transform runs and startPhase becomes 4,
                // which lets DateUtils.formatDate run next.
                int parseInt = Integer.parseInt("0");
                String emptyText = "0";
                int startPhase;
                String flagText;
                if (parseInt != 0) {
                    startPhase = 5;
                    flagText = "0";
                } else {
                    startDateText = TextHelper.transform(startDateText, 88);
                    startPhase = 4;
                    flagText = "0";
                }
                if (startPhase != 0) {
                    // The transformed text is passed as the first argument together with the
                    // record's start date; only formatDate's return value is appended.
                    startDateText = DateUtils.formatDate(startDateText, orthophotoRecord.getStartDate());
                    flagText = "0";
                }
                int randomNumber3;
                if (Integer.parseInt(flagText) != 0) {
                    randomNumber3 = 1;
                } else {
                    stringBuilder.append(startDateText);
                    randomNumber3 = TextHelper.nextRandomPositive();
                }
                String middleText;
                if (randomNumber3 * 4 % randomNumber3 != 0) {
                    middleText = StringTable.lookup(116,
                            "");
                } else {
                    middleText = "";
                }
                if (Integer.parseInt("0") != 0) {
                    sectionPhase = 7;
                } else {
                    middleText = TextHelper.transform(middleText, 148);
                }
                if (sectionPhase != 0) {
                    stringBuilder.append(middleText);
                    checkNumber = TextHelper.nextRandomPositive();
                }
                // checkNumber was just set from nextRandomPositive. As before, n * 2 % n is 0
                // without overflow, so endDateText starts empty.
                if (checkNumber * 2 % checkNumber == 0) {
                    endDateText = "";
                } else {
                    endDateText = TextHelper.transform("", 57);
                }
                if (Integer.parseInt("0") != 0) {
                    emptyText = "0";
                } else {
                    endDateText = TextHelper.transform(endDateText, -42);
                    datePhase = 6;
                }
                // datePhase is either 14 or 6, never 0, so the end date is formatted. emptyText
                // stays "0", so the formatted date is appended and separator keeps its "\n".
                if (datePhase != 0) {
                    endDateText = DateUtils.formatDate(endDateText, orthophotoRecord.getEndDate());
                    emptyText = "0";
                }
                if (Integer.parseInt(emptyText) != 0) {
                    separator = endDateText;
                } else {
                    stringBuilder.append(endDateText);
                }
            } else {
                // Municipio branch: datePhase keeps its initial 14 and endPhase its 7, so both
                // date steps run here as well.
                stringBuilder = new StringBuilder();
                int parseInt = Integer.parseInt("0");
                int labelPhase = 13;
                String nombre;
                int appendPhase;
                if (parseInt != 0) {
                    nombre = null;
                    appendPhase = 13;
                } else {
                    stringBuilder.append(summary);
                    nombre = databaseHelper.getNombreMunicipio(orthophotoRecord.getIdMunicipio());
                    appendPhase = 7;
                }
                int randomNumber;
                if (appendPhase != 0) {
                    stringBuilder.append(nombre);
                    randomNumber = TextHelper.nextRandomPositive();
                } else {
                    randomNumber = 1;
                }
                String separatorText;
                if (randomNumber * 2 % randomNumber == 0) {
                    separatorText = "";
                } else {
                    separatorText = TextHelper.transform("", 62);
                }
                if (Integer.parseInt("0") != 0) {
                    datePhase = 11;
                } else {
                    separatorText = TextHelper.transform(separatorText, 30);
                }
                int randomNumber2;
                if (datePhase != 0) {
                    stringBuilder.append(separatorText);
                    randomNumber2 = TextHelper.nextRandomPositive();
                } else {
                    randomNumber2 = 1;
                }
                String startDateText;
                if (randomNumber2 * 4 % randomNumber2 == 0) {
                    startDateText = "";
                } else {
                    startDateText = TextHelper.transform("", 9);
                }
                if (Integer.parseInt("0") == 0) {
                    startDateText = TextHelper.transform(startDateText, -116);
                }
                // Unlike the huerta branch, the start date is formatted unconditionally into its
                // own variable before being appended.
                String formattedStart = DateUtils.formatDate(startDateText, orthophotoRecord.getStartDate());
                int randomNumber3;
                if (Integer.parseInt("0") != 0) {
                    randomNumber3 = 1;
                } else {
                    stringBuilder.append(formattedStart);
                    randomNumber3 = TextHelper.nextRandomPositive();
                }
                String middleText;
                if (randomNumber3 * 4 % randomNumber3 == 0) {
                    middleText = "";
                } else {
                    middleText = StringTable.lookup(92, "");
                }
                if (Integer.parseInt("0") == 0) {
                    middleText = TextHelper.transform(middleText, 54);
                    labelPhase = 12;
                }
                if (labelPhase != 0) {
                    stringBuilder.append(middleText);
                    checkNumber = TextHelper.nextRandomPositive();
                }
                if (checkNumber * 3 % checkNumber != 0) {
                    endDateText = TextHelper.transform("", 23);
                } else {
                    endDateText = "";
                }
                if (Integer.parseInt("0") != 0) {
                    endPhase = 12;
                } else {
                    endDateText = TextHelper.transform(endDateText, 82);
                }
                if (endPhase != 0) {
                    endDateText = DateUtils.formatDate(endDateText, orthophotoRecord.getEndDate());
                }
                stringBuilder.append(endDateText);
            }
            // The separator follows every record, so the result ends with a newline whenever any
            // visit exists; for example, two visits give two lines, each ending in "\n".
            summary = stringBuilder.append(separator).toString();
        }
        // Closed only after the loop has finished every name lookup.
        databaseHelper.close();
        return summary;
    }

    // Number of stored polygon files followed by the date of the latest one.
    public static String getPoligonosSummary(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "0";
        // parseInt("0") is 0, so fileCount is the length of the array returned by
        // FileManager.listFiles, and phase is 7.
        int parseInt = Integer.parseInt("0");
        int checkNumber = 1;
        int phase;
        String emptyText;
        int fileCount;
        if (parseInt != 0) {
            phase = 10;
            emptyText = "0";
            fileCount = 1;
        } else {
            fileCount = FileManager.listFiles(context).length;
            emptyText = "0";
            phase = 7;
        }
        int factor = 0;
        int multiplier;
        // phase 7 appends the count first, so the count leads the text; factor and multiplier
        // become 15 and 55.
        if (phase != 0) {
            stringBuilder.append(fileCount);
            factor = 15;
            multiplier = 55;
        } else {
            str = emptyText;
            multiplier = 0;
        }
        int randomNumber;
        int key;
        if (Integer.parseInt(str) != 0) {
            randomNumber = 1;
            key = 1;
        } else {
            randomNumber = StringTable.nextRandomPositive();
            // key = 15 * 55 = 825, the StringTable entry appended after the count; checkNumber
            // equals randomNumber, so the test below is n * 3 % n.
            key = factor * multiplier;
            checkNumber = randomNumber;
        }
        // The result is the count, then the entry 825 text, then FileManager.getLatestFileDate.
        // For example, 3 files give "3" followed by those two texts; without overflow n * 3 % n is
        // 0, so the second lookup argument is empty.
        return stringBuilder.append(StringTable.lookup(key, checkNumber * 3 % randomNumber == 0 ? "" : TextHelper.transform("", 20))).append(FileManager.getLatestFileDate(context))
                .toString();
    }

    // Evidence type count plus the downloaded settings flags, if any.
    public static String getSettingsSummary(Context context) {
        String str = "0";
        int parseInt = Integer.parseInt("0");
        String emptyText = "0";
        String tipoLabel = null;
        DatabaseHelper databaseHelper;
        String prefix;
        String flagText;
        int phase;
        // parseInt("0") is 0: the helper is opened, prefix is empty, and phase 9 leads to
        // loadParametros below.
        if (parseInt != 0) {
            flagText = "0";
            phase = 14;
            databaseHelper = null;
            prefix = null;
        } else {
            databaseHelper = new DatabaseHelper(context);
            phase = 9;
            prefix = "";
            flagText = "0";
        }
        int offset = 0;
        Parametros parametros;
        // phase is reset to 0 after loading; later steps add 6 and then 3 from offset 0, so every
        // following phase test is nonzero.
        if (phase != 0) {
            parametros = databaseHelper.loadParametros();
            flagText = "0";
            phase = 0;
        } else {
            phase += 11;
            databaseHelper = null;
            parametros = null;
        }
        int parseInt1 = Integer.parseInt(flagText);
        int evidenceCount = 1;
        int nextPhase;
        int count;
        if (parseInt1 != 0) {
            nextPhase = phase + 14;
            parametros = null;
            emptyText = flagText;
            count = 1;
        } else {
            // The evidence count is read while the helper is still open; the helper is closed only
            // at the end, after parametros has been used.
            count = databaseHelper.countEvidencias();
            nextPhase = phase + 6;
        }
        StringBuilder stringBuilder;
        if (nextPhase != 0) {
            stringBuilder = new StringBuilder();
            evidenceCount = count;
        } else {
            offset = nextPhase + 12;
            str = emptyText;
            stringBuilder = null;
        }
        int appendPhase;
        if (Integer.parseInt(str) != 0) {
            appendPhase = offset + 14;
        } else {
            stringBuilder.append(prefix);
            // The header is the label_descargas_tipo_evidencias string, the count and a newline;
            // for example, 2 evidence types give the label, then "2\n".
            tipoLabel = context.getString(R.string.label_descargas_tipo_evidencias);
            appendPhase = offset + 3;
        }
        if (appendPhase != 0) {
            stringBuilder.append(tipoLabel);
            stringBuilder.append(evidenceCount);
        }
        String header = stringBuilder.append("\n").toString();
        String result;
        // When loadParametros returns null, the header is followed by the label_descargas_settings
        // string instead of the two flag lines.
        if (parametros != null) {
            StringBuilder stringBuilder1 = new StringBuilder().append(header);
            String cinchoText;
            // Two lines follow the header: one chosen by isCinchoObligatorio, then "\n", then one
            // chosen by isOnlyWIFI. Each line is TextHelper.transform with a branch-specific
            // argument, applied to an input that is empty whenever n * k % n is zero.
            if (parametros.isCinchoObligatorio()) {
                int randomNumber = TextHelper.nextRandomPositive();
                cinchoText = TextHelper.transform(randomNumber * 3 % randomNumber == 0 ? ""
                        : StringTable.lookup(70, ""), 3);
            } else {
                int randomNumber = TextHelper.nextRandomPositive();
                cinchoText = TextHelper.transform(randomNumber * 4 % randomNumber != 0 ? StringTable.lookup(77, "") : "", 37);
            }
            StringBuilder stringBuilder2 = stringBuilder1.append(cinchoText).append("\n");
            String wifiText;
            if (parametros.isOnlyWIFI()) {
                int randomNumber = TextHelper.nextRandomPositive();
                wifiText = TextHelper.transform(randomNumber * 4 % randomNumber == 0 ? ""
                        : TextHelper.transform("", 19), 6);
            } else {
                int randomNumber = TextHelper.nextRandomPositive();
                wifiText = TextHelper.transform(randomNumber * 3 % randomNumber == 0 ? "" : StringTable.lookup(104, ""), 155);
            }
            result = stringBuilder2.append(wifiText).toString();
        } else {
            result = header + context.getString(R.string.label_descargas_settings);
        }
        // Closed on both branches, after the results of loadParametros and countEvidencias have
        // been consumed.
        databaseHelper.close();
        return result;
    }

    /**
     * Has the public void method taking a View that an android:onClick attribute requires; view
     * itself is not read. With a connection it runs a DownloadTask for DownloadType.HUERTOS with
     * labelHuertosAptos; without one it shows a long Toast.
     */
    public void DownloadHuertosAptos(View view) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        DownloadType[] downloadTypeArr = null;
        Context context = null;
        if (networkAvailable) {
            // A new task is created on each click, because an AsyncTask instance can be executed
            // only once.
            AsyncTask<DownloadType, Integer, String> downloadTask = new DownloadTask(this, binding.labelHuertosAptos);
            // parseInt("0") is 0, so the one-element array is allocated before its slot is filled
            // and passed to execute.
            if (Integer.parseInt("0") == 0) {
                downloadTypeArr = new DownloadType[1];
            }
            downloadTypeArr[0] = DownloadType.HUERTOS;
            downloadTask.execute(downloadTypeArr);
        } else {
            Context applicationContext = getApplicationContext();
            int messageId;
            // parseInt("0") is 0, so context is set and the message is
            // R.string.connection_error_msg; both the Toast context and the string lookup use the
            // application context.
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                context = getApplicationContext();
                messageId = R.string.connection_error_msg;
            }
            Toast.makeText(applicationContext, context.getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern as DownloadHuertosAptos, for DownloadType.JLSV with labelJlsv; binding must
     * already be set by onCreate.
     */
    public void DownloadJLSVAsociadas(View view) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        DownloadType[] downloadTypeArr = null;
        Context context = null;
        if (networkAvailable) {
            AsyncTask<DownloadType, Integer, String> downloadTask = new DownloadTask(this, binding.labelJlsv);
            if (Integer.parseInt("0") == 0) {
                downloadTypeArr = new DownloadType[1];
            }
            downloadTypeArr[0] = DownloadType.JLSV;
            downloadTask.execute(downloadTypeArr);
        } else {
            Context applicationContext = getApplicationContext();
            int messageId;
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                context = getApplicationContext();
                messageId = R.string.connection_error_msg;
            }
            Toast.makeText(applicationContext, context.getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern, for DownloadType.PERMISOS with labelPermisos.
     */
    public void DownloadPermisosDocumentar(View view) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        DownloadType[] downloadTypeArr = null;
        Context context = null;
        if (networkAvailable) {
            AsyncTask<DownloadType, Integer, String> downloadTask = new DownloadTask(this, binding.labelPermisos);
            if (Integer.parseInt("0") == 0) {
                downloadTypeArr = new DownloadType[1];
            }
            downloadTypeArr[0] = DownloadType.PERMISOS;
            downloadTask.execute(downloadTypeArr);
        } else {
            Context applicationContext = getApplicationContext();
            int messageId;
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                context = getApplicationContext();
                messageId = R.string.connection_error_msg;
            }
            Toast.makeText(applicationContext, context.getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern, for DownloadType.POLIGONOS with labelPoligonos.
     */
    public void DownloadPoligonos(View view) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        DownloadType[] downloadTypeArr = null;
        Context context = null;
        if (networkAvailable) {
            AsyncTask<DownloadType, Integer, String> downloadTask = new DownloadTask(this, binding.labelPoligonos);
            if (Integer.parseInt("0") == 0) {
                downloadTypeArr = new DownloadType[1];
            }
            downloadTypeArr[0] = DownloadType.POLIGONOS;
            downloadTask.execute(downloadTypeArr);
        } else {
            Context applicationContext = getApplicationContext();
            int messageId;
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                context = getApplicationContext();
                messageId = R.string.connection_error_msg;
            }
            Toast.makeText(applicationContext, context.getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern, for DownloadType.SETTINGS with labelSettings.
     */
    public void DownloadSettings(View view) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        DownloadType[] downloadTypeArr = null;
        Context context = null;
        if (networkAvailable) {
            AsyncTask<DownloadType, Integer, String> downloadTask = new DownloadTask(this, binding.labelSettings);
            if (Integer.parseInt("0") == 0) {
                downloadTypeArr = new DownloadType[1];
            }
            downloadTypeArr[0] = DownloadType.SETTINGS;
            downloadTask.execute(downloadTypeArr);
        } else {
            Context applicationContext = getApplicationContext();
            int messageId;
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                context = getApplicationContext();
                messageId = R.string.connection_error_msg;
            }
            Toast.makeText(applicationContext, context.getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = "0";
        // Every Integer.parseInt("0") test in this method yields 0, and each phase counter is
        // nonzero when tested, so all steps run in order: action bar, binding, then the five
        // labels.
        int parseInt = Integer.parseInt("0");
        int permisosLabelId = 1;
        DownloadsBinding jlsvBinding = null;
        int layoutId;
        BaseActivity baseActivity;
        if (parseInt != 0) {
            layoutId = 1;
            baseActivity = null;
        } else {
            baseActivity = this;
            layoutId = R.layout.activity_downloads;
        }
        // The layout is set here and again through DataBindingUtil.setContentView below; the
        // second call replaces this content view, and the binding holds that second one's views.
        baseActivity.setContentView(layoutId);
        ActionBar supportActionBar = getSupportActionBar();
        int parseInt1 = Integer.parseInt("0");
        String emptyText = "0";
        String flagText;
        BaseActivity barActivity;
        int barPhase;
        if (parseInt1 != 0) {
            flagText = "0";
            barActivity = null;
            barPhase = 12;
        } else {
            // Shows the Up arrow; pressing it reaches onOptionsItemSelected with
            // android.R.id.home, which finishes the activity.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            barActivity = this;
            barPhase = 11;
            flagText = "0";
        }
        int settingsPhase = 0;
        ActionBar actionBar;
        int dividend;
        int divisor;
        if (barPhase != 0) {
            actionBar = barActivity.getSupportActionBar();
            dividend = 149;
            divisor = 48;
            flagText = "0";
        } else {
            dividend = 256;
            actionBar = null;
            divisor = 0;
        }
        int titleKey;
        int randomNumber;
        if (Integer.parseInt(flagText) != 0) {
            titleKey = 1;
            randomNumber = 1;
        } else {
            // titleKey = 149 / 48 = 3 by integer division, so the title is StringTable entry 3; n
            // * 2 % n is 0 without overflow, so its second argument is empty.
            titleKey = dividend / divisor;
            randomNumber = StringTable.nextRandomPositive();
        }
        String title = StringTable.lookup(titleKey, randomNumber * 2 % randomNumber == 0 ? "" : StringTable.lookup(27, ""));
        int colorPhase;
        String phaseText;
        if (Integer.parseInt("0") != 0) {
            phaseText = "0";
            colorPhase = 15;
        } else {
            actionBar.setTitle(title);
            actionBar = getSupportActionBar();
            colorPhase = 6;
            phaseText = "0";
        }
        ColorDrawable colorDrawable;
        int huertosPhase;
        if (colorPhase != 0) {
            // The action bar background is R.color.Primary, resolved through ContextCompat.
            colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.Primary));
            phaseText = "0";
            huertosPhase = 0;
        } else {
            huertosPhase = colorPhase + 11;
            colorDrawable = null;
        }
        DownloadsActivity downloadsActivity;
        DownloadsActivity bindingOwner;
        if (Integer.parseInt(phaseText) != 0) {
            huertosPhase += 15;
            downloadsActivity = null;
            bindingOwner = null;
        } else {
            actionBar.setBackgroundDrawable(colorDrawable);
            huertosPhase += 10;
            downloadsActivity = this;
            bindingOwner = downloadsActivity;
            phaseText = "0";
        }
        ViewDataBinding viewDataBinding;
        if (huertosPhase != 0) {
            // The binding is built from the same layout and must be stored in the binding field
            // before any label view is read below.
            viewDataBinding = DataBindingUtil.setContentView(downloadsActivity, R.layout.activity_downloads);
            phaseText = "0";
            huertosPhase = 0;
        } else {
            huertosPhase += 13;
            viewDataBinding = null;
        }
        DatabaseHelper databaseHelper;
        if (Integer.parseInt(phaseText) != 0) {
            huertosPhase += 7;
            databaseHelper = null;
        } else {
            bindingOwner.binding = (DownloadsBinding) viewDataBinding;
            databaseHelper = new DatabaseHelper(this);
            huertosPhase += 13;
            phaseText = "0";
        }
        Integer rowCount;
        if (huertosPhase != 0) {
            // countHuertas returns an Integer that is unboxed into huertosCount, so it must not be
            // null; the helper is closed right after.
            rowCount = databaseHelper.countHuertas();
            phaseText = "0";
            huertosPhase = 0;
        } else {
            huertosPhase += 14;
            databaseHelper = null;
            rowCount = null;
        }
        int huertosCount;
        if (Integer.parseInt(phaseText) != 0) {
            huertosPhase += 13;
            huertosCount = 1;
        } else {
            huertosCount = rowCount;
            databaseHelper.close();
            huertosPhase += 13;
            phaseText = "0";
        }
        TextView huertosView;
        if (huertosPhase != 0) {
            huertosView = this.binding.labelHuertosAptos;
            phaseText = "0";
            huertosPhase = 0;
        } else {
            huertosPhase += 5;
            huertosView = null;
        }
        StringBuilder stringBuilder;
        if (Integer.parseInt(phaseText) != 0) {
            huertosPhase += 4;
            stringBuilder = null;
        } else {
            stringBuilder = new StringBuilder();
            huertosPhase += 14;
            phaseText = "0";
        }
        int huertosLabelId;
        Activity huertosActivity;
        if (huertosPhase != 0) {
            huertosLabelId = R.string.label_descargas_huertos_aptos;
            huertosActivity = this;
            phaseText = "0";
            huertosPhase = 0;
        } else {
            huertosPhase += 10;
            huertosActivity = null;
            huertosLabelId = 1;
        }
        if (Integer.parseInt(phaseText) != 0) {
            huertosPhase += 4;
            huertosCount = 1;
        } else {
            // labelHuertosAptos gets the label_descargas_huertos_aptos string followed by the
            // count; for example, a count of 12 gives the label, then "12".
            stringBuilder.append(huertosActivity.getString(huertosLabelId));
            huertosPhase += 13;
            phaseText = "0";
        }
        int poligonosPhase;
        if (huertosPhase != 0) {
            huertosView.setText(stringBuilder.append(huertosCount).toString());
            phaseText = "0";
            poligonosPhase = 0;
        } else {
            poligonosPhase = huertosPhase + 15;
        }
        TextView poligonosView;
        if (Integer.parseInt(phaseText) != 0) {
            poligonosPhase += 15;
            poligonosView = null;
        } else {
            poligonosView = this.binding.labelPoligonos;
            poligonosPhase += 2;
            phaseText = "0";
        }
        StringBuilder stringBuilder2;
        int permisosPhase;
        if (poligonosPhase != 0) {
            stringBuilder2 = new StringBuilder();
            phaseText = "0";
            permisosPhase = 0;
        } else {
            permisosPhase = poligonosPhase + 15;
            stringBuilder2 = null;
        }
        int poligonosLabelId;
        Activity poligonosActivity;
        if (Integer.parseInt(phaseText) != 0) {
            permisosPhase += 7;
            poligonosLabelId = 1;
            poligonosActivity = null;
        } else {
            poligonosLabelId = R.string.label_descargas_poligonos;
            permisosPhase += 13;
            poligonosActivity = this;
            phaseText = "0";
        }
        if (permisosPhase != 0) {
            // labelPoligonos gets the label_descargas_poligonos string followed by
            // getPoligonosSummary, which counts files rather than querying the database.
            stringBuilder2.append(poligonosActivity.getString(poligonosLabelId));
            poligonosActivity = this;
            phaseText = "0";
            permisosPhase = 0;
        } else {
            permisosPhase += 9;
        }
        String poligonosText;
        if (Integer.parseInt(phaseText) != 0) {
            permisosPhase += 13;
            poligonosText = null;
        } else {
            poligonosText = stringBuilder2.append(getPoligonosSummary(poligonosActivity)).toString();
            permisosPhase += 10;
            phaseText = "0";
        }
        DownloadsBinding permisosBinding;
        if (permisosPhase != 0) {
            poligonosView.setText(poligonosText);
            permisosBinding = this.binding;
            phaseText = "0";
            permisosPhase = 0;
        } else {
            permisosPhase += 5;
            permisosBinding = null;
        }
        TextView permisosView;
        StringBuilder stringBuilder3;
        if (Integer.parseInt(phaseText) != 0) {
            permisosPhase += 10;
            permisosView = null;
            stringBuilder3 = null;
        } else {
            permisosView = permisosBinding.labelPermisos;
            stringBuilder3 = new StringBuilder();
            permisosPhase += 9;
            phaseText = "0";
        }
        Activity permisosActivity;
        int permisosLabelPhase;
        if (permisosPhase != 0) {
            permisosLabelId = R.string.label_descargas_permisos;
            permisosActivity = this;
            phaseText = "0";
            permisosLabelPhase = 0;
        } else {
            permisosLabelPhase = permisosPhase + 12;
            permisosActivity = null;
        }
        if (Integer.parseInt(phaseText) != 0) {
            permisosLabelPhase += 7;
        } else {
            // labelPermisos gets the label_descargas_permisos string followed by the per-visit
            // lines from getPermisosSummary.
            stringBuilder3.append(permisosActivity.getString(permisosLabelId));
            permisosLabelPhase += 7;
            permisosActivity = this;
            phaseText = "0";
        }
        String permisosText;
        if (permisosLabelPhase != 0) {
            permisosText = stringBuilder3.append(getPermisosSummary(permisosActivity)).toString();
            phaseText = "0";
        } else {
            settingsPhase = permisosLabelPhase + 14;
            permisosText = null;
        }
        DownloadsBinding settingsBinding;
        if (Integer.parseInt(phaseText) != 0) {
            settingsPhase += 13;
            settingsBinding = null;
            emptyText = phaseText;
        } else {
            permisosView.setText(permisosText);
            settingsBinding = this.binding;
            // settingsPhase starts at 0 and becomes 8 here; that value is what lets the settings
            // step below run.
            settingsPhase += 8;
        }
        TextView settingsView;
        String settingsText;
        if (settingsPhase != 0) {
            settingsView = settingsBinding.labelSettings;
            settingsText = getSettingsSummary(this);
        } else {
            settingsView = null;
            settingsText = null;
            str = emptyText;
        }
        if (Integer.parseInt(str) == 0) {
            // labelSettings gets getSettingsSummary with no label prefix, then labelJlsv gets
            // getJlsvSummary; the three database summaries each open and close their own
            // DatabaseHelper.
            settingsView.setText(settingsText);
            jlsvBinding = this.binding;
        }
        jlsvBinding.labelJlsv.setText(getJlsvSummary(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // Only the home (Up) item is handled here, by finishing the activity and returning
            // true; other items go to the superclass. If ServiceNotFoundException is thrown inside
            // the try, false is returned.
            if (menuItem.getItemId() != android.R.id.home) {
                return super.onOptionsItemSelected(menuItem);
            }
            finish();
            return true;
        } catch (ServiceNotFoundException e) {
            return false;
        }
    }
}
