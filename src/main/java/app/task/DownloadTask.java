/*
 * doInBackground runs on AsyncTask's worker thread. It opens a DatabaseHelper, takes the inspector
 * id of the first stored JLSV link, loads that inspector and initialises the ApiService singleton
 * with the inspector's user and password. It then fetches the catalog of the first DownloadType
 * given. Each case fetches before it deletes, stores the new rows and returns a summary built from
 * what is now stored. onPostExecute puts that text, or the connection-error text, into the label
 * on the main thread, and the helper is closed in every outcome.
 */
package app.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.DownloadsActivity;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;
import java.util.Objects;

import app.core.FileManager;
import download.DownloadType;
import service.ApiService;

/**
 * Downloads one catalog for the stored inspector and municipio, replaces its stored rows the way
 * the catalog update stores them, and writes the new summary (or the error) into the label.
 */
public class DownloadTask extends AsyncTask<DownloadType, Integer, String> {

    private final Activity activity;
    private final TextView label;

    public DownloadTask(Activity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    protected String doInBackground(DownloadType... types) {
        DatabaseHelper db = new DatabaseHelper(activity.getApplicationContext());
        try {
            // getInspectors returns null when jlsv is empty, so get(0) throws; a missing inspector
            // row throws when GetUsuario is called. Both end in the catch below.
            Inspectores inspector = db.findInspector(db.getInspectors().get(0).GetIdInspector());
            ApiService api = ApiService.getInstance();
            api.init(activity, inspector.GetUsuario(), inspector.GetPassword());
            int municipio = inspector.GetidMunicipio();
            // Only types[0] counts; default handles every other DownloadType by fetching the
            // settings and the evidencias.
            switch (types[0]) {
                case HUERTOS:
                    // requireNonNull turns a null answer into an exception before clearCatalog
                    // runs, so the old huertas are still there after a failed fetch.
                    List<Huertas> huertas = Objects.requireNonNull(api.fetchHuertas(municipio));
                    db.clearCatalog("huertas");
                    db.insertHuertas(huertas);
                    // The count is read after the insert, so the text shows what is stored: the
                    // label followed by 250 when 250 rows went in.
                    return activity.getString(R.string.label_descargas_huertos_aptos) + db.countHuertas();
                case JLSV:
                    // Links are fetched by inspector id rather than municipio. clearJlsv empties
                    // the table the inspector lookup above read from, which does not affect this
                    // run because the inspector is already loaded.
                    List<InspectorJLSVFisica> links = Objects.requireNonNull(api.fetchInspectoresJlsv(inspector.GetIdInspector()));
                    db.clearJlsv();
                    for (InspectorJLSVFisica link : links) {
                        db.insertLink(link.GetIdInspector(), link.GetIdJLSVFisica(), link.GetNombreJLSVFisica());
                    }
                    return DownloadsActivity.getJlsvSummary(activity);
                case PERMISOS:
                    DocumentaDentroPoligResult permisos = Objects.requireNonNull(api.fetchDocumentaDentroPoligono(municipio));
                    // The three permit tables are cleared together because the permisos view joins
                    // them, and saveDentroPoligResult refills all three from one answer.
                    db.clearCatalog("dentro_polig", "dentro_polig_municipios", "dentro_polig_huertas");
                    db.saveDentroPoligResult(permisos);
                    return activity.getString(R.string.label_descargas_permisos) + DownloadsActivity.getPermisosSummary(activity);
                case POLIGONOS:
                    List<NombreArchivoXMunicipio> archivos = Objects.requireNonNull(api.fetchNombresArchivo(municipio));
                    db.clearCatalog("archivos");
                    db.saveArchivos(archivos);
                    // The file downloads show their own dialogs, so they start on the UI thread
                    final List<String> names = db.listNombresArchivo();
                    activity.runOnUiThread(() -> FileManager.downloadFiles(activity, names));
                    return activity.getString(R.string.label_descargas_poligonos) + DownloadsActivity.getPoligonosSummary(activity);
                default:
                    // Both answers are fetched before either table is cleared, so a failure in the
                    // second leaves parametros and evidencias as they were.
                    Parametros settings = Objects.requireNonNull(api.fetchParametros());
                    List<EvidenciaItem> evidencias = Objects.requireNonNull(api.fetchEvidencias());
                    db.clearCatalog("parametros", "evidencias");
                    // The ten flags go in the column order of the parametros table, which
                    // loadParametros reads back by position.
                    db.insertParametros(settings.isCinchoObligatorio(), settings.isQRSeparadorEntreNombreCampoYValor(), settings.isQRSeparadorEntreCadaConcepto(), settings.isNombreTicket(), settings.isLetraBico(), settings.isOnlyWIFI(), settings.isPermiteCambiarNombreTecnico(), settings.isContenedorJSConSeguridad(), settings.isTarjetaFisicaActiva(), settings.isTarjetaDigitalActiva());
                    for (EvidenciaItem item : evidencias) {
                        db.insertEvidencia(item.getId(), item.getTitulo(), item.getDescripcion(), item.getObligatorio(), item.getObligatorioCopias(), item.getIsObligatorioOtraVez());
                    }
                    return DownloadsActivity.getSettingsSummary(activity);
            }
        } catch (Exception e) {
            // No stored inspector, no server client, or a failed call: the stored rows stay as they were
            e.printStackTrace();
            return activity.getString(R.string.connection_error_msg);
        } finally {
            // finally closes the helper after every return, including the one from the catch.
            db.close();
        }
    }

    @Override
    protected void onPostExecute(String text) {
        // onPostExecute runs on the main thread, so the label can be set here but not in
        // doInBackground.
        label.setText(text);
    }
}
