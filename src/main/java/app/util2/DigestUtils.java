/*
 * Hashes files, streams and strings with a named MessageDigest algorithm and renders the digest as
 * lowercase hex. File and string inputs are turned into streams and passed to streamDigest, which
 * hashes them and calls toHex; checkFileDigest runs that path with MD5 against an expected value.
 * Failures are caught and come back as null, an empty string or false.
 */
package app.util2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Formatter;

public class DigestUtils {

    /**
     * Each byte becomes two lowercase hex digits; %x on a Byte prints its unsigned value, so -1
     * gives "ff" and 10 gives "0a".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return sb.toString();
    }

    /**
     * Reads two characters per byte, so "0aff" yields {10, -1}; a trailing odd character is
     * ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static boolean checkFileDigest(String uriStr, String digest) {
        final File currentFile = new File(Uri.parse(uriStr).getPath());
        if (!currentFile.exists()) {
            return false;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(currentFile);
            String md5Code = streamDigest(in, "md5");
            if (!TextUtils.isEmpty(md5Code)) {
                // The comparison ignores case, so an uppercase expected value still matches the
                // lowercase hex from toHex; a null digest ends in the catch and gives false.
                if (digest.equalsIgnoreCase(md5Code)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns "" when file is null or cannot be opened, but null when streamDigest fails, such as
     * for an unknown algorithm.
     */
    public static String fileDigest(File file, String algorithm) {
        String digest = "";
        InputStream in = null;
        if (file == null) {
            return digest;
        }
        try {
            in = new FileInputStream(file);
            digest = streamDigest(in, algorithm);
        } catch (Throwable ignore) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignore) {
            }
        }
        return digest;
    }

    public static String streamDigest(InputStream is, String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int count = 0;
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks and leaves the stream open for the caller to close.
            while ((count = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, count);
            }
            byte[] result = messageDigest.digest();
            return toHex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String stringDigest(String data, String algorithm) {
        return stringDigestWithCharset(data, "utf-8", algorithm);
    }

    public static String stringDigestWithCharset(String data, String charset, String algorithm) {
        try {
            // An unsupported charset name lands in the catch and yields null.
            ByteArrayInputStream input = new ByteArrayInputStream(data.getBytes(charset));
            return streamDigest(input, algorithm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
