package app.api;

import multipart.EvidenceMultipart;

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

import net.ApiCall;

import annotations.BodyValue;
import annotations.FieldValue;
import annotations.FormEncoded;
import annotations.HeaderSet;
import annotations.MultipartBody;
import annotations.PartValue;
import annotations.QueryParam;
import annotations.RequestGet;
import annotations.RequestPost;

public interface SicoaService {
    @HeaderSet({"N-A-H:true"})
    @RequestPost("iniciarSesion")
    ApiCall<User> login(@BodyValue UserRequest userRequest);

    @MultipartBody
    @RequestPost("evidencia")
    ApiCall<Boolean> postEvidencias(@PartValue List<EvidenceMultipart.MultipartPartBuilder> parts);

    @RequestPost("bico")
    ApiCall<Response<EvidenciaResult>> postRecibo(@BodyValue ReciboAux reciboAux);

    @FormEncoded
    @RequestPost("checkEvidencias")
    ApiCall<Response<List<String>>> checkEvidencias(@FieldValue("files") String files);

    @RequestGet("catalogo/tipoevidencia")
    ApiCall<List<EvidenciaItem>> getTiposEvidencia();

    @RequestGet("catalogo/inspectores")
    ApiCall<List<Inspectores>> getInspectores(@QueryParam("IdMunicipioUsuario") int idMunicipioUsuario);

    @RequestGet("catalogo/cosechadora")
    ApiCall<List<Cosechadora>> getCosechadoras();

    @RequestGet("catalogo/huerta")
    ApiCall<List<Huertas>> getHuertas(@QueryParam("IdMunicipioUsuario") int idMunicipioUsuario);

    @RequestGet("catalogo/municipio")
    ApiCall<List<Municipios>> getMunicipios();

    @RequestGet("catalogo/tipoFruta")
    ApiCall<List<TipoFruta>> getTiposFruta();

    @RequestGet("catalogo/count")
    ApiCall<CatalogoCount> getCatalogoCount(@QueryParam("municipio") int municipio);

    @RequestGet("catalogo/recosEmitidosPrevios")
    ApiCall<List<CatalogEntry>> getRecosEmitidosPrevios();

    @RequestGet("catalogo/archivoXMunicipio")
    ApiCall<List<NombreArchivoXMunicipio>> getArchivosPorMunicipio(@QueryParam("IdMunicipio") int idMunicipio);

    @RequestGet("catalogo/jLSVAsignadaTecnico")
    ApiCall<List<InspectorJLSVFisica>> getJlsvAsignada(@QueryParam("IdInspector") int idInspector);

    @RequestGet("catalogo/fueraDelPoligono")
    ApiCall<DocumentaDentroPoligResult> getFueraDelPoligono(@QueryParam("IdMunicipio") int idMunicipio);

    @RequestGet("catalogo/settings")
    ApiCall<Parametros> getSettings();

    @RequestGet("catalogo/empaques")
    ApiCall<List<Empaques>> getEmpaques(@QueryParam("usuario") String usuario, @QueryParam("password") String password);

    @RequestGet("catalogo/relecoDetalles")
    ApiCall<List<Releco>> getRelecoDetalles(@QueryParam("Releco_TipoImpresora") String tipoImpresora);

    @RequestGet("catalogo/ArchivoScriptjs")
    ApiCall<String> getScriptJs(@QueryParam("fileName") String fileName);
}
