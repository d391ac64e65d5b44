/*
 * Adapts a list of Dataholder entries to a Spinner. getCount and getItem read the list directly,
 * and getItemId is just the position. getView fills a spinner_row layout with the entry's flagId
 * image and Ccode text. BaseAdapter's default getDropDownView calls getView, so the closed spinner
 * and its drop-down share this one method.
 */
package com.lanbevel.jsonAppnewgb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Country rows for the first screen's spinner: each row, closed or dropped down, shows the entry's
 * flag and its dial code.
 */
public class CustomSpinner extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference. A change to it reaches the spinner only after the
     * adapter is told, for example through notifyDataSetChanged.
     */
    private final ArrayList<Dataholder> arrayList;

    public CustomSpinner(Context context, ArrayList<Dataholder> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays tied to an entry only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place, and spinner_row is inflated only when none is
        // passed. Passing false inflates against parent for its layout params but leaves attaching
        // the row to the AdapterView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_row, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.flag)).setImageResource(arrayList.get(position).flagId);
        ((TextView) convertView.findViewById(R.id.code)).setText(arrayList.get(position).Ccode);
        return convertView;
    }
}
