/*
 * Writes one batch of downloaded catalog data into the local database and then asks for a catalog
 * count. The run method takes the settings, two results held on the loader thread's owner, and the
 * lists handed to the constructor, and saves each group inside its own try block, so an error in
 * one group is printed and the later groups are still saved. Two owner fields are set to null once
 * saved, so a later run does not save them again. After the last group, a CatalogCountTask is
 * built with the owner and an ActualizarCatalogoCallback that wraps this runnable, then executed
 * with the owner's groupId.
 */
package com.example.itsystems.projectsicoamovil;

import android.os.AsyncTask;

import com.example.itsystems.projectsicoamovil.Models.CatalogEntry;
import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import java.util.List;

import app.core.FileManager;
import app.task.CatalogCountTask;

/**
 * Stores the downloaded catalogs in the local database, each group on its own,
 * and then starts the catalog count task.
 */
class SyncCatalogRunnable implements Runnable {

    /**
     * Gives access to the owner, whose documentResult and municipios fields are read and cleared
     * in run and whose groupId is sent to the count task.
     */
    final DataLoaderThread loaderThread;
    final Parametros settings;
    final DatabaseHelper database;
    /**
     * The lists are raw, and run casts their elements to the model types; an element of another
     * type throws ClassCastException, which ends that group's loop and leaves rows inserted before
     * it in place.
     */
    final List evidencias;
    final List relecos;
    final List inspectores;
    final List tipoFrutas;
    final List municipios;
    /**
     * Unlike the other lists, huertas is handed whole to insertHuertas and its elements are never
     * cast here.
     */
    final List huertas;
    final List empaques;
    final List cosechadoras;
    final List catalogEntries;

    /**
     * Only references are stored; any list may be null, since run checks for null and empty before
     * using it.
     */
    SyncCatalogRunnable(DataLoaderThread loaderThread, Parametros parametros, DatabaseHelper database,
                        List evidencias, List relecos, List inspectores, List tipoFrutas, List municipios,
                        List huertas, List empaques, List cosechadoras, List catalogEntries) {
        this.loaderThread = loaderThread;
        this.settings = parametros;
        this.database = database;
        this.evidencias = evidencias;
        this.relecos = relecos;
        this.inspectores = inspectores;
        this.tipoFrutas = tipoFrutas;
        this.municipios = municipios;
        this.huertas = huertas;
        this.empaques = empaques;
        this.cosechadoras = cosechadoras;
        this.catalogEntries = catalogEntries;
    }

