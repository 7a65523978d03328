/*
 * Shows each league of a branch as a list row with the league name and a marker that is selected
 * when the user has joined it. Rows are inflated from one layout and filled by position from the
 * list given at construction. Tapping an unselected marker reports that row's league to the
 * listener. The adapter keeps the caller's list as is, so that list's size and order set the item
 * count and the binding.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;

import java.util.List;

class CesBranchLeaguesAdapter extends RecyclerView.Adapter<CesBranchLeaguesAdapter.ViewHolder> {
    /**
     * The list is held, not copied, so any change the caller makes to it shows up in the count and
     * the binding.
     */
    private final List<LocalLeagueObject> branchLeagues;
    private final OnCesBranchLeagueListener listener;

    public CesBranchLeaguesAdapter(final List<LocalLeagueObject> leagues, final OnCesBranchLeagueListener listener) {
        branchLeagues = leagues;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row gets the right layout params.
        final View view = inflater.inflate(R.layout.row_branch_league, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(branchLeagues.get(position));
        // The click handler is set again on every bind because holders are recycled; without this,
        // a reused row would report the league it showed before.
        holder.setListener(branchLeagues.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return branchLeagues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.branch_name_text_view) protected TextView branchNameTextView;
        @BindView(R.id.league_selected_image_view) protected ImageView leagueSelectedImageView;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(final LocalLeagueObject localLeagueObject) {
            // The marker is set from the joined flag at every bind, which overwrites any selection
            // left from a recycled row.
            branchNameTextView.setText(localLeagueObject.getLeague().getLeagueName());
            updateImage(localLeagueObject.getUserHasJoined());
        }

        private void updateImage(final boolean userHasJoined) {
            leagueSelectedImageView.setSelected(userHasJoined);
        }

        public void setListener(final LocalLeagueObject localLeagueObject, final OnCesBranchLeagueListener listener) {
            leagueSelectedImageView.setOnClickListener(view -> {
                // Only an unselected marker reacts: it becomes selected at once, before the
                // listener's work finishes, and the league is reported. Tapping a selected marker
                // does nothing.
                if (!view.isSelected()) {
                    final boolean isSelected = !view.isSelected();
                    leagueSelectedImageView.setSelected(isSelected);

                    listener.onLeagueSelected(localLeagueObject);
                }
            });
        }
    }

    public interface OnCesBranchLeagueListener {
        void onLeagueSelected(LocalLeagueObject localLeagueObject);
    }
}
