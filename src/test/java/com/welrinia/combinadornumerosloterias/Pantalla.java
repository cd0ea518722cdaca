/*
 * Drives the Robolectric screens as a user would: start a game, answer dialogs, type, tick boxes,
 * press buttons and wait. After each click the main looper is idled, so posted work runs before
 * the test reads views. esperar loops until the latest dialog is no longer a showing
 * ProgressDialog, with a 30-second limit.
 */
package com.welrinia.combinadornumerosloterias;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the screens, for the tests. */
class Pantalla {

    /** The app's preferences, where the screen keeps ads, accion and actapp. */
    static SharedPreferences perfil() {
        // Robolectric gives each test fresh preferences, so perfil starts empty unless the test
        // writes it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("perfil", Context.MODE_PRIVATE);
    }

    static Combinaciones iniciar(Intent intent) {
        // setup runs the screen through create, start, resume and visible, so its first dialog is
        // already showing.
        return Robolectric.buildActivity(Combinaciones.class, intent).setup().get();
    }

    /** Opens the game's screen and answers NO to the activation question. */
    static Combinaciones abrir(int juego) {
        Combinaciones screen = iniciar(new Intent().putExtra("i", juego));
        responder(DialogInterface.BUTTON_NEGATIVE);
        return screen;
    }

    /** Presses a button of the dialog on top. */
    static void responder(int boton) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The top dialog may be the framework AlertDialog or the AppCompat one; both return a
        // button by its DialogInterface constant.
        Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(boton)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(boton);
        button.performClick();
        // Idling runs what the click posted, such as showing the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types one key at a time, as the keyboard does. */
    static void escribir(Combinaciones screen, String teclas) {
        EditText edtNum = screen.findViewById(R.id.edtNum);
        for (char c : teclas.toCharArray()) {
            // One char per append, so the field's listeners see each key as when typing.
            edtNum.append(String.valueOf(c));
        }
    }

    static void marcar(Combinaciones screen, int... casillas) {
        for (int id : casillas) {
            ((CheckBox) screen.findViewById(id)).setChecked(true);
        }
    }

    /** Opens the game, types the keys, marks the boxes and combines. */
    static Combinaciones combinar(int juego, String teclas, int... casillas) {
        Combinaciones screen = abrir(juego);
        escribir(screen, teclas);
        marcar(screen, casillas);
        pulsar(screen, R.id.btnComb);
        esperar();
        return screen;
    }

    static void pulsar(Combinaciones screen, int boton) {
        // performClick calls the listener directly; the idle then lets posted results and started
        // activities settle.
        screen.findViewById(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the progress dialog of a background task to go. */
    static void esperar() {
        long hasta = System.currentTimeMillis() + 30000;
        // A task that never shows a ProgressDialog returns at once, since the loop only runs while
        // one is on top and showing.
        while (ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()) {
            if (System.currentTimeMillis() > hasta) {
                fail("the task did not end");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // yield lets background threads progress between idles of the main looper.
            Thread.yield();
        }
    }

    /** The message of the last alert shown. */
    static String mensaje() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String texto(Combinaciones screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
