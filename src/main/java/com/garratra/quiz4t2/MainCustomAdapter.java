/*
 * Turns each main-list entry string into a row that shows only its text part. The full string
 * stays the adapter item, so getItem still returns it with its number in front.
 */
package com.garratra.quiz4t2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The main list: a row shows an entry's text after its number ("1,挨拶① ..." shows "挨拶① ..."). */
public class MainCustomAdapter extends ArrayAdapter<String> {
    private final int resource;

    public MainCustomAdapter(Context context, int resource, String[] entries) {
        super(context, resource, entries);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, since every row has the same layout and its text is
        // set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((TextView) view.findViewById(R.id.rowText)).setText(getItem(position).split(",", 2)[1]);
        return view;
    }
}
