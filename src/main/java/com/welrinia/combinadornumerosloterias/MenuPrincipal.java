/*
 * Shows the game list. A tap starts Combinaciones with the tapped row's one-based position as int
 * extra "i", then finishes this activity so the menu does not stay on the back stack.
 */
package com.welrinia.combinadornumerosloterias;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the eleven games in the order of Combinaciones' modes and opens the chosen
 * one with the int extra "i" (1 to 11).
 */
public class MenuPrincipal extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        ListView lvJuegos = findViewById(R.id.lvJuegos);
        lvJuegos.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Combinaciones.class);
        Bundle b = new Bundle();
        // Positions start at 0, so the third row, position 2, sends i = 3.
        b.putInt("i", position + 1);
        intent.putExtras(b);
        startActivity(intent);
        this.finish();
    }
}
