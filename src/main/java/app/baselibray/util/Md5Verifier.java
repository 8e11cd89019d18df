package app.baselibray.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks a file against an expected MD5 sum.
 */
public class Md5Verifier {

    /**
     * Whether the file's MD5 equals expected, given as 32 lower-case hex digits. A file that
     * can't be read does not match.
     */
    public static boolean checkMd5(File file, String expected) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : md.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equals(expected);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}
