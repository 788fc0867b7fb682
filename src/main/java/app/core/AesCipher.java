/*
 * Encrypts and decrypts text with a javax.crypto Cipher, turning a key string into a fixed 16-byte
 * array and carrying ciphertext as Base64. encrypt encodes the text to bytes and pads the key with
 * toFixedBytes16. It passes that same array as both key and IV to encryptBytes, then
 * Base64-encodes the result on one line. decrypt runs the chain in reverse through decryptBytes.
 * The transformation, key algorithm and charset names come from StringTable and TextHelper
 * lookups, and each call builds its own Cipher, so calls on one instance share no mutable state.
 */
package app.core;

import android.util.Base64;

import app.location.TextHelper;
import strings.StringTable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private final String secretKey;
    private final String initVector;
    private final String charsetName;

    /**
     * Fills the three final fields from StringTable lookups. In each of them the second argument
     * is the empty string when the check value divides its own multiple, and a further lookup
     * otherwise.
     */
    public AesCipher() {
        int keyCheck = StringTable.checkValue();
        secretKey = StringTable.decode(-28, keyCheck * 3 % keyCheck == 0 ? "" : TextHelper.decode("", 62));
        int vectorCheck = StringTable.checkValue();
        initVector = StringTable.decode(169, vectorCheck * 2 % vectorCheck == 0 ? "" : StringTable.decode(114, ""));
        int charsetCheck = StringTable.checkValue();
        charsetName = StringTable.decode(4, charsetCheck * 2 % charsetCheck == 0 ? "" : TextHelper.decode("", 91));
    }

    // Encodes the string and copies at most 16 bytes into a zero-padded 16-byte array.
    private byte[] toFixedBytes16(String s) throws UnsupportedEncodingException {
        // Example: a 3-byte encoding fills indexes 0 to 2 and leaves 13 zero bytes, while a
        // 20-byte encoding keeps only its first 16 bytes, which can split a multi-byte character.
        // An unknown charset name throws UnsupportedEncodingException.
        byte[] b = new byte[16];
        int check = TextHelper.checkValue();
        byte[] sBytes = s.getBytes(TextHelper.decode(check * 5 % check != 0 ? StringTable.decode(69, "") : "", 221));
        System.arraycopy(sBytes, 0, b, 0, Math.min(sBytes.length, 16));
        return b;
    }

    public String decrypt(String data, String keyStr) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64.DEFAULT also accepts the single-line output of encrypt. Malformed input makes
        // Base64.decode throw IllegalArgumentException before any cipher work starts.
        byte[] encryptedBytes = Base64.decode(data, Base64.DEFAULT);
        // The padded key array goes in as both key and IV, the same way encrypt passes it, so
        // decrypting needs the keyStr that was used to encrypt.
        byte[] baKey = toFixedBytes16(keyStr);
        int charsetCheck;
        return new String(decryptBytes(encryptedBytes, baKey, baKey),
                StringTable.decode(180, (charsetCheck = StringTable.checkValue()) * 3 % charsetCheck == 0 ? "" : StringTable.decode(70, "")));
    }

    public byte[] decryptBytes(byte[] encryptedBytes, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int flag = Integer.parseInt("0");
        int factor = 1;
        int transformationCheck;
        int transformationKey;
        if (flag != 0) {
            transformationCheck = 1;
            transformationKey = 1;
        } else {
            transformationCheck = StringTable.checkValue();
            transformationKey = -8;
            factor = transformationCheck;
        }
        // A fresh Cipher per call avoids sharing cipher state between calls. An unknown
        // transformation name throws NoSuchAlgorithmException or NoSuchPaddingException to the
        // caller.
        Cipher cipher = Cipher.getInstance(StringTable.decode(transformationKey,
                factor * 2 % transformationCheck == 0 ? "" : TextHelper.decode("", 70)));
        int algorithmCheck;
        SecretKeySpec skeySpec = new SecretKeySpec(key,
                StringTable.decode(361, (algorithmCheck = StringTable.checkValue()) * 5 % algorithmCheck == 0 ? "" : TextHelper.decode("", 7)));
        int specFlag = Integer.parseInt("0");
        IvParameterSpec ivSpec = null;
        int step;
        // Integer.parseInt("0") is zero, so ivSpec is built from iv and step becomes 6, which lets
        // the init below run with both specs set.
        if (specFlag != 0) {
            step = 4;
            skeySpec = null;
        } else {
            ivSpec = new IvParameterSpec(iv);
            step = 6;
        }
        if (step != 0) {
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        }
        // doFinal processes the whole buffer in one pass. A wrong key or corrupted data can
        // surface here as BadPaddingException or IllegalBlockSizeException, which propagates.
        return cipher.doFinal(encryptedBytes);
    }

    public String encrypt(String normalText, String keyStr) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int charsetCheck = TextHelper.checkValue();
        // The plaintext is encoded with a charset name taken from a TextHelper lookup before the
        // key is derived.
        byte[] bytes = normalText.getBytes(TextHelper.decode(charsetCheck * 2 % charsetCheck == 0 ? "" : StringTable.decode(91, ""), 180));
        byte[] plainBytes;
        // Integer.parseInt("0") is zero, so the else branch runs. The text bytes move to
        // plainBytes, and bytes is reused to hold the padded key, which then serves as both key
        // and IV in the call below.
        if (Integer.parseInt("0") != 0) {
            plainBytes = null;
        } else {
            byte[] baKey = toFixedBytes16(keyStr);
            plainBytes = bytes;
            bytes = baKey;
        }
        // NO_WRAP keeps the Base64 output on a single line without trailing newlines.
        return Base64.encodeToString(encryptBytes(plainBytes, bytes, bytes), Base64.NO_WRAP);
    }

    public byte[] encryptBytes(byte[] plainBytes, byte[] baKey, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int transformationKey;
        int transformationCheck;
        if (Integer.parseInt("0") != 0) {
            transformationKey = 1;
            transformationCheck = 1;
        } else {
            transformationKey = 68;
            transformationCheck = StringTable.checkValue();
        }
        // Mirrors decryptBytes with ENCRYPT_MODE. A key array whose length the algorithm rejects
        // makes init throw InvalidKeyException.
        Cipher cipher = Cipher.getInstance(StringTable.decode(transformationKey,
                transformationCheck * 3 % transformationCheck == 0 ? "" : StringTable.decode(42, "")));
        int algorithmCheck;
        SecretKeySpec skeySpec = new SecretKeySpec(baKey,
                StringTable.decode(3, (algorithmCheck = StringTable.checkValue()) * 3 % algorithmCheck == 0 ? "" : TextHelper.decode("", 23)));
        int specFlag = Integer.parseInt("0");
        IvParameterSpec ivSpec = null;
        int step;
        if (specFlag != 0) {
            step = 8;
            skeySpec = null;
        } else {
            ivSpec = new IvParameterSpec(iv);
            step = 6;
        }
        if (step != 0) {
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        }
        return cipher.doFinal(plainBytes);
    }

}
