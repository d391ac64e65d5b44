/*
 * Runs a phone-number confirmation screen where a spinner of drawable-and-code entries and a code
 * field are kept in step in both directions. A confirm button starts a two-second progress
 * countdown. When the countdown ends with more than six characters in the number field, a random
 * six-digit code is generated, shown in a local notification, and handed to SecondDActivity as the
 * "code_v" extra. The screen also wires a clickable image that opens a store listing and is filled
 * from a file downloaded from Firebase Storage, and it starts the MobileAds, MeyAd and DataWts
 * helpers. The order of the spinner list built in onCreate and the hard-coded positions in the
 * text watcher must stay aligned.
 */
package com.lanbevel.jsonAppnewgb;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbevel.jsonAppnewgb.GbHandler.DataWts;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps the back key inert and owns the countdown timer and the notification channel used by the
 * confirm flow; its fields are set in onCreate, setMeyAd and onStart rather than in a constructor.
 */
public class FirstDActivity extends AppCompatActivity{
    /**
     * Channel id used both when registering the channel and when building the notification; on API
     * 26 and above the two uses must match for the notification to appear.
     */
    private static final String CHANNEL_ID = "Notification";
    /**
     * Fixed id passed to every notify call, so each new confirmation replaces the previous code
     * notification instead of adding another one.
     */
    private static final int NOTIFICATION_ID = 101;
    /**
     * Holds the last Intent built by goTo; it is only written there and used right away for
     * startActivity.
     */
    Intent intent;

    /**
     * Created in setMeyAd and read when the image is tapped, where its "mery4" string supplies the
     * id appended to the store URL.
     */
    MeryHandler meryHandler;
    /**
     * Image view found by setMeyAd; it keeps its layout image until the Firebase download succeeds
     * and decodes.
     */
    ImageView pub;
    /**
     * Points at meryFolder/meryImage.png in the default Firebase Storage bucket and is set once
     * per onCreate.
     */
    StorageReference mStorageReference;

    /**
     * Draws a value between min and max in steps of 0.1 by scaling to tenths. For min 100 and max
     * 999 the bound is 899 * 10 + 1 = 8991, so nextInt gives 0..8990; adding 1000 gives
     * 1000..9990, and dividing by 10 gives 100.0..999.0. When min equals max the bound is 1 and
     * min comes back. When max is below min by 0.1 or more, the bound is zero or negative and
     * nextInt throws IllegalArgumentException.
     */
    public double myRandom(double min, double max){
        Random myrand = new Random();
        return (myrand.nextInt((int) ((max-min)*10 + 1)) + min*10)/10.0;
    }

