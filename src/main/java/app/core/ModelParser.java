/*
 * Turns rows of strings into polygon vertices: each row holds an integer id followed by an
 * encrypted latitude and longitude, which are decrypted with one AesCipher and parsed as doubles.
 */
package app.core;

import android.content.Context;

import app.location.TextHelper;

import com.example.itsystems.projectsicoamovil.Models.PolygonVertex;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ModelParser {
    public static ArrayList<PolygonVertex> parseModels(Context context, List<String[]> models) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        try {
            ArrayList<PolygonVertex> geoModels = new ArrayList<>();
            // One cipher instance serves every row; latitude and longitude are decrypted with
            // different key arguments.
            AesCipher aes = new AesCipher();
            // Row layout is index 0 id, 1 latitude ciphertext, 2 longitude ciphertext; a shorter
            // row throws ArrayIndexOutOfBoundsException, and an empty list yields an empty result.
            for (String[] model : models ) {
                String latString = aes.decrypt(model[1], TextHelper.transform("", 1035));
                String longString = aes.decrypt(model[2], TextHelper.transform("", 41));
                geoModels.add(new PolygonVertex(
                        Integer.parseInt(model[0]),
                        Double.parseDouble(latString),
                        Double.parseDouble(longString)
                ));
            }
            return geoModels;
        } catch (ParseFailure ignored) {}
        // Reached only when ParseFailure is caught, so callers must handle null.
        return null;
    }
}
