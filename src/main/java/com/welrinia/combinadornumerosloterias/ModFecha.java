/*
 * Adds the time as a 17-digit stamp in parameter f. It joins with & when url already holds a ? and
 * with ? otherwise, so "a.php?x=1" becomes "a.php?x=1&f=...".
 */
package com.welrinia.combinadornumerosloterias;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates added to request addresses. */
public class ModFecha {

    /** The url with the current date and time as one more query parameter, so that no cache answers. */
    public String getStrUrl(String url) {
        String fecha = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return url + (url.contains("?") ? "&" : "?") + "f=" + fecha;
    }
}
