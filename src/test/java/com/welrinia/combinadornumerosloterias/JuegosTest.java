/*
 * Robolectric tests of how each game's field takes typed numbers and how many combinations it
 * lists. Keys go through Pantalla one at a time, so the field's per-key formatting runs as on a
 * device. The counts checked are binomials: for example, 8 numbers choose 6 gives 28.
 */
package com.welrinia.combinadornumerosloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JuegosTest {

    /** The keys for the two-digit numbers 01 to n. */
    private static String teclas(int n) {
        // teclas(5) gives "0102030405", ten digits the field reads as five two-digit numbers.
        StringBuilder keys = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            keys.append(String.format("%02d", i));
        }
        return keys.toString();
    }

    /** The list's heading and the total both give n combinations. */
    private static void assertListed(Combinaciones screen, int n) {
        assertTrue(Pantalla.texto(screen, R.id.tvRes).contains("Combinaciones (" + n + ")"));
        assertEquals("C: " + n, Pantalla.texto(screen, R.id.tvc));
    }

    @Test
    public void theFieldSpacesFiltersAndLimitsWhatIsTyped() {
        Combinaciones quinielas = Pantalla.abrir(1);
        // Letters and # are dropped and a space follows every two digits, so 12a34#56 becomes "12
        // 34 56 " with three numbers.
        Pantalla.escribir(quinielas, "12a34#56");
        assertEquals("12 34 56 ", Pantalla.texto(quinielas, R.id.edtNum));
        assertEquals("#: 3", Pantalla.texto(quinielas, R.id.tvn));

        Combinaciones pega = Pantalla.abrir(2);
        Pantalla.escribir(pega, "1234567890");
        // Game 2 takes single digits and stops at eight, so 9 and 0 are not kept and no space
        // follows the last digit.
        assertEquals("1 2 3 4 5 6 7 8", Pantalla.texto(pega, R.id.edtNum));
    }

    @Test
    public void quinielasPalesYTripletasListTheCheckedKinds() {
        Combinaciones screen = Pantalla.abrir(1);
        Pantalla.escribir(screen, "1020304050");
        Pantalla.pulsar(screen, R.id.btnComb);
        // Combining with no kind checked stops at the Marque message.
        assertTrue(Pantalla.mensaje().startsWith("Marque el tipo de jugadas"));

        Pantalla.marcar(screen, R.id.chkQ, R.id.chkP, R.id.chkT);
        Pantalla.pulsar(screen, R.id.btnComb);
        String res = Pantalla.texto(screen, R.id.tvRes);
        // Five numbers give 5 quinielas, C(5,2)=10 pales and C(5,3)=10 tripletas, 25 in all.
        assertTrue(res, res.contains("Quinielas (5#)") && res.contains("Palés (10)") && res.contains("Tripletas (10)"));
        assertEquals("C: 25", Pantalla.texto(screen, R.id.tvc));
    }

    @Test
    public void pegaListsTheThreeFourAndFiveDigitSubsets() {
        Combinaciones screen = Pantalla.abrir(2);
        Pantalla.escribir(screen, "123456");
        Pantalla.pulsar(screen, R.id.btnComb);
        assertTrue(Pantalla.mensaje().startsWith("Marque el tipo de jugadas"));

        Pantalla.marcar(screen, R.id.chkP3, R.id.chkP4, R.id.chkP5);
        Pantalla.pulsar(screen, R.id.btnComb);
        String res = Pantalla.texto(screen, R.id.tvRes);
        // Six digits give C(6,3)=20, C(6,4)=15 and C(6,5)=6, total 41. The list begins
        // 123-124-125, so subsets come in ascending order joined by -.
        assertTrue(res, res.contains("Pega 3 (20#)") && res.contains("Pega 4 (15#)") && res.contains("Pega 5 (6#)"));
        assertTrue(res, res.contains("123-124-125"));
        assertEquals("C: 41", Pantalla.texto(screen, R.id.tvc));

        Combinaciones odd = Pantalla.combinar(2, "12345", R.id.chkP3, R.id.chkP4, R.id.chkP5);
        res = Pantalla.texto(odd, R.id.tvRes);
        // With five digits, Pega 3 is C(5,3)=10 and Pega 5 is the single subset 12345.
        assertTrue(res, res.contains("Pega 3 (10#)") && res.contains("Pega 5 (1#)") && res.contains("12345"));
    }

    @Test
    public void sixNumberGamesListEverySixNumberSubset() {
        Combinaciones screen = Pantalla.combinar(4, "0102030405060708");
        // Eight numbers choose 6 is 28, and the first set, 01 to 06, is on its own line.
        assertListed(screen, 28);
        assertTrue(Pantalla.texto(screen, R.id.tvRes).contains("01 02 03 04 05 06\n"));
        assertEquals("Combinar", Pantalla.texto(screen, R.id.btnComb));
    }

    @Test
    public void fiveNumberGamesListEveryFiveNumberSubset() {
        // Game 5 accepts 00, so the seven numbers 00 to 66 choose 5 give 21.
        Combinaciones screen = Pantalla.combinar(5, "00112233445566");
        assertListed(screen, 21);

        Combinaciones baloto = Pantalla.combinar(10, teclas(5));
        assertListed(baloto, 1);
    }

    @Test
    public void kinoListsEveryTwentyNumberSubset() {
        Combinaciones screen = Pantalla.combinar(9, "010203040506070809101112131415161718192021");
        assertListed(screen, 21);
        assertEquals("Combinar", Pantalla.texto(screen, R.id.btnComb));

        Combinaciones full = Pantalla.abrir(9);
        Pantalla.escribir(full, teclas(30));
        // Thirty numbers typed stop at 24, game 9's limit.
        assertEquals("#: 24", Pantalla.texto(full, R.id.tvn));
    }

    @Test
    public void lotoFacilListsEveryFifteenNumberSubset() {
        Combinaciones screen = Pantalla.abrir(11);
        Pantalla.escribir(screen, teclas(25));
        // Game 11 keeps 20 of the 25 typed, and C(20,15)=15504 sets are listed.
        assertEquals("#: 20", Pantalla.texto(screen, R.id.tvn));
        Pantalla.pulsar(screen, R.id.btnComb);
        assertListed(screen, 15504);
    }

    @Test
    public void theChecksBeforeCombiningRunInTheirOrder() {
        // Each step clears the previous error, so the next check in order is reached: empty field,
        // too few numbers, a non-number, out of range, then duplicates.
        Combinaciones screen = Pantalla.abrir(3);
        EditText edtNum = screen.findViewById(R.id.edtNum);
        Pantalla.pulsar(screen, R.id.btnComb);
        assertEquals("Digite los numeros a combinar", Pantalla.mensaje());

        Pantalla.escribir(screen, "0102");
        Pantalla.pulsar(screen, R.id.btnComb);
        assertEquals("Debe digitar al menos (6) numeros", Pantalla.mensaje());

        edtNum.setText("01 02 99 xx 05 06 ");
        Pantalla.pulsar(screen, R.id.btnComb);
        assertTrue(Pantalla.mensaje().endsWith("Debe introducir los numeros a combinar"));

        edtNum.setText("01 02 39 05 05 06 ");
        Pantalla.pulsar(screen, R.id.btnComb);
        // 39 is outside game 3's range 1 to 38 and is named in the message; this check comes
        // before the repeated 05.
        assertTrue(Pantalla.mensaje().contains("(39,) no son numeros validos debe ser del 1 al 38"));

        edtNum.setText("01 02 03 04 05 05 06 ");
        Pantalla.pulsar(screen, R.id.btnComb);
        assertTrue(Pantalla.mensaje().contains("Hay numeros repetidos(05)"));
        // The repeated number is removed from the field, leaving six distinct numbers, and the
        // total stays empty.
        assertEquals("01 02 03 04 05 06 ", edtNum.getText().toString());
        assertEquals("C:", Pantalla.texto(screen, R.id.tvc));
    }
}
