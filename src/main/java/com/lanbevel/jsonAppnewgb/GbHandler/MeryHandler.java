/*
 * Wraps the private SharedPreferences file "wtsMery". putString only stages values on one shared
 * Editor, and nothing is persisted until saveAll commits them synchronously.
 */
package com.lanbevel.jsonAppnewgb.GbHandler;

import android.content.Context;
import android.content.SharedPreferences;

public class MeryHandler {

    private SharedPreferences data;
    private SharedPreferences.Editor editor;

    public MeryHandler(Context context){
        data = context.getSharedPreferences("wtsMery",Context.MODE_PRIVATE);
        editor = data.edit();
    }

    public void putString(String key,String value){
        editor.putString(key,value);
    }

    public String getString(String key){
        // A missing key reads as the empty string, never null.
        return data.getString(key,"");
    }

    public void saveAll(){
        editor.commit();
    }
}
