/*
 * Takes a space-separated list of lottery numbers, checks it against the limits of the game chosen
 * by the "i" extra, and lists every combination of the required size as coloured HTML in tvRes.
 * onCreate sets the per-game limits and attaches an input watcher that inserts a space after each
 * one- or two-digit entry. The Combinar button then checks the count, numeric form, range and
 * duplicates before calling the combiner for the current mode. Small combiners run on the UI
 * thread; the larger ones are AsyncTasks that build text in the background and write results in
 * onPostExecute. The SharedPreferences file "perfil" holds the activation flag, the ads flag and a
 * visit counter that decides when an ad is loaded, which btnSalir shows before returning to
 * MenuPrincipal.
 */
package com.welrinia.combinadornumerosloterias;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The activity registers itself as the click listener of all five buttons and as the
 * rewarded-video listener, so onClick and the onRewarded* callbacks below receive those events
 * directly.
 */
public class Combinaciones extends AppCompatActivity implements View.OnClickListener,RewardedVideoAdListener {
    Button btnSalir;
    Button btnCompartir;
    Button btnCopy;
    Button btnLimpiar;
    Button btnComb;
    /**
     * In mode 1, chkQ, chkP and chkT select single numbers, pairs and triples. In mode 2, chkP3,
     * chkP4 and chkP5 select groups of three, four and five digits. Each box is read only when its
     * mode's combiner runs.
     */
    CheckBox chkQ;
    CheckBox chkP;
    CheckBox chkT;

    CheckBox chkP3;
    CheckBox chkP4;
    CheckBox chkP5;

