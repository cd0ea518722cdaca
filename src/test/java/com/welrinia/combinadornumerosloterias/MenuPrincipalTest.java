/*
 * Follows a user from the menu into Loto Leidsa. Tapping the third row must start Combinaciones
 * and finish the menu. The started intent then opens the screen, which, after a no to activation,
 * combines seven numbers into seven sets.
 */
package com.welrinia.combinadornumerosloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

    @Test
    public void lotoLeidsaChosenFromTheMenuCombinesSevenNumbers() {
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        ListView juegos = menu.findViewById(R.id.lvJuegos);
        assertEquals(11, juegos.getCount());
        assertEquals("Loto Leidsa", juegos.getItemAtPosition(2));

        // Position 2 becomes extra i = 3.
        shadowOf(juegos).performItemClick(2);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Combinaciones.class.getName(), started.getComponent().getClassName());
        assertTrue(menu.isFinishing());

        // The intent the menu built starts the screen, so the extra is tested end to end.
        Combinaciones screen = Pantalla.iniciar(started);
        Pantalla.responder(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Loto Leidsa", Pantalla.texto(screen, R.id.tvTitulo));
        Pantalla.escribir(screen, "01020304050607");
        assertEquals("01 02 03 04 05 06 07 ", Pantalla.texto(screen, R.id.edtNum));
        Pantalla.pulsar(screen, R.id.btnComb);
        // Waits for any progress dialog before the count is read; seven numbers choose 6 gives 7.
        Pantalla.esperar();
        assertEquals("C: 7", Pantalla.texto(screen, R.id.tvc));
        assertEquals("Combinar", Pantalla.texto(screen, R.id.btnComb));
    }
}
