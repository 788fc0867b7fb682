/*
 * Retrofit declarations of the backend calls the app makes: signing in, sending receipts and their
 * evidence pictures, and reading catalogs, some filtered by municipality, inspector or printer
 * type. Each method returns an unstarted Call, which the caller runs with execute or enqueue.
 * Paths are relative to the base URL the Retrofit instance is built with.
 */
package app.api;

import okhttp3.MultipartBody;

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

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SicoaService {
    /**
     * Adds the N-A-H header to the sign-in request only; the Retrofit instance's converter turns
     * the request and user bodies to and from the wire.
     */
    @Headers({"N-A-H:true"})
    @POST("iniciarSesion")
    Call<User> login(@Body UserRequest userRequest);

    /**
     * Each part in the list becomes one part of a multipart body, so the caller builds every part,
     * pictures included, before the call.
     */
    @Multipart
    @POST("evidencia")
    Call<Boolean> postEvidencias(@Part List<MultipartBody.Part> parts);

    /**
     * The receipt goes as the request body, and the answer wraps an EvidenciaResult in the app's
     * Response type.
     */
    @POST("bico")
    Call<Response<EvidenciaResult>> postRecibo(@Body ReciboAux reciboAux);

    /**
     * Sends files as a single form-encoded field, so the caller must already join several names
     * into that one string.
     */
    @FormUrlEncoded
    @POST("checkEvidencias")
    Call<Response<List<String>>> checkEvidencias(@Field("files") String files);

    @GET("catalogo/tipoevidencia")
    Call<List<EvidenciaItem>> getTiposEvidencia();

    /**
     * The id travels in the query string as IdMunicipioUsuario.
     */
    @GET("catalogo/inspectores")
    Call<List<Inspectores>> getInspectores(@Query("IdMunicipioUsuario") int idMunicipioUsuario);

    @GET("catalogo/cosechadora")
    Call<List<Cosechadora>> getCosechadoras();

    @GET("catalogo/huerta")
    Call<List<Huertas>> getHuertas(@Query("IdMunicipioUsuario") int idMunicipioUsuario);

    @GET("catalogo/municipio")
    Call<List<Municipios>> getMunicipios();

    @GET("catalogo/tipoFruta")
    Call<List<TipoFruta>> getTiposFruta();

    @GET("catalogo/count")
    Call<CatalogoCount> getCatalogoCount(@Query("municipio") int municipio);

    @GET("catalogo/recosEmitidosPrevios")
    Call<List<CatalogEntry>> getRecosEmitidosPrevios();

    @GET("catalogo/archivoXMunicipio")
    Call<List<NombreArchivoXMunicipio>> getArchivosPorMunicipio(@Query("IdMunicipio") int idMunicipio);

    @GET("catalogo/jLSVAsignadaTecnico")
    Call<List<InspectorJLSVFisica>> getJlsvAsignada(@Query("IdInspector") int idInspector);

    @GET("catalogo/fueraDelPoligono")
    Call<DocumentaDentroPoligResult> getFueraDelPoligono(@Query("IdMunicipio") int idMunicipio);

    @GET("catalogo/settings")
    Call<Parametros> getSettings();

    /**
     * Both values are sent in the query string of a GET request.
     */
    @GET("catalogo/empaques")
    Call<List<Empaques>> getEmpaques(@Query("usuario") String usuario, @Query("password") String password);

    @GET("catalogo/relecoDetalles")
    Call<List<Releco>> getRelecoDetalles(@Query("Releco_TipoImpresora") String tipoImpresora);

    @GET("catalogo/ArchivoScriptjs")
    Call<String> getScriptJs(@Query("fileName") String fileName);
}
