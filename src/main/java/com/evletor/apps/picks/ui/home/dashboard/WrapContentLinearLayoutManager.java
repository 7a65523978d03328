/*
 * Acts like LinearLayoutManager with its default vertical orientation, except that an
 * IndexOutOfBoundsException thrown while laying out children is logged through Timber instead of
 * ending the app.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * Survives the inconsistency RecyclerView reports when an adapter's count and its notify calls
 * disagree.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(final Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        }
    }
}
