/*
 * Shows a list of TeamStandings in a RecyclerView, with one inflated row per entry. Each holder
 * binds its views through ButterKnife when it is created, and rows alternate their selected state
 * by position.
 */
package com.evletor.apps.picks.ui.teamdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.TeamStandings;

import java.util.List;

class TeamStatsAdapter extends RecyclerView.Adapter<TeamStatsAdapter.ViewHolder> {
  /**
   * Held by reference and not copied, so getItemCount and binding read the caller's current list.
   */
  private final List<TeamStandings> stats;

  TeamStatsAdapter(@NonNull final List<TeamStandings> stats) {
    this.stats = stats;
  }

  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so that the row's layout params are resolved.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_team_stat, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(stats.get(position));
    // Even positions are selected and odd ones are not, so positions 0 and 2 are selected and 1 is
    // not. A recycled holder is reset on every bind.
    holder.setBackgroundColor(position % 2 == 0);
  }

  @Override
  public int getItemCount() {
    return stats.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_view)
    protected View rootView;
    @BindView(R.id.stat_description_text_view)
    protected TextView statDescription;
    @BindView(R.id.team_stats)
    protected TextView teamStats;
    @BindView(R.id.opponents_stats)
    protected TextView opponentsStats;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setBackgroundColor(final boolean isEvenRow) {
      rootView.setSelected(isEvenRow);
    }

    public void bind(final TeamStandings teamStandings) {
    }
  }
}
