/*
 * Makes one blocking GET with ten-second connect and read timeouts, reads the whole body into
 * memory and decodes it as UTF-8. Android throws on network calls from the main thread, so it must
 * run elsewhere. Every failure becomes the empty string: a status other than 200, a timeout or a
 * malformed url. Callers therefore cannot tell a failure from an empty body.
 */
package com.welrinia.combinadornumerosloterias;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** HTTP to the activation server. */
public class Transporte {

    /** Sends a GET to url and returns the reply's body, or "" when the server can't be reached or fails. */
    public String enviar(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = con.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            return "";
        } finally {
            // con stays null when the URL constructor or openConnection throws, hence the check
            // before disconnect.
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
