/*
 * Hex MD5 hashing of UTF-8 text, which getSign uses to sign a parameter map with a secret.
 */
package com.qc.qcbasecompose.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class HashUtils {

    public static String md5(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x pads each byte to two lowercase hex digits, so the 16-byte digest always
                // gives 32 characters; byte 0x0a gives "0a", not "a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A missing algorithm or charset becomes unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * md5 of the key=value pairs sorted by key and joined with "&", followed by the secret.
     */
    public static String getSign(Map<String, Object> params, String secret) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order without touching the caller's map; a
        // null key throws here.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Values go through String.valueOf, so null shows as "null"; {b=2, a=1} with secret s
            // hashes "a=1&b=2s".
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return md5(sb.toString() + secret);
    }
}
