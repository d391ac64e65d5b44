/*
 * Waiting screen that shows a progress bar for a random 5 to 7 seconds and then opens
 * FourthDActivity. The wait is cancelled if the screen is destroyed first.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ThirdDActivity extends AppCompatActivity {
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_d);
        ProgressBar progressBar = findViewById(R.id.loadingAc);
        progressBar.setVisibility(View.VISIBLE);

        Random random = new Random();
        // nextInt(2000) yields 0 to 1999, so the wait is 5 000 to 6 999 ms; a draw of 500 gives 5
        // 500 ms.
        int waitTime = random.nextInt(2000) + 5000;

        // Kept in a field so onDestroy can cancel it; the ticks do nothing, and only onFinish
        // acts.
        timer = new CountDownTimer(waitTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                loadIntentFourth();
            }

            private void loadIntentFourth() {
                Intent intent = new Intent(ThirdDActivity.this, FourthDActivity.class);
                startActivity(intent);
            }
        }.start();
    }

    /**
     * A recreated screen runs its own wait, so the wait of the one that goes away is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * No call to super, so Back does nothing while the wait runs.
     */
    @Override
    public void onBackPressed() {

    }
}
