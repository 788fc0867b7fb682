/*
 * One SQLiteOpenHelper over sicoa.db. onCreate builds the tables and the permisos view, and the
 * private plumbing (insert, update, contentValues, query, text, number, texts, count) lets every
 * public method bind values as parameters instead of putting them into SQL text. Catalog writers
 * fill the tables the download replaces, readers turn rows into the model types and the nested
 * record classes, and the receipt and sync methods read and remove recibos together with their
 * fotos and eventos. Only three tables have a generated key, so a catalog row inserted twice is
 * stored twice; clearing first is what keeps each catalog single.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.itsystems.projectsicoamovil.Models.DentroPolig;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligHuertos;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligMunicipios;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.OrthophotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;

import app.location.TextHelper;
import strings.StringTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's local database: the catalogs that the catalog download stores (one table each), the
 * inspector's JLSV links, and the app's own receipts with their events and pictures. Every method
 * opens the database itself, so a helper that was closed still works.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // The catalog tables, in the order of the thirteen counts, then the two without a count
    private static final String[] CATALOGS = {"inspectores", "huertas", "tipo_fruta", "empaques", "cosechadoras",
            "municipios", "archivos", "evidencias", "parametros", "dentro_polig", "dentro_polig_municipios",
            "dentro_polig_huertas", "releco", "recos_emitidos", "fecha_catalogo"};

    /**
     * sicoa.db is opened at version 1. onCreate runs only when the file does not exist yet and
     * onUpgrade is empty, so a table added to onCreate reaches only devices that create the
     * database fresh.
     */
    public DatabaseHelper(Context context) {
        super(context, "sicoa.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // jlsv is outside CATALOGS, so clearTables leaves it and only clearJlsv empties it.
        db.execSQL("CREATE TABLE jlsv (id_inspector INTEGER, id_jlsv INTEGER, nombre TEXT)");
        db.execSQL("CREATE TABLE inspectores (id INTEGER, nombre TEXT, id_municipio INTEGER, usuario TEXT, password TEXT, id_tipo INTEGER)");
        db.execSQL("CREATE TABLE huertas (id INTEGER, nombre TEXT, id_municipio INTEGER, sagarpa TEXT, id_status INTEGER, acumulado REAL, numero_tarjeta TEXT, localidad TEXT, productor TEXT)");
        db.execSQL("CREATE TABLE tipo_fruta (id INTEGER, descripcion TEXT)");
        db.execSQL("CREATE TABLE empaques (id INTEGER, nombre TEXT, estado TEXT)");
        db.execSQL("CREATE TABLE cosechadoras (id INTEGER, nombre TEXT, estado TEXT)");
        db.execSQL("CREATE TABLE municipios (id INTEGER, nombre TEXT, numero TEXT)");
        db.execSQL("CREATE TABLE archivos (id_municipio INTEGER, nombre TEXT)");
        db.execSQL("CREATE TABLE evidencias (id INTEGER, titulo TEXT, descripcion TEXT, obligatorio INTEGER, obligatorio_copias INTEGER, obligatorio_otra_vez INTEGER)");
        // loadParametros reads this table with SELECT * by position, so this column order is the
        // order of the Parametros constructor arguments; moving a column shifts every value after
        // it.
        db.execSQL("CREATE TABLE parametros (cincho_obligatorio INTEGER, qr_separador_campo_valor INTEGER, qr_separador_conceptos INTEGER, nombre_ticket TEXT, letra_bico TEXT, only_wifi INTEGER, permite_cambiar_tecnico INTEGER, contenedor_js_seguridad INTEGER, tarjeta_fisica_activa INTEGER, tarjeta_digital_activa INTEGER)");
        // The three dentro_polig tables keep the server's ids, which the permisos view joins on.
        // They have no keys, so clearing before each save is what keeps ids from repeating.
        db.execSQL("CREATE TABLE dentro_polig (id INTEGER, fecha_inicio TEXT, fecha_fin TEXT, is_borrador INTEGER)");
        db.execSQL("CREATE TABLE dentro_polig_municipios (id INTEGER, id_dentro_polig INTEGER, id_municipio INTEGER)");
        db.execSQL("CREATE TABLE dentro_polig_huertas (id INTEGER, id_dentro_polig_municipios INTEGER, id_huerta INTEGER, id_dentro_polig INTEGER)");
        db.execSQL("CREATE TABLE releco (id INTEGER, id_impresora INTEGER, orden INTEGER, texto TEXT, fuente TEXT, tamanio INTEGER, angulo INTEGER, negrita INTEGER, cursiva INTEGER, objeto TEXT, x INTEGER, y INTEGER, otra_x INTEGER, otra_y INTEGER, id_usuario_inserto INTEGER, id_usuario_modifico INTEGER)");
        db.execSQL("CREATE TABLE recos_emitidos (id INTEGER, nombre TEXT, id_tipo INTEGER, codigo TEXT, valor TEXT, descripcion TEXT, estado TEXT, extra TEXT)");
        db.execSQL("CREATE TABLE fecha_catalogo (fecha TEXT)");
        // Permits to document outside the polygon: per huerta (with its municipio) and per municipio (huerta 0)
        db.execSQL("CREATE VIEW permisos AS SELECT h.id_huerta, m.id_municipio, p.fecha_inicio, p.fecha_fin, p.is_borrador"
                + " FROM dentro_polig_huertas h JOIN dentro_polig p ON p.id = h.id_dentro_polig LEFT JOIN dentro_polig_municipios m ON m.id = h.id_dentro_polig_municipios"
                + " UNION ALL SELECT 0, m.id_municipio, p.fecha_inicio, p.fecha_fin, p.is_borrador FROM dentro_polig_municipios m JOIN dentro_polig p ON p.id = m.id_dentro_polig");
        // Only recibos, eventos and fotos have generated keys. tipo_bico defaults to an empty
        // text, which hasNoTipoBico treats the same as NULL.
        db.execSQL("CREATE TABLE recibos (id INTEGER PRIMARY KEY AUTOINCREMENT, bico TEXT, tipo_bico TEXT DEFAULT '', folio_cincho TEXT, sagarpa TEXT, idhuerta INTEGER, idmunicipio INTEGER, id_empaque INTEGER, id_cosechadora INTEGER, id_tipofruta INTEGER, id_ingeniero INTEGER, idpfa INTEGER, idtipo INTEGER, placas TEXT, chofer_transporte TEXT, fechallegada TEXT, horallegada TEXT, gpsllegada TEXT, gpsbico TEXT, cajas1 INTEGER, cajas2 INTEGER, peso1 REAL, peso2 REAL, pesoaproximado REAL, estado TEXT, nombre TEXT)");
        // eventos.id_recibo and fotos.id_recibo point at recibos.id without a foreign key, so
        // deleteRecibo removes them itself.
        db.execSQL("CREATE TABLE eventos (id INTEGER PRIMARY KEY AUTOINCREMENT, tipo INTEGER, gps TEXT, fecha TEXT, hora TEXT, estado INTEGER, id_recibo INTEGER, linea_campo TEXT, clave TEXT)");
        // fotos.id is the primary key that saveFoto's CONFLICT_REPLACE matches when it replaces a
        // picture.
        db.execSQL("CREATE TABLE fotos (id INTEGER PRIMARY KEY AUTOINCREMENT, id_evidencia INTEGER, nombre TEXT, latitud TEXT, longitud TEXT, id_recibo INTEGER, formato INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- plumbing: new SQL takes its values as parameters

    private long insert(String table, String columns, Object... values) {
        // Returns the new row id, or -1 when SQLite rejects the row; the writers in this class
        // ignore it.
        return getWritableDatabase().insert(table, null, contentValues(columns, values));
    }

    /**
     * where must hold exactly one ?, which id fills as text. The result is the number of rows
     * changed, which is 0 for an unknown id.
     */
    private int update(String table, String columns, String where, Object id, Object... values) {
        return getWritableDatabase().update(table, contentValues(columns, values), where, new String[]{String.valueOf(id)});
    }

    /**
     * Pairs the comma-separated names with the values by position. Names are not trimmed, so a
     * space after a comma becomes part of the column name. There must be at least as many values
     * as names, else values[i] throws ArrayIndexOutOfBoundsException; extra values are ignored.
     */
    private static ContentValues contentValues(String columns, Object... values) {
        ContentValues contentValues = new ContentValues();
        String[] names = columns.split(",");
        for (int i = 0; i < names.length; i++) {
            Object value = values[i];
            // null is written as an explicit NULL, so an update given null clears that column.
            if (value == null) {
                contentValues.putNull(names[i]);
            } else if (value instanceof Integer) {
                contentValues.put(names[i], (Integer) value);
            } else if (value instanceof Double) {
                contentValues.put(names[i], (Double) value);
            } else if (value instanceof Boolean) {
                // A Boolean is bound as 1 or 0, which isReadyToPrint's obligatorio = 1 and bool()
                // rely on.
                contentValues.put(names[i], (Boolean) value);
            } else {
                // Any other type goes in as its toString text, so a Long 7L is passed as the text
                // "7".
                contentValues.put(names[i], value.toString());
            }
        }
        return contentValues;
    }

    /**
     * Binds every argument as text through String.valueOf, so a null argument becomes the four
     * letters null and matches only that text, never a NULL column.
     */
    private Cursor query(String sql, Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        // The returned cursor is the caller's to close; text, number, texts and the readers all
        // close it with try-with-resources.
        return getReadableDatabase().rawQuery(sql, strings);
    }

    // First column of the first row, null when there is none
    private String text(String sql, Object... args) {
        try (Cursor cursor = query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // First column of the first row, 0 when there is none
    private int number(String sql, Object... args) {
        try (Cursor cursor = query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Never returns null: an empty result is an empty list, unlike getInspectors and
     * listNombresArchivo, which turn empty into null.
     */
    private List<String> texts(String sql, Object... args) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /**
     * Gives the row count from queryNumEntries, narrowed to int.
     */
    private int count(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    /**
     * Keeps three states: NULL gives null, 0 gives false and any other number gives true, so a
     * flag the server never sent stays distinct from false.
     */
    private static Boolean bool(Cursor cursor, int column) {
        return cursor.isNull(column) ? null : cursor.getInt(column) != 0;
    }

    // The date part (yyyy-MM-dd) of a date the server sent, null when it has none
    private static Date date(String text) {
        // Only the first ten characters are parsed, so any time part after the date is dropped.
        // Null text, text shorter than ten characters and an unparseable date all land in the
        // catch and give null. The Date is midnight of that day in the device's default time zone.
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- inspector's JLSV links

    public List<InspectorJLSVFisica> getInspectors() {
        // Reads every link row in storage order as an InspectorJLSVFisica.
        List<InspectorJLSVFisica> list = new ArrayList<>();
        try (Cursor cursor = query("SELECT id_inspector, id_jlsv, nombre FROM jlsv")) {
            while (cursor.moveToNext()) {
                list.add(new InspectorJLSVFisica(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
            }
        }
        // An empty table gives null, not an empty list; DownloadTask's get(0) on that null throws
        // and ends in its connection-error text.
        return list.isEmpty() ? null : list;
    }

    public void clearJlsv() {
        getWritableDatabase().delete("jlsv", null, null);
    }

    public void insertLink(Integer idInspector, Integer idJlsv, String nombre) {
        // jlsv has no key, so the same link inserted twice is stored twice; DownloadTask clears
        // the table before inserting.
        insert("jlsv", "id_inspector,id_jlsv,nombre", idInspector, idJlsv, nombre);
    }

    public List<String> listNombresJlsv() {
        // A TextHelper string is inserted at index 0 ahead of the names, so each name's index is
        // one more than its row's position.
        List<String> list = texts("SELECT nombre FROM jlsv");
        int key = TextHelper.nextValue();
        list.add(0, TextHelper.decode(key * 4 % key == 0 ? "" : StringTable.lookup(126, ""), 1421));
        return list;
    }

    // The JLSV id of the named link
    public Integer getIdJlsv(String nombre) {
        // number gives 0 when no link has this name, so the result is 0 rather than null; when
        // several rows match, the first one wins.
        return number("SELECT id_jlsv FROM jlsv WHERE nombre = ?", nombre);
    }

    // ---- storing the catalogs

    public void prepare() {
        // Opening the writable database creates the file and runs onCreate the first time, so
        // calling this early does the creation before any read or write.
        getWritableDatabase();
    }

    // Empties every catalog table and the catalog date; links, receipts, events and pictures stay
    public void clearTables() {
        // Each table is emptied by its own delete, in CATALOGS order and outside a transaction.
        SQLiteDatabase db = getWritableDatabase();
        for (String table : CATALOGS) {
            db.delete(table, null, null);
        }
    }

    // Empties the named catalog tables only: a download of one catalog replaces its rows
    public void clearCatalog(String... tables) {
        // Table names go into delete as given; the callers pass fixed names.
        SQLiteDatabase db = getWritableDatabase();
        for (String table : tables) {
            db.delete(table, null, null);
        }
    }

    /**
     * Only contenedorJsSeguridad is a primitive boolean; the other flags are boxed and may be
     * null, which contentValues stores as NULL.
     */
    public void insertParametros(Boolean cinchoObligatorio, Boolean qrSeparadorCampoValor, Boolean qrSeparadorConceptos, String nombreTicket,
                                 String letraBico, Boolean onlyWifi, Boolean permiteCambiarTecnico, boolean contenedorJsSeguridad,
                                 Boolean tarjetaFisicaActiva, Boolean tarjetaDigitalActiva) {
        insert("parametros", "cincho_obligatorio,qr_separador_campo_valor,qr_separador_conceptos,nombre_ticket,letra_bico,only_wifi,permite_cambiar_tecnico,contenedor_js_seguridad,tarjeta_fisica_activa,tarjeta_digital_activa",
                cinchoObligatorio, qrSeparadorCampoValor, qrSeparadorConceptos, nombreTicket, letraBico, onlyWifi, permiteCambiarTecnico,
                contenedorJsSeguridad, tarjetaFisicaActiva, tarjetaDigitalActiva);
    }

    // The stored settings, null before the first catalog download
    public Parametros loadParametros() {
        // Only the first row is read, and by position. Column 7 goes through getInt != 0, so a
        // NULL there becomes false, while the other flags keep null through bool().
        try (Cursor cursor = query("SELECT * FROM parametros")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Parametros(bool(cursor, 0), bool(cursor, 1), bool(cursor, 2), cursor.getString(3), cursor.getString(4),
                    bool(cursor, 5), bool(cursor, 6), cursor.getInt(7) != 0, bool(cursor, 8), bool(cursor, 9));
        }
    }

    /**
     * Each of the three lists may be null and is then skipped; the rows go in one insert at a time
     * without a transaction.
     */
    public void saveDentroPoligResult(DocumentaDentroPoligResult result) {
        if (result.getDentroPoligList() != null) {
            for (DentroPolig row : result.getDentroPoligList()) {
                insert("dentro_polig", "id,fecha_inicio,fecha_fin,is_borrador", row.GetIdCtrlNoDocumentaDentroPolig(),
                        row.GetFechaInicio(), row.GetFechaFin(), row.GetIsBorrador());
            }
        }
        if (result.getDentroPoligMunicipiosList() != null) {
            for (DentroPoligMunicipios row : result.getDentroPoligMunicipiosList()) {
                insert("dentro_polig_municipios", "id,id_dentro_polig,id_municipio", row.GetIdCtrlNoDocumentaDentroPoligMunicipios(),
                        row.GetIdCtrlNoDocumentaDentroPolig(), row.GetIdMunicipio());
            }
        }
        if (result.getDentroPoligHuertosList() != null) {
            for (DentroPoligHuertos row : result.getDentroPoligHuertosList()) {
                insert("dentro_polig_huertas", "id,id_dentro_polig_municipios,id_huerta,id_dentro_polig", row.GetIdCtrlNoDocumentaDentroPoligHuertos(),
                        row.GetIdCtrlNoDocumentaDentroPoligMunicipios(), row.GetIdHuerta(), row.GetIdCtrlNoDocumentaDentroPolig());
            }
        }
    }

    /**
     * A null list throws NullPointerException; DownloadTask prevents that with requireNonNull
     * before calling.
     */
    public void saveArchivos(List<NombreArchivoXMunicipio> archivos) {
        for (NombreArchivoXMunicipio archivo : archivos) {
            insert("archivos", "id_municipio,nombre", archivo.GetIdMunicipio(), archivo.GetNombreArchivo());
        }
    }

    public void insertEvidencia(Integer id, String titulo, String descripcion, Boolean obligatorio, Boolean obligatorioCopias, Boolean obligatorioOtraVez) {
        insert("evidencias", "id,titulo,descripcion,obligatorio,obligatorio_copias,obligatorio_otra_vez", id, titulo, descripcion,
                obligatorio, obligatorioCopias, obligatorioOtraVez);
    }

    // One RELECO print-layout row
    public void insertReleco(Integer id, Integer idImpresora, Integer orden, String texto, String fuente, Integer tamanio, Integer angulo,
                                  Boolean negrita, Boolean cursiva, String objeto, Integer x, Integer y, Integer otraX, Integer otraY,
                                  Integer idUsuarioInserto, Integer idUsuarioModifico) {
        insert("releco", "id,id_impresora,orden,texto,fuente,tamanio,angulo,negrita,cursiva,objeto,x,y,otra_x,otra_y,id_usuario_inserto,id_usuario_modifico",
                id, idImpresora, orden, texto, fuente, tamanio, angulo, negrita, cursiva, objeto, x, y, otraX, otraY, idUsuarioInserto, idUsuarioModifico);
    }

    // One inspector
    public void insertInspector(Integer id, String nombre, Integer idMunicipio, String usuario, String password, Integer idTipo) {
        insert("inspectores", "id,nombre,id_municipio,usuario,password,id_tipo", id, nombre, idMunicipio, usuario, password, idTipo);
    }

    // The stored row of one inspector, null when there is none
    public Inspectores findInspector(Integer id) {
        // The SELECT order (id, nombre, id_municipio, usuario, id_tipo, password) differs from the
        // table and matches the Inspectores constructor's argument order, so changing one means
        // changing the other. A null id binds as the text null and finds nothing.
        try (Cursor cursor = query("SELECT id, nombre, id_municipio, usuario, id_tipo, password FROM inspectores WHERE id = ?", id)) {
            return cursor.moveToFirst() ? new Inspectores(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getInt(4), cursor.getString(5)) : null;
        }
    }

    // One fruit type
    public void insertTipoFruta(Integer id, String descripcion) {
        insert("tipo_fruta", "id,descripcion", id, descripcion);
    }

    // One municipio
    public void insertMunicipio(Integer id, String nombre, String numero) {
        insert("municipios", "id,nombre,numero", id, nombre, numero);
    }

    /**
     * All huertas go in one transaction. insert() asks for the writable database again and gets
     * the same open connection, so its inserts join that transaction. Any exception skips
     * setTransactionSuccessful, and endTransaction then rolls every row back.
     */
    public void insertHuertas(List<Huertas> huertas) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Huertas huerta : huertas) {
                insert("huertas", "id,nombre,id_municipio,sagarpa,id_status,acumulado,numero_tarjeta,localidad,productor", huerta.GetIdHuerta(),
                        huerta.Gethuerta(), huerta.GetidMunicipio(), huerta.GetSAGARPA(), huerta.GetIdStatus(), huerta.GetAcumulado(),
                        huerta.GetNumeroTarjeta(), huerta.GetLocalidad(), huerta.GetProductor());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void insertEmpaque(Integer id, String nombre, String estado) {
        insert("empaques", "id,nombre,estado", id, nombre, estado);
    }

    // One cosechadora (the receipt's corte)
    public void insertCosechadora(Integer id, String nombre, String estado) {
        insert("cosechadoras", "id,nombre,estado", id, nombre, estado);
    }

    // One previously issued RECO
    public void insertRecoEmitido(Integer id, String nombre, Integer idTipo, String codigo, String valor, String descripcion, String estado, String extra) {
        insert("recos_emitidos", "id,nombre,id_tipo,codigo,valor,descripcion,estado,extra", id, nombre, idTipo, codigo, valor, descripcion, estado, extra);
    }

    // The date of the last complete catalog download
    public void insertFechaCatalogo(String fecha) {
        // The delete runs first, so the table holds at most one date and getStoredDate reads the
        // latest one.
        getWritableDatabase().delete("fecha_catalogo", null, null);
        insert("fecha_catalogo", "fecha", fecha);
    }

    // ---- the thirteen row counts, in the order of CatalogoCount's check

    public int countInspectores() {
        // Each count names its table through a CATALOGS index, so reordering that array changes
        // which table every count reports.
        return count(CATALOGS[0]);
    }

    public int countHuertas() {
        return count(CATALOGS[1]);
    }

    public int countTiposFruta() {
        return count(CATALOGS[2]);
    }

    public int countEmpaques() {
        return count(CATALOGS[3]);
    }

    public int countCosechadoras() {
        return count(CATALOGS[4]);
    }

    public int countMunicipios() {
        return count(CATALOGS[5]);
    }

    public int countArchivos() {
        return count(CATALOGS[6]);
    }

    public int countEvidencias() {
        return count(CATALOGS[7]);
    }

    public int countParametros() {
        return count(CATALOGS[8]);
    }

    public int countDentroPolig() {
        return count(CATALOGS[9]);
    }

    public int countDentroPoligMunicipios() {
        return count(CATALOGS[10]);
    }

    public int countDentroPoligHuertas() {
        return count(CATALOGS[11]);
    }

    public int countReleco() {
        return count(CATALOGS[12]);
    }

    // ---- reading the catalogs

    // The stored date, "" before the first download
    public String getStoredDate() {
        String fecha = text("SELECT fecha FROM fecha_catalogo");
        return fecha != null ? fecha : "";
    }

    // The polygon file names, null when none is stored
    public List<String> listNombresArchivo() {
        // When no names are stored, DownloadTask passes this null on to FileManager.downloadFiles.
        List<String> names = texts("SELECT nombre FROM archivos");
        return names.isEmpty() ? null : names;
    }

    // The polygon file name of a municipio
    public String getNombreArchivo(Integer idMunicipio) {
        // Returns null when the municipio has no file; when several rows match, the first one
        // returned wins.
        return text("SELECT nombre FROM archivos WHERE id_municipio = ?", idMunicipio);
    }

    // Empaques and cortes of a state (the two digits the SAGARPA code holds), fruit types; each list
    // starts with the "nothing selected" entry that clas_captura.Siguiente2 rejects
    public List<String> listEmpaques(String estado) {
        // estado is matched as text. Index 0 holds the StringTable entry, so the stored names
        // start at index 1.
        List<String> list = texts("SELECT nombre FROM empaques WHERE estado = ?", estado);
        list.add(0, StringTable.getString(252/50, StringTable.getSeed() * 3 % StringTable.getSeed() == 0 ? "" : StringTable.getString(101, "")));
        return list;
    }

    public List<String> listCosechadoras(String estado) {
        List<String> list = texts("SELECT nombre FROM cosechadoras WHERE estado = ?", estado);
        list.add(0, StringTable.getString(517/12, StringTable.getSeed() * 4 % StringTable.getSeed() == 0 ? "" : TextHelper.transform("", 43)));
        return list;
    }

    public List<String> listTiposFruta() {
        // Sorted by id, unlike empaques and cosechadoras, which come in storage order.
        List<String> list = texts("SELECT descripcion FROM tipo_fruta ORDER BY id");
        list.add(0, StringTable.getString(-23, StringTable.getSeed() * 5 % StringTable.getSeed() == 0 ? "" : StringTable.getString(72, "")));
        return list;
    }

    // Ids by name: empaque, corte, fruit type (0 when not found)
    public int getIdEmpaque(String nombre) {
        // Each lookup returns the first matching id, or 0 when nothing matches; callers cannot
        // tell that 0 from a real id 0.
        return number("SELECT id FROM empaques WHERE nombre = ?", nombre);
    }

    public int getIdCosechadora(String nombre) {
        return number("SELECT id FROM cosechadoras WHERE nombre = ?", nombre);
    }

    public int getIdTipoFruta(String descripcion) {
        return number("SELECT id FROM tipo_fruta WHERE descripcion = ?", descripcion);
    }

    // Names by id (null when not found)
    public String getNombreHuerta(Integer id) {
        return text("SELECT nombre FROM huertas WHERE id = ?", id);
    }

    public HuertaRecord findHuerta(Integer id) {
        // Never returns null: an unknown id gives a record whose nombre is null.
        return new HuertaRecord(getNombreHuerta(id));
    }

    public String getNombreMunicipio(Integer id) {
        return text("SELECT nombre FROM municipios WHERE id = ?", id);
    }

    public MunicipioRecord findMunicipio(Integer id) {
        // Works like findHuerta: an unknown id gives a record with a null nombre.
        return new MunicipioRecord(getNombreMunicipio(id));
    }

    public String getNombreEmpaque(Integer id) {
        return text("SELECT nombre FROM empaques WHERE id = ?", id);
    }

    public String getNombreCosechadora(Integer id) {
        return text("SELECT nombre FROM cosechadoras WHERE id = ?", id);
    }

    /**
     * query binds every argument as text, so this String overload and the Integer one send the
     * same value and find the same row.
     */
    public String getNombreCosechadora(String id) {
        return text("SELECT nombre FROM cosechadoras WHERE id = ?", id);
    }

    public String getNombreTipoFruta(Integer id) {
        return text("SELECT descripcion FROM tipo_fruta WHERE id = ?", id);
    }

    // The PFA is an inspector
    public String getNombrePfa(Integer id) {
        return text("SELECT nombre FROM inspectores WHERE id = ?", id);
    }

    // The huerta with this SAGARPA code; getIdHuerta() is 0 when there is none
    public DetailRecord getOrchardDetail(String sagarpa) {
        // Only the first huerta with this code is used. A found acumulado comes from getDouble, so
        // getAcumulado holds a Double.
        try (Cursor cursor = query("SELECT id, id_municipio, nombre, acumulado FROM huertas WHERE sagarpa = ?", sagarpa)) {
            if (!cursor.moveToFirst()) {
                return new DetailRecord(0, null, null, null);
            }
            return new DetailRecord(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getDouble(3));
        }
    }

    public List<OrthophotoRecord> getScheduledVisits() {
        // Returns every permit row of the view: the huerta permits plus the municipio-wide ones
        // with huerta 0.
        return orthophotoRecords("SELECT * FROM permisos");
    }

    // The permit of the huerta, else that of its municipio; null when there is none
    public OrthophotoRecord findOrthophotoRecord(Integer idMunicipio, Integer idHuerta) {
        // The arguments bind in order, idHuerta then idMunicipio. For huerta 7 in municipio 3,
        // both the row with id_huerta 7 and the municipio row with id_huerta 0 match; ORDER BY
        // id_huerta DESC puts 7 first and LIMIT 1 keeps it, so the huerta's own permit wins.
        List<OrthophotoRecord> records = orthophotoRecords("SELECT * FROM permisos WHERE id_huerta = ? OR (id_huerta = 0 AND id_municipio = ?)"
                + " ORDER BY id_huerta DESC LIMIT 1", idHuerta, idMunicipio);
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * Reads the columns by position in the view's order: huerta, municipio, start, end and draft
     * flag. The two dates go through date(), so a bad date becomes null instead of failing the
     * read.
     */
    private List<OrthophotoRecord> orthophotoRecords(String sql, Object... args) {
        List<OrthophotoRecord> list = new ArrayList<>();
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(new OrthophotoRecord(cursor.getInt(0), cursor.getInt(1), date(cursor.getString(2)), date(cursor.getString(3)),
                        cursor.getInt(4) != 0));
            }
        }
        return list;
    }

    // ---- receipts

    // The receipt, null when there is none with this id
    public ReciboRecord findRecord(int id) {
        // ReciboRecord reads SELECT * by column name, so the order of the recibos columns does not
        // matter here.
        try (Cursor cursor = query("SELECT * FROM recibos WHERE id = ?", id)) {
            return cursor.moveToFirst() ? new ReciboRecord(cursor) : null;
        }
    }

    public ReciboAux getReciboAux(int id) {
        ReciboRecord recibo = findRecord(id);
        // Reads ReciboRecord's private fields directly, which Java allows inside the enclosing
        // class; returns null when the receipt does not exist.
        return recibo == null ? null : new ReciboAux(recibo.tipoBico, recibo.idEmpaque, recibo.idTipoFruta, recibo.bico, recibo.folioCincho);
    }

    public void updateNombre(Integer id, String nombre) {
        // An unknown id changes nothing, and the count that update returns is dropped.
        update("recibos", "nombre", "id = ?", id, nombre);
    }

    // The receipt's status
    public String getEstado(Integer id) {
        return text("SELECT estado FROM recibos WHERE id = ?", id);
    }

    public void updateEstado(String estado, Integer id) {
        // The arguments come estado first and then id, the reverse of updateNombre.
        update("recibos", "estado", "id = ?", id, estado);
    }

    // The receipt header
    public void updateEncabezado(String placas, int idEmpaque, int idCosechadora, int idTipoFruta, int id, String chofer, String bico) {
        // id fills the where clause, and the six values after it fill placas through bico in the
        // listed order.
        update("recibos", "placas,id_empaque,id_cosechadora,id_tipofruta,chofer_transporte,bico", "id = ?", id,
                placas, idEmpaque, idCosechadora, idTipoFruta, chofer, bico);
    }

    // The receipt's bico type (0 or 1), which is also its position in the type list
    public void updateIdTipo(int tipo, Integer id) {
        update("recibos", "idtipo", "id = ?", id, tipo);
    }

    public Integer getIdTipo(Integer id) {
        // Returns 0 when no receipt has this id.
        return number("SELECT idtipo FROM recibos WHERE id = ?", id);
    }

    // The bico if a receipt holds it, else ""
    public String findBico(String bico) {
        // Returns the argument itself when a receipt holds it: findBico("A1") is "A1" if stored,
        // else an empty text.
        String found = text("SELECT bico FROM recibos WHERE bico = ?", bico);
        return found != null ? found : "";
    }

    public boolean updateBico(Integer id, String bico, String folioCincho) {
        // True only when a row with this id was changed; a missing receipt gives false.
        return update("recibos", "bico,folio_cincho", "id = ?", id, bico, folioCincho) > 0;
    }

    public void updateGpsBico(String gpsBico, Integer id) {
        update("recibos", "gpsbico", "id = ?", id, gpsBico);
    }

    // Whether any receipt is stored (they are what the sync uploads)
    public boolean hasRecibos() {
        // Counts every receipt, whatever its estado.
        return count("recibos") > 0;
    }

    // Ready to print: every mandatory evidence of the receipt has its picture
    public boolean isReadyToPrint(Integer id) {
        // Counts the mandatory evidencias that have no picture for this receipt. With three
        // mandatory types and pictures for two, the count is 1 and the answer is false. With no
        // mandatory types the count is 0, so the answer is true.
        return number("SELECT COUNT(*) FROM evidencias e WHERE e.obligatorio = 1"
                + " AND NOT EXISTS (SELECT 1 FROM fotos f WHERE f.id_evidencia = e.id AND f.id_recibo = ?)", id) == 0;
    }

    // Whether the receipt has no bico type; the picture stamp then carries its bico
    public boolean hasNoTipoBico(int id) {
        // A missing receipt also gives null and so counts as having no type.
        String tipoBico = text("SELECT tipo_bico FROM recibos WHERE id = ?", id);
        return tipoBico == null || tipoBico.isEmpty();
    }

    public String getBico(int id) {
        return text("SELECT bico FROM recibos WHERE id = ?", id);
    }

    // One event of a receipt (a cancellation with its place and time)
    public void saveEvento(int tipo, String gps, String fecha, String hora, int estado, int idRecibo, String lineaCampo, String clave) {
        insert("eventos", "tipo,gps,fecha,hora,estado,id_recibo,linea_campo,clave", tipo, gps, fecha, hora, estado, idRecibo, lineaCampo, clave);
    }

    // ---- pictures

    // Stores a picture of an evidence for a receipt, in place of the picture idImagen when that is set; returns its id
    public long saveFoto(int idEvidencia, String nombre, String latitud, String longitud, int idImagen, int idRecibo, int formato) {
        // Without idImagen, a new id is generated. With idImagen above 0, CONFLICT_REPLACE removes
        // the row with that id and writes the new one in its place. Returns the row id, or -1 when
        // the insert fails.
        ContentValues values = contentValues("id_evidencia,nombre,latitud,longitud,id_recibo,formato", idEvidencia, nombre, latitud, longitud, idRecibo, formato);
        if (idImagen > 0) {
            values.put("id", idImagen);
        }
        return getWritableDatabase().insertWithOnConflict("fotos", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean deleteById(Integer id) {
        // Removes one picture row by id; returns true only when that row existed.
        return getWritableDatabase().delete("fotos", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    // Every evidence type with the receipt's picture for it (name null, id 0 when none); null when there are no types
    public List<EvidenciaItem> getEvidenciaItems(Context context, Integer idRecibo) {
        List<EvidenciaItem> list = new ArrayList<>();
        // The LEFT JOIN keeps every evidence type, with null picture columns where the receipt has
        // none; a type with two pictures for this receipt appears twice.
        try (Cursor cursor = query("SELECT e.id, e.titulo, e.descripcion, f.nombre, f.id, e.obligatorio, e.obligatorio_copias, e.obligatorio_otra_vez"
                + " FROM evidencias e LEFT JOIN fotos f ON f.id_evidencia = e.id AND f.id_recibo = ? ORDER BY e.id", idRecibo)) {
            while (cursor.moveToNext()) {
                list.add(new EvidenciaItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4),
                        bool(cursor, 5), bool(cursor, 6), bool(cursor, 7)));
            }
        }
        return list.isEmpty() ? null : list;
    }

    // ---- the sync: every stored receipt is still to upload, and an uploaded one is removed

    public List<Integer> getPendingRecibos() {
        // Lowest id first, so the receipts come in the order they were created.
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = query("SELECT id FROM recibos ORDER BY id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    // The file names of the receipt's pictures
    public List<String> getPendingFotos(int idRecibo) {
        // Returns one name per picture row of the receipt, in storage order.
        return texts("SELECT nombre FROM fotos WHERE id_recibo = ?", idRecibo);
    }

    /**
     * Deletes the children first and then the receipt, so a failure part-way never leaves pictures
     * or events pointing at a receipt that is gone. The three deletes do not run in one
     * transaction.
     */
    public void deleteRecibo(int id) {
        String[] args = {String.valueOf(id)};
        getWritableDatabase().delete("fotos", "id_recibo = ?", args);
        getWritableDatabase().delete("eventos", "id_recibo = ?", args);
        getWritableDatabase().delete("recibos", "id = ?", args);
    }

    // ---- the record types that the readers return

    public static class ReciboRecord {
        private final String bico, tipoBico, folioCincho, sagarpa, placas, choferTransporte, fechaLlegada, horaLlegada, gpsLlegada, gpsBico;
        private final Integer idHuerta, idMunicipio, idEmpaque, idCosechadora, idTipoFruta, idIngeniero, idPfa, idTipo, cajas1, cajas2;
        private final Double peso1, peso2, pesoAproximado;

        /**
         * The cursor must already stand on a row. Columns are found by name with
         * getColumnIndexOrThrow, so renaming one in recibos makes this throw
         * IllegalArgumentException.
         */
        ReciboRecord(Cursor c) {
            bico = c.getString(c.getColumnIndexOrThrow("bico"));
            tipoBico = c.getString(c.getColumnIndexOrThrow("tipo_bico"));
            folioCincho = c.getString(c.getColumnIndexOrThrow("folio_cincho"));
            sagarpa = c.getString(c.getColumnIndexOrThrow("sagarpa"));
            placas = c.getString(c.getColumnIndexOrThrow("placas"));
            choferTransporte = c.getString(c.getColumnIndexOrThrow("chofer_transporte"));
            fechaLlegada = c.getString(c.getColumnIndexOrThrow("fechallegada"));
            horaLlegada = c.getString(c.getColumnIndexOrThrow("horallegada"));
            gpsLlegada = c.getString(c.getColumnIndexOrThrow("gpsllegada"));
            gpsBico = c.getString(c.getColumnIndexOrThrow("gpsbico"));
            idHuerta = c.getInt(c.getColumnIndexOrThrow("idhuerta"));
            idMunicipio = c.getInt(c.getColumnIndexOrThrow("idmunicipio"));
            idEmpaque = c.getInt(c.getColumnIndexOrThrow("id_empaque"));
            idCosechadora = c.getInt(c.getColumnIndexOrThrow("id_cosechadora"));
            idTipoFruta = c.getInt(c.getColumnIndexOrThrow("id_tipofruta"));
            idIngeniero = c.getInt(c.getColumnIndexOrThrow("id_ingeniero"));
            idPfa = c.getInt(c.getColumnIndexOrThrow("idpfa"));
            idTipo = c.getInt(c.getColumnIndexOrThrow("idtipo"));
            cajas1 = c.getInt(c.getColumnIndexOrThrow("cajas1"));
            cajas2 = c.getInt(c.getColumnIndexOrThrow("cajas2"));
            peso1 = c.getDouble(c.getColumnIndexOrThrow("peso1"));
            peso2 = c.getDouble(c.getColumnIndexOrThrow("peso2"));
            pesoAproximado = c.getDouble(c.getColumnIndexOrThrow("pesoaproximado"));
        }

        public String getBico() {
            return bico;
        }

        public String getSagarpa() {
            return sagarpa;
        }

        public String getPlacas() {
            return placas;
        }

        public String getChoferTransporte() {
            return choferTransporte;
        }

        public String getFechallegada() {
            return fechaLlegada;
        }

        public String getHorallegada() {
            return horaLlegada;
        }

        public String getGpsllegada() {
            return gpsLlegada;
        }

        public String getGpsbico() {
            return gpsBico;
        }

        public Integer getIdhuerta() {
            return idHuerta;
        }

        public Integer getIdmunicipio() {
            return idMunicipio;
        }

        public Integer getId_empaque() {
            return idEmpaque;
        }

        public Integer getId_cosechadora() {
            return idCosechadora;
        }

        public Integer getId_tipofruta() {
            return idTipoFruta;
        }

        public Integer getId_ingeniero() {
            return idIngeniero;
        }

        public Integer getidpfa() {
            return idPfa;
        }

        public Integer getIdtipo() {
            return idTipo;
        }

        public Integer getCajas1() {
            return cajas1;
        }

        public Integer getCajas2() {
            return cajas2;
        }

        public Double getPeso1() {
            return peso1;
        }

        public Double getPeso2() {
            return peso2;
        }

        public Double getPesoaproximado() {
            return pesoAproximado;
        }
    }

    /**
     * Holds only a name, which is null when findHuerta's id had no row.
     */
    public static class HuertaRecord {
        private final String nombre;

        HuertaRecord(String nombre) {
            this.nombre = nombre;
        }

        public String getNombre() {
            return nombre;
        }
    }

    /**
     * Has the same shape as HuertaRecord and serves findMunicipio.
     */
    public static class MunicipioRecord {
        private final String nombre;

        MunicipioRecord(String nombre) {
            this.nombre = nombre;
        }

        public String getNombre() {
            return nombre;
        }
    }

    // A huerta found by its SAGARPA nombre
    public static class DetailRecord {
        /**
         * An idHuerta of 0 marks the not-found result, in which the other three fields are null.
         */
        private final int idHuerta;
        private final Integer idMunicipio;
        private final String nombre;
        private final Object acumulado;

        DetailRecord(int idHuerta, Integer idMunicipio, String nombre, Object acumulado) {
            this.idHuerta = idHuerta;
            this.idMunicipio = idMunicipio;
            this.nombre = nombre;
            this.acumulado = acumulado;
        }

        public int getIdHuerta() {
            return idHuerta;
        }

        public Integer getIdMunicipio() {
            return idMunicipio;
        }

        public String getNombre() {
            return nombre;
        }

        public Object getAcumulado() {
            return acumulado;
        }
    }
}
