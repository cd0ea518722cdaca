/*
 * Collects device helpers around the Context given at construction: a Wi-Fi check, alert dialogs
 * with a single OK button, the device's ANDROID_ID and the server base address read from
 * resources. The dialog, id and address methods all use the stored context. The dialogs need one
 * that can show windows. The Wi-Fi check uses the context passed to it instead.
 */
package com.welrinia.combinadornumerosloterias;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * What the screens ask of the device: its network, its id, the activation server's address, and
 * plain message dialogs.
 */
public class DatosEquipos {
    private final Context context;

    public DatosEquipos(Context context) {
        this.context = context;
    }

    /** True only when Wi-Fi is on and the device is connected through it. */
    public boolean checkWifiOnAndConnected(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, so the null test must
        // come before isConnected and getType.
        NetworkInfo net = cm.getActiveNetworkInfo();
        return wifi.isWifiEnabled() && net != null && net.isConnected()
                && net.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void showMsg(String msg) {
        showMsg(context.getString(R.string.app_name), msg, android.R.drawable.ic_dialog_info);
    }

    public void showMsg(String title, String msg, int icon) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    public String getIdEqp() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The activation server's base address, from the string resource url_server. */
    public String getUrl() {
        return context.getString(R.string.url_server);
    }
}
