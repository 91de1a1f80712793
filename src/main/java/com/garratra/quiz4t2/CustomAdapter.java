package com.garratra.quiz4t2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The records list. A row ("score1,...,score15,qNum") shows the quiz number and its scores, newest
 * first, and a delete button whose tap reaches the list's item-click listener with the button as
 * the view.
 */
public class CustomAdapter extends ArrayAdapter<String> {
    private final int resource;

    public CustomAdapter(Context context, int resource, String[] rows) {
        super(context, resource, rows);
        this.resource = resource;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        String[] fields = getItem(position).split(",");
        ((TextView) view.findViewById(R.id.rowNum)).setText(fields[15]);
        ((TextView) view.findViewById(R.id.rowScores)).setText(TextUtils.join(" ", Arrays.copyOf(fields, 15)));
        view.findViewById(R.id.dbtn).setOnClickListener(
                v -> ((ListView) parent).performItemClick(v, position, getItemId(position)));
        return view;
    }
}