    /**
     * tvRes holds the rendered result, and both Compartir and Copiar read its plain text. tvn
     * shows the entry count after "#:" and tvc shows the combination count after "C:".
     */
    TextView tvRes;
    EditText edtNum;
    TextView tvn;
    TextView tvc;
    TextView tvTitulo;
    DatosEquipos datosEqp;
    /**
     * ret is the mode number read from the "i" extra. It selects the limits in onCreate and the
     * combiner in onClick. It stays 0 when no extra arrives, and then no branch matches in either
     * place.
     */
    int ret = 0;
    /**
     * numMin and numMax are the inclusive bounds that isInRange applies to each entry. MaxCantNum
     * is a character limit for the field, not a count of numbers. MinCantNum is the smallest
     * number of entries onClick accepts.
     */
    int numMin = 0;
    int numMax = 0;
    int MaxCantNum=0;
    int MinCantNum=0;
    /**
     * isOneDigit is set only in mode 2. It switches the watcher to one-digit spacing and lets
     * canCombine skip its even-digit check.
     */
    boolean isOneDigit = false;
    String temp = "";
    int cantNumdig;

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    int ads;
    ModFecha modfecha;
    /**
     * Each screen visit creates at most one of mVAds or mInterstitialAd. isAdVideo records which
     * one, so ProximaActivity calls the matching show method. adLoaded is set by the listener of
     * whichever ad was requested.
     */
    RewardedVideoAd mVAds;
    Class goClass;
    boolean adLoaded = false;
    boolean isAdVideo = false;
    private InterstitialAd mInterstitialAd;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combinaciones);
        //Recibimos los Parametros
        Bundle objetibundle = this.getIntent().getExtras();
        if (objetibundle != null) {
            ret = objetibundle.getInt("i");
        }
        adView = findViewById(R.id.adView);
        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();
        // Every flag this screen uses lives in the private "perfil" preferences. The editor
        // obtained here is reused by ProximaActivity to reset the ad counter.
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        editor = settings.edit();
        // "ads" defaults to 1, so the banner loads until activation writes 0. The same flag gates
        // the ad counter below, so an activated app never loads a full-screen ad here.
        if (settings.getInt("ads",1)==1) {
            AdRequest adRequest = new AdRequest.Builder()
                    .setRequestAgent("android_studio:ad_template").build();
            adView.loadAd(adRequest);
        }else{
            adView.setVisibility(View.GONE);
        }
        //*********************************** SETING Video ADS *******************
        //********************************* SETTING **********************************
        if (settings.getInt("ads",1)==1) {
            editor = settings.edit();
            // "accion" counts screen visits between full-screen ads. Starting from 0, the first
            // four visits raise it to 4. The fifth visit finds 4, loads an ad and leaves the
            // counter alone. It returns to 0 only when ProximaActivity shows an ad.
            int accion=settings.getInt("accion",0);
            if (accion >= 4) {
                // On Wi-Fi a rewarded video is prepared; otherwise an interstitial is. Either way,
                // adLoaded becomes true only when the listener reports a finished load.
                if (datosEqp.checkWifiOnAndConnected(Combinaciones.this)){
                    isAdVideo=true;
                    MobileAds.initialize(this, getString(R.string.app_video_ad_id));
                    mVAds = MobileAds.getRewardedVideoAdInstance(this);
                    mVAds.setRewardedVideoAdListener(this);
                    loadVideo();
                }else{
                    isAdVideo=false;
                    mInterstitialAd = newInterstitialAd();
                    loadInterstitial();
                }
            }else{
                editor.putInt("accion",accion+1);
            }
            // commit writes synchronously, so the counter is stored before the rest of the screen
            // is built.
            editor.commit();
        }
        ///****************************** END  SETTING **************************************
        btnSalir = findViewById(R.id.btnSalir);
        btnSalir.setOnClickListener(this);
        btnCompartir = findViewById(R.id.btnCompartir);
        btnCompartir.setOnClickListener(this);
        btnCopy = findViewById(R.id.btnCopiar);
        btnCopy.setOnClickListener(this);
        btnLimpiar = findViewById(R.id.btnLimpiar);
        btnLimpiar.setOnClickListener(this);
        chkQ = findViewById(R.id.chkQ);
        chkP = findViewById(R.id.chkP);
        chkT = findViewById(R.id.chkT);
        chkP3 = findViewById(R.id.chkP3);
        chkP4 = findViewById(R.id.chkP4);
        chkP5 = findViewById(R.id.chkP5);
        tvRes = findViewById(R.id.tvRes);
        edtNum= findViewById(R.id.edtNum);
        btnComb=findViewById(R.id.btnComb);
        btnComb.setOnClickListener(this);
        tvTitulo=findViewById(R.id.tvTitulo);
        tvn=findViewById(R.id.tvn);
        tvc=findViewById(R.id.tvc);
        // Both option panels are hidden first, and each mode below turns on at most one of them.
        LinearLayout lyContComQuin=findViewById(R.id.lyContComQuin);
        lyContComQuin.setVisibility(View.GONE);
        LinearLayout lyContComPega=findViewById(R.id.lyContComPega) ;
        lyContComPega.setVisibility(View.GONE);
        // The chain below sets the title and limits per mode. For example, mode 3 accepts values
        // 1..38 and needs at least 6 entries. Mode 2 is the only one-digit mode, with values 0..9
        // and at least 3 entries.
        if(ret==1){//COMB QUINIELAS Y TRIPLETAS
            lyContComQuin.setVisibility(View.VISIBLE);
            tvTitulo.setText("Quinielas Pales y Tripletas");
            numMin=0;
            numMax=99;
            MaxCantNum=60;
            MinCantNum=2;
        }else if(ret==2){//COMBINAR pega 3
            lyContComPega.setVisibility(View.VISIBLE);
            isOneDigit=true;
            tvTitulo.setText("Pega 3, Pega 4 y Pega 5");
            numMin=0;
            numMax=9;
            MaxCantNum=15;
            MinCantNum=3;
        }else if(ret==3){//Loto Leidsa;
            tvTitulo.setText("Loto Leidsa");
            numMin=1;
            numMax=38;
            MaxCantNum=60;
            MinCantNum=6;
        }else if(ret==4){//Loto Real;
            tvTitulo.setText("Loto Real");
            numMin=1;
            numMax=38;
            MaxCantNum=60;
            MinCantNum=6;
        }else if(ret==5){//Mega Chance;
            tvTitulo.setText("Mega Chances");
            numMin=0;
            numMax=99;
            MaxCantNum=60;
            MinCantNum=5;
        }else if(ret==6){//Mega Millions;
            tvTitulo.setText("Mega Millions");
            numMin=1;
            numMax=70;
            MaxCantNum=60;
            MinCantNum=6;
        }else if(ret==7){//PowerBall;
            tvTitulo.setText("PowerBall");
            numMin=1;
            numMax=69;
            MaxCantNum=60;
            MinCantNum=6;
        }else if(ret==8){//Loto Pool;
            tvTitulo.setText("Loto Pool");
            numMin=1;
            numMax=31;
            MaxCantNum=60;
            MinCantNum=5;
        }else if(ret==9){//Kino;
            tvTitulo.setText("Kino");
            numMin=1;
            numMax=80;
            // Kino is the only mode with a 72-character field, which holds 24 two-digit entries
            // with their spaces, because it needs at least 20 entries.
            MaxCantNum=72;
            MinCantNum=20;
        }
        else if(ret==10){//Baloto;
            tvTitulo.setText("Baloto");
            numMin=1;
            numMax=43;
            MaxCantNum=60;
            MinCantNum=5;
        }
        else if(ret==11){//Loto Facil;
            tvTitulo.setText("Loto Facil");
            numMin=1;
            numMax=25;
            MaxCantNum=60;
            MinCantNum=15;
        }
        // The length limit counts characters including the inserted spaces. In two-digit mode, 60
        // allows 20 numbers ("12 " twenty times) and 72 allows 24. When ret matched no mode,
        // MaxCantNum is still 0 and the field takes no text at all.
        edtNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MaxCantNum),filter});
        // The phone keyboard keeps typing mostly to digits. The shared filter drops single letters
        // and symbols that still reach the field.
        edtNum.setInputType(InputType.TYPE_CLASS_PHONE);
        // The watcher inserts the separator spaces itself, so the user types only digits. The
        // entry count in tvn is refreshed each time a space is added.
        edtNum.addTextChangedListener(new TextWatcher() {
            int prevL = 0;
            int cont = 0;
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The watcher acts only when the text grew, so deleting characters never adds a
                // space. prevL is the length captured just before the change.
                if (prevL < length) {
                    temp = s.toString().replace(" ","");
                    // One-digit mode: typing "1" gives length 1, and a space is added to make "1
                    // ". Typing "2" gives "1 2" (length 3, odd), which becomes "1 2 ". So every
                    // odd length above 2 means a digit was just completed.
                    if (isOneDigit) {
                        if (length < 3) {//HIZO SU PRIMERA JUGADA AUTOMATICAMENTE
                            if(length == 1){
                                // Appending here fires the watcher again with prevL one shorter.
                                // In that nested call the length is even ("1 " is 2), so no second
                                // space is added.
                                s.append(" ");
                                countNumber();
                            }
                        } else {
                            if (length > 2) {//PISANDO UTA ANTES DE SU COLOCO PEGA  EMPIESA A COLOCAR PEGAS
                                if (length % 2 == 1) {
                                    s.append(" ");
                                    countNumber();
                                }
                            }
                        }
                    } else {
                        // Two-digit mode: "12" (length 2) becomes "12 ". Lengths 3 and 4 wait for
                        // the next pair. At "12 34" the length is 5, and 5 % 3 == 2 triggers the
                        // space.
                        if (length < 3) {//HIZO SU PRIMERA JUGADA AUTOMATICAMENTE
                            if(length == 2){
                                s.append(" ");
                                countNumber();
                            }
                        } else {
                            if (length > 4) {//PISANDO UTA ANTES DE SU COLOCO QUINIELA  EMPIESA A COLOCAR QUINIELAS
                                // After k complete entries the text is 3k characters. Two more
                                // digits make 3k+2, which is the only remainder that adds a space;
                                // the nested call then sees 3k+3 and does nothing.
                                if (length % 3 == 2) {
                                    s.append(" ");
                                    countNumber();
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every change, including the nested one caused by the watcher's
                // own append, so prevL always refers to the text just before the current edit.
                prevL=edtNum.getText().toString().length();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The result is not used. While "actapp" is not 1, the activation prompt appears each time
        // this screen is created.
        isActivada();
    }
    /**
     * String.split drops trailing empty strings, so "12 34 " counts as 2 entries, not 3.
     */
    private void countNumber() {
        tvn.setText("#: " + edtNum.getText().toString().split(" ").length);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_combinaciones, menu);
        return true;
    }

    /**
     * Below Honeycomb only the older text clipboard service exists. Newer versions store the text
     * as a plain-text ClipData labelled "Copiado".
     */
    private void setClipboard(Context context, String text) {
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
        else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData
                    .newPlainText("Copiado",text);
            clipboard.setPrimaryClip(clip);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action. Other items go to the default
        // handling.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed; leaving goes through btnSalir
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        // Leaving always goes through ProximaActivity, which may show a loaded ad first and
        // navigate when that ad closes.
        if(v==btnSalir){
            ProximaActivity(MenuPrincipal.class);
        }
        if(v==btnCompartir){
            // The check reads tvRes, so it passes only after a combiner has filled the result.
            // Clear empties it again.
            if(tvRes.getText().toString().equals("")){
                showToast("No hay combinaciones para compartir");
            }
            else{
                Intent cmp = new Intent(Intent.ACTION_SEND);
                cmp.setType("text/plain");
                cmp.putExtra(Intent.EXTRA_SUBJECT, "Comparte");
                cmp.putExtra(Intent.EXTRA_TEXT, tvRes.getText().toString());
                // A chooser lets the user pick any app that accepts plain text. The shared text is
                // tvRes without its HTML colours.
                startActivity(Intent.createChooser(cmp, "Compartir"));
            }
        }
        else if(v==btnLimpiar){
            clear();
        }
        else if(v==btnCopy){
            if(tvRes.getText().toString().equals("")){
                showToast("No hay combinaciones para copiar");
            }
            else{
                showToast("Se han copiado las combinaciones");
                setClipboard(Combinaciones.this,tvRes.getText().toString());
            }
        }
        else if(v==btnComb){
            // An empty field stops here, before counting, so the split below never sees an empty
            // string.
            if(edtNum.getText().toString().equals("")){
                datosEqp.showMsg("Digite los numeros a combinar");
            }
            else{
                //DETERMINAMOS LA CANTIDAD DE NUMEROS A COMBINAR
                if( edtNum.getText().toString().indexOf(" ")>-1){
                    cantNumdig = edtNum.getText().toString().split(" ").length;
                }else{
                    cantNumdig=1;
                }
                // Example: in mode 3, "01 02 03 04 05" has 5 entries, fewer than 6, so the message
                // names the minimum and nothing is combined.
                if(cantNumdig<MinCantNum){
                    datosEqp.showMsg("Debe digitar al menos (" + MinCantNum + ") numeros");
                }else {
                    // Each entry falls into exactly one of four lists, each a comma-terminated
                    // string. Non-numeric entries go first, then out-of-range ones, then repeats
                    // (vnodig) and first occurrences (vdig). An empty entry from two adjacent
                    // spaces fails parseInt and counts as non-numeric.
                    String[] vnum = edtNum.getText().toString().split(" ");
                    String vNonumber = "";
                    String vNoInrang = "";
                    String vnodig = "";
                    String vdig = "";
                    for (int i = 0; i < vnum.length; i++) {
                        if (isNumeric(vnum[i])) {
                            if (isInRange(vnum[i])) {
                                // The search includes the trailing comma. For "12 34 12", the
                                // third entry finds "12," in vdig "12,34," and goes to vnodig as
                                // "12,".
                                if (vdig.indexOf(vnum[i] + ",") > -1) {
                                    vnodig = vnodig + vnum[i] + ",";
                                } else {
                                    vdig = vdig + vnum[i] + ",";
                                }
                            } else {
                                vNoInrang = vNoInrang + vnum[i] + ",";
                            }
                        } else {
                            vNonumber = vNonumber + vnum[i] + ",";
                        }
                    }
                    // Problems are reported one kind at a time, in priority order: any non-numeric
                    // entry first, then out-of-range values, then repeats. Only a list with none
                    // of these is combined.
                    if (vNonumber.equals("") == false) {
                        showMsgCall("Lo sentimos no se pueden combinar estos numeros." +
                                "\n\nDebe introducir los numeros a combinar", chkQ.isChecked(), chkP.isChecked(), chkT.isChecked());
                    } else {
                        if (vNoInrang.equals("")) {
                            // With repeats, the field is rewritten from vdig alone. "12,34,"
                            // becomes "12 34 ", which keeps the 3k-length pattern the watcher
                            // expects, so typing can continue normally.
                            if (!vnodig.equals("")) {
                                if (vnodig.length() > 0) {
                                    // The trailing comma is removed only for display, so "12,"
                                    // shows as "12" in the message.
                                    vnodig = vnodig.substring(0, vnodig.length() - 1);
                                }
                                String cad = vdig.replace(",", " ");
                                edtNum.setText(cad);
                                // setText moves the cursor to the start, so it is placed back at
                                // the end for further typing.
                                edtNum.setSelection(cad.length());
                                showMsgCall("Lo sentimos no se pueden combinar estos numeros." +
                                        "\n\nHay numeros repetidos(" + vnodig + ")\n\n Ya lo eliminamos\nPor favor vefifiquen que estan correcto y trate de nuevo", chkQ.isChecked(), chkP.isChecked(), chkT.isChecked());
                            } else {
                                // Modes 3, 6 and 7 share the six-number combiner, and modes 5,
                                // 8 and 10 share the five-number one. Mode 4 goes through
                                // combinarlotoreal, which does the same as mode 3.
                                if (ret == 1) {
                                    // Mode 1 needs at least one of the three boxes; with none,
                                    // combinar would produce an empty result.
                                    if (chkQ.isChecked() || chkP.isChecked() || chkT.isChecked()) {
                                        combinar();
                                    } else {
                                        showMsg("Marque el tipo de jugadas que desea obtener, Ya sea Pale o Tripleta");
                                    }
                                } else if (ret == 2) {
                                    if (chkP3.isChecked() || chkP4.isChecked() || chkP5.isChecked()) {
                                        combinarpega();
                                    } else {
                                        showMsg("Marque el tipo de jugadas que desea obtener, Ya sea P3 o P4");
                                    }
                                } else if (ret == 3) {
                                    combinarloto();
                                } else if (ret == 4) {
                                    combinarlotoreal();
                                } else if (ret == 5) {
                                    combinarmegaChance();
                                } else if (ret == 6) {
                                    combinarloto();
                                } else if (ret == 7) {
                                    combinarloto();
                                } else if (ret == 8) {
                                    combinarmegaChance();
                                } else if (ret == 9) {
                                    // Only the Kino branch disables the button here. The task's
                                    // onPostExecute restores it, as the other combiner tasks also
                                    // do.
                                    btnComb.setText("Espere...");
                                    btnComb.setEnabled(false);
                                    new askcombinarKino().execute();
                                } else if (ret == 10) {
                                    combinarmegaChance();
                                }
                                else if(ret==11){
                                    // Lotofacil runs on the UI thread. With the maximum of 20
                                    // entries it builds C(20,15) = 15504 lines before returning.
                                    combinarlotofacil();
                                }
                            }
                        } else {
                            showMsgCall("Lo sentimos no se pueden combinar estos numeros." +
                                    "\n\nAl parecer(" + vNoInrang + ") no son numeros validos debe ser del " + numMin + " al " + numMax + "\n\nPor favor elimine esos numeros y trate de nuevo", chkQ.isChecked(), chkP.isChecked(), chkT.isChecked());

                        }
                    }
                }
            }
        }
    }

    /**
     * Only msg reaches the dialog; the three flags are not used. The OK button simply closes it.
     */
    public void showMsgCall(String msg,boolean quniela,boolean pale,boolean tripleta) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(msg)
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }
    /**
     * Resets both counter labels to their empty prefixes along with the field and the result,
     * which also makes Compartir and Copiar report nothing to send.
     */
    private void clear() {
        tvc.setText("C:");
        tvn.setText("#:");
        edtNum.setText("");
        tvRes.setText("");
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * finish() removes this screen, so the menu is started fresh rather than returned to.
     */
    private void nextActivity() {
        Intent _int = new Intent();
        _int.setClass(this, MenuPrincipal.class);
        startActivity(_int);
        this.finish();
    }
    /**
     * Sends the id as a string extra under "i", while onCreate here reads "i" with getInt.
     */
    private void go(int id) {
        Intent intent = new Intent(this, MenuPrincipal.class);
        Bundle b = new Bundle();
        b.putString("i", id + "");
        intent.putExtras(b);
        startActivity(intent);
        this.finish();
    }
    /**
     * Builds digit groups from the one-digit entries in index order. Each group's digits are
     * joined with no separator, so entries 1, 2, 3 give "123".
     */
    private void combinarpega() {
        if (canCombine()) {
            String cad = edtNum.getText().toString();
            boolean p3 = chkP3.isChecked();
            boolean p4 = chkP4.isChecked();
            boolean p5 = chkP5.isChecked();
            // The watcher usually leaves a trailing space, and it is dropped before splitting, so
            // "1 2 3 " yields three entries.
            if (cad.endsWith(" ")) {
                cad = cad.substring(0, cad.length() - 1);
            }
            String[] vnum = cad.trim().split(" ");
            String res = "";
            String temp ="";
            String temp2 ="";
            String temp3 ="";
            int c = 0;
            int cnt = 0;
            int cnt2 = 0;
            int cnt3 = 0;
            // The loops visit every index set i<j<k<l<m once. Triples are emitted at the k level,
            // quadruples inside the l loop and quintuples inside the m loop, so each group size is
            // counted independently. With "1 2 3 4", P3 gets 4 groups, P4 gets 1 and P5 gets none.
            for (int i = 0; i < vnum.length; i++) {
                for (int j = i + 1; j < vnum.length; j++) {
                    for (int k = j+1; k < vnum.length; k++) {
                        //TRES NUMEROS
                        if (p3) {
                            if (j < vnum.length - 1) {
                                if (p3) {
                                    cnt++;
                                    // After every 8th triple a line break is used instead of a
                                    // dash, giving rows of 8. Quadruples use rows of 6 and
                                    // quintuples rows of 5.
                                    if (cnt % 8 == 0) {
                                        temp = temp + vnum[i] + vnum[j] + vnum[k] + "<br>";
                                    } else {
                                        temp = temp + vnum[i] + vnum[j]  + vnum[k] + "-";
                                    }
                                    c++;
                                }
                            }
                        }
                        //CUATRO NUMEROS
                        for (int l = k+1; l < vnum.length; l++) {
                            if (p4) {
                                if (k < vnum.length - 1) {
                                    if (p4) {
                                        cnt2++;
                                        if (cnt2 % 6 == 0) {
                                            temp2 = temp2 + vnum[i] + vnum[j] + vnum[k] + vnum[l] + "<br>";
                                        } else {
                                            temp2 = temp2 + vnum[i] + vnum[j] + vnum[k] + vnum[l] + "-";
                                        }
                                        c++;
                                    }
                                }
                            }
                            //CINCO NUMEROS
                            for (int m = l+1; m < vnum.length; m++) {
                                if (p5) {
                                    if (l < vnum.length - 1) {
                                        if (p5) {
                                            cnt3++;
                                            if (cnt3 % 5 == 0) {
                                                temp3 = temp3 + vnum[i] + vnum[j] + vnum[k] + vnum[l] + vnum[m] + "<br>";
                                            } else {
                                                temp3 = temp3 + vnum[i] + vnum[j] + vnum[k] + vnum[l] +vnum[m] + "-";
                                            }
                                            // c adds up the groups of every checked size and is
                                            // shown as the total after "C:".
                                            c++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sections appear in P3, P4, P5 order. Each later section begins with blank lines even
            // when an earlier one was skipped.
            if (p3) {
                res = "<font color='blue'>Pega 3 ("+ cnt+"#)"+"</font><br><font color='red'>" + temp + "</font>";
            }
            if (p4) {
                res = res+ "<br><br><font color='blue'>Pega 4 ("+ cnt2+"#)"+"</font><br><font color='red'>" + temp2 + "</font>";
            }
            if (p5) {
                res = res+ "<br><br><font color='blue'>Pega 5 ("+ cnt3+"#)"+"</font><br><font color='red'>" + temp3 + "</font>";
            }
            // The HTML is rendered into spans so the blue headings and red groups keep their
            // colours in the TextView.
            tvRes.setText(Html.fromHtml(res), TextView.BufferType.SPANNABLE);
            tvn.setText("#: " + vnum.length);
            tvc.setText("C: " + c);
            hideKeyboard(this);
        }
    }

    /**
     * In mode 1, combinar emits single entries, pairs and triples of the two-digit entries. Joined
     * entries lose their separator, so "12" and "34" form the pair "1234".
     */
    private void combinar() {
        if (canCombine()) {
            String cad = edtNum.getText().toString();
            boolean q = chkQ.isChecked();
            boolean p = chkP.isChecked();
            boolean t = chkT.isChecked();
            if (cad.endsWith(" ")) {
                cad = cad.substring(0, cad.length() - 1);
            }
            String[] vnum = cad.trim().split(" ");
            String res = "";
            String temp = "";
            String temp2 = "";
            String temp3 = "";
            int c = 0;
            int cnt = 0;
            int cnt2 = 0;
            int cnt3 = 0;
            // With "12 34 56 78" and all boxes checked, the loop emits 4 singles, 6 pairs and 4
            // triples, so c is 14.
            for (int i = 0; i < vnum.length; i++) {
                if (q) {
                    c++;
                    cnt++;
                    // Rows hold 11 singles, 6 pairs or 4 triples before a line break.
                    if (cnt % 11 == 0) {
                        temp = temp + vnum[i] + "<br>";
                    } else {
                        temp = temp + vnum[i] + "-";
                    }
                }
                for (int j = i + 1; j < vnum.length; j++) {
                    if (p && i < vnum.length - 1) {
                        c++;
                        cnt2++;
                        if (cnt2 % 6 == 0) {
                            temp2 = temp2 + vnum[i] + vnum[j] + "<br>";
                        } else {
                            temp2 = temp2 + vnum[i] + vnum[j] + "-";
                        }
                    }
                    for (int k = j + 1; k < vnum.length; k++) {
                        if (t) {//señal tripletas
                            if (j < vnum.length - 1) {
                                c++;
                                cnt3++;
                                if (cnt3 % 4 == 0) {
                                    temp3 = temp3 + vnum[i] + vnum[j] + vnum[k] + "<br>";
                                } else {
                                    temp3 = temp3 + vnum[i] + vnum[j] + vnum[k] + "-";
                                }
                            }
                        }
                    }
                }
            }
            if (q) {
                res = "<font color='blue'>Quinielas (" + cnt + "#)</font><br><font color='red'>" + temp + "</font>";
            }
            if (p) {
                res = res + "<br><br><font color='blue'>Pal&eacute;s (" + cnt2 + ")</font><br><font color='red'>" + temp2 + "</font>";
            }
            if (t) {//señal tripletas
                res = res + "<br><br><font color='blue'>Tripletas (" + cnt3 + ")</font><br><font color='red'>" + temp3 + "</font>";
            }
            // The combined sections are wrapped in a center tag before rendering, and tvn shows
            // the number of entries used.
            tvRes.setText(Html.fromHtml("<center>" + res + "</center>"), TextView.BufferType.SPANNABLE);
            tvn.setText("#: " + vnum.length);
            tvc.setText("C: " + c);
            hideKeyboard(this);
        }
    }
    /**
     * hideSoftInputFromWindow needs a window token. The focused view supplies it, or a new
     * unattached view when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Returns true at once for an activated app, hiding the banner when ads are off. Otherwise it
     * shows the activation prompt and returns false before the user answers. Choosing SI starts
     * askActivacion.
     */
    private boolean isActivada() {
        if (settings.getInt("actapp", 0) == 1) {
            if (settings.getInt("ads", 1) != 1) {
                adView.setVisibility(View.GONE);
            }
            return true;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("La Aplicacion no esta activa desea activarla ahora ?");
        builder.setPositiveButton("SI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new askActivacion().execute();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        return false;
    }
    /**
     * Accepts only text longer than four characters whose digit count, with spaces removed, is
     * even, or any count in one-digit mode. "12 34" gives "1234" and passes, "12 3" is too short,
     * and "12 34 5" has five digits and is rejected. combinar and combinarpega both return without
     * output when this fails.
     */
    public boolean canCombine() {
        String cad = edtNum.getText().toString();
        if (cad.length() > 4) {
            if (isOneDigit || cad.replace(" ","").length() % 2 == 0) {
                return true;
            } else {
                showMsg("No se han completado los numeros correctamente, recuerde el formato ##");
            }
        } else {
            showMsg("Para poder ligar digite dos numeros, recuerde el formato ## ");
        }
        return false;
    }
    /**
     * The rewarded video uses the same ad id that was passed to MobileAds.initialize in onCreate.
     */
    private void loadVideo() {
        mVAds.loadAd(getString(R.string.app_video_ad_id), new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("Video","onRewardedVideoAdLoaded");
        // This flag is what lets ProximaActivity choose between showing the ad and navigating at
        // once.
        adLoaded=true;
    }
    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("Video","onRewardedVideoAdOpened");
    }
    @Override
    public void onRewardedVideoStarted() {
        Log.e("Video","onRewardedVideoStarted");
    }
    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("Video","onRewardedVideoAdClosed");
        // Closing the video is what navigates away, because ProximaActivity does not navigate when
        // it shows an ad.
        nextActivity();
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("Video","onRewarded");
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("Video","onRewardedVideoAdLeftApplication");
    }
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load leaves adLoaded false, so leaving the screen skips the ad and goes
        // straight to the menu.
        adLoaded=false;
        Log.e("Video","onRewardedVideoAdFailedToLoad " +errorCode);

    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The listener mirrors the rewarded-video callbacks: a load sets adLoaded, a failure clears
     * it, and closing the ad navigates to the menu.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded=true;
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adLoaded=false;
            }
            @Override
            public void onAdClosed() {
                nextActivity();
            }
        });
        return interstitialAd;
    }

    /**
     * ProximaActivity calls this only when adLoaded is true, so the toast appears only if the ad
     * stopped being ready after loading.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Same dialog as showMsgCall, without the unused flags.
     */
    private void showMsg(String m) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(m)
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }
    /**
     * Serves modes 5, 8 and 10, which all combine entries five at a time.
     */
    private void combinarmegaChance(){
        new askcombinarmegaChance().execute();
    }
    /**
     * Lists every 5-entry combination in index order, one per line, with single spaces between
     * entries.
     */
    public class askcombinarmegaChance extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        String sms = "";
        final DlgHandler handler = new DlgHandler();
        String s = "";
        String t = "";
        String str;
        String[] num;
        int cantComb = 0;
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Combinaciones.this, getString(R.string.app_name), getString(R.string.combinando), false);
            handler.setDialog(dialog);
            hideKeyboard(Combinaciones.this);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The heading counts lines by splitting t on the break tag, which gives the same
            // number as cantComb whenever at least one line was built. Both are shown.
            String cad = "<br><br><H3><font color='blue'>Combinaciones (" + t.split("<br>").length + ")</font></H3>" + "<font color='red'>" + t + "</font>";
            tvRes.setText(Html.fromHtml(cad), TextView.BufferType.SPANNABLE);
            tvn.setText("#: " + num.length);
            tvc.setText("C: " + cantComb);
            hideKeyboard(Combinaciones.this);
            btnComb.setText("Combinar");
            btnComb.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            str = edtNum.getText().toString();
            cantComb = 0;
            if (str.endsWith(" ")) {
                str = str.substring(0, str.length() - 1);
            }
            // The trailing space is removed first, so the split yields only the typed entries.
            num = str.trim().split(" ");
            for (int i = 0; i < num.length; i++) {
                for (int j = i + 1; j < num.length; j++) {
                    for (int k = j + 1; k < num.length; k++) {
                        for (int l = k + 1; l < num.length; l++) {
                            // With 6 entries this gives C(6,5) = 6 lines. The 60-character field
                            // allows up to 20 two-digit entries, which gives C(20,5) = 15504.
                            for (int h = l + 1; h < num.length; h++) {
                                t = t + num[i] + " " + num[j] + " " + num[k] + " " + num[l] + " " + num[h] + "<br>";
                                cantComb++;
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }
    }

    /**
     * The button is disabled before the task starts and is re-enabled in onPostExecute, so a
     * second tap cannot start a parallel run.
     */
    private void combinarloto() {
        btnComb.setText("Espere...");
        btnComb.setEnabled(false);
        new askcombinarloto().execute();
    }
    /**
     * Builds every 6-entry combination for modes 3, 4, 6 and 7, in the same format as the
     * five-entry task.
     */
    public class askcombinarloto extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        String sms = "";
        final DlgHandler handler = new DlgHandler();
        String s = "";
        String t = "";
        String str;
        String[] num;
        int cantComb = 0;
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Combinaciones.this, getString(R.string.app_name), getString(R.string.combinando), false);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            String cad = "<br><br><H3><font color='blue'>Combinaciones (" + t.split("<br>").length + ")</font></H3>" + "<font color='red'>" + t + "</font>";
            tvRes.setText(Html.fromHtml(cad), TextView.BufferType.SPANNABLE);
            tvn.setText("#: " + num.length);
            tvc.setText("C: " + cantComb);
            hideKeyboard(Combinaciones.this);
            btnComb.setText("Combinar");
            btnComb.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            str = edtNum.getText().toString();
            if (str.endsWith(" ")) {
                str = str.substring(0, str.length() - 1);
            }
            Log.e("PREVIEW1 ", "CAD:  "+str);
            // Splitting on single spaces turns the cleaned field into the entry list that the
            // nested loops index.
            num = str.trim().split(" ");
            for (int i = 0; i < num.length; i++) {
                Log.e("PREVIEW1","NUMEROS{" + i + "}:  " + num[i]);
                for (int j = i + 1; j < num.length; j++) {
                    for (int k = j + 1; k < num.length; k++) {
                        for (int l = k + 1; l < num.length; l++) {
                            // 7 entries give C(7,6) = 7 lines, 8 give 28, and the 20-entry maximum
                            // gives 38760. Each line is appended by string concatenation.
                            for (int h = l + 1; h < num.length; h++) {
                                for (int g = h + 1; g < num.length; g++) {
                                    t = t + num[i] + " " + num[j] + " " + num[k] + " " + num[l] + " " + num[h] + " " + num[g] + "<br>";
                                    cantComb++;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }
    }
    /**
     * Mode 4 shares the six-entry task with modes 3, 6 and 7.
     */
    private void combinarlotoreal(){
        combinarloto();
    }
    private void combinarKino(){

    }
    /**
     * Builds every 15-entry combination on the UI thread, with entries joined by dashes and one
     * combination per line. 15 entries give 1 line, 16 give 16 and 17 give 136.
     */
    private void combinarlotofacil(){
        String str = edtNum.getText().toString();
        if (str.endsWith(" ")) {
            str = str.substring(0, str.length() - 1);
        }
        String[] num = str.trim().split(" ");
        StringBuilder t = new StringBuilder();
        int compt=0;
        for (int i = 0; i < num.length; i++) {
            for (int j = i + 1; j < num.length; j++) {
                for (int k = j + 1; k < num.length; k++) {
                    for (int l = k + 1; l < num.length; l++) {
                        for (int h = l + 1; h < num.length; h++) {
                            for (int g = h + 1; g < num.length; g++) {
                                for (int y = g + 1; y < num.length; y++) {
                                    for (int p = y + 1; p < num.length; p++) {
                                        for (int q = p + 1; q < num.length; q++) {
                                            for (int r = q + 1; r < num.length; r++) {
                                                for (int s = r + 1; s < num.length; s++) {
                                                    for (int m = s + 1; m < num.length; m++) {
                                                        for (int n = m + 1; n < num.length; n++) {
                                                            for (int v = n + 1; v < num.length; v++) {
                                                                for (int x = v + 1; x < num.length; x++) {
                                                                    t.append(num[i]+"-"+num[j]+"-"+num[k]+"-"+num[l]+"-"+num[h]+"-"+num[g]+"-"+num[y]+"-"+num[p]+"-"+num[q]+"-"+num[r]+"-"+num[s]+"-"+num[m]+"-"+num[n]+"-"+num[v]+"-"+num[x]+ "<br>");
                                                                    compt++;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The heading count comes from splitting on the break tag. tvc shows compt, which is the
        // same number whenever any line was built.
        String cad = "<br><br><H3><font color='blue'>Combinaciones (" + t.toString().split("<br>").length + ")</font></H3>" + "<font color='red'>" + t + "</font>";
        tvRes.setText(Html.fromHtml(cad), TextView.BufferType.SPANNABLE);
        tvn.setText("#: " + num.length);
        tvc.setText("C: " + compt);
        hideKeyboard(Combinaciones.this);

    }
    /**
     * Shows the progress dialog and hides the keyboard. Its background step does no work, and
     * completion only dismisses the dialog and restores the Combinar button.
     */
    public class askLimpio extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        String sms = "";
        final DlgHandler handler = new DlgHandler();
        String s = "";
        String t = "";
        String[] num;
        int cantComb = 0;
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Combinaciones.this, getString(R.string.app_name), getString(R.string.combinando), false);
            handler.setDialog(dialog);
            hideKeyboard(Combinaciones.this);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            btnComb.setText("Combinar");
            btnComb.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }
    }

    /**
     * Counts are C(n,20): 20 numbers give 1, 21 give 21 and 22 give 231. Values are limited to
     * 1..80, and the 72-character field holds at most 24 two-digit entries.
     */
    public class askcombinarKino extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        String sms = "";
        final DlgHandler handler = new DlgHandler();
        String s = "";
        String t = "";
        String[] num;
        int cantComb = 0;
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Combinaciones.this, getString(R.string.app_name), getString(R.string.combinando), false);
            handler.setDialog(dialog);
            hideKeyboard(Combinaciones.this);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Unlike the other combiner tasks, this one does not hide the keyboard after
            // finishing, because onPreExecute already did.
            String cad = "<br><br><H3><font color='blue'>Combinaciones (" + t.split("<br>").length + ")</font></H3>" + "<font color='red'>" + t + "</font>";
            tvRes.setText(Html.fromHtml(cad), TextView.BufferType.SPANNABLE);
            tvn.setText("#: " + num.length);
            tvc.setText("C: " + cantComb);
            btnComb.setText("Combinar");
            btnComb.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            String cad = edtNum.getText().toString();
            if (cad.endsWith(" ")) {
                cad = cad.substring(0, cad.length() - 1);
            }
            // The Kino entries are split exactly as in the other combiner tasks.
            num = cad.trim().split(" ");
            // Every combination of 20 of the entered numbers
            for (int i = 0; i < num.length; i++) {
             for (int j = i + 1; j < num.length; j++) {
              for (int k = j + 1; k < num.length; k++) {
               for (int l = k + 1; l < num.length; l++) {
                for (int h = l + 1; h < num.length; h++) {
                 for (int g = h + 1; g < num.length; g++) {
                  for (int y = g + 1; y < num.length; y++) {
                   for (int p = y + 1; p < num.length; p++) {
                    for (int q = p + 1; q < num.length; q++) {
                     for (int r = q + 1; r < num.length; r++) {
                      for (int m = r + 1; m < num.length; m++) {
                       for (int n = m + 1; n < num.length; n++) {
                        for (int v = n + 1; v < num.length; v++) {
                         for (int x = v + 1; x < num.length; x++) {
                          for (int z = x + 1; z < num.length; z++) {
                           for (int w = z + 1; w < num.length; w++) {
                            for (int o = w + 1; o < num.length; o++) {
                             for (int e = o + 1; e < num.length; e++) {
                              for (int f = e + 1; f < num.length; f++) {
                               for (int u = f + 1; u < num.length; u++) {
                                   // With 21 entries this builds 21 lines, and with the 24-entry
                                   // maximum C(24,20) = 10626 lines of 20 dash-joined entries
                                   // each.
                                   t = t + num[i] + "-" + num[j] + "-" + num[k] + "-" + num[l] + "-" + num[h] + "-"
                                           + num[g] + "-" + num[y] + "-" + num[p] + "-" + num[q] + "-" + num[r] + "-"
                                           + num[m] + "-" + num[n] + "-" + num[v] + "-" + num[x] + "-" + num[z] + "-"
                                           + num[w] + "-" + num[o] + "-" + num[e] + "-" + num[f] + "-" + num[u] + "<br>";
                                   cantComb++;
                               }
                              }
                             }
                            }
                           }
                          }
                         }
                        }
                       }
                      }
                     }
                    }
                   }
                  }
                 }
                }
               }
              }
             }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }
    }

    public boolean startOpenWebPage(String url) {
        if(!url.startsWith("http://") && !url.startsWith("https://")){
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean isActOk=true;
        try {
            startActivity(intent);
            isActOk=true;
        }catch (Exception ex){
            if(url.startsWith("http://")){
                this.startOpenWebPage(url.replace("http://","https://"));
            }
            isActOk=false;
        }
        // The result reflects only the first attempt, so it is false whenever the retry was
        // needed, even if the retry opened the page.
        return isActOk;
    }
    /**
     * Asks the server whether this device is activated. Success stores "actapp" = 1 and "ads" = 0;
     * otherwise the server's answer decides between a contact link and a message.
     */
    public class askActivacion extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        ServerResponses clsResp;

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(
                    Combinaciones.this,
                    Html
                            .fromHtml("<font color='#ffffff'>Activacion</font>"),
                    Html
                            .fromHtml("<font color='#fffa65'>Por Favor Espere</font>"),
                    false);
            // The dialog window gets the app's background colour so the white and yellow HTML text
            // stays readable.
            dialog.getWindow().setBackgroundDrawableResource(R.color.col_app_back);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // An empty response is treated as no answer from the server. The user is offered a
            // retry, which starts a new task, since an AsyncTask cannot be executed twice.
            if(!responseText.equals("")){
                clsResp=new ServerResponses(responseText,Combinaciones.this);
                // These two writes end both the activation prompt and the ad logic. The banner
                // already on screen is hidden the next time a screen runs the ads check in
                // onCreate.
                if(clsResp.getResp().equals("OK")){
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("actapp",1);
                    editor.putInt("ads",0);
                    editor.commit();
                    datosEqp.showMsg("La aplicacion se ha activado exitosamente");

                }else{
                    // For "NA", a prefilled message containing the device ID is opened through
                    // startOpenWebPage so the user can ask for activation.
                    if(clsResp.getMsg().equals("NA")){
                        String msg="Saludos que tal?, *Me interesa la Aplicacion de las Combinaciones de los numeros de la Loterias*, mi ID es: " +datosEqp.getIdEqp()+" como la puedo obtener?";
                        // Only spaces are percent-encoded before the text is placed in the link's
                        // query string.
                        msg=msg.replace(" ","%20");
                        startOpenWebPage("https://api.whatsapp.com/send?phone=15550000000&text=" + msg);
                    }else{
                        datosEqp.showMsg(clsResp.getResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
                    }
                }
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(Combinaciones.this);
                builder.setTitle("Info").setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).setMessage("No hubo respuesta del servidor, Desea intentar nuevamente?").setNegativeButton("NO",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton("SI",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        new askActivacion().execute();
                    }
                });
                builder.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The device ID is the only query parameter. The base URL comes from DatosEquipos and
            // passes through modfecha.getStrUrl before Transporte sends it.
            String urlmet ="/getactappcombnum.php"+ "?d=" +datosEqp.getIdEqp() ;
            String url =datosEqp.getUrl()+urlmet;
            responseText =  new Transporte().enviar(modfecha.getStrUrl(url));
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }
    }
    /**
     * Returns true only for text that parses as an int within the mode's inclusive bounds. In mode
     * 3, "00" parses to 0, below 1, and "39" exceeds 38, so both are rejected. Unparseable text
     * returns false rather than throwing.
     */
    public boolean isInRange(String s) {
        try {
            int a=Integer.parseInt(s);
            if(a>=numMin && a<=numMax){
                return true;
            }
        } catch (NumberFormatException nfe) {}
        return false;
    }
    /**
     * Any text Integer.parseInt accepts counts as numeric, independent of the mode's bounds.
     * onClick checks this before isInRange.
     */
    public boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException nfe) {}
        return false;
    }
    /**
     * Returning "" drops the inserted text, and returning null keeps it. The test asks whether the
     * whole inserted text occurs within the list, so single typed characters from the list are
     * dropped. Digits and the space do not occur in it and always pass.
     */
    public static  InputFilter filter = new InputFilter(){
        public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend){
            String strss="-~#^|$%*!@/()'\":;,?{}=!$^';,?×÷<>{}%~`¡¿:);):D:(:\'(:OABCDEFGHIJKL\u00d1OPQRSTUVYXWZabcddefghijkl\u00f1opqrstuvxywz";
            if (source != null && strss.contains("" + source))
                return "";
            return null;
        }
    };
    /**
     * If an ad has loaded, it is shown and the visit counter is reset, and navigation waits for
     * the ad's close callback. Otherwise nextActivity runs at once. goClass is recorded, but
     * nextActivity always opens MenuPrincipal.
     */
    private void ProximaActivity(Class clase) {
        goClass=clase;
        if(adLoaded){
            if(isAdVideo) {
                mVAds.show();
            }else{
                showInterstitial();
            }
            // Resetting "accion" here means four more visits must pass before the next full-screen
            // ad is loaded.
            editor.putInt("accion",0);
            editor.commit();
        }else{
            nextActivity();
        }
    }
}
