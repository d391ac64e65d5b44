/*
 * Splash screen that spins an image with the clock_wise animation and opens GbActivity1 after a
 * fixed ten seconds. onStart builds a new DataWts and calls its dataListener each time the screen
 * becomes visible.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbevel.jsonAppnewgb.GbHandler.DataWts;

public class LoadingActivity1 extends AppCompatActivity {
    ImageView imageView3;
    DataWts dataWts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading1);
        imageView3 = findViewById(R.id.imageView3);
        // Moves the image to y = 200 pixels before the animation starts.
        imageView3.setY(200);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.clock_wise);
        imageView3.startAnimation(animation);

        // 10 000 ms in total with 1 000 ms ticks; the ticks do nothing, so the only effect is the
        // launch in onFinish.
        new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                loadIntentHome();
            }

            private void loadIntentHome() {
                Intent intent = new Intent(LoadingActivity1.this, GbActivity1.class);
                startActivity(intent);
            }
        }.start();
    }
    @Override
    protected void onStart() {
        super.onStart();
        dataWts = new DataWts(this);
        dataWts.dataListener();
    }

    /**
     * No call to super, so Back cannot leave the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {

    }
}
