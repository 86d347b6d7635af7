package com.example.dabclient.common.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid layout of a programme group: spanCount columns in the given orientation. */
public class DynamicSpanGridLayoutManager extends GridLayoutManager {
    public DynamicSpanGridLayoutManager(Context context, int spanCount, int orientation) {
        super(context, spanCount, orientation, false);
    }
}
