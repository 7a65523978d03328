package com.evletor.apps.picks.ui.home.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Shows the latest plays in a fixed three rows, newest first.
 */
class LatestPlaysViewAdapter extends RecyclerView.Adapter<LatestPlaysViewAdapter.ViewHolder> {

    private final List<String> latestPlays;

    /**
     * Holds the passed list itself, so addDetail also changes the caller's list.
     */
    LatestPlaysViewAdapter(final ArrayList<String> latestPlays) {
        this.latestPlays = latestPlays;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_game_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, final int position) {
        // the list can hold fewer entries than the fixed row count
        if (position < latestPlays.size())
            holder.gameDetails.setText(latestPlays.get(position));
    }

    /**
     * An empty list is filled wholesale. Otherwise only details.get(0) is used: it is put on top
     * when it differs from the first entry, and the last entry is dropped so the size stays the
     * same; both changes are reported. Empty details then throws on get(0), which is only logged.
     */
    public void addDetail(final ArrayList<String> details) {
        try {
            if (latestPlays.isEmpty()) {
                latestPlays.addAll(details);
                notifyDataSetChanged();
            } else if (!latestPlays.get(0).equals(details.get(0))){
                latestPlays.add(0, details.get(0));
                latestPlays.remove(latestPlays.size() - 1);
                notifyItemInserted(0);
                // The dropped entry sat at the list's new size, or below the fixed rows when longer
                notifyItemRemoved(Math.min(latestPlays.size(), getItemCount()));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.game_detail_text_view)
        protected TextView gameDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
