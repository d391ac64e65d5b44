/*
 * Keeps a local copy of settings from the Firebase Realtime Database node "WtsMeryy". Each time
 * that node changes, its value is mapped onto a Mery object and its four strings are written into
 * SharedPreferences through MeryHandler, where MeyAd later reads them. Nothing is fetched until
 * dataListener is called.
 */
package com.lanbevel.jsonAppnewgb.GbHandler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class DataWts {

    DatabaseReference gbDatabase;
    MeryHandler meryHandler;

    public DataWts(Context ctx){
        gbDatabase = FirebaseDatabase.getInstance().getReference().child("WtsMeryy");
        meryHandler = new MeryHandler(ctx);
    }

    public void dataListener() {
        ValueEventListener gbValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // If the node is empty or missing, getValue yields null and the first getter
                // throws; the catch below swallows that, so the previously saved values stay
                // untouched.
                Mery mery = snapshot.getValue(Mery.class);

                try {
                    meryHandler.putString("mery1", mery.getCodeMery());
                    meryHandler.putString("mery3", mery.getRwdMery());
                    meryHandler.putString("mery2", mery.getFbMery());
                    meryHandler.putString("mery4", mery.getLinkMery());
                    meryHandler.saveAll();

                }catch (Exception ignored){

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };

        // Firebase fires the listener once with the current data and then again on every change
        // while it stays registered.
        gbDatabase.addValueEventListener(gbValueEventListener);
    }
}
