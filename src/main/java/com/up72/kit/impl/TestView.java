/*
 * A list row view that inflates a layout, adds it as its child, and shows the name of a
 * NewHouseRes when bound.
 */
package com.up72.kit.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R;
import com.up72.kit.BaseAdapterView;

public class TestView extends BaseAdapterView<NewHouseRes> {
    TextView name;

    public TestView(Context context) {
        super(context);
        // Inflated with no parent, so its layout params are set by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_test, null);
        name = view.findViewById(R.id.name);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    @Override
    public void bind(NewHouseRes item, Object... objects) {
        // Joining with an empty string turns a null NAME into the text "null" rather than
        // throwing.
        name.setText(item.NAME + "");
    }
}
