package service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.api.SicoaService;
import app.core.ImageUtils;

import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** SicoaService built with Retrofit against a local server, driven through RemoteApi. */
@RunWith(RobolectricTestRunner.class)
public class RemoteApiTest {

    private final MockWebServer server = new MockWebServer();
    private final RemoteApi remote = new RemoteApi();
    private SicoaService api;

    @Before
    public void start() throws Exception {
        server.start();
        api = new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(SicoaService.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginPostsTheRequestAndReadsTheUser() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"Id\":7,\"Nombre\":\"Ana\",\"IdMunicipio\":3,\"Usuario\":\"ana\",\"Password\":\"pw\"}"));

        User user = remote.login(api, new UserRequest("ana", "pw", "tok", 3));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /iniciarSesion HTTP/1.1", request.getRequestLine());
        assertEquals("true", request.getHeader("N-A-H"));
        assertEquals("{\"usuario\":\"ana\",\"password\":\"pw\",\"token\":\"tok\",\"id\":3}",
                request.getBody().readUtf8());
        assertEquals(Integer.valueOf(7), user.GetId());
        assertEquals("Ana", user.GetNombre());
        assertEquals(Integer.valueOf(3), user.GetIdMunicipio());
    }

    @Test
    public void catalogListSendsItsQueryAndAFailedCallGivesNull() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"IdEmpaque\":4,\"Empaque\":\"Frutas del Sur\",\"Estado\":1}]"));

        List<Empaques> empaques = remote.fetchEmpaques(api, "ana", "pw");

        assertEquals("/catalogo/empaques?usuario=ana&password=pw", server.takeRequest().getPath());
        assertEquals("Frutas del Sur", empaques.get(0).GetEmpaque());
        assertEquals(Integer.valueOf(4), empaques.get(0).GetIdEmpaque());

        server.shutdown();
        assertEquals(null, remote.fetchEmpaques(api, "ana", "pw"));
    }

    @Test
    public void evidenceUploadSendsEachPhotoAsAMultipartPartWithProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] photo = {1, 2, 3, 4, 5};
        File file = new File(ImageUtils.getExternalDirPath(context, "") + "foto1.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        server.enqueue(new MockResponse().setBody("true"));
        List<long[]> progress = new ArrayList<>();

        Boolean ok = remote.uploadEvidencias(context, api, Collections.singletonList("foto1.jpg"),
                (sent, total, part, parts) -> progress.add(new long[] {sent, total, part, parts}));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /evidencia HTTP/1.1", request.getRequestLine());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        String body = request.getBody().readString(java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(body, body.contains("filename=\"foto1.jpg\""));
        assertTrue(body.contains("\r\n\r\n\u0001\u0002\u0003\u0004\u0005\r\n"));
        assertTrue(ok);
        assertArrayEquals(new long[] {5, 5, 1, 1}, progress.get(progress.size() - 1));
    }
}
