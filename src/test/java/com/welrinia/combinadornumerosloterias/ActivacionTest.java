/*
 * Robolectric tests of the activation question Combinaciones asks on opening game 3 while actapp
 * is not set. The helper checks the question's text and answers yes. One test runs
 * stubs/ActivationServer.java in its own JVM and expects a WhatsApp link carrying the device id.
 * Another runs with no server and expects a retry offer. A third presets actapp so that no
 * question appears.
 */
package com.welrinia.combinadornumerosloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class ActivacionTest {

    private static Combinaciones pedirActivacion() {
        Combinaciones screen = Pantalla.iniciar(new Intent().putExtra("i", 3));
        assertEquals("La Aplicacion no esta activa desea activarla ahora ?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Pantalla.responder(DialogInterface.BUTTON_POSITIVE);
        return screen;
    }

    @Test
    public void theRefusingServerLeadsToTheContactLinkWithTheDeviceId() throws Exception {
        // Fixes ANDROID_ID, which getIdEqp reads, so the contact link can be checked for this
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "eqp42");
        // the README's command for the activation stand-in
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ActivationServer.java").redirectErrorStream(true).start();
        try {
            // The server prints its listening line only after start, so reading it first waits
            // until the port accepts requests. redirectErrorStream puts any launch error into this
            // line instead, and the assertion then shows it.
            String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertTrue(started, started.contains("listening"));
            Combinaciones screen = pedirActivacion();
            assertEquals("Activacion", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
            Pantalla.esperar();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            String url = link.getData().toString();
            assertTrue(url, url.startsWith("https://api.whatsapp.com/send?phone=") && url.contains("eqp42"));
            // A refused device leaves actapp at 0, so the app stays unactivated.
            assertEquals(0, Pantalla.perfil().getInt("actapp", 0));
        } finally {
            // destroy does not wait for the child JVM to end; waitFor does, so the port is
            // released before the next test.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void noAnswerOffersARetryThatAsksAgain() {
        // No process listens on the server address in this test, so the request fails and the
        // screen reports no answer.
        pedirActivacion();
        Pantalla.esperar();
        Dialog primera = ShadowDialog.getLatestDialog();
        assertEquals("No hubo respuesta del servidor, Desea intentar nuevamente?", Pantalla.mensaje());

        Pantalla.responder(DialogInterface.BUTTON_POSITIVE);
        Pantalla.esperar();
        // assertNotSame shows the second message comes from a new dialog shown after the retry,
        // not the first one still on top.
        assertNotSame(primera, ShadowDialog.getLatestDialog());
        assertEquals("No hubo respuesta del servidor, Desea intentar nuevamente?", Pantalla.mensaje());
    }

    @Test
    public void anActivatedAppIsNotAskedAndHasNoBanner() {
        // commit rather than apply, so both values are stored before the screen starts and reads
        // them; ads 0 is what hides the banner.
        Pantalla.perfil().edit().putInt("actapp", 1).putInt("ads", 0).commit();
        Combinaciones screen = Pantalla.iniciar(new Intent().putExtra("i", 3));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
    }
}
