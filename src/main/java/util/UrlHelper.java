/*
 * Turns a Base64-encoded video link from the API into its text address.
 */
package util;

import app.download.Base64Codec;

import java.nio.charset.StandardCharsets;

/**
 * The API sends video links as Base64 text; this turns one into the playable address.
 */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** Text that is not Base64 (an address already) is returned unchanged. */
    public static String resolve(String s) {
        byte[] bytes = Base64Codec.decode(s);
        // A null result from decode means the input was not decoded, so it is passed through.
        // Decoded bytes are read as UTF-8.
        return bytes == null ? s : new String(bytes, StandardCharsets.UTF_8);
    }
}