    /**
     * Registers CHANNEL_ID with the system; createNotification calls it before every post, and
     * repeat calls with the same id do not add a second channel.
     */
    private void createNotificationChannel(){
        //Create channel only on api 26+ versions
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The name and description are what the user sees for this channel in the system
            // notification settings.
            CharSequence name = " Personal Notifications";
            String description = "Include all the personal notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On API 26 and above the channel's importance, not the builder's priority, decides
            // how the notification is shown; once the channel exists, changing the importance here
            // no longer alters it on an installed app.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,name,importance);
            channel.setDescription(description);

            //register channel with system
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Rebuilt on every onStart, so the field holds the instance for the current visible period of
     * the screen.
     */
    DataWts dataWts;
    /**
     * Created at the end of onCreate, after setMeyAd has wired the image link, and asked to load
     * with a false flag.
     */
    MeyAd meyAd;
    /**
     * Set on each confirm tap so onDestroy can cancel a countdown that is still running; null
     * until the first tap.
     */
    CountDownTimer confirmTimer;

    /**
     * Consumes the back key without calling super, so pressing back on this screen neither
     * finishes it nor returns to an earlier screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Builds the screen in a set order. The layout comes first, so findViewById in the rest of
     * onCreate and in setMeyAd can find the views. Then come the spinner list and its two
     * listeners, the confirm button, and last the image link and the ad helper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_d);
        // Starts Google Mobile Ads initialization on every onCreate; the completion callback is
        // empty, so nothing in this screen waits for it before MeyAd loads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Declared final because the click listener and the timer callbacks inside it hide,
        // disable and re-enable this button.
        final Button confirm_btn = findViewById(R.id.confirm_n);

        // Read only when the countdown finishes, and then only the length of its text is checked,
        // never its content.
        final EditText number_p = findViewById(R.id.number_p);
        Spinner sp = findViewById(R.id.spinner);

        // Entry order is the spinner order: position n in this list is position n in the spinner.
        // The text watcher below selects entries by those same hard-coded positions, so adding,
        // removing or moving an entry shifts every later position and breaks the mapping. The list
        // holds 225 entries, positions 0 to 224.
        final ArrayList<Dataholder> arrayList = new ArrayList<>();

        // Position 0, which the spinner selects after setAdapter; the watcher maps "93" and "0093"
        // back to it.
        arrayList.add(new Dataholder(R.drawable.af, "93"));
        arrayList.add(new Dataholder(R.drawable.al, "355"));
        arrayList.add(new Dataholder(R.drawable.dz, "213"));
        arrayList.add(new Dataholder(R.drawable.as, "1 684"));
        arrayList.add(new Dataholder(R.drawable.ad, "376"));
        arrayList.add(new Dataholder(R.drawable.ao, "244"));
        arrayList.add(new Dataholder(R.drawable.ai, "1 264"));
        // Position 7 shares its code with position 146; typing "672" selects 146 because the
        // watcher's later match wins.
        arrayList.add(new Dataholder(R.drawable.aq, "672"));
        arrayList.add(new Dataholder(R.drawable.ar, "54"));
        arrayList.add(new Dataholder(R.drawable.am, "374"));
        arrayList.add(new Dataholder(R.drawable.aw, "297"));
        arrayList.add(new Dataholder(R.drawable.au, "61"));
        arrayList.add(new Dataholder(R.drawable.at, "43"));
        arrayList.add(new Dataholder(R.drawable.az, "994"));
        // Position 14 is the first of several entries with code "1". They sit at 14, 17, 22, 35,
        // 53, 54, 97, 161, 170, 171, 174, 205 and 214, and typing "1" ends on 214.
        arrayList.add(new Dataholder(R.drawable.bs, "1"));
        arrayList.add(new Dataholder(R.drawable.bh, "973"));
        arrayList.add(new Dataholder(R.drawable.bd, "880"));
        arrayList.add(new Dataholder(R.drawable.bb, "1"));
        arrayList.add(new Dataholder(R.drawable.by, "375"));
        arrayList.add(new Dataholder(R.drawable.be, "32"));
        arrayList.add(new Dataholder(R.drawable.bz, "501"));
        arrayList.add(new Dataholder(R.drawable.bj, "229"));
        arrayList.add(new Dataholder(R.drawable.bm, "1"));
        arrayList.add(new Dataholder(R.drawable.bt, "975"));
        arrayList.add(new Dataholder(R.drawable.bo, "591"));
        arrayList.add(new Dataholder(R.drawable.ba, "387"));
        arrayList.add(new Dataholder(R.drawable.bw, "267"));
        arrayList.add(new Dataholder(R.drawable.br, "55"));
        arrayList.add(new Dataholder(R.drawable.vg, "1 284"));
        arrayList.add(new Dataholder(R.drawable.bn, "673"));
        arrayList.add(new Dataholder(R.drawable.bg, "359"));
        arrayList.add(new Dataholder(R.drawable.bf, "226"));
        arrayList.add(new Dataholder(R.drawable.bi, "257"));
        arrayList.add(new Dataholder(R.drawable.kh, "855"));
        arrayList.add(new Dataholder(R.drawable.cm, "237"));
        arrayList.add(new Dataholder(R.drawable.ca, "1"));
        arrayList.add(new Dataholder(R.drawable.cv, "238"));
        // Position 37 stores its code with the 00 prefix and a dash already in it, so the watcher
        // matches it only on that exact text.
        arrayList.add(new Dataholder(R.drawable.ky, "001-345"));
        arrayList.add(new Dataholder(R.drawable.cf, "236"));
        arrayList.add(new Dataholder(R.drawable.cl, "56"));
        arrayList.add(new Dataholder(R.drawable.cn, "86"));
        arrayList.add(new Dataholder(R.drawable.co, "57"));
        arrayList.add(new Dataholder(R.drawable.km, "269"));
        arrayList.add(new Dataholder(R.drawable.ck, "682"));
        arrayList.add(new Dataholder(R.drawable.cr, "506"));
        arrayList.add(new Dataholder(R.drawable.hr, "385"));
        arrayList.add(new Dataholder(R.drawable.cu, "53"));
        arrayList.add(new Dataholder(R.drawable.cw, "599"));
        arrayList.add(new Dataholder(R.drawable.cy, "357"));
        arrayList.add(new Dataholder(R.drawable.cz, "420"));
        arrayList.add(new Dataholder(R.drawable.cd, "243"));
        arrayList.add(new Dataholder(R.drawable.dk, "45"));
        arrayList.add(new Dataholder(R.drawable.dj, "253"));
        arrayList.add(new Dataholder(R.drawable.dm, "1"));
        arrayList.add(new Dataholder(R.drawable.us, "1"));
        arrayList.add(new Dataholder(R.drawable.tl, "670"));
        arrayList.add(new Dataholder(R.drawable.ec, "593"));
        arrayList.add(new Dataholder(R.drawable.eg, "20"));
        arrayList.add(new Dataholder(R.drawable.sv, "503"));
        arrayList.add(new Dataholder(R.drawable.gq, "240"));
        arrayList.add(new Dataholder(R.drawable.er, "291"));
        arrayList.add(new Dataholder(R.drawable.ee, "372"));
        arrayList.add(new Dataholder(R.drawable.et, "251"));
        arrayList.add(new Dataholder(R.drawable.fk, "500"));
        arrayList.add(new Dataholder(R.drawable.fo, "298"));
        arrayList.add(new Dataholder(R.drawable.fj, "679"));
        arrayList.add(new Dataholder(R.drawable.fi, "358"));
        arrayList.add(new Dataholder(R.drawable.fr, "33"));
        arrayList.add(new Dataholder(R.drawable.pf, "689"));
        arrayList.add(new Dataholder(R.drawable.ga, "241"));
        arrayList.add(new Dataholder(R.drawable.gm, "220"));
        arrayList.add(new Dataholder(R.drawable.ge, "995"));
        arrayList.add(new Dataholder(R.drawable.de, "49"));
        arrayList.add(new Dataholder(R.drawable.gh, "233"));
        arrayList.add(new Dataholder(R.drawable.gi, "350"));
        arrayList.add(new Dataholder(R.drawable.gr, "30"));
        arrayList.add(new Dataholder(R.drawable.gl, "299"));
        // Position 77 shares "590" with position 168, so typing "590" or "00590" lands on 168.
        arrayList.add(new Dataholder(R.drawable.us, "590"));
        arrayList.add(new Dataholder(R.drawable.gu, "1 671"));
        arrayList.add(new Dataholder(R.drawable.gt, "502"));
        arrayList.add(new Dataholder(R.drawable.gn, "224"));
        arrayList.add(new Dataholder(R.drawable.gw, "245"));
        arrayList.add(new Dataholder(R.drawable.gy, "592"));
        arrayList.add(new Dataholder(R.drawable.ht, "509"));
        arrayList.add(new Dataholder(R.drawable.hn, "504"));
        arrayList.add(new Dataholder(R.drawable.hk, "852"));
        arrayList.add(new Dataholder(R.drawable.hu, "36"));
        arrayList.add(new Dataholder(R.drawable.is, "354"));
        arrayList.add(new Dataholder(R.drawable.in, "91"));
        arrayList.add(new Dataholder(R.drawable.id, "62"));
        arrayList.add(new Dataholder(R.drawable.ir, "98"));
        arrayList.add(new Dataholder(R.drawable.iq, "964"));
        arrayList.add(new Dataholder(R.drawable.ie, "353"));
        // Position 93 shares "44" with position 213; typing "44" or "0044" selects 213.
        arrayList.add(new Dataholder(R.drawable.im, "44"));
        arrayList.add(new Dataholder(R.drawable.il, "972"));
        // Position 95 shares "39" with position 218, which typed "39" or "0039" selects.
        arrayList.add(new Dataholder(R.drawable.it, "39"));
        arrayList.add(new Dataholder(R.drawable.ci, "225"));
        arrayList.add(new Dataholder(R.drawable.jm, "1"));
        arrayList.add(new Dataholder(R.drawable.jp, "81"));
        arrayList.add(new Dataholder(R.drawable.jo, "962"));
        // Position 100 shares "7" with position 166, which typed "7" or "007" selects.
        arrayList.add(new Dataholder(R.drawable.kz, "7"));
        arrayList.add(new Dataholder(R.drawable.ke, "254"));
        arrayList.add(new Dataholder(R.drawable.ki, "686"));
        // Position 103 shares "381" with position 180, the one that typed "381" selects.
        arrayList.add(new Dataholder(R.drawable.us, "381"));
        arrayList.add(new Dataholder(R.drawable.kw, "965"));
        arrayList.add(new Dataholder(R.drawable.kg, "996"));
        arrayList.add(new Dataholder(R.drawable.la, "856"));
        arrayList.add(new Dataholder(R.drawable.lv, "371"));
        arrayList.add(new Dataholder(R.drawable.lb, "961"));
        arrayList.add(new Dataholder(R.drawable.ls, "266"));
        arrayList.add(new Dataholder(R.drawable.lr, "231"));
        arrayList.add(new Dataholder(R.drawable.ly, "218"));
        arrayList.add(new Dataholder(R.drawable.li, "423"));
        arrayList.add(new Dataholder(R.drawable.lt, "370"));
        arrayList.add(new Dataholder(R.drawable.lu, "352"));
        arrayList.add(new Dataholder(R.drawable.mo, "853"));
        arrayList.add(new Dataholder(R.drawable.mk, "389"));
        arrayList.add(new Dataholder(R.drawable.mg, "261"));
        arrayList.add(new Dataholder(R.drawable.mw, "265"));
        arrayList.add(new Dataholder(R.drawable.my, "60"));
        arrayList.add(new Dataholder(R.drawable.mv, "960"));
        arrayList.add(new Dataholder(R.drawable.ml, "223"));
        arrayList.add(new Dataholder(R.drawable.mt, "356"));
        arrayList.add(new Dataholder(R.drawable.mh, "692"));
        arrayList.add(new Dataholder(R.drawable.mr, "222"));
        arrayList.add(new Dataholder(R.drawable.mu, "230"));
        arrayList.add(new Dataholder(R.drawable.mx, "52"));
        arrayList.add(new Dataholder(R.drawable.fm, "691"));
        arrayList.add(new Dataholder(R.drawable.md, "373"));
        arrayList.add(new Dataholder(R.drawable.mc, "377"));
        arrayList.add(new Dataholder(R.drawable.mn, "976"));
        arrayList.add(new Dataholder(R.drawable.me, "382"));
        arrayList.add(new Dataholder(R.drawable.ms, "1 664"));
        // Position 133 shares "212" with position 221, the one that typed "212" selects.
        arrayList.add(new Dataholder(R.drawable.ma, "212"));
        arrayList.add(new Dataholder(R.drawable.mz, "258"));
        arrayList.add(new Dataholder(R.drawable.mm, "95"));
        arrayList.add(new Dataholder(R.drawable.na, "264"));
        arrayList.add(new Dataholder(R.drawable.nr, "674"));
        arrayList.add(new Dataholder(R.drawable.np, "977"));
        arrayList.add(new Dataholder(R.drawable.nl, "31"));
        arrayList.add(new Dataholder(R.drawable.nc, "687"));
        arrayList.add(new Dataholder(R.drawable.nz, "64"));
        arrayList.add(new Dataholder(R.drawable.ni, "505"));
        arrayList.add(new Dataholder(R.drawable.ne, "227"));
        arrayList.add(new Dataholder(R.drawable.ng, "234"));
        arrayList.add(new Dataholder(R.drawable.nu, "683"));
        arrayList.add(new Dataholder(R.drawable.nf, "672"));
        arrayList.add(new Dataholder(R.drawable.kp, "850"));
        arrayList.add(new Dataholder(R.drawable.mp, "1 670"));
        arrayList.add(new Dataholder(R.drawable.no, "47"));
        arrayList.add(new Dataholder(R.drawable.om, "968"));
        arrayList.add(new Dataholder(R.drawable.pk, "92"));
        arrayList.add(new Dataholder(R.drawable.pw, "680"));
        arrayList.add(new Dataholder(R.drawable.pa, "507"));
        arrayList.add(new Dataholder(R.drawable.pg, "675"));
        arrayList.add(new Dataholder(R.drawable.py, "595"));
        arrayList.add(new Dataholder(R.drawable.pe, "51"));
        arrayList.add(new Dataholder(R.drawable.ph, "63"));
        arrayList.add(new Dataholder(R.drawable.pn, "870"));
        arrayList.add(new Dataholder(R.drawable.pl, "48"));
        arrayList.add(new Dataholder(R.drawable.pt, "351"));
        arrayList.add(new Dataholder(R.drawable.pr, "1"));
        arrayList.add(new Dataholder(R.drawable.qa, "974"));
        // Position 163; the blank lines after it do not affect numbering, so the next entry is
        // position 164.
        arrayList.add(new Dataholder(R.drawable.cg, "242"));


        arrayList.add(new Dataholder(R.drawable.re, "262"));
        arrayList.add(new Dataholder(R.drawable.ro, "40"));
        arrayList.add(new Dataholder(R.drawable.ru, "7"));
        arrayList.add(new Dataholder(R.drawable.rw, "250"));
        arrayList.add(new Dataholder(R.drawable.bl, "590"));
        arrayList.add(new Dataholder(R.drawable.sh, "290"));
        arrayList.add(new Dataholder(R.drawable.kn, "1"));
        arrayList.add(new Dataholder(R.drawable.lc, "1"));
        arrayList.add(new Dataholder(R.drawable.mf, "1 599"));
        arrayList.add(new Dataholder(R.drawable.us, "508"));
        arrayList.add(new Dataholder(R.drawable.vc, "1"));
        arrayList.add(new Dataholder(R.drawable.ws, "685"));
        arrayList.add(new Dataholder(R.drawable.sm, "378"));
        arrayList.add(new Dataholder(R.drawable.st, "239"));
        arrayList.add(new Dataholder(R.drawable.sa, "966"));
        arrayList.add(new Dataholder(R.drawable.sn, "221"));
        arrayList.add(new Dataholder(R.drawable.rs, "381"));
        arrayList.add(new Dataholder(R.drawable.sc, "248"));
        arrayList.add(new Dataholder(R.drawable.sl, "232"));
        arrayList.add(new Dataholder(R.drawable.sg, "65"));
        arrayList.add(new Dataholder(R.drawable.sk, "421"));
        arrayList.add(new Dataholder(R.drawable.si, "386"));
        arrayList.add(new Dataholder(R.drawable.sb, "677"));
        arrayList.add(new Dataholder(R.drawable.so, "252"));
        arrayList.add(new Dataholder(R.drawable.za, "27"));
        arrayList.add(new Dataholder(R.drawable.kr, "82"));
        arrayList.add(new Dataholder(R.drawable.ss, "211"));
        arrayList.add(new Dataholder(R.drawable.es, "34"));
        arrayList.add(new Dataholder(R.drawable.lk, "94"));
        arrayList.add(new Dataholder(R.drawable.sd, "249"));
        arrayList.add(new Dataholder(R.drawable.sr, "597"));
        arrayList.add(new Dataholder(R.drawable.sz, "268"));
        arrayList.add(new Dataholder(R.drawable.se, "46"));
        arrayList.add(new Dataholder(R.drawable.ch, "41"));
        arrayList.add(new Dataholder(R.drawable.sy, "963"));
        arrayList.add(new Dataholder(R.drawable.tw, "886"));
        arrayList.add(new Dataholder(R.drawable.tj, "992"));
        arrayList.add(new Dataholder(R.drawable.tz, "255"));
        arrayList.add(new Dataholder(R.drawable.th, "66"));
        arrayList.add(new Dataholder(R.drawable.tg, "228"));
        arrayList.add(new Dataholder(R.drawable.tk, "690"));
        arrayList.add(new Dataholder(R.drawable.tt, "1"));
        arrayList.add(new Dataholder(R.drawable.tn, "216"));
        arrayList.add(new Dataholder(R.drawable.tr, "90"));
        arrayList.add(new Dataholder(R.drawable.tm, "993"));
        arrayList.add(new Dataholder(R.drawable.tv, "688"));
        arrayList.add(new Dataholder(R.drawable.ug, "256"));
        arrayList.add(new Dataholder(R.drawable.ua, "380"));
        arrayList.add(new Dataholder(R.drawable.ae, "971"));
        arrayList.add(new Dataholder(R.drawable.gb, "44"));
        arrayList.add(new Dataholder(R.drawable.us, "1"));
        arrayList.add(new Dataholder(R.drawable.uy, "598"));
        arrayList.add(new Dataholder(R.drawable.uz, "998"));
        arrayList.add(new Dataholder(R.drawable.vu, "678"));
        arrayList.add(new Dataholder(R.drawable.va, "39"));
        arrayList.add(new Dataholder(R.drawable.ve, "58"));
        arrayList.add(new Dataholder(R.drawable.vn, "84"));
        arrayList.add(new Dataholder(R.drawable.ma, "212"));
        arrayList.add(new Dataholder(R.drawable.ye, "967"));
        arrayList.add(new Dataholder(R.drawable.zm, "260"));
        // Position 224, the last entry; the watcher's final block selects it for "263" or "00263".
        arrayList.add(new Dataholder(R.drawable.zw, "263"));


        // Code field that the spinner listener writes into and the watcher reads from; final
        // because both anonymous listeners capture it.
        final EditText editText = findViewById(R.id.editText);

        //Initializing the spinner adapter
        CustomSpinner customSpinner = new CustomSpinner(FirstDActivity.this,
                arrayList);

        // The listener is attached after the adapter and still receives the initial position-0
        // selection, because the spinner reports selections after layout rather than inside
        // setAdapter.
        sp.setAdapter(customSpinner);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs for user picks and for each watcher setSelection that changes the position. In
            // the second case the text is replaced by the entry's stored code, so typing "0044" is
            // rewritten to "44" once the spinner moves to position 213.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires the TextWatcher below, which keeps the picked entry
                // because its code is the new text. The spinner also reports its first selection,
                // so this field starts as "93".
                editText.setText(arrayList.get(position).Ccode);
            }

            // Empty, so if the spinner reports no selection the code field keeps its last text.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Maps text typed into the code field back to a spinner position. Together with the
        // spinner listener it keeps the two in step in both directions, and the early return in
        // onTextChanged stops them from feeding back into each other.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Compares the whole current text, never a prefix, so nothing changes until a complete
            // code is typed: "4" matches no block while "44" does. Every block below is a separate
            // if with no else, so all are tested, and when several match, the one furthest down
            // wins.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The code of the selected entry keeps that entry, so a country picked in the
                // spinner stays selected when later entries share its code.
                if (arrayList.get(sp.getSelectedItemPosition()).Ccode.equals(s.toString())) {
                    // Without this return, the listener's own setText would rerun the chain and
                    // move a deliberately picked shared-code entry, such as position 14 with "1",
                    // to the last entry with that code.
                    return;
                }
                // Each block accepts the code as stored and the same code prefixed with 00, and
                // selects the list position where that code was added.
                if (s.toString().equals("93") || s.toString().equals("0093")) {
                    sp.setSelection(0);
                }
                if (s.toString().equals("355") || s.toString().equals("00355")) {
                    sp.setSelection(1);
                }
                if (s.toString().equals("213") || s.toString().equals("00213")) {
                    sp.setSelection(2);
                }
                // Codes stored with an inner space match only with that space, as "1 684" or "001
                // 684"; "1684" matches nothing.
                if (s.toString().equals("1 684") || s.toString().equals("001 684")) {
                    sp.setSelection(3);
                }
                if (s.toString().equals("376") || s.toString().equals("00376")) {
                    sp.setSelection(4);
                }
                if (s.toString().equals("244") || s.toString().equals("00244")) {
                    sp.setSelection(5);
                }
                if (s.toString().equals("1 264") || s.toString().equals("001 264")) {
                    sp.setSelection(6);
                }
                // First of two "672" blocks; the later block for position 146 overrides this one
                // whenever both match.
                if (s.toString().equals("672") || s.toString().equals("00672")) {
                    sp.setSelection(7);
                }
                if (s.toString().equals("54") || s.toString().equals("0054")) {
                    sp.setSelection(8);
                }
                if (s.toString().equals("374") || s.toString().equals("00374")) {
                    sp.setSelection(9);
                }
                if (s.toString().equals("297") || s.toString().equals("00297")) {
                    sp.setSelection(10);
                }
                if (s.toString().equals("61") || s.toString().equals("0061")) {
                    sp.setSelection(11);
                }
                if (s.toString().equals("43") || s.toString().equals("0043")) {
                    sp.setSelection(12);
                }
                if (s.toString().equals("994") || s.toString().equals("00994")) {
                    sp.setSelection(13);
                }
                // First of thirteen "1" blocks; each later one calls setSelection again, so the
                // final selection is the block for position 214.
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(14);
                }
                if (s.toString().equals("973") || s.toString().equals("00973")) {
                    sp.setSelection(15);
                }
                if (s.toString().equals("880") || s.toString().equals("00880")) {
                    sp.setSelection(16);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(17);
                }
                if (s.toString().equals("375") || s.toString().equals("00375")) {
                    sp.setSelection(18);
                }
                if (s.toString().equals("32") || s.toString().equals("0032")) {
                    sp.setSelection(19);
                }
                if (s.toString().equals("501") || s.toString().equals("00501")) {
                    sp.setSelection(20);
                }
                if (s.toString().equals("229") || s.toString().equals("00229")) {
                    sp.setSelection(21);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(22);
                }
                if (s.toString().equals("975") || s.toString().equals("00975")) {
                    sp.setSelection(23);
                }
                if (s.toString().equals("591") || s.toString().equals("00591")) {
                    sp.setSelection(24);
                }
                if (s.toString().equals("387") || s.toString().equals("00387")) {
                    sp.setSelection(25);
                }
                if (s.toString().equals("267") || s.toString().equals("00267")) {
                    sp.setSelection(26);
                }
                if (s.toString().equals("55") || s.toString().equals("0055")) {
                    sp.setSelection(27);
                }
                if (s.toString().equals("1 284") || s.toString().equals("001 284")) {
                    sp.setSelection(28);
                }
                if (s.toString().equals("673") || s.toString().equals("00673")) {
                    sp.setSelection(29);
                }
                if (s.toString().equals("359") || s.toString().equals("00359")) {
                    sp.setSelection(30);
                }
                if (s.toString().equals("226") || s.toString().equals("00226")) {
                    sp.setSelection(31);
                }
                if (s.toString().equals("257") || s.toString().equals("00257")) {
                    sp.setSelection(32);
                }
                if (s.toString().equals("855") || s.toString().equals("00855")) {
                    sp.setSelection(33);
                }
                if (s.toString().equals("237") || s.toString().equals("00237")) {
                    sp.setSelection(34);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(35);
                }
                if (s.toString().equals("238") || s.toString().equals("00238")) {
                    sp.setSelection(36);
                }
                if (s.toString().equals("001-345") || s.toString().equals("001-345")) {
                    sp.setSelection(37);
                }
                if (s.toString().equals("236") || s.toString().equals("00236")) {
                    sp.setSelection(38);
                }
                if (s.toString().equals("56") || s.toString().equals("0056")) {
                    sp.setSelection(39);
                }
                if (s.toString().equals("86") || s.toString().equals("0086")) {
                    sp.setSelection(40);
                }
                if (s.toString().equals("57") || s.toString().equals("0057")) {
                    sp.setSelection(41);
                }
                if (s.toString().equals("269") || s.toString().equals("00269")) {
                    sp.setSelection(42);
                }
                if (s.toString().equals("682") || s.toString().equals("00682")) {
                    sp.setSelection(43);
                }
                if (s.toString().equals("506") || s.toString().equals("00506")) {
                    sp.setSelection(44);
                }
                if (s.toString().equals("385") || s.toString().equals("00385")) {
                    sp.setSelection(45);
                }
                if (s.toString().equals("53") || s.toString().equals("0053")) {
                    sp.setSelection(46);
                }
                if (s.toString().equals("599") || s.toString().equals("00599")) {
                    sp.setSelection(47);
                }
                if (s.toString().equals("357") || s.toString().equals("00357")) {
                    sp.setSelection(48);
                }
                if (s.toString().equals("420") || s.toString().equals("00420")) {
                    sp.setSelection(49);
                }
                if (s.toString().equals("243") || s.toString().equals("00243")) {
                    sp.setSelection(50);
                }
                if (s.toString().equals("45") || s.toString().equals("0045")) {
                    sp.setSelection(51);
                }
                if (s.toString().equals("253") || s.toString().equals("00253")) {
                    sp.setSelection(52);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(53);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(54);
                }
                if (s.toString().equals("670") || s.toString().equals("00670")) {
                    sp.setSelection(55);
                }
                if (s.toString().equals("593") || s.toString().equals("00593")) {
                    sp.setSelection(56);
                }
                if (s.toString().equals("20") || s.toString().equals("0020")) {
                    sp.setSelection(57);
                }
                if (s.toString().equals("503") || s.toString().equals("00503")) {
                    sp.setSelection(58);
                }
                if (s.toString().equals("240") || s.toString().equals("00240")) {
                    sp.setSelection(59);
                }
                if (s.toString().equals("291") || s.toString().equals("00291")) {
                    sp.setSelection(60);
                }
                if (s.toString().equals("372") || s.toString().equals("00372")) {
                    sp.setSelection(61);
                }
                if (s.toString().equals("251") || s.toString().equals("00251")) {
                    sp.setSelection(62);
                }
                if (s.toString().equals("500") || s.toString().equals("00500")) {
                    sp.setSelection(63);
                }
                if (s.toString().equals("298") || s.toString().equals("00298")) {
                    sp.setSelection(64);
                }
                if (s.toString().equals("679") || s.toString().equals("00679")) {
                    sp.setSelection(65);
                }
                if (s.toString().equals("358") || s.toString().equals("00358")) {
                    sp.setSelection(66);
                }
                if (s.toString().equals("33") || s.toString().equals("0033")) {
                    sp.setSelection(67);
                }
                if (s.toString().equals("689") || s.toString().equals("00689")) {
                    sp.setSelection(68);
                }
                if (s.toString().equals("241") || s.toString().equals("00241")) {
                    sp.setSelection(69);
                }
                if (s.toString().equals("220") || s.toString().equals("00220")) {
                    sp.setSelection(70);
                }
                if (s.toString().equals("995") || s.toString().equals("00995")) {
                    sp.setSelection(71);
                }
                if (s.toString().equals("49") || s.toString().equals("0049")) {
                    sp.setSelection(72);
                }
                if (s.toString().equals("233") || s.toString().equals("00233")) {
                    sp.setSelection(73);
                }
                if (s.toString().equals("350") || s.toString().equals("00350")) {
                    sp.setSelection(74);
                }
                if (s.toString().equals("30") || s.toString().equals("0030")) {
                    sp.setSelection(75);
                }
                if (s.toString().equals("299") || s.toString().equals("00299")) {
                    sp.setSelection(76);
                }
                // Overridden by the later "590" block for position 168.
                if (s.toString().equals("590") || s.toString().equals("00590")) {
                    sp.setSelection(77);
                }
                if (s.toString().equals("1 671") || s.toString().equals("001 671")) {
                    sp.setSelection(78);
                }
                if (s.toString().equals("502") || s.toString().equals("00502")) {
                    sp.setSelection(79);
                }
                if (s.toString().equals("224") || s.toString().equals("00224")) {
                    sp.setSelection(80);
                }
                if (s.toString().equals("245") || s.toString().equals("00245")) {
                    sp.setSelection(81);
                }
                if (s.toString().equals("592") || s.toString().equals("00592")) {
                    sp.setSelection(82);
                }
                if (s.toString().equals("509") || s.toString().equals("00509")) {
                    sp.setSelection(83);
                }
                if (s.toString().equals("504") || s.toString().equals("00504")) {
                    sp.setSelection(84);
                }
                if (s.toString().equals("852") || s.toString().equals("00852")) {
                    sp.setSelection(85);
                }
                if (s.toString().equals("36") || s.toString().equals("0036")) {
                    sp.setSelection(86);
                }
                if (s.toString().equals("354") || s.toString().equals("00354")) {
                    sp.setSelection(87);
                }
                if (s.toString().equals("91") || s.toString().equals("0091")) {
                    sp.setSelection(88);
                }
                if (s.toString().equals("62") || s.toString().equals("0062")) {
                    sp.setSelection(89);
                }
                if (s.toString().equals("98") || s.toString().equals("0098")) {
                    sp.setSelection(90);
                }
                if (s.toString().equals("964") || s.toString().equals("00964")) {
                    sp.setSelection(91);
                }
                if (s.toString().equals("353") || s.toString().equals("00353")) {
                    sp.setSelection(92);
                }
                // Overridden by the later "44" block for position 213 whenever this one matches.
                if (s.toString().equals("44") || s.toString().equals("0044")) {
                    sp.setSelection(93);
                }
                if (s.toString().equals("972") || s.toString().equals("00972")) {
                    sp.setSelection(94);
                }
                // Overridden by the later "39" block for position 218.
                if (s.toString().equals("39") || s.toString().equals("0039")) {
                    sp.setSelection(95);
                }
                if (s.toString().equals("225") || s.toString().equals("00225")) {
                    sp.setSelection(96);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(97);
                }
                if (s.toString().equals("81") || s.toString().equals("0081")) {
                    sp.setSelection(98);
                }
                if (s.toString().equals("962") || s.toString().equals("00962")) {
                    sp.setSelection(99);
                }
                // Overridden by the later "7" block for position 166.
                if (s.toString().equals("7") || s.toString().equals("007")) {
                    sp.setSelection(100);
                }
                if (s.toString().equals("254") || s.toString().equals("00254")) {
                    sp.setSelection(101);
                }
                if (s.toString().equals("686") || s.toString().equals("00686")) {
                    sp.setSelection(102);
                }
                // Overridden by the later "381" block for position 180.
                if (s.toString().equals("381") || s.toString().equals("00381")) {
                    sp.setSelection(103);
                }
                if (s.toString().equals("965") || s.toString().equals("00965")) {
                    sp.setSelection(104);
                }
                if (s.toString().equals("996") || s.toString().equals("00996")) {
                    sp.setSelection(105);
                }
                if (s.toString().equals("856") || s.toString().equals("00856")) {
                    sp.setSelection(106);
                }
                if (s.toString().equals("371") || s.toString().equals("00371")) {
                    sp.setSelection(107);
                }
                if (s.toString().equals("961") || s.toString().equals("00961")) {
                    sp.setSelection(108);
                }
                if (s.toString().equals("266") || s.toString().equals("00266")) {
                    sp.setSelection(109);
                }
                if (s.toString().equals("231") || s.toString().equals("00231")) {
                    sp.setSelection(110);
                }
                if (s.toString().equals("218") || s.toString().equals("00218")) {
                    sp.setSelection(111);
                }
                if (s.toString().equals("423") || s.toString().equals("00423")) {
                    sp.setSelection(112);
                }
                if (s.toString().equals("370") || s.toString().equals("00370")) {
                    sp.setSelection(113);
                }
                if (s.toString().equals("352") || s.toString().equals("00352")) {
                    sp.setSelection(114);
                }
                if (s.toString().equals("853") || s.toString().equals("00853")) {
                    sp.setSelection(115);
                }
                if (s.toString().equals("389") || s.toString().equals("00389")) {
                    sp.setSelection(116);
                }
                if (s.toString().equals("261") || s.toString().equals("00261")) {
                    sp.setSelection(117);
                }
                if (s.toString().equals("265") || s.toString().equals("00265")) {
                    sp.setSelection(118);
                }
                if (s.toString().equals("60") || s.toString().equals("0060")) {
                    sp.setSelection(119);
                }
                if (s.toString().equals("960") || s.toString().equals("00960")) {
                    sp.setSelection(120);
                }
                if (s.toString().equals("223") || s.toString().equals("00223")) {
                    sp.setSelection(121);
                }
                if (s.toString().equals("356") || s.toString().equals("00356")) {
                    sp.setSelection(122);
                }
                if (s.toString().equals("692") || s.toString().equals("00692")) {
                    sp.setSelection(123);
                }
                if (s.toString().equals("222") || s.toString().equals("00222")) {
                    sp.setSelection(124);
                }
                if (s.toString().equals("230") || s.toString().equals("00230")) {
                    sp.setSelection(125);
                }
                if (s.toString().equals("52") || s.toString().equals("0052")) {
                    sp.setSelection(126);
                }
                if (s.toString().equals("691") || s.toString().equals("00691")) {
                    sp.setSelection(127);
                }
                if (s.toString().equals("373") || s.toString().equals("00373")) {
                    sp.setSelection(128);
                }
                if (s.toString().equals("377") || s.toString().equals("00377")) {
                    sp.setSelection(129);
                }
                if (s.toString().equals("976") || s.toString().equals("00976")) {
                    sp.setSelection(130);
                }
                if (s.toString().equals("382") || s.toString().equals("00382")) {
                    sp.setSelection(131);
                }
                if (s.toString().equals("1 664") || s.toString().equals("001 664")) {
                    sp.setSelection(132);
                }
                // Overridden by the later "212" block for position 221.
                if (s.toString().equals("212") || s.toString().equals("00212")) {
                    sp.setSelection(133);
                }
                if (s.toString().equals("258") || s.toString().equals("00258")) {
                    sp.setSelection(134);
                }
                if (s.toString().equals("95") || s.toString().equals("0095")) {
                    sp.setSelection(135);
                }
                if (s.toString().equals("264") || s.toString().equals("00264")) {
                    sp.setSelection(136);
                }
                if (s.toString().equals("674") || s.toString().equals("00674")) {
                    sp.setSelection(137);
                }
                if (s.toString().equals("977") || s.toString().equals("00977")) {
                    sp.setSelection(138);
                }
                if (s.toString().equals("31") || s.toString().equals("0031")) {
                    sp.setSelection(139);
                }
                if (s.toString().equals("687") || s.toString().equals("00687")) {
                    sp.setSelection(140);
                }
                if (s.toString().equals("64") || s.toString().equals("0064")) {
                    sp.setSelection(141);
                }
                if (s.toString().equals("505") || s.toString().equals("00505")) {
                    sp.setSelection(142);
                }
                if (s.toString().equals("227") || s.toString().equals("00227")) {
                    sp.setSelection(143);
                }
                if (s.toString().equals("234") || s.toString().equals("00234")) {
                    sp.setSelection(144);
                }
                if (s.toString().equals("683") || s.toString().equals("00683")) {
                    sp.setSelection(145);
                }
                // Last "672" block, so typed "672" or "00672" settles on position 146.
                if (s.toString().equals("672") || s.toString().equals("00672")) {
                    sp.setSelection(146);
                }
                if (s.toString().equals("850") || s.toString().equals("00850")) {
                    sp.setSelection(147);
                }
                if (s.toString().equals("1 670") || s.toString().equals("001 670")) {
                    sp.setSelection(148);
                }
                if (s.toString().equals("47") || s.toString().equals("0047")) {
                    sp.setSelection(149);
                }
                if (s.toString().equals("968") || s.toString().equals("00968")) {
                    sp.setSelection(150);
                }
                if (s.toString().equals("92") || s.toString().equals("0092")) {
                    sp.setSelection(151);
                }
                if (s.toString().equals("680") || s.toString().equals("00680")) {
                    sp.setSelection(152);
                }
                if (s.toString().equals("507") || s.toString().equals("00507")) {
                    sp.setSelection(153);
                }
                if (s.toString().equals("675") || s.toString().equals("00675")) {
                    sp.setSelection(154);
                }
                if (s.toString().equals("595") || s.toString().equals("00595")) {
                    sp.setSelection(155);
                }
                if (s.toString().equals("51") || s.toString().equals("0051")) {
                    sp.setSelection(156);
                }
                if (s.toString().equals("63") || s.toString().equals("0063")) {
                    sp.setSelection(157);
                }
                if (s.toString().equals("870") || s.toString().equals("00870")) {
                    sp.setSelection(158);
                }
                if (s.toString().equals("48") || s.toString().equals("0048")) {
                    sp.setSelection(159);
                }
                if (s.toString().equals("351") || s.toString().equals("00351")) {
                    sp.setSelection(160);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(161);
                }
                if (s.toString().equals("974") || s.toString().equals("00974")) {
                    sp.setSelection(162);
                }
                if (s.toString().equals("242") || s.toString().equals("00242")) {
                    sp.setSelection(163);
                }
                if (s.toString().equals("262") || s.toString().equals("00262")) {
                    sp.setSelection(164);
                }
                if (s.toString().equals("40") || s.toString().equals("0040")) {
                    sp.setSelection(165);
                }
                // Later of the two "7" blocks, so "7" or "007" settles here on position 166.
                if (s.toString().equals("7") || s.toString().equals("007")) {
                    sp.setSelection(166);
                }
                if (s.toString().equals("250") || s.toString().equals("00250")) {
                    sp.setSelection(167);
                }
                if (s.toString().equals("590") || s.toString().equals("00590")) {
                    sp.setSelection(168);
                }
                if (s.toString().equals("290") || s.toString().equals("00290")) {
                    sp.setSelection(169);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(170);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(171);
                }
                if (s.toString().equals("1 599") || s.toString().equals("001 599")) {
                    sp.setSelection(172);
                }
                if (s.toString().equals("508") || s.toString().equals("00508")) {
                    sp.setSelection(173);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(174);
                }
                if (s.toString().equals("685") || s.toString().equals("00685")) {
                    sp.setSelection(175);
                }
                if (s.toString().equals("378") || s.toString().equals("00378")) {
                    sp.setSelection(176);
                }
                if (s.toString().equals("239") || s.toString().equals("00239")) {
                    sp.setSelection(177);
                }
                if (s.toString().equals("966") || s.toString().equals("00966")) {
                    sp.setSelection(178);
                }
                if (s.toString().equals("221") || s.toString().equals("00221")) {
                    sp.setSelection(179);
                }
                if (s.toString().equals("381") || s.toString().equals("00381")) {
                    sp.setSelection(180);
                }
                if (s.toString().equals("248") || s.toString().equals("00248")) {
                    sp.setSelection(181);
                }
                if (s.toString().equals("232") || s.toString().equals("00232")) {
                    sp.setSelection(182);
                }
                if (s.toString().equals("65") || s.toString().equals("0065")) {
                    sp.setSelection(183);
                }
                if (s.toString().equals("421") || s.toString().equals("00421")) {
                    sp.setSelection(184);
                }
                if (s.toString().equals("386") || s.toString().equals("00386")) {
                    sp.setSelection(185);
                }
                if (s.toString().equals("677") || s.toString().equals("00677")) {
                    sp.setSelection(186);
                }
                if (s.toString().equals("252") || s.toString().equals("00252")) {
                    sp.setSelection(187);
                }
                if (s.toString().equals("27") || s.toString().equals("0027")) {
                    sp.setSelection(188);
                }
                if (s.toString().equals("82") || s.toString().equals("0082")) {
                    sp.setSelection(189);
                }
                if (s.toString().equals("211") || s.toString().equals("00211")) {
                    sp.setSelection(190);
                }
                if (s.toString().equals("34") || s.toString().equals("0034")) {
                    sp.setSelection(191);
                }
                if (s.toString().equals("94") || s.toString().equals("0094")) {
                    sp.setSelection(192);
                }
                if (s.toString().equals("249") || s.toString().equals("00249")) {
                    sp.setSelection(193);
                }
                if (s.toString().equals("597") || s.toString().equals("00597")) {
                    sp.setSelection(194);
                }
                if (s.toString().equals("268") || s.toString().equals("00268")) {
                    sp.setSelection(195);
                }
                if (s.toString().equals("46") || s.toString().equals("0046")) {
                    sp.setSelection(196);
                }
                if (s.toString().equals("41") || s.toString().equals("0041")) {
                    sp.setSelection(197);
                }
                if (s.toString().equals("963") || s.toString().equals("00963")) {
                    sp.setSelection(198);
                }
                if (s.toString().equals("886") || s.toString().equals("00886")) {
                    sp.setSelection(199);
                }
                if (s.toString().equals("992") || s.toString().equals("00992")) {
                    sp.setSelection(200);
                }
                if (s.toString().equals("255") || s.toString().equals("00255")) {
                    sp.setSelection(201);
                }
                if (s.toString().equals("66") || s.toString().equals("0066")) {
                    sp.setSelection(202);
                }
                if (s.toString().equals("228") || s.toString().equals("00228")) {
                    sp.setSelection(203);
                }
                if (s.toString().equals("690") || s.toString().equals("00690")) {
                    sp.setSelection(204);
                }
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(205);
                }
                if (s.toString().equals("216") || s.toString().equals("00216")) {
                    sp.setSelection(206);
                }
                if (s.toString().equals("90") || s.toString().equals("0090")) {
                    sp.setSelection(207);
                }
                if (s.toString().equals("993") || s.toString().equals("00993")) {
                    sp.setSelection(208);
                }
                if (s.toString().equals("688") || s.toString().equals("00688")) {
                    sp.setSelection(209);
                }
                if (s.toString().equals("256") || s.toString().equals("00256")) {
                    sp.setSelection(210);
                }
                if (s.toString().equals("380") || s.toString().equals("00380")) {
                    sp.setSelection(211);
                }
                if (s.toString().equals("971") || s.toString().equals("00971")) {
                    sp.setSelection(212);
                }
                // Later "44" block; setSelection(213) here overrides the earlier move to position
                // 93.
                if (s.toString().equals("44") || s.toString().equals("0044")) {
                    sp.setSelection(213);
                }
                // Last "1" block: whenever the early return did not apply, "1" or "001" settles on
                // position 214.
                if (s.toString().equals("1") || s.toString().equals("001")) {
                    sp.setSelection(214);
                }
                if (s.toString().equals("598") || s.toString().equals("00598")) {
                    sp.setSelection(215);
                }
                if (s.toString().equals("998") || s.toString().equals("00998")) {
                    sp.setSelection(216);
                }
                if (s.toString().equals("678") || s.toString().equals("00678")) {
                    sp.setSelection(217);
                }
                if (s.toString().equals("39") || s.toString().equals("0039")) {
                    sp.setSelection(218);
                }
                if (s.toString().equals("58") || s.toString().equals("0058")) {
                    sp.setSelection(219);
                }
                if (s.toString().equals("84") || s.toString().equals("0084")) {
                    sp.setSelection(220);
                }
                if (s.toString().equals("212") || s.toString().equals("00212")) {
                    sp.setSelection(221);
                }
                if (s.toString().equals("967") || s.toString().equals("00967")) {
                    sp.setSelection(222);
                }
                if (s.toString().equals("260") || s.toString().equals("00260")) {
                    sp.setSelection(223);
                }
                // Final block; text that matches no block at all leaves the spinner where it was.
                if (s.toString().equals("263") || s.toString().equals("00263")) {
                    sp.setSelection(224);
                }
            }

            // Empty because all matching happens in onTextChanged, which already sees the full new
            // text.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Progress bar driven by the confirm countdown; final so the timer callbacks can set its
        // progress and visibility.
        final ProgressBar pr2 = findViewById(R.id.progressBar2);
        // Each tap runs the full confirm sequence: lock the button, count for two seconds, then
        // either move on with a new code or report an invalid number.
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabling and hiding the button first stops a second tap from starting a
                // parallel countdown while this one runs.
                confirm_btn.setEnabled(false);
                pr2.setVisibility(View.VISIBLE);
                confirm_btn.setVisibility(View.GONE);

                // A one-element array, because the anonymous timer can only capture effectively
                // final locals; its slot is the mutable tick counter, reset to 0 on every tap.
                final int[] status = {0};
                // 2000 ms in 20 ms steps gives roughly a hundred ticks, so status counts up to
                // about 99, and the bar fills over two seconds if its maximum is the ProgressBar
                // default of 100.
                confirmTimer = new CountDownTimer(2000, 20) {
                    @Override
                    public void onTick(long l) {
                        // Progress is set before the increment, so the first tick shows 0.
                        pr2.setProgress(status[0]);
                        status[0]++;
                    }
                    // Runs once when the two seconds are up, on the main thread that created the
                    // timer, so it can touch views directly.
                    @Override
                    public void onFinish() {
                        // More than six characters passes, counting any spaces or symbols:
                        // "5551234" (7) goes on, while "555123" (6) is rejected.
                        if(number_p.getText().length() > 6) {
                            // The code is posted in the notification before the next screen opens,
                            // and the same string travels to that screen as the extra, so both
                            // show the same digits.
                            String code = createNotification();
                            goTo(code);
                            // This screen stays on the back stack, so it is reset for a return.
                            confirm_btn.setVisibility(View.VISIBLE);
                            confirm_btn.setEnabled(true);
                            pr2.setVisibility(View.GONE);
                        }else{
                            // Restoring the button lets the user correct the number and tap again,
                            // which starts a new countdown from 0.
                            confirm_btn.setVisibility(View.VISIBLE);
                            confirm_btn.setEnabled(true);
                            // Uses the application context; the toast is the only feedback for a
                            // number that is too short.
                            Toast.makeText(getApplicationContext(),"Invalid number",Toast.LENGTH_SHORT).show();
                            }

                    }

                }.start();
            }
        });
        // Called after setContentView because it looks up the pub1 view; it also starts the banner
        // download.
        setMeyAd();

        // Built with this activity after the image link is wired, then asked to load with the flag
        // false.
        meyAd = new MeyAd(this);
        meyAd.loadAds(false);
    }

    /**
     * Runs each time the screen becomes visible, including returns from SecondDActivity, so a new
     * DataWts replaces the previous one and its dataListener is started again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        dataWts = new DataWts(this);
        dataWts.dataListener();
    }

    /**
     * A confirm still counting when the screen goes away neither posts a code nor opens the next
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the confirm button was never tapped, so the check avoids a
        // NullPointerException on that path.
        if (confirmTimer != null) {
            confirmTimer.cancel();
        }
    }

    /**
     * Starts SecondDActivity on top of this one, which stays in the back stack; the code goes
     * under the key "code_v", the key both screens have to agree on.
     */
    private void goTo(String code){
        intent = new Intent(FirstDActivity.this,SecondDActivity.class);
        intent.putExtra("code_v",code);
        startActivity(intent);
    }

    /**
     * Wires the pub1 image. A tap opens the store listing whose id comes from meryHandler, and the
     * view's image is replaced with meryFolder/meryImage.png once it is downloaded and decodes.
     */
    private void setMeyAd(){
        pub = findViewById(R.id.pub1);
        meryHandler = new MeryHandler(this);
        mStorageReference = FirebaseStorage.getInstance().getReference().child
                ("meryFolder/meryImage.png");
        pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first. When no app can handle it, startActivity throws
                // ActivityNotFoundException, and the catch opens the same listing as an https link
                // in a browser.
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + meryHandler.getString("mery4"))));
                }catch (Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                            meryHandler.getString("mery4"))));
                }

            }
        });

        try{
            // Creates a fresh file in the default temporary directory on every onCreate; the name
            // ends in "png" without a dot, which does not matter because decodeFile reads the
            // content, not the extension.
            final File bannerFile = File.createTempFile("Merrybnr", "png");
            // Only success is handled: after a failed download no listener runs, and the view
            // keeps whatever image the layout gave it.
            mStorageReference.getFile(bannerFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // decodeFile returns null when the file is not a decodable image, and the
                    // check leaves the view unchanged in that case.
                    Bitmap bitmap = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
                    if (bitmap != null){
                        pub.setImageBitmap(bitmap);
                    }
                }
            });

        }catch (Exception e){
            // Reached when the temporary file cannot be created or the download cannot be started;
            // the click handler set above still works either way.
            e.printStackTrace();
        }

    }

    /**
     * Generates the code, posts it as a notification and returns it; it finishes posting before
     * goTo runs, so the user sees the same digits the next screen receives.
     */
    private String createNotification(){
        // Each part is a whole number from 100 to 999 after rounding myRandom's tenths, so it
        // always has three digits; for example 482.0 and 915.3 round to 482 and 915.
        String aco = String.valueOf(Math.round(myRandom(100,999)));
        String aco2 = String.valueOf(Math.round(myRandom(100,999)));
        // Concatenated without a separator, so 482 and 915 give "482915", always six digits.
        String activationCode = aco + aco2;
        // Must run before notify: on API 26 and above, a notification naming a channel that was
        // never created is not shown.
        createNotificationChannel();
        // The application context keeps the builder from holding this activity; the channel id
        // must equal the one just registered.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),CHANNEL_ID);

        // A small icon is required; Android rejects a notification built without one.
        builder.setSmallIcon(R.drawable.msg_info);
        builder.setContentTitle("Confirmation Number");
        // The text shows the two halves with " - " between them, as "482 - 915", while the
        // returned code is "482915".
        builder.setContentText("Your activation code is: " +aco + " - " +aco2);
        // The default priority only takes effect below API 26, where channels don't exist and the
        // builder's priority is used instead.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // Issue the notification

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        // notify returns right away, and the code is returned to onFinish whether or not the
        // system shows the notification, for example when notifications are turned off for the
        // app.
        notificationManagerCompat.notify(NOTIFICATION_ID,builder.build());


        return activationCode;
    }


}
