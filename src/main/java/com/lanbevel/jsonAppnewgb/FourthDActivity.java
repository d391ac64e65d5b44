/*
 * Collects a user name and an optional picture, stores both through MeryHandler and then moves on
 * to FifthDActivity. The name is accepted only when it is longer than four characters, and it is
 * written with saveAll. The picked picture's URI is put into MeryHandler from onActivityResult.
 * meryHandler is created in setMeyAd, which also sets up the store banner and downloads its image
 * from Firebase Storage, and the back key is ignored.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbevel.jsonAppnewgb.GbHandler.MeryHandler;
import com.lanbevel.jsonAppnewgb.GbHandler.MeyAd;

import java.io.File;

public class FourthDActivity extends AppCompatActivity {
    Button btnConfirm;
    Intent intent;
    EditText name;
    ImageView imgView;
    ImageView pub;
    MeryHandler meryHandler;
    StorageReference mStorageReference;

    MeyAd meyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_d);
        btnConfirm = findViewById(R.id.confirm_n);
        name = findViewById(R.id.first_name);
        // The listener uses meryHandler, which setMeyAd assigns later in onCreate; this works
        // because no click can arrive before onCreate returns.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length must be at least 5: "abcde" passes, while "abcd" shows the toast and
                // stays on this screen. Spaces count toward the length.
                if (name.getText().length() > 4) {
                    meryHandler.putString("myUserName",name.getText().toString());
                    meryHandler.saveAll();
                    nextActivity();
                } else {
                    Toast.makeText(FourthDActivity.this,"Invalid Name",Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgView = findViewById(R.id.imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection lets the user choose one picture;
                // the chooser's result comes back to onActivityResult with request code 105.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(i, "pick an Image"),105);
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

    /**
     * finish removes this screen from the back stack, so backing out of later screens does not
     * return to this form.
     */
    private void nextActivity() {
        intent = new Intent(this,FifthDActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and changes nothing, so the
        // picture stays as it was.
        if (resultCode == RESULT_OK && requestCode == 105) {
            Uri myUri = data.getData();
            // The whole URI is stored, so GbActivity1 can open a content:// picture. saveAll is
            // not called here; it runs only when the name is confirmed.
            meryHandler.putString("dataUri",myUri.toString());
            imgView.setImageURI(myUri);
        }
    }

    /**
     * Empty override: back presses are ignored, and the form is left by confirming a valid name.
     */
    @Override
    public void onBackPressed() {}
}
