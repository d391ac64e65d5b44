/*
 * Switches between two sub-layouts. The first starts visible and the second invisible, and a tap
 * on imageView9 swaps them. A tap on tikdown1 only shows a short toast.
 */
package com.lanbevel.jsonAppnewgb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TestMyLayout extends AppCompatActivity implements  View.OnClickListener{
    LinearLayout sousLayout1, sousLayout2;
    ImageView imageView9, tikdown1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_my_layout);

        sousLayout1 = findViewById(R.id.sousLayout1);
        sousLayout2 = findViewById(R.id.sousLayout2);
        sousLayout1.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the hidden layout still takes up its space in the parent.
        sousLayout2.setVisibility(View.INVISIBLE);
        imageView9 = findViewById(R.id.imageView9);
        imageView9.setOnClickListener(this);
        tikdown1 = findViewById(R.id.tikdown1);
        tikdown1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The swap only goes one way; nothing here makes the first layout visible again.
        if (v.getId() == R.id.imageView9){
            sousLayout1.setVisibility(View.INVISIBLE);
            sousLayout2.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tikdown1){
            Toast.makeText(this, "URL Incorrect", Toast.LENGTH_SHORT).show();
        }
    }
}
