/*
 * Wraps calls on a SicoaService and builds the multipart body for uploading evidence pictures.
 * Most public methods execute one call and return its body, turning an IOException into null.
 * uploadEvidencias first hands its file names to buildParts. buildParts resolves each name under
 * an external directory and, when the file is missing, substitutes the bundled logo as JPEG bytes.
 * Each part's body is wrapped in a ProgressBody that carries its 1-based index and the list size,
 * so the listener can report progress per picture.
 */
package service;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.api.SicoaService;
import app.core.ImageUtils;
import app.network.ProgressBody;
import app.location.TextHelper;
import strings.StringTable;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;
import com.example.itsystems.projectsicoamovil.Models.CatalogEntry;
import com.example.itsystems.projectsicoamovil.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class RemoteApi {

    /**
     * Wraps the file body in a ProgressBody so the listener sees this part's position out of
     * totalPictures; an ApiException yields null instead of a body.
     */
    private RequestBody createFilePart(File file, String type, ProgressBody.ProgressListener listener,
                                int index, int totalPictures) {
        try {
            RequestBody requestBody = fileRequestBody(file, type);
            return new ProgressBody(requestBody, index, totalPictures, listener);
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * Same wrapping as createFilePart, but for an in-memory byte array; buildParts uses it for the
     * fallback logo.
     */
    private RequestBody createBytesPart(byte[] bytes, String type, ProgressBody.ProgressListener listener,
                                 int index, int totalPictures) {
        try {
            RequestBody requestBody = bytesRequestBody(bytes, type);
            return new ProgressBody(requestBody, index, totalPictures, listener);
        } catch (ApiException e) {
            return null;
        }
    }

    private MultipartBody.Part buildPartFromPath(String filePath, ProgressBody.ProgressListener listener,
                                       int index, int totalPictures) {

        File file = new File(filePath);
        int step;
        int dividend;
        int divisor;
        // Integer.parseInt("0") is always 0, so only the else branch runs, giving divisor 104,
        // dividend 639 and step 14.
        if (Integer.parseInt("0") != 0) {
            step = 5;
            dividend = 256;
            divisor = 0;
            file = null;
        } else {
            divisor = 104;
            dividend = 639;
            step = 14;
        }
        int factor = 1;
        int seed;
        int partKey;
        // With step 14 this branch is taken, and partKey becomes 639 / 104 = 6 by integer
        // division; seed and factor both take the value from StringTable.seed().
        if (step != 0) {
            partKey = dividend / divisor;
            seed = StringTable.seed();
            factor = seed;
        } else {
            seed = 1;
            partKey = 1;
        }
        // The form field name is StringTable entry partKey; the second argument is chosen by a
        // test on the seed.
        String partName = StringTable.parse(
                partKey,
                factor * 4 % seed == 0 ? "" : StringTable.parse(44, ""));
        String fileName = file.getName();
        // The media type is StringTable entry 6, passed down through createFilePart to
        // fileRequestBody.
        int typeSeed = StringTable.seed();
        return MultipartBody.Part.createFormData(
            partName,
            fileName,
            createFilePart(
                file,
                StringTable.parse(
                        6,
                        typeSeed * 4 % typeSeed != 0 ? TextHelper.transform("", 80) : ""),
                listener,
                index,
                totalPictures)
        );
    }

    private MultipartBody.Part buildPartFromBytes(byte[] bytes, ProgressBody.ProgressListener listener,
                                        int index, int totalPictures, String fileName) {
        // gate is always 0, so the else branch sets partKey to 195 and makes factor equal to seed.
        int gate = Integer.parseInt("0");
        int factor = 1;
        int seed;
        int partKey;
        if (gate != 0) {
            seed = 1;
            partKey = 1;
        } else {
            seed = StringTable.seed();
            partKey = 195;
            factor = seed;
        }
        // Here the field name comes from entry 195, and the file name is supplied by the caller
        // because the bytes have no File to take it from.
        String partName = StringTable.parse(
                partKey,
                factor * 5 % seed == 0 ? "" : TextHelper.transform("", 70));
        int typeSeed = StringTable.seed();
        return MultipartBody.Part.createFormData(
                partName,
                fileName,
                createBytesPart(
                        bytes,
                        StringTable.parse(
                                6,
                                typeSeed * 5 % typeSeed != 0 ? StringTable.parse(81, "") : ""),
                        listener,
                        index,
                        totalPictures)
        );
    }

    /**
     * Parts come out in the order of fileNames; a name whose fallback fails gets no part at all.
     */
    private List<MultipartBody.Part> buildParts(Context context, List<String> fileNames, ProgressBody.ProgressListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // index starts at 1 and advances only after a part is added, while totalPictures stays
        // fileNames.size(). For names a, b, c where b's fallback fails, a gets index 1, b is
        // skipped, and c also gets index 2, each out of 3.
        int index = 1;
        for (String fileName: fileNames) {
            StringBuilder fullPath = new StringBuilder();
            int seed = StringTable.seed();
            // The directory comes from StringTable entry 125; no separator is inserted before
            // fileName, so the full path is a plain concatenation.
            String dirPath = ImageUtils.getExternalDirPath(
                    context,
                    StringTable.parse(
                            125,
                            seed * 3 % seed == 0 ? "" : TextHelper.transform("", 46)));
            String flag = "0";
            // The condition is always true, so fullPath is always dirPath followed by fileName.
            if (Integer.parseInt("0") == 0) {
                fullPath.append(dirPath);
                fullPath.append(fileName);
            }
            String fnPath = fullPath.toString();

            // Existing files are sent from disk; missing ones are replaced below by the bundled
            // logo image.
            if (ImageUtils.fileExists(fnPath)) {
                parts.add(buildPartFromPath(fnPath, listener, index, fileNames.size()));
            } else {
                try {
                    // Falls back to the bundled logo when the picture file is missing
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logoapeam);
                    String pending;
                    BitmapDrawable imageDrawable;
                    int step;
                    // Only the else branch runs, casting the drawable to BitmapDrawable and
                    // setting step to 4. A drawable of another type throws ClassCastException,
                    // which the catch below handles.
                    if (Integer.parseInt("0") != 0) {
                        step = 12;
                        pending = "0";
                        imageDrawable = null;
                    } else {
                        imageDrawable = (BitmapDrawable) drawable;
                        pending = "0";
                        step = 4;
                    }
                    Bitmap bitmap;
                    ByteArrayOutputStream bos;
                    // With step 4, the bitmap and an empty stream are set up and step is reset to
                    // 0.
                    if (step != 0) {
                        bitmap = imageDrawable.getBitmap();
                        bos = new ByteArrayOutputStream();
                        step = 0;
                    } else {
                        step += 11;
                        bos = null;
                        flag = pending;
                        bitmap = null;
                    }
                    // flag is still "0", so the bitmap is compressed to JPEG at quality 100 into
                    // bos and step becomes 6.
                    if (Integer.parseInt(flag) != 0) {
                        step += 11;
                        bos = null;
                    } else {
                        bitmap
                                .compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        step += 6;
                    }
                    // step is 6 here, so the compressed bytes are sent under the missing file's
                    // own name.
                    parts.add(buildPartFromBytes(step != 0 ? bos.toByteArray() : null,
                            listener, index, fileNames.size(), fileName));

                } catch (Exception ex) {
                    // Any failure in the fallback is printed and the name is skipped; continue
                    // bypasses index++, so the next part reuses this index.
                    ex.printStackTrace();
                    continue;
                }
            }
            index++;
        }
        return parts;
    }

    /**
     * OkHttp's MediaType.parse returns null for a string it cannot parse, and RequestBody.create
     * then builds a body with no content type.
     */
    private RequestBody fileRequestBody(File file, String type) {
        try {
            return RequestBody.create(MediaType.parse(type), file);
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * Same as fileRequestBody, but the whole byte array becomes the body content.
     */
    private RequestBody bytesRequestBody(byte[] bytes, String type) {
        try {
            return RequestBody.create(MediaType.parse(type), bytes);
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * Executes the call and returns its body; an IOException becomes null, so callers must treat
     * null as a failed request.
     */
    public Response<List<String>> checkEvidencias(SicoaService api, String files) {
        Response<List<String>> result;
        try {
            result = api.checkEvidencias(files).execute().body();
        } catch (IOException ex) {
            result = null;
        }
        return result;
    }

    /**
     * Same pattern as checkEvidencias, with the script's file name as the only request argument.
     */
    public String fetchScriptJs(SicoaService api, String fileName) {
        String result;
        try {
            result = api.getScriptJs(fileName).execute().body();
        } catch (IOException ex) {
            result = null;
        }
        return result;
    }

    public List<Cosechadora> fetchCosechadoras(SicoaService api) {
        List<Cosechadora> result;
        try {
            result = api.getCosechadoras().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * The municipio value is passed unchanged to getCatalogoCount; a null result means the call
     * threw IOException or produced no body.
     */
    public CatalogoCount fetchCatalogCount(SicoaService api, int municipio) {
        CatalogoCount result;
        try {
            result = api.getCatalogoCount(municipio).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * The method name differs from the service call it wraps, getFueraDelPoligono; the id is
     * forwarded unchanged.
     */
    public DocumentaDentroPoligResult fetchDocumentaDentroPoligono(SicoaService api, int idMunicipio) {
        DocumentaDentroPoligResult result;
        try {
            result = api.getFueraDelPoligono(idMunicipio).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<Releco> fetchReleco(SicoaService api, String tipoImpresora) {
        List<Releco> result;
        try {
            result = api.getRelecoDetalles(tipoImpresora).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * usuario and password go as plain arguments to getEmpaques; nothing here encodes or checks
     * them.
     */
    public List<Empaques> fetchEmpaques(SicoaService api, String usuario, String password) {
        List<Empaques> result;
        try {
            result = api.getEmpaques(usuario, password).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<EvidenciaItem> fetchEvidencias(SicoaService api) {
        List<EvidenciaItem> result;
        try {
            result = api.getTiposEvidencia().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<Huertas> fetchHuertas(SicoaService api, int municipio_id) {
        List<Huertas> result;
        try {
            result = api.getHuertas(municipio_id).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * id_empleado is forwarded to getJlsvAsignada; the result list is whatever the call body
     * holds.
     */
    public List<InspectorJLSVFisica> fetchInspectoresJlsv(SicoaService api, int id_empleado) {
        List<InspectorJLSVFisica> result;
        try {
            result = api.getJlsvAsignada(id_empleado).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<Inspectores> fetchInspectores(SicoaService api, int municipio_id) {
        List<Inspectores> result;
        try {
            result = api.getInspectores(municipio_id).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<Municipios> fetchMunicipios(SicoaService api) {
        List<Municipios> result;
        try {
            result = api.getMunicipios().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<NombreArchivoXMunicipio> fetchNombresArchivo(SicoaService api, int municipio_id) {
        List<NombreArchivoXMunicipio> result;
        try {
            result = api.getArchivosPorMunicipio(municipio_id).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * Takes no arguments, so every call asks for the full list.
     */
    public List<CatalogEntry> fetchRecosEmitidosPrevios(SicoaService api) {
        List<CatalogEntry> result;
        try {
            result = api.getRecosEmitidosPrevios().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * Wraps getSettings; the settings object is returned as received, or null when the call throws
     * IOException.
     */
    public Parametros fetchParametros(SicoaService api) {
        Parametros result;
        try {
            result = api.getSettings().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public List<TipoFruta> fetchTipos(SicoaService api) {
        List<TipoFruta> result;
        try {
            result = api.getTiposFruta().execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * Returns null when the call throws IOException; otherwise the User is the call body as
     * received.
     */
    public User login(SicoaService api, UserRequest request) {
        User result;
        try {
            result = api.login(request).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * Posts the receipt data and returns the wrapped result, with the same null-on-IOException
     * rule as the fetch methods.
     */
    public Response<EvidenciaResult> uploadReceipt(SicoaService api, ReciboAux data) {
        Response<EvidenciaResult> result;
        try {
            result = api.postRecibo(data).execute().body();
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    /**
     * Unlike the other methods, an IOException from the upload reaches the caller. The parts are
     * built before the request starts, so missing pictures have already been replaced by the logo.
     */
    public Boolean uploadEvidencias(Context context, SicoaService api, List<String> evidencias, ProgressBody.ProgressListener listener) throws IOException {
        List<MultipartBody.Part> files = buildParts(context, evidencias, listener);
        // The condition is always false, so postEvidencias is always called with the built parts.
        return (Integer.parseInt("0") != 0 ? null : api.postEvidencias(files)).execute().body();
    }
}
