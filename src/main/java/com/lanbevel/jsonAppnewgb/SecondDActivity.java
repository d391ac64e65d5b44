/*
 * Runs two timers. A 60-second timeout returns to FirstDActivity. Once the typed text equals the
 * expected code, a random wait of 2.0 to 5.4 s under a progress bar is followed by ThirdDActivity.
 * A banner image opens a store page for the package id stored under "mery4". Its picture is
 * downloaded from Firebase Storage into a temp file and decoded into the view on success. onStart
 * builds a new DataWts and calls dataListener each time the screen becomes visible.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbevel.jsonAppnewgb.GbHandler.DataWts;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import java.io.File;
import java.util.Random;

/**
 * Code entry screen: the expected code arrives in the "code_v" intent extra, and the user has 60 s
 * to type it before being sent back to FirstDActivity for a new one.
 */
public class SecondDActivity extends AppCompatActivity {
    /**
     * Banner view, set in setMeyAd and used again by the download callback.
     */
    ImageView pub;
    Intent intent;
    /**
     * Points at meryFolder/meryImage.png in the default storage bucket; assigned in setMeyAd.
     */
    StorageReference mStorageReference;
    MeryHandler meryHandler;
    MeyAd meyAd;
    DataWts dataWts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_d);
        final EditText code_v = findViewById(R.id.code_v);
        final TextView txt_counter = findViewById(R.id.timer_counter);
           // Starts at once. The counter shows whole seconds left followed by ":00", so 42 500 ms
           // left shows "42:00". On finish it opens FirstDActivity without finishing this screen.
           final CountDownTimer timeoutTimer = new CountDownTimer(60000,1000) {
               @Override
               public void onTick(long millisUntilFinished) {
                   txt_counter.setText(millisUntilFinished/1000 +":"+"00");
               }

               @Override
               public void onFinish() {
                   Intent intent = new Intent(SecondDActivity.this, FirstDActivity.class);
                   startActivity(intent);
               }
           }.start();

           // Declared final so the anonymous TextWatcher can reach them.
           final ProgressBar pr3 = findViewById(R.id.progressBar3);
           final Button confirmc = findViewById(R.id.confirm_c);

        code_v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit against the whole field text, so the match fires as soon
                // as it equals the extra exactly. If the extra is absent, expectedCode is null and
                // equals never matches.
                String expectedCode = getIntent().getStringExtra("code_v");
                if (s.toString().equals(expectedCode)){

                    // Stop the timeout first so it cannot open FirstDActivity during the delay
                    // below.
                    timeoutTimer.cancel();

                    // Disabling the field stops further typing, so a later edit cannot start a
                    // second wait.
                    code_v.setEnabled(false);
                    pr3.setVisibility(View.VISIBLE);
                    confirmc.setVisibility(View.GONE);
                    Random random = new Random();
                    // nextInt(3400) yields 0 to 3399, so the wait runs from 2 000 to 5 399 ms; a
                    // draw of 1 200 gives 3 200 ms.
                    int waitTime = random.nextInt(3400) + 2000;

                    // The ticks are ignored; only the end of the wait matters.
                    new CountDownTimer(waitTime,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            intent = new Intent(SecondDActivity.this, ThirdDActivity.class);

                            startActivity(intent);
                            timeoutTimer.cancel();
                        }
                    }.start();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setMeyAd();
        meyAd = new MeyAd(this);
        meyAd.loadAds(false);


    }

    /**
     * Wires the banner. A tap opens the store details page for the id under "mery4", trying the
     * market: scheme first and falling back to https when no app handles it. The picture is then
     * fetched in the background, so the layout image shows until the download succeeds.
     */
    private void setMeyAd() {
        pub = findViewById(R.id.pub1);
        meryHandler = new MeryHandler(this);
        mStorageReference = FirebaseStorage.getInstance().getReference().child("meryFolder/meryImage.png");

        pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + "details?id=" + meryHandler.getString("mery4"))));
                } catch (Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + "details?id=" + meryHandler.getString("mery4"))));
                }
            }
        });

        try {
            // Created in the system temporary directory; if creating the file throws, the download
            // is skipped and only the stack trace is printed.
            final File bannerFile = File.createTempFile("Merrybnr","png");
            mStorageReference.getFile(bannerFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // decodeFile returns null when the file cannot be decoded, so the view is only
                    // replaced by a valid bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
                    if (bitmap != null) {
                        pub.setImageBitmap(bitmap);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh DataWts is built on every start, so dataListener runs again on each return to
        // this screen.
        dataWts = new DataWts(this);
        dataWts.dataListener();
    }

    private void verifyInstaller(){
        PiracyChecker checker = new PiracyChecker(this)
                .enableInstallerId(InstallerID.GOOGLE_PLAY, InstallerID.AMAZON_APP_STORE, InstallerID.GALAXY_APPS); // add a list of installer approved
        checker.start();
    }

    /**
     * No call to super, so Back is ignored and cannot leave the countdown.
     */
    @Override
    public void onBackPressed() {
    }
}
