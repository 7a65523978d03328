/*
 * Supplies the row that the pagination library appends to a RecyclerView while the next page
 * loads, inflated from a fixed progress layout.
 */
package com.evletor.apps.picks.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evletor.apps.picks.R;
import com.paginate.recycler.LoadingListItemCreator;

/**
 * The "loading more" row shown at the end of paged lists.
 */
public class CustomLoadingListItemCreator implements LoadingListItemCreator {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_infinite_scroll, parent, false);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the holder
        // carries no extra state.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Nothing to bind: the progress row looks the same at every position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    }
}
