package com.welrinia.combinadornumerosloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric tests of the result screen's buttons, of the ad counter behind Salir, and of the
 * back key and options menu. Each test opens a game through Pantalla, which answers no to the
 * activation question, and reads the perfil preferences afterwards. accion counts exits and
 * returns to 0 on the fifth. ads 0 hides the banner and stops the counting.
 */
@RunWith(RobolectricTestRunner.class)
public class CombinacionesTest {

    /** Five quinielas listed. */
    private static Combinaciones conLista() {
        // Game 1 with 10 20 30 40 50 and only Quinielas checked lists one quiniela per number,
        // five in all.
        return Pantalla.combinar(1, "1020304050", R.id.chkQ);
    }

    /** Salir, and whether the screen went back to the menu. */
    private static boolean salir(Combinaciones screen) {
        Pantalla.pulsar(screen, R.id.btnSalir);
        // pulsar has already idled the main looper, so an activity started by the click is
        // recorded before this read.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // next != null is tested first, so a screen that starts nothing gives false instead of
        // throwing.
        return screen.isFinishing() && next != null
                && next.getComponent().getClassName().equals(MenuPrincipal.class.getName());
    }

    @Test
    public void copiarPutsTheListOnTheClipboard() {
        Combinaciones vacia = Pantalla.abrir(1);
        Pantalla.pulsar(vacia, R.id.btnCopiar);
        // An empty list is caught first and answered with a toast.
        assertEquals("No hay combinaciones para copiar", ShadowToast.getTextOfLatestToast());

        Combinaciones screen = conLista();
        Pantalla.pulsar(screen, R.id.btnCopiar);
        assertEquals("Se han copiado las combinaciones", ShadowToast.getTextOfLatestToast());
        ClipData clip = screen.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("Copiado", clip.getDescription().getLabel());
        assertEquals(Pantalla.texto(screen, R.id.tvRes), clip.getItemAt(0).getText().toString());
    }

    @Test
    public void compartirSendsTheListAsPlainText() {
        Combinaciones vacia = Pantalla.abrir(1);
        Pantalla.pulsar(vacia, R.id.btnCompartir);
        assertEquals("No hay combinaciones para compartir", ShadowToast.getTextOfLatestToast());
        // For an empty list no chooser is started, only the toast.
        assertEquals(null, shadowOf(vacia).getNextStartedActivity());

        Combinaciones screen = conLista();
        Pantalla.pulsar(screen, R.id.btnCompartir);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, which is unwrapped to check
        // its type and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(Pantalla.texto(screen, R.id.tvRes), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void limpiarEmptiesTheFieldTheListAndTheCounters() {
        Combinaciones screen = conLista();
        Pantalla.pulsar(screen, R.id.btnLimpiar);
        assertEquals("", Pantalla.texto(screen, R.id.edtNum));
        assertEquals("", Pantalla.texto(screen, R.id.tvRes));
        // Cleared counters keep only their labels: "#:" and "C:" without the space and number a
        // filled one has, as in "C: 5".
        assertEquals("#:", Pantalla.texto(screen, R.id.tvn));
        assertEquals("C:", Pantalla.texto(screen, R.id.tvc));
    }

    @Test
    public void salirOnMobileGoesBackAndShowsAnInterstitialOnTheFifthVisit() {
        // Visits one to four each show the banner and raise accion by one, so after each exit
        // accion equals the visit number.
        for (int visita = 1; visita <= 4; visita++) {
            Combinaciones screen = Pantalla.abrir(3);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
            assertTrue(salir(screen));
            assertEquals(visita, Pantalla.perfil().getInt("accion", 0));
        }
        Combinaciones quinta = Pantalla.abrir(3);
        assertTrue(salir(quinta));
        // Default -1 makes a missing key fail, so 0 must really be stored; the empty Video log
        // shows no rewarded video ran.
        assertEquals(0, Pantalla.perfil().getInt("accion", -1));
        assertTrue(ShadowLog.getLogsForTag("Video").isEmpty());
    }

    @Test
    public void salirOnWifiShowsARewardedVideoFirst() {
        // accion 4 makes this first visit count as the fifth.
        Pantalla.perfil().edit().putInt("accion", 4).commit();
        Context app = RuntimeEnvironment.getApplication();
        // checkWifiOnAndConnected needs Wi-Fi enabled and a connected active network of type
        // TYPE_WIFI, so both shadows are set.
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Combinaciones screen = Pantalla.abrir(3);
        assertTrue(salir(screen));
        assertEquals(0, Pantalla.perfil().getInt("accion", -1));
        // RewardedVideoAd.show sends opened then closed at once, so the close is the third Video
        // log, index 2.
        assertEquals("onRewardedVideoAdClosed", ShadowLog.getLogsForTag("Video").get(2).msg);
    }

    @Test
    public void salirWithAdsOffGoesStraightBack() {
        Pantalla.perfil().edit().putInt("ads", 0).putInt("accion", 4).commit();
        Combinaciones screen = Pantalla.abrir(3);
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        assertTrue(salir(screen));
        // accion stays 4: with ads 0 the exit neither counts nor shows an ad.
        assertEquals(4, Pantalla.perfil().getInt("accion", 0));
    }

    @Test
    public void backKeyIsSwallowedAndTheMenuHasItsItem() {
        Combinaciones screen = Pantalla.abrir(3);
        // Down and up are both sent, as in a real press, and the screen must still not be
        // finishing.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());

        screen.openOptionsMenu();
        // Opening the menu goes through the main looper, so it is idled before the toolbar's menu
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) screen.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertEquals(1, menu.size());
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
