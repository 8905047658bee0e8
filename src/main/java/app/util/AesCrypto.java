/*
 * Converts text with AES in CBC mode with PKCS5 padding and a fixed 16-byte IV, using the raw
 * UTF-8 bytes of a key string as the AES key. ByteCodec turns ciphertext bytes into strings and
 * back again. encryptAll and encryptFirst encrypt under one or more keys, decrypt reverses that,
 * and encrypt hands its input to decrypt. Every method returns null on any failure.
 */
package app.util;

import com.evdeto.vas.util.ByteCodec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto
{
    private static final byte[] ZERO_IV = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String encrypt(String value, String key)
    {
        try
        {
            // The key text's UTF-8 bytes must be 16, 24 or 32 bytes long to form an AES key.
            // Otherwise the cipher throws inside decrypt and null comes back.
            byte[] clean = key.getBytes(StandardCharsets.UTF_8);
            // The result is decrypt's output for value under this key.
            return decrypt(value, clean);
        }
        catch (Exception e)
        {
            System.out.println("e:" + e);
            return null;
        }
    }
    
    public static String decrypt(String value, byte[] key)
    {
        try
        {
            final byte[] encrypted = ByteCodec.decode(value);

            // Decryption must use the same fixed IV as encryptAll, or the first block comes out
            // wrong.
            IvParameterSpec iv = new IvParameterSpec(ZERO_IV);

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec, iv);

            byte[] original = cipher.doFinal(encrypted);

            return new String(original, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            System.out.println("e:" + e);
            return null;
        }
    }

    public static String encryptFirst(String value, String keyString) {
        try {
            ArrayList<String> encryptedList = encryptAll(value, keyString.split(","));
            // encryptAll puts each new result at the front, so index 0 holds the ciphertext for
            // the last key; for "k1,k2" the k2 result is returned. If encryptAll returns null, get
            // throws, and that is caught and gives null.
            return encryptedList.get(0);
        } catch (Exception e) {
            System.out.println("[dev][AESCrypto] encAES() error :" + e);
            return null;
        }
    }

    public static ArrayList<String> encryptAll(String value, String[] keyStrings)
    {
        try
        {
            byte[] clean = value.getBytes(StandardCharsets.UTF_8);

            IvParameterSpec iv = new IvParameterSpec(ZERO_IV);

            ArrayList<String> result = new ArrayList<>();

            for (int i = 0; i < keyStrings.length; i++)
            {
                String keyString = keyStrings[i];
                byte[] raw = keyString.getBytes(StandardCharsets.UTF_8);
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE. A new Cipher is built for each key.
                cipher.init(1, skeySpec, iv);

                byte[] encrypted = cipher.doFinal(clean);
                // Inserting at index 0 stores the results in reverse key order.
                result.add(0, ByteCodec.encode(encrypted));
            }

            return result;
        }
        catch (Exception e)
        {
            // A single bad key discards the results of all keys.
            System.out.println("[dev][AESCrypto] error :" + e);
            return null;
        }
    }
}
