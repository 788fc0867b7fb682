/*
 * Exercises DatabaseHelper on Robolectric's in-process SQLite. storeCatalogs fills every catalog
 * table through the insert and save members. The two tests then read those rows back through the
 * count, list, lookup and receipt members. JUnit creates a new instance per test, so each test
 * gets its own helper from the field initializers, and @After closes it. The receipt test builds
 * on the same catalogs: it adds a row in recibos and then a picture file with its row. It checks
 * that isReadyToPrint turns true and false again as that picture is stored and deleted.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import com.example.itsystems.projectsicoamovil.Models.CatalogEntry;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DentroPolig;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligHuertos;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligMunicipios;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.OrthophotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.google.gson.Gson;

import app.core.ImageUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Robolectric's application context; the helper is built on it and ImageUtils writes its files
     * under its external directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One helper per test instance; storeCatalogs and the receipt test close it partway through
     * and keep calling it afterwards.
     */
    private final DatabaseHelper db = new DatabaseHelper(context);

    @After
    public void close() {
        // Releases the SQLite connection after every test, including one that failed partway.
        db.close();
    }

    /**
     * A new Gson per call; Gson's fromJson parses leniently, which accepts the unquoted keys and
     * single-quoted strings used below, and it fills fields by those key names.
     */
    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    // One catalog set, written group by group through the members SyncCatalogRunnable calls
    private void storeCatalogs() {
        db.close(); // DataLoaderThread closes the helper before the runnable uses it
        // Ten values in a fixed order. Later asserts read the first back as true, the ninth (null
        // here) as null and the fifth, a string, as "A", so swapped arguments show up there.
        Parametros p = new Parametros(true, false, true, "RELECO", "A", false, true, false, null, true);
        db.insertParametros(p.isCinchoObligatorio(), p.isQRSeparadorEntreNombreCampoYValor(), p.isQRSeparadorEntreCadaConcepto(), p.isNombreTicket(), p.isLetraBico(), p.isOnlyWIFI(), p.isPermiteCambiarNombreTecnico(), p.isContenedorJSConSeguridad(), p.isTarjetaFisicaActiva(), p.isTarjetaDigitalActiva());
        DocumentaDentroPoligResult permits = new DocumentaDentroPoligResult();
        // The three permit lists are saved in one call. The municipio entry carries 7 and the
        // huerta entry carries 30, the ids the permit lookups query below.
        permits.setDentroPoligList(Arrays.asList(new DentroPolig(1, "2024-03-01T00:00:00", "2024-03-31T00:00:00", "", "", 0, 1, 0, 0, null, null)));
        permits.setDentroPoligMunicipiosList(Arrays.asList(new DentroPoligMunicipios(5, 1, 7, 0, 0, null, null)));
        permits.setDentroPoligHuertosList(Arrays.asList(new DentroPoligHuertos(9, 5, 30, 1, 0, 0, null, null)));
        db.saveDentroPoligResult(permits);
        // Gson maps the JSON array straight to a model array, and Arrays.asList turns it into the
        // list saveArchivos takes.
        db.saveArchivos(Arrays.asList(json("[{IdMunicipio:7,NombreArchivo:'poligono7.txt'}]", NombreArchivoXMunicipio[].class)));
        // The two evidence types differ only in their first boolean. The receipt test shows a
        // picture for type 1 alone making the receipt ready to print.
        for (EvidenciaItem e : Arrays.asList(new EvidenciaItem(1, "Placas", "Foto de placas", null, null, true, false, false),
                new EvidenciaItem(2, "Carga", "Foto de la carga", null, null, false, false, false))) {
            db.insertEvidencia(e.getId(), e.getTitulo(), e.getDescripcion(), e.getObligatorio(), e.getObligatorioCopias(), e.getIsObligatorioOtraVez());
        }
        // Fields absent from the JSON, such as the inserting and modifying user ids, keep Gson's
        // defaults and are passed on as they are.
        Releco r = json("{IdRptRELECODetalle:1,IdCatImpresoras:2,Orden:1,Texto:'BICO',Fuente:'Arial',Tamanio:10,Angulo:0,Negrita:true,Cursiva:false,CatObjetoRpt:'T',x:5,y:6,Otra_x:7,Otra_y:8}", Releco.class);
        db.insertReleco(r.getIdRptRELECODetalle(), r.getIdCatImpresoras(), r.getOrden(), r.getTexto(), r.getFuente(), r.getTamanio(), r.getAngulo(), r.getNegrita(), r.getCursiva(), r.getCatObjetoRpt(), r.getx(), r.gety(), r.getOtra_x(), r.getOtra_y(), r.getIdUsuarioInserto(), r.getIdUsuarioModifico());
        Inspectores i = new Inspectores(40, "Ana Ruiz", 7, "ana", 2, "secreto");
        // The constructor takes the type before the password, while insertInspector takes the
        // password first; the getters put them in the order the insert needs.
        db.insertInspector(i.GetIdInspector(), i.GetNombre(), i.GetidMunicipio(), i.GetUsuario(), i.GetPassword(), i.GetIdTipoInspector());
        // Inserted as id 2 and then id 1, so the later check that listTiposFruta returns Criollo
        // before Hass shows it does not follow insertion order.
        for (TipoFruta t : json("[{IdTipoFruta:2,Descripcion:'Hass'},{IdTipoFruta:1,Descripcion:'Criollo'}]", TipoFruta[].class)) {
            db.insertTipoFruta(t.GetIdTipoFruta(), t.GetDescripcion());
        }
        Municipios m = new Municipios(7, "Uruapan", "102");
        db.insertMunicipio(m.GetIdMunicipio(), m.GetMunicipio(), m.GetNumero());
        // Both huertas sit in municipio 7 with different codes, which is why both permit lookups
        // below use municipio 7.
        db.insertHuertas(Arrays.asList(new Huertas(30, "La Loma", 7, "10102160000001", 1, 12.5, "T1", "Uruapan", "Luis"),
                new Huertas(31, "El Llano", 7, "10102160000002", 1, 3.0, "T2", "Uruapan", "Eva")));
        for (Empaques e : Arrays.asList(new Empaques(11, "Empaque Sur", 16), new Empaques(12, "Empaque Norte", 14))) {
            // The state is stored in its string form, the same form listEmpaques is given to
            // filter by.
            db.insertEmpaque(e.GetIdEmpaque(), e.GetEmpaque(), e.GetEstado().toString());
        }
        Cosechadora c = new Cosechadora(21, "Cortes Uruapan", 16);
        db.insertCosechadora(c.GetIdCosechadora(), c.GetRazonSocial(), c.GetIdEstado().toString());
        CatalogEntry entry = json("{id:1,name:'R1',typeId:2,code:'C',value:'V',description:'D',status:'S',extra:'E'}", CatalogEntry.class);
        db.insertRecoEmitido(entry.getId(), entry.getName(), entry.getTypeId(), entry.getCode(), entry.getValue(), entry.getDescription(), entry.getStatus(), entry.getExtra());
        db.insertFechaCatalogo("1552025"); // ActualizarCatalogoCallback, once the counts match
    }

    /**
     * Fills the catalogs once and checks every reader against them, then ends with clearTables to
     * check what the same readers return on empty tables.
     */
    @Test
    public void storedCatalogsReadBackThroughTheScreensReaders() {
        storeCatalogs();

        // ActualizarCatalogoCallback's thirteen counts, in CatalogoCount's order
        assertEquals(Arrays.asList(1, 2, 2, 2, 1, 1, 1, 2, 1, 1, 1, 1, 1), Arrays.asList(db.countInspectores(), db.countHuertas(), db.countTiposFruta(),
                db.countEmpaques(), db.countCosechadoras(), db.countMunicipios(), db.countArchivos(), db.countEvidencias(), db.countParametros(),
                db.countDentroPolig(), db.countDentroPoligMunicipios(), db.countDentroPoligHuertas(), db.countReleco()));
        // The catalog date comes back as the exact string stored.
        assertEquals("1552025", db.getStoredDate());
        // The count is a boxed Integer, so it is cast to pick the int overload of assertEquals.
        assertEquals(1, (int) db.countInspectores());
        assertEquals(Arrays.asList("poligono7.txt"), db.listNombresArchivo());
        // Looked up by municipio 7, the id given in the archivo JSON.
        assertEquals("poligono7.txt", db.getNombreArchivo(7));
        Parametros p = db.loadParametros();
        assertTrue(p.isCinchoObligatorio());
        // A flag stored as null reads back as null rather than false.
        assertNull(p.isTarjetaFisicaActiva());
        assertEquals("A", p.isLetraBico());

        // clas_captura's spinners (by the state digits of the SAGARPA code), each after the hidden
        // "nothing selected" entry, and the ids of what is chosen
        String estado = "10102160000001".substring(5, 7);
        assertEquals(Arrays.asList("", "Empaque Sur"), db.listEmpaques(estado));
        assertEquals(Arrays.asList("", "Cortes Uruapan"), db.listCosechadoras(estado));
        // Criollo comes before Hass although Hass was inserted first.
        assertEquals(Arrays.asList("", "Criollo", "Hass"), db.listTiposFruta());
        assertEquals(11, db.getIdEmpaque("Empaque Sur"));
        assertEquals(21, db.getIdCosechadora("Cortes Uruapan"));
        assertEquals(2, db.getIdTipoFruta("Hass"));
        // An unknown description gives 0 rather than an exception.
        assertEquals(0, db.getIdTipoFruta("Otro"));

        // names by id, as clas_imprimir, clas_info and DownloadsActivity show them
        assertEquals("La Loma", db.getNombreHuerta(30));
        assertEquals("El Llano", db.findHuerta(31).getNombre());
        assertEquals("Uruapan", db.findMunicipio(7).getNombre());
        assertEquals("Empaque Sur", db.getNombreEmpaque(11));
        // This reader takes the id as a string, unlike the other name readers.
        assertEquals("Cortes Uruapan", db.getNombreCosechadora("21"));
        assertEquals("Hass", db.getNombreTipoFruta(2));
        assertEquals("Ana Ruiz", db.getNombrePfa(40));
        // An empaque id with no row gives null.
        assertNull(db.getNombreEmpaque(99));

        // VerificarOrtofoto's search, and the permits: huerta 30 has its own, huerta 31 its municipio's
        DatabaseHelper.DetailRecord orchard = db.getOrchardDetail("10102160000001");
        assertEquals(30, orchard.getIdHuerta());
        assertEquals(7, (int) orchard.getIdMunicipio());
        assertEquals("12.5", orchard.getAcumulado().toString());
        // An unknown code gives a record with huerta id 0 rather than null, so callers must test
        // the id.
        assertEquals(0, db.getOrchardDetail("10102160000009").getIdHuerta());
        // Huerta 30 has a permit of its own. Its end date equals the stored end day at midnight in
        // the default time zone, as java.sql.Date.valueOf builds it.
        OrthophotoRecord own = db.findOrthophotoRecord(7, 30);
        assertFalse(own.isComplete());
        assertEquals(java.sql.Date.valueOf("2024-03-31").getTime(), own.getFechaFin().getTime());
        // Huerta 31 has no permit of its own, so the lookup returns municipio 7's permit, marked
        // by huerta id 0.
        OrthophotoRecord municipio = db.findOrthophotoRecord(7, 31);
        assertEquals(0, municipio.getIdHuerta());
        assertEquals(7, municipio.getIdMunicipio());
        // Municipio 8 has no permit at any level, so the result is null.
        assertNull(db.findOrthophotoRecord(8, 31));
        assertEquals(2, db.getScheduledVisits().size());

        // a new download starts from empty catalogs
        db.clearTables();
        assertEquals(0, db.countHuertas());
        assertNull(db.listNombresArchivo());
        assertNull(db.loadParametros());
        assertEquals("", db.getStoredDate());
    }

    /**
     * Follows one receipt through its header, print data, picture storage, retake, deletion and
     * bico confirmation.
     */
    @Test
    public void receiptAndPictureReadBackAsThePrintAndEvidenceScreensDo() throws IOException {
        storeCatalogs();
        // the receipt as the bico screen creates it
        ContentValues recibo = new ContentValues();
        recibo.put("bico", "16A12345");
        recibo.put("idhuerta", 30);
        recibo.put("idmunicipio", 7);
        recibo.put("idpfa", 40);
        recibo.put("pesoaproximado", 850.5);
        // Inserted straight through SQLiteDatabase; the row id, cast to int, is the receipt id
        // every later call uses.
        int id = (int) db.getWritableDatabase().insert("recibos", null, recibo);

        // clas_captura stores its header with the ids of what was chosen
        db.updateEncabezado("ABC123", db.getIdEmpaque("Empaque Sur"), db.getIdCosechadora("Cortes Uruapan"), db.getIdTipoFruta("Hass"), id, "Juan",
                db.findRecord(id).getBico());
        db.updateIdTipo(1, id);
        assertEquals(1, (int) db.getIdTipo(id));

        // clas_imprimir
        DatabaseHelper.ReciboRecord r = db.findRecord(id);
        assertEquals("16A12345", r.getBico());
        assertEquals("ABC123", r.getPlacas());
        // Each id stored on the receipt resolves through its own name reader back to the catalog
        // name.
        assertEquals(Arrays.asList("La Loma", "Uruapan", "Empaque Sur", "Cortes Uruapan", "Hass", "Ana Ruiz"),
                Arrays.asList(db.getNombreHuerta(r.getIdhuerta()), db.getNombreMunicipio(r.getIdmunicipio()), db.getNombreEmpaque(r.getId_empaque()),
                        db.getNombreCosechadora(r.getId_cosechadora()), db.getNombreTipoFruta(r.getId_tipofruta()), db.getNombrePfa(r.getidpfa())));
        // A delta of 0.0 requires the weight to come back unchanged.
        assertEquals(850.5, r.getPesoaproximado(), 0.0);
        assertEquals("", db.getReciboAux(id).getTipo_bico());
        assertFalse(db.isReadyToPrint(id)); // its mandatory picture is missing
        // The position text is stored as one string and read back verbatim.
        db.updateGpsBico("19.4 -102.1", id);
        assertEquals("19.4 -102.1", db.findRecord(id).getGpsbico());

        // the picture, as SaveClickListener stores it and EvidenciaListActivity lists it
        String name = ImageUtils.generateUniqueName();
        String path = ImageUtils.saveBitmapAsJpeg(context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), name, null);
        assertTrue(ImageUtils.fileExists(ImageUtils.getExternalDirPath(context, "") + name)); // where RemoteApi's upload looks
        db.close();
        // A 0 in the fifth place makes a new row, and the returned row id is the picture id. The
        // retake below passes that id in the same place and gets the same id back.
        long pictureId = db.saveFoto(1, name, "19.4", "-102.1", 0, id, 0);
        // One item per evidence type. The picture's name and id are filled in where this receipt
        // has one.
        List<EvidenciaItem> items = db.getEvidenciaItems(context, id);
        assertEquals(name, items.get(0).getImagenName());
        assertEquals(pictureId, (long) items.get(0).getIdImagen());
        // Type 2 has no picture, so its name is null.
        assertNull(items.get(1).getImagenName());
        assertTrue(db.isReadyToPrint(id));
        // retaken, it takes the place of the first
        assertEquals(pictureId, db.saveFoto(1, "foto2.jpg", "19.4", "-102.1", (int) pictureId, id, 0));
        items = db.getEvidenciaItems(context, id);
        // Still two items: the retake replaced the row instead of adding a third.
        assertEquals(2, items.size());
        assertEquals("foto2.jpg", items.get(0).getImagenName());
        // DeleteConfirmListener
        assertTrue(db.deleteById((int) pictureId) && ImageUtils.deleteFile(path));
        assertFalse(ImageUtils.fileExists(path));
        // The item stays in the list, now with a null name.
        assertNull(db.getEvidenciaItems(context, id).get(0).getImagenName());
        assertFalse(db.isReadyToPrint(id));

        // ConfirmBicoDialog: the duplicate check (compared with "" by reference) and the confirmed bico
        assertSame("", db.findBico("16A99999"));
        // One call sets both the bico and the cincho folio and reports true.
        assertTrue(db.updateBico(id, "16A99999", "99999"));
        // After the update, the same search finds the receipt's new bico.
        assertEquals("16A99999", db.findBico("16A99999"));
        assertEquals("99999", db.getReciboAux(id).getFolioCincho());
    }
}
