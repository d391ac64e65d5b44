/*
 * Runs a screen of visibility toggles: a start menu, a second menu, four code panels, two paired
 * sub-layouts and a pair of image tabs, all driven by one click handler that compares view ids.
 * The sc buttons go through showPanel, while the back buttons and the system back key go through
 * backpress, which returns the views to the state onCreate set. Two banner views open a store page
 * for the package id stored under "mery4" in MeryHandler, and their image is downloaded from
 * Firebase Storage. MeyAd loads ads once in onCreate, while DataWts is rebuilt and started on
 * every onStart.
 */
package com.lanbevel.jsonAppnewgb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbevel.jsonAppnewgb.GbHandler.DataWts;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import java.io.File;

public class AdminActivty extends AppCompatActivity implements View.OnClickListener {
    /**
     * View fields assigned once in onCreate; showPanel and backpress call methods on them
     * directly, so each must be found in the layout before any click arrives.
     */
    LinearLayout code1, code2, code3, code4, sousLayout1, sousLayout2, slayout1 ,slayout2 ,menu1, menu2;
    ImageView green1, green2, imageView8,imageView9,tikdown1, ad1, ad2, pub, pub2;
    ImageButton notDown,notDown1;

    /**
     * Replaced by a new instance on every onStart.
     */
    DataWts dataWts;
    MeryHandler meryHandler;
    MeyAd meyAd;

