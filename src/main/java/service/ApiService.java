/*
 * Wraps the app's remote HTTP service behind one process-wide object. init builds an OkHttp client
 * whose header interceptor carries the user name and password, sets its timeouts, and then builds
 * a Retrofit instance with a Gson converter that creates the SicoaService. It stores that service
 * together with a new RemoteApi. Every fetch, login and upload method forwards to RemoteApi,
 * passing the SicoaService, and turns a caught exception into a null result. init must run first;
 * before it does, api and remote are null. Empty credentials are first filled from PrefsHelper,
 * and nothing is built unless both end up non-empty.
 */
package service;

import okhttp3.OkHttpClient;

import android.content.Context;

import app.api.SicoaService;
import app.core.PrefsHelper;
import app.location.TextHelper;
import app.network.HeaderInterceptor;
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

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.ProgressBody;

public class ApiService {

    /**
     * Created once in the static block; if the constructor throws ServiceException it stays null,
     * and getInstance then returns null.
     */
    private static final ApiService instance;

    /**
     * Holds the last non-null context given to init; init uses it to read stored credentials.
     */
    private Context context;
    /**
     * api and remote stay null until init gets non-empty credentials, and init builds them only
     * while both are still null, so later calls never rebuild them.
     */
    private SicoaService api;
    private RemoteApi remote;

    static {
        ApiService instance_ = null;
        try {
            instance_ = new ApiService();
        } catch (ServiceException ex) {
        }
        instance = instance_;
    }

    private ApiService () { }

    /**
     * Only returns the instance made at class load; it never creates one.
     */
    public static synchronized ApiService getInstance() {
        return instance;
    }

