/*
 * Fetches every catalog from ApiService on a background thread, then passes the results to a
 * SyncCatalogRunnable that runs on the owner's UI thread. Each fetch has its own try/catch, so a
 * failing call only leaves its own result null and the later calls still run. The
 * polygon-documentation result and the file-name list are written straight onto the owner's
 * documentResult and municipios fields from this thread. Every other result reaches the owner only
 * through the runnable. The calls read owner.groupId, owner.subId and owner.extraText, so those
 * fields must be set before start().
 */
package com.example.itsystems.projectsicoamovil;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import strings.StringTable;

import service.ApiService;

import com.example.itsystems.projectsicoamovil.Models.CatalogEntry;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import java.util.List;

// ===========================================================================
// DataLoaderThread — Background thread that fetches all catalog data
// ===========================================================================

class DataLoaderThread extends Thread
{
    /**
     * Activity that started the thread. It supplies the context and the request keys, receives two
     * results directly, and runs the final runnable on its UI thread.
     */
    final clas_actualizar owner;

    DataLoaderThread(clas_actualizar outer)
    {
        this.owner = outer;
    }

    @Override
    public void run()
    {
        // Built from the application context rather than the activity itself, then handed to
        // SyncCatalogRunnable together with the fetched lists.
        DatabaseHelper db = new DatabaseHelper(owner.getApplicationContext());

        // API: Documentación de polígonos
        DocumentaDentroPoligResult poligResult = null;
        try
        {
            // When this call throws, poligResult stays null, and that null is still stored on the
            // owner below.
            poligResult = ApiService.getInstance().fetchDocumentaDentroPoligono(owner.groupId);
        } catch (Exception e)
        { e.printStackTrace(); }

        // API: Nombres de archivo por municipio
        List<NombreArchivoXMunicipio> nombreArchivoList = null;
        try
        {
            nombreArchivoList = ApiService.getInstance().fetchNombresArchivo(owner.groupId);
        } catch (Exception e)
        { e.printStackTrace(); }
        // Both assignments run on the background thread and happen even after a failed fetch, so a
        // null result overwrites whatever the owner held before.
        owner.documentResult = poligResult;
        owner.municipios = nombreArchivoList;

        // SharedPreferences: valor que decide el parámetro de Releco
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.getApplicationContext());
        // The empty-string default keeps prefValue non-null when the key is absent. That lets the
        // equals call below run without a null check.
        String prefValue = prefs.getString(StringTable.decode(6, "nhfls|iabPDBQ"), "");

        // API: Items
        List<CatalogEntry> catalogEntries = null;
        // catalogEntries stays null on failure and is passed to the runnable as the last argument.
        try
        { catalogEntries = ApiService.getInstance().fetchRecosEmitidosPrevios(); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Evidencias
        List<EvidenciaItem> evidenciaList = null;
        try
        { evidenciaList = ApiService.getInstance().fetchEvidencias(); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Relecos
        List<Releco> relecoList = null;
        try
        {
            // Only the stored preference decides which of the two fixed parameter names
            // fetchReleco receives.
            String paramName = prefValue.equals(StringTable.decode(24, "Pvt~ej{sl"))
                    ? StringTable.decode(6, "vu:")
                    : StringTable.decode(1197, "Y]L");
            relecoList = ApiService.getInstance().fetchReleco(paramName);
        } catch (Exception e)
        { e.printStackTrace(); }

        // API: Inspectores
        List<Inspectores> inspectoresList = null;
        // Keyed by owner.groupId, like the polygon, file-name and huertas calls.
        try
        { inspectoresList = ApiService.getInstance().fetchInspectores(owner.groupId); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Tipos fruta
        List<TipoFruta> tipoFrutaList = null;
        try
        { tipoFrutaList = ApiService.getInstance().fetchTipos(); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Municipios
        List<Municipios> municipiosList = null;
        // This catalog takes no key, unlike the group-scoped calls.
        try
        { municipiosList = ApiService.getInstance().fetchMunicipios(); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Huertas
        List<Huertas> huertasList = null;
        try
        { huertasList = ApiService.getInstance().fetchHuertas(owner.groupId); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Empaques
        List<Empaques> empaquesList = null;
        // This is the only call keyed by the user name and password instead of the municipio.
        try
        { empaquesList = ApiService.getInstance().fetchEmpaques(owner.subId, owner.extraText); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Cosechadoras
        List<Cosechadora> cosechadoraList = null;
        try
        { cosechadoraList = ApiService.getInstance().fetchCosechadoras(); } catch (Exception e)
        { e.printStackTrace(); }

        // API: Parámetros
        Parametros parametros = null;
        // Parametros is a single object rather than a list, so a failure leaves one null value.
        try
        { parametros = ApiService.getInstance().fetchParametros(); } catch (Exception e)
        { e.printStackTrace(); }

        // Hand the results and the database helper to a runnable on the UI thread
        final List<EvidenciaItem> evidenciaFinal = evidenciaList;
        final List<Releco> relecoFinal = relecoList;
        final List<Inspectores> inspectoresFinal = inspectoresList;
        final List<TipoFruta> tipoFrutaFinal = tipoFrutaList;
        final List<Municipios> municipiosFinal = municipiosList;
        final List<Huertas> huertasFinal = huertasList;
        final List<Empaques> empaquesFinal = empaquesList;
        final List<Cosechadora> cosechadoraFinal = cosechadoraList;
        final Parametros parametrosFinal = parametros;

        // Each list argument may be null if its fetch threw, so the runnable must tolerate any
        // null it receives.
        owner.runOnUiThread(new SyncCatalogRunnable(
                this, parametrosFinal, db, evidenciaFinal, relecoFinal,
                inspectoresFinal, tipoFrutaFinal, municipiosFinal,
                huertasFinal, empaquesFinal, cosechadoraFinal, catalogEntries));

        db.close();
    }
}