    @Override
    public void run() {
        try {
            if (this.settings != null) {
                // The ten flags go to insertParametros in a fixed order, so adding a setting means
                // changing both this call and that method's parameters.
                this.database.insertParametros(this.settings.isCinchoObligatorio(), this.settings.isQRSeparadorEntreNombreCampoYValor(), this.settings.isQRSeparadorEntreCadaConcepto(), this.settings.isNombreTicket(), this.settings.isLetraBico(), this.settings.isOnlyWIFI(), this.settings.isPermiteCambiarNombreTecnico(), this.settings.isContenedorJSConSeguridad(), this.settings.isTarjetaFisicaActiva(), this.settings.isTarjetaDigitalActiva());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The field is set to null only after the save returns, so a failed save keeps the
            // result for a later run.
            if (this.loaderThread.owner.documentResult != null) {
                this.database.saveDentroPoligResult(this.loaderThread.owner.documentResult);
                this.loaderThread.owner.documentResult = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This is the owner's municipios field, not the municipios list from the constructor;
            // it is passed to saveArchivos.
            if (this.loaderThread.owner.municipios != null) {
                this.database.saveArchivos(this.loaderThread.owner.municipios);
                this.loaderThread.owner.municipios = null;
                // The file names are read back from the database after saveArchivos, so the
                // download list also covers the rows just saved.
                List<String> formattedItems = this.database.listNombresArchivo();
                FileManager.downloadFiles(this.loaderThread.owner, formattedItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null or empty list skips the group; if an insert throws partway, the items already
            // inserted stay and the rest of this list is skipped.
            if (this.evidencias != null && this.evidencias.size() > 0) {
                for (Object o : this.evidencias) {
                    EvidenciaItem item = (EvidenciaItem) o;
                    this.database.insertEvidencia(item.getId(), item.getTitulo(), item.getDescripcion(), item.getObligatorio(), item.getObligatorioCopias(), item.getIsObligatorioOtraVez());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.relecos != null && this.relecos.size() > 0) {
                for (Object o : this.relecos) {
                    Releco releco = (Releco) o;
                    this.database.insertReleco(releco.getIdRptRELECODetalle(), releco.getIdCatImpresoras(), releco.getOrden(), releco.getTexto(), releco.getFuente(), releco.getTamanio(), releco.getAngulo(), releco.getNegrita(), releco.getCursiva(), releco.getCatObjetoRpt(), releco.getx(), releco.gety(), releco.getOtra_x(), releco.getOtra_y(), releco.getIdUsuarioInserto(), releco.getIdUsuarioModifico());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.inspectores != null && this.inspectores.size() > 0) {
                for (Object o : this.inspectores) {
                    Inspectores inspector = (Inspectores) o;
                    this.database.insertInspector(inspector.GetIdInspector(), inspector.GetNombre(), inspector.GetidMunicipio(), inspector.GetUsuario(), inspector.GetPassword(), inspector.GetIdTipoInspector());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.tipoFrutas != null && this.tipoFrutas.size() > 0) {
                for (Object o : this.tipoFrutas) {
                    TipoFruta tipo = (TipoFruta) o;
                    this.database.insertTipoFruta(tipo.GetIdTipoFruta(), tipo.GetDescripcion());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.municipios != null && this.municipios.size() > 0) {
                for (Object o : this.municipios) {
                    Municipios municipio = (Municipios) o;
                    this.database.insertMunicipio(municipio.GetIdMunicipio(), municipio.GetMunicipio(), municipio.GetNumero());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.huertas != null && this.huertas.size() > 0) {
                this.database.insertHuertas(this.huertas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.empaques != null && this.empaques.size() > 0) {
                for (Object o : this.empaques) {
                    Empaques pack = (Empaques) o;
                    // A null estado makes toString throw, which stops the empaques group at that
                    // item.
                    this.database.insertEmpaque(pack.GetIdEmpaque(), pack.GetEmpaque(), pack.GetEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.cosechadoras != null && this.cosechadoras.size() > 0) {
                for (Object o : this.cosechadoras) {
                    Cosechadora cosechadora = (Cosechadora) o;
                    // As with empaques, a null estado id ends the cosechadoras group at that item.
                    this.database.insertCosechadora(cosechadora.GetIdCosechadora(), cosechadora.GetRazonSocial(), cosechadora.GetIdEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.catalogEntries != null && this.catalogEntries.size() > 0) {
                for (Object o : this.catalogEntries) {
                    CatalogEntry catalog = (CatalogEntry) o;
                    // Catalog entries are stored through insertRecoEmitido, passing all eight
                    // fields in this order.
                    this.database.insertRecoEmitido(catalog.getId(), catalog.getName(), catalog.getTypeId(), catalog.getCode(), catalog.getValue(), catalog.getDescription(), catalog.getStatus(), catalog.getExtra());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Building and starting the task is outside any try block, so an exception here leaves
        // run, unlike the saves above.
        AsyncTask<Integer, Integer, CatalogoCount> responseTask = new CatalogCountTask(this.loaderThread.owner, new ActualizarCatalogoCallback(this));
        Integer[] params = new Integer[1];
        // The only parameter passed to the count task is the municipio id taken from the owner.
        params[0] = this.loaderThread.owner.groupId;
        // AsyncTask.execute starts the count in the background, so run returns without waiting for
        // the count or its callback.
        responseTask.execute(params);
    }
}