    /**
     * Points at the banner image path that FourthDActivity and FifthDActivity also download; set
     * in setMeyAd.
     */
    StorageReference mStorageReference;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_activty);

        // All four back buttons reach onClick, which resets the screen through backpress, the same
        // as the system back key.
        findViewById(R.id.back1).setOnClickListener(this);
        findViewById(R.id.back2).setOnClickListener(this);
        findViewById(R.id.back3).setOnClickListener(this);
        findViewById(R.id.back4).setOnClickListener(this);

        code1 = findViewById(R.id.Code1);
        code2 = findViewById(R.id.Code2);
        code3 = findViewById(R.id.Code3);
        code4 = findViewById(R.id.Code4);

        // The code panels start hidden. showPanel shows at most one of them at a time, and
        // backpress hides them all again.
        code1.setVisibility(View.INVISIBLE);
        code2.setVisibility(View.INVISIBLE);
        code3.setVisibility(View.INVISIBLE);
        code4.setVisibility(View.INVISIBLE);

        green1 = findViewById(R.id.green1);
        green2 = findViewById(R.id.green2);

        green1.setOnClickListener(this);
        green2.setOnClickListener(this);

        // Marks green1 as the selected tab at start; green2 keeps whatever image the layout gives
        // it until one of the two is clicked.
        green1.setImageResource(R.drawable.green1);

        sousLayout1 = findViewById(R.id.sousLayout1);
        sousLayout2 = findViewById(R.id.sousLayout2);

        // sousLayout1 and slayout1 start as the shown half of each pair; imageView8 and imageView9
        // flip them, and backpress flips them back.
        sousLayout1.setVisibility(View.VISIBLE);
        sousLayout2.setVisibility(View.INVISIBLE);

        notDown = findViewById(R.id.notDown);
        notDown.setOnClickListener(this);
        imageView8 = findViewById(R.id.imageView8);
        imageView8.setOnClickListener(this);

        notDown1 = findViewById(R.id.notDown1);
        notDown1.setOnClickListener(this);

        slayout1 = findViewById(R.id.slayout1);
        slayout2 = findViewById(R.id.slayout2);

        slayout1.setVisibility(View.VISIBLE);
        slayout2.setVisibility(View.INVISIBLE);

        imageView9 = findViewById(R.id.imageView9);
        imageView9.setOnClickListener(this);

        tikdown1 = findViewById(R.id.tikdown1);
        tikdown1.setOnClickListener(this);

        // Each of these is mapped to a showPanel number in the switch at the top of onClick.
        findViewById(R.id.sc1).setOnClickListener(this);
        findViewById(R.id.sc2).setOnClickListener(this);
        findViewById(R.id.sc3).setOnClickListener(this);
        findViewById(R.id.sc4).setOnClickListener(this);
        findViewById(R.id.sc5).setOnClickListener(this);
        findViewById(R.id.buttonLink).setOnClickListener(this);

        menu1 = findViewById(R.id.menu1);
        menu2 = findViewById(R.id.menu2);

        // menu1 is the home view; showPanel(0) swaps it for menu2.
        menu2.setVisibility(View.INVISIBLE);
        menu1.setVisibility(View.VISIBLE);

        ad1 = findViewById(R.id.ad1);
        ad2 = findViewById(R.id.ad2);

        // setMeyAd looks up ad1 and ad2 again into pub and pub2, so ad1/ad2 and pub/pub2 refer to
        // the same two views.
        setMeyAd();

        meyAd = new MeyAd(this);
        meyAd.loadAds(true);

    }

    /**
     * Wires both banner views to the store listing and starts an asynchronous download of the
     * banner image into a temp file. The click listeners read "mery4" when clicked, not when the
     * listener is set.
     */
    private void setMeyAd() {
        pub = findViewById(R.id.ad1);
        pub2 = findViewById(R.id.ad2);

        meryHandler = new MeryHandler(this);
        mStorageReference = FirebaseStorage.getInstance().getReference().child("meryFolder/meryImage.png");

        pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + meryHandler.getString("mery4"))));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + meryHandler.getString("mery4"))));
                }
            }
        });

        pub2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + meryHandler.getString("mery4"))));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + meryHandler.getString("mery4"))));
                }
            }
        });

        try {
            // An IOException from creating the temp file is caught below and leaves the banners
            // without a downloaded image.
            final File bannerFile = File.createTempFile("Merrybnr", "png");
            // Only success is listened for, so a failed download leaves both banners with their
            // layout image; the callback runs after setMeyAd has returned.
            mStorageReference.getFile(bannerFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    Bitmap bitmap = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
                    // decodeFile returns null when the file is not a decodable image; both banners
                    // then keep their current picture.
                    if (bitmap != null) {
                        pub.setImageBitmap(bitmap);
                        pub2.setImageBitmap(bitmap);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A switch on R.id values needs them to be compile-time constants; the annotation silences the
     * lint warning about that.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The numbers do not follow the button order: sc1 to 2 (code2), sc2 to 3 (code3), sc3 to 4
        // (code4), sc4 to 0 (menu2), sc5 to 1 (code1), buttonLink to 5 (toast only).
        switch (v.getId()) {
            case R.id.sc1:
                showPanel(2);
                break;
            case R.id.sc2:
                showPanel(3);
                break;
            case R.id.sc3:
                showPanel(4);
                break;
            case R.id.sc4:
                showPanel(0);
                break;
            case R.id.sc5:
                showPanel(1);
                break;
            case R.id.buttonLink:
                showPanel(5);
                break;
            default:
                break;
        }
        // These checks are separate from the switch and from each other; a view has one id, so at
        // most one branch in the whole method acts on a click.
        if (v.getId() == R.id.back1 || v.getId() == R.id.back3 || v.getId() == R.id.back2 || v.getId() == R.id.back4) {
            backpress();
        }
        // The two images act as a pair of tabs: the clicked one gets its green drawable and the
        // other its df drawable.
        if (v.getId() == R.id.green1) {
            green1.setImageResource(R.drawable.green1);
            green2.setImageResource(R.drawable.df2);
        } else if (v.getId() == R.id.green2) {
            green1.setImageResource(R.drawable.df1);
            green2.setImageResource(R.drawable.green2);
        }

        if (v.getId() == R.id.notDown) {
           Toast.makeText(this, "URL incorrect" , Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.imageView8) {
            // Swaps the shown half of the sousLayout pair; only backpress swaps it back.
            sousLayout1.setVisibility(View.INVISIBLE);
            sousLayout2.setVisibility(View.VISIBLE);
        }

        if (v.getId() == R.id.notDown1) {
            Toast.makeText(this, "URL incorrect" , Toast.LENGTH_SHORT).show();
        }

        if (v.getId() == R.id.imageView9) {
          slayout1.setVisibility(View.INVISIBLE);
          slayout2.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tikdown1) {
           Toast.makeText(this, "URL Incorrect", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For panel 0 to 4, shows exactly one of menu2 or code1 to code4 and hides menu1 and the rest;
     * for example, panel 3 leaves only code3 visible. Panel 5 shows a toast and changes no
     * visibility, any other number does nothing, and the sub-layout pairs are never touched here.
     */
    private void showPanel(int panel) {
        if (panel == 0) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.VISIBLE);
            code1.setVisibility(View.INVISIBLE);
            code2.setVisibility(View.INVISIBLE);
            code3.setVisibility(View.INVISIBLE);
            code4.setVisibility(View.INVISIBLE);
        } else if (panel == 1) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.INVISIBLE);
            code1.setVisibility(View.VISIBLE);
            code2.setVisibility(View.INVISIBLE);
            code3.setVisibility(View.INVISIBLE);
            code4.setVisibility(View.INVISIBLE);
        } else if (panel == 2) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.INVISIBLE);
            code1.setVisibility(View.INVISIBLE);
            code2.setVisibility(View.VISIBLE);
            code3.setVisibility(View.INVISIBLE);
            code4.setVisibility(View.INVISIBLE);
        } else if (panel == 3) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.INVISIBLE);
            code1.setVisibility(View.INVISIBLE);
            code2.setVisibility(View.INVISIBLE);
            code3.setVisibility(View.VISIBLE);
            code4.setVisibility(View.INVISIBLE);
        } else if (panel == 4) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.INVISIBLE);
            code1.setVisibility(View.INVISIBLE);
            code2.setVisibility(View.INVISIBLE);
            code3.setVisibility(View.INVISIBLE);
            code4.setVisibility(View.VISIBLE);
        } else if (panel == 5) {
            Toast.makeText(AdminActivty.this, "URL incorrect", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super is not called, so the back key never closes this screen; it only resets the views.
     */
    @Override
    public void onBackPressed() {
        backpress();
    }

    /**
     * Restores the visibility set in onCreate: menu1, slayout1 and sousLayout1 shown, every other
     * panel hidden.
     */
    private void backpress() {
        menu2.setVisibility(View.INVISIBLE);
        menu1.setVisibility(View.VISIBLE);
        code1.setVisibility(View.INVISIBLE);
        code2.setVisibility(View.INVISIBLE);
        code3.setVisibility(View.INVISIBLE);
        code4.setVisibility(View.INVISIBLE);

        slayout1.setVisibility(View.VISIBLE);
        slayout2.setVisibility(View.INVISIBLE);

        sousLayout1.setVisibility(View.VISIBLE);
        sousLayout2.setVisibility(View.INVISIBLE);
    }

    /**
     * A new DataWts is built and dataListener is called each time the screen comes back to the
     * foreground, not only once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        dataWts = new DataWts(this);
        dataWts.dataListener();
    }
}
