package com.example.dabclient.common.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The grid of one programme group, inside the group list that does the scrolling. */
public class SmartScrollRecyclerView extends RecyclerView {
    public SmartScrollRecyclerView(Context context) {
        super(context);
    }
}
