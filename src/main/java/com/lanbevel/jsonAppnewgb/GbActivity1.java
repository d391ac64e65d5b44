/*
 * Home screen that shows a stored user name and, when one is saved, an image from a stored URI,
 * and sends taps on five image views to other screens or external pages. onCreate registers this
 * activity as the listener for all five, and onClick picks the action by view id. MeryHandler is
 * read by key for both stored values. onStart builds a new DataWts and calls its dataListener each
 * time the screen becomes visible.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbevel.jsonAppnewgb.GbHandler.DataWts;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import de.hdodenhof.circleimageview.CircleImageView;

public class GbActivity1 extends AppCompatActivity implements View.OnClickListener {
    CircleImageView imgView;
    TextView txtUser;
    ImageView newActivity, webWhats, r1, r2, r3;
    DataWts dataWts;
    MeryHandler meryHandler;
    MeyAd meyAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb1);

        meryHandler = new MeryHandler(this);

        newActivity = findViewById(R.id.newActivity);
        webWhats = findViewById(R.id.webWhats);
        imgView = findViewById(R.id.imgView);
        txtUser = findViewById(R.id.txtUser);
        txtUser.setText(meryHandler.getString("myUserName"));
        r1 = findViewById(R.id.r1);
        r2 = findViewById(R.id.r2);
        r3 = findViewById(R.id.r3);

        // All five views share this one listener, so onClick must tell them apart by id.
        newActivity.setOnClickListener(this);
        webWhats.setOnClickListener(this);
        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);

        meyAd = new MeyAd(this);
        meyAd.loadAds(false);
        try {
            // The image is set only when a non-empty string is stored under "dataUri"; any
            // exception, such as a null return making isEmpty throw, is swallowed and the view
            // keeps its layout image.
            if (!meryHandler.getString("dataUri").isEmpty()) {
                Uri uri = Uri.parse(meryHandler.getString("dataUri"));
                imgView.setImageURI(uri);
            }
        } catch (Exception e){}

    }

    @Override
    public void onClick(View v) {
        // Each listed case starts an activity; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.newActivity:
                startActivity(new Intent(this,AdminActivty.class));

                break;
            case R.id.webWhats:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.whatsapp.com")));

                break;
            case R.id.r1:
                // Tries the market: scheme first; if no app handles it, startActivity throws
                // ActivityNotFoundException, which is caught, and the same details page opens over
                // https instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + "details?id=com.example.sampleapp")));
                } catch (Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + "details?id=com.example.sampleapp")));
                }

                break;
            case R.id.r2:
                // Same target and the same fallback as the case above.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + "details?id=com.example.sampleapp")));
                } catch (Exception e){
                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + "details?id=com.example.sampleapp")));
                }

                break;
            case R.id.r3:
                // Opens a fixed published document in whatever app handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub")));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new DataWts is made on every start, so each return to this screen calls dataListener
        // again on a fresh instance.
        dataWts = new DataWts(this);
        dataWts.dataListener();
    }

    /**
     * No call to super, so the Back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
