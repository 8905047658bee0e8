/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and returns it as lowercase hex (40
 * characters). It returns null for null input or when hashing fails.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    /**
     * Each byte becomes two characters, high nibble first; for example, byte 0x3F gives "3f". The
     * unsigned shift plus the 0xf mask keep both nibbles in 0–15, even for negative bytes.
     */
    private static String toHex(byte[] mdbytes) {
        StringBuilder sb = new StringBuilder();
        for (byte mdbyte : mdbytes) {
            sb.append(toHexChar((mdbyte >>> 4) & 0xf));
            sb.append(toHexChar(mdbyte & 0xf));
        }
        return sb.toString();
    }

    public static String sha1(String original) {
        if (original == null) {
            return null;
        }
        String sha1 = null;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = original.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] digest = md.digest();
            sha1 = toHex(digest);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException | IllegalArgumentException e) {
            Logger.logWarning("DigestUtil", "Failed to sha-1 hashing: " + e.getMessage());
        }

        return sha1;
    }

    /**
     * Maps 0–9 to '0'–'9' and 10–15 to 'a'–'f'; for example, 11 gives 'b'.
     */
    private static char toHexChar(int b) {
        if (b < 0 || b > 9) {
            return (char) ('a' + b - 10);
        } else {
            return (char) ('0' + b);
        }
    }
}
