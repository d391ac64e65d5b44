/*
 * Shows a screen whose gotoli button starts LoadingActivity1, plus one banner. The banner opens a
 * store page for the package id under "mery4", and its image is downloaded from the same Firebase
 * Storage path the other screens use. MeyAd is loaded with false here, where AdminActivty passes
 * true. The back key is swallowed.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import java.io.File;

public class FifthDActivity extends AppCompatActivity {
    Intent intent;
    ImageView imgView;
    ImageView pub;
    MeryHandler meryHandler;
    StorageReference mStorageReference;

    MeyAd meyAd;

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_d);
        findViewById(R.id.gotoli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity without finish keeps this screen on the back stack below
                // LoadingActivity1.
                intent =new Intent(FifthDActivity.this,LoadingActivity1.class);
                startActivity(intent);
            }
        });
        setMeyAd();

        meyAd = new MeyAd(this);
        meyAd.loadAds(false);
    }

    private void setMeyAd() {
        pub = findViewById(R.id.pub1);
        meryHandler = new MeryHandler(this);
        mStorageReference = FirebaseStorage.getInstance().getReference().child("meryFolder/meryImage.png");

        pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + meryHandler.getString("mery4"))));
                }catch(Exception e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + meryHandler.getString("mery4"))));
                }
            }
        });
        try {
            // A failed download has no listener and leaves pub with its layout image; an
            // IOException from creating the temp file is printed and ignored.
            final File bannerFile = File.createTempFile("Merrybnr", "png");
            mStorageReference.getFile(bannerFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    Bitmap bitmap = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
                    if(bitmap!=null)
                        pub.setImageBitmap(bitmap);
                }
            });

        }catch (Exception e){ e.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            Uri myUri = data.getData();
            imgView.setImageURI(myUri);
        }
    }

    /**
     * Empty override without super: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() { }
}