    /**
     * Forwards the file list string; a null result means either a ServiceException or a null
     * returned by RemoteApi, and callers cannot tell the two apart.
     */
    public Response<List<String>> checkEvidencias(String files) {
        Response<List<String>> result;
        try {
            result = remote.checkEvidencias(api, files);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    public String fetchScriptJs(String fileName) {
        String result;
        try {
           result = remote.fetchScriptJs(api, fileName);
        }
        catch (ServiceException e) {
           result = null;
        }
        return result;
    }

    /**
     * Like every fetch below, this passes the shared SicoaService to RemoteApi and maps
     * ServiceException to null.
     */
    public List<Cosechadora> fetchCosechadoras() {
         List<Cosechadora> result;
         try {
             result = remote.fetchCosechadoras(api);
         }
         catch (ServiceException e) {
             result = null;
         }
        return result;
    }

    public CatalogoCount fetchCatalogCount(int municipio) {
        CatalogoCount result;
        try {
            result = remote.fetchCatalogCount(api, municipio);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    public DocumentaDentroPoligResult fetchDocumentaDentroPoligono(int idMunicipio) {
        DocumentaDentroPoligResult result;
        try {
            result = remote.fetchDocumentaDentroPoligono(api, idMunicipio);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    public List<Releco> fetchReleco(String tipoImpresora) {
        List<Releco> result;
        try {
            result = remote.fetchReleco(api, tipoImpresora);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    /**
     * The credentials here are sent per call and are separate from those the interceptor adds in
     * init.
     */
    public List<Empaques> fetchEmpaques(String usuario, String password) {
        List<Empaques> result;
        try {
              result = remote.fetchEmpaques(api, usuario, password);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<EvidenciaItem> fetchEvidencias() {
        List<EvidenciaItem> result;
        try {
            result = remote.fetchEvidencias(api);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    public List<Huertas> fetchHuertas(int municipio_id) {
        List<Huertas> result;
        try {
              result = remote.fetchHuertas(api, municipio_id);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<InspectorJLSVFisica> fetchInspectoresJlsv(int id_empleado) {
        List<InspectorJLSVFisica> result;
        try {
              result = remote.fetchInspectoresJlsv(api, id_empleado);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<Inspectores> fetchInspectores(int municipio_id) {
        List<Inspectores> result;
        try {
              result = remote.fetchInspectores(api, municipio_id);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<Municipios> fetchMunicipios() {
        List<Municipios> result;
        try {
              result = remote.fetchMunicipios(api);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<NombreArchivoXMunicipio> fetchNombresArchivo(int municipio_id) {
        List<NombreArchivoXMunicipio> result;
        try {
              result = remote.fetchNombresArchivo(api, municipio_id);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<CatalogEntry> fetchRecosEmitidosPrevios() {
        List<CatalogEntry> result;
        try {
              result = remote.fetchRecosEmitidosPrevios(api);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public Parametros fetchParametros() {
        Parametros result;
        try {
              result = remote.fetchParametros(api);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    public List<TipoFruta> fetchTipos() {
        List<TipoFruta> result;
        try {
              result = remote.fetchTipos(api);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    /**
     * Delegates to init with the same arguments and adds nothing.
     */
    public void start(Context context, String user, String password) {
        init(context, user, password);
    }

    /**
     * A null context keeps the previously stored one; username and password must not be null,
     * because equals is called on them.
     */
    public void init(Context context, String username, String password) {
        if (context != null) {
            this.context = context;
        }
        // The build runs only on the first call that succeeds; after api or remote is set, later
        // calls change only the stored context and ignore new credentials.
        if (api == null && remote == null) {
            // An empty user name is replaced by the preference value stored under the key from
            // TextHelper.transform, defaulting to empty if nothing is stored.
            if (username.equals("")) {
                int userSeed = TextHelper.seed();
                username = PrefsHelper
                        .getString(
                                this.context,
                                TextHelper
                                        .transform(
                                                userSeed * 2 % userSeed == 0
                                                        ? ""
                                                        : StringTable.parse(53, ""),
                                                5),
                                "");
            }
            // The password gets the same preference fallback as the user name, under its own key,
            // also defaulting to empty.
            if (password.equals("")) {
                int passwordSeed = TextHelper.seed();
                password = PrefsHelper
                        .getString(
                                this.context,
                                TextHelper
                                        .transform(
                                                passwordSeed * 5 % passwordSeed != 0
                                                        ? StringTable.parse(60, "")
                                                        : "",
                                                2419),
                                "");
            }

            // If either value is still empty, nothing is built and api and remote remain null.
            if (!username.equals("") && !password.equals("")) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                String assignFlag = "0";
                // Each flag parses to zero and each step counter is non-zero when it is tested, so
                // every branch below takes the side that configures and builds the client.
                int gate = Integer.parseInt("0");
                String pendingFlag = "0";
                SicoaService created = null;
                int interceptorStep;
                HeaderInterceptor interceptor;
                String flag;
                if (gate != 0) {
                    flag = "0";
                    interceptorStep = 4;
                    interceptor = null;
                } else {
                    interceptor = new HeaderInterceptor(username, password);
                    interceptorStep = 5;
                    flag = "0";
                }
                int retrofitStep = 0;
                long timeout;
                TimeUnit unit;
                int clientStep;
                if (interceptorStep != 0) {
                    // The interceptor is added first, so it applies to every request made through
                    // this client.
                    clientBuilder = clientBuilder.addInterceptor(interceptor);
                    timeout = 1L;
                    unit = TimeUnit.MINUTES;
                    flag = "0";
                    clientStep = 0;
                } else {
                    timeout = 0L;
                    clientStep = interceptorStep + 4;
                    unit = null;
                }
                int connectFlag = Integer.parseInt(flag);
                long writeTimeout = 30L;
                if (connectFlag != 0) {
                    clientStep += 7;
                } else {
                    // The connect timeout uses the 1 and MINUTES set above; timeout and unit are
                    // then reset to 30 and SECONDS for the read timeout.
                    clientBuilder = clientBuilder.connectTimeout(timeout, unit);
                    unit = TimeUnit.SECONDS;
                    clientStep += 4;
                    flag = "0";
                    timeout = 30L;
                }
                if (clientStep != 0) {
                    // After the read timeout, clientStep becomes 0 and unit stays SECONDS, so the
                    // else branch is skipped and writeTimeout keeps its initial 30.
                    clientBuilder = clientBuilder.readTimeout(timeout, unit);
                    unit = TimeUnit.SECONDS;
                    flag = "0";
                    clientStep = 0;
                } else {
                    clientStep += 7;
                    writeTimeout = timeout;
                }
                int builderStep;
                OkHttpClient client;
                if (Integer.parseInt(flag) != 0) {
                    builderStep = clientStep + 5;
                    client = null;
                } else {
                    // The write timeout is therefore 30 seconds, giving one minute to connect and
                    // 30 seconds each to read and write.
                    client = clientBuilder.writeTimeout(writeTimeout, unit).build();
                    builderStep = clientStep + 13;
                    flag = "0";
                }
                Retrofit.Builder retrofitBuilder;
                if (builderStep != 0) {
                    retrofitBuilder = new Retrofit.Builder();
                    flag = "0";
                } else {
                    retrofitBuilder = null;
                }
                int urlFlag = Integer.parseInt(flag);
                int factor = 1;
                int multiplier;
                int seed;
                if (urlFlag != 0) {
                    multiplier = 1;
                    seed = 1;
                } else {
                    factor = TextHelper.seed();
                    multiplier = 3;
                    seed = factor;
                }
                String baseAddress;
                // factor is 1 to 75 and seed equals factor, so factor * 3 % seed is zero and the
                // second branch is taken.
                if (factor * multiplier % seed != 0) {
                    baseAddress = TextHelper.transform("", 95);
                } else {
                    baseAddress = "";
                }
                String buildFlag;
                int urlStep;
                if (Integer.parseInt("0") != 0) {
                    buildFlag = "0";
                    urlStep = 13;
                } else {
                    baseAddress = TextHelper.transform(baseAddress, 78);
                    urlStep = 10;
                    buildFlag = "0";
                }
                if (urlStep != 0) {
                    // The Gson converter maps JSON bodies to and from the model types that
                    // SicoaService declares.
                    retrofitBuilder = retrofitBuilder
                            .baseUrl(baseAddress)
                            .addConverterFactory(GsonConverterFactory.create());
                    buildFlag = "0";
                } else {
                    retrofitStep = urlStep + 13;
                }
                Retrofit retrofit;
                if (Integer.parseInt(buildFlag) != 0) {
                    retrofitStep += 14;
                    pendingFlag = buildFlag;
                    retrofit = null;
                } else {
                    retrofit = retrofitBuilder
                            .client(client)
                            .build();
                    retrofitStep += 6;
                }
                ApiService target;
                if (retrofitStep != 0) {
                    // retrofit.create builds a SicoaService implementation whose calls go through
                    // the client configured above.
                    created = retrofit.create(SicoaService.class);
                    target = this;
                } else {
                    assignFlag = pendingFlag;
                    target = null;
                }
                // assignFlag is still "0" here, so api is set on this instance before remote is
                // created.
                if (Integer.parseInt(assignFlag) == 0) {
                    target.api = created;
                    target = this;
                }
                // remote is assigned last, so a non-null remote means every earlier step of init
                // has finished.
                target.remote = new RemoteApi();
            }
        }
    }

    /**
     * A ServiceException becomes null, so callers see the same result for a failed login and for a
     * null user.
     */
    public User login(UserRequest request) {
        User result;
        try {
            result = remote.login(api, request);
        }
        catch (ServiceException e) {
              result = null;
        }
        return result;
    }

    /**
     * Forwards the receipt data and returns null when RemoteApi throws ServiceException.
     */
    public Response<EvidenciaResult> uploadReceipt(ReciboAux data) {
        Response<EvidenciaResult> result;
        try {
              result = remote.uploadReceipt(api, data);
        }
        catch (ServiceException e) {
            result = null;
        }
        return result;
    }

    /**
     * Unlike the other methods, this one catches IOException rather than ServiceException and uses
     * the context passed in instead of the stored one; the listener is passed on to report
     * progress.
     */
    public Boolean uploadEvidencias(Context context, List<String> evidencias, ProgressBody.ProgressListener listener) {
        Boolean result;
        try {
            result = remote.uploadEvidencias(context, api, evidencias, listener);
        }
        catch (IOException e) {
            result = null;
        }
        return result;
    }

}
