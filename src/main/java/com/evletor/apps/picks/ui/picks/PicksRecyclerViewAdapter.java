/*
 * Turns a list of games into RecyclerView rows where the user picks the away or home team of each
 * game. The caller passes in the game list, two maps it shares with the adapter (game to picked
 * team, and game object id to Pick), and the index of the next game. Rows before that index are
 * past their deadline, and taps on them only show a snackbar. onBindViewHolder fills each row from
 * its game and any existing Pick, then sets click handlers that call
 * validateIfPickWasAlreadySelected, which writes the new choice into both shared maps so the
 * caller sees it.
 */
package com.evletor.apps.picks.ui.picks;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.PlayoffRound;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper;
import com.evletor.apps.picks.utils.helpers.FormatUtils;
import com.evletor.apps.picks.views.RowPicksCustomView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PicksRecyclerViewAdapter extends RecyclerView.Adapter<PicksRecyclerViewAdapter.ViewHolder> {

    private final List<Game> mGames;
    /**
     * Rows at positions below this index are past their deadline, and the row at exactly this
     * index shows the timer icon.
     */
    private final int mNextGameNdx;
    /**
     * Shared with the caller and changed on taps. It is keyed by Game, so lookups depend on Game's
     * equals and hashCode.
     */
    private final Map<Game, Team> selectedTeamGameMap;
    /**
     * Keyed by game object id; a present entry means the row shows that Pick's team as selected.
     */
    private final Map<String, Pick> selectedPickGameObjIDMap;

    PicksRecyclerViewAdapter(final List<Game> games, final Map<Game, Team> selectedTeamGameMap,
                             final Map<String, Pick> selectedPickGameObjIDMap, final int nextGameNdx) {
        mGames = games;
        this.selectedTeamGameMap = selectedTeamGameMap;
        this.selectedPickGameObjIDMap = selectedPickGameObjIDMap;
        mNextGameNdx = nextGameNdx;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picks_recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mGame = mGames.get(position);
        holder.mHomeTeam = (Team) holder.mGame.getHomeTeam();
        holder.mAwayTeam = (Team) holder.mGame.getAwayTeam();
        holder.mPlayoffRound = holder.mGame.getPlayOffRound();
        // Example: with mNextGameNdx 3, positions 0 to 2 are past their deadline, position 3 gets
        // the timer icon, and positions 4 onward are open.
        holder.mGameDeadLinePassed = position < mNextGameNdx;
        holder.rowPicksCustomView.hasGameAlreadyPass(holder.mGameDeadLinePassed);
        holder.rowPicksCustomView.displayTimerIcon(position == mNextGameNdx);

        // Display Day of the game on the header. It is compared with the rows above, the previous
        // game's day and the round of the nearest playoff game, so it does not depend on the order
        // rows are bound.
        final String previousDay = position == 0 ? "" : FormatUtils.getDayFormatFromDate(mGames.get(position - 1).getGameTime());
        PlayoffRound previousPlayoffRound = PlayoffRound.NONE;
        // Walks upward until it meets a game with a playoff round. It stays NONE if no earlier
        // game is a playoff game.
        for (int i = position - 1; i >= 0 && previousPlayoffRound == PlayoffRound.NONE; i--) {
            previousPlayoffRound = mGames.get(i).getPlayOffRound();
        }
        // A recycled row may still show the header of the game it was bound to before.
        holder.rowPicksCustomView.hideGameDay();
        // Example: games A then B on the same day, both NONE, so only A shows the header. If B has
        // a round that differs from the nearest playoff round above it, B shows the header even on
        // the same day.
        if (!FormatUtils.getDayFormatFromDate(holder.mGame.getGameTime()).equals(previousDay)
                || holder.mPlayoffRound != PlayoffRound.NONE && holder.mPlayoffRound != previousPlayoffRound) {
            // Reached on a new day, or on a playoff game whose round differs from the nearest
            // playoff game above. && binds tighter than ||, so both round checks belong to the second case.
            holder.rowPicksCustomView.displayGameDay(FormatUtils.getDayFormatFromDate(holder.mGame.getGameTime()));
            if (holder.mPlayoffRound != PlayoffRound.NONE) {
                holder.rowPicksCustomView.displayGameDayPlayoffs(holder.mPlayoffRound);
            }
        }
        // Check if we are playing Playoffs and there isn't any opposing teams match ups yet
        if (holder.mAwayTeam == null || holder.mHomeTeam == null) {
            // With a team missing, show the placeholder layout and clear listeners left from an
            // earlier binding of this recycled holder. Colors, names and pick state are then
            // skipped.
            holder.rowPicksCustomView.setUpAsPlayoffs();

            holder.rowPicksCustomView.getAwayTeamContainer().setOnClickListener(null);
            holder.rowPicksCustomView.getHomeTeamContainer().setOnClickListener(null);
            holder.rowPicksCustomView.getAwayTeamContainer().setOnLongClickListener(null);
            holder.rowPicksCustomView.getHomeTeamContainer().setOnLongClickListener(null);
            return;
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string, so each team's
        // primary color must be a valid color string.
        holder.rowPicksCustomView.setTeamColors(Color.parseColor(holder.mAwayTeam.getPrimaryColorHex()),
                Color.parseColor(holder.mHomeTeam.getPrimaryColorHex()));
        holder.rowPicksCustomView.setTeamNames(holder.mAwayTeam.getDisplayName(), holder.mHomeTeam.getDisplayName());

        final Pick pick = selectedPickGameObjIDMap.get(holder.mGame.getObjectId());
        if (pick != null) {
            // Any pick whose team id differs from the away team's id is shown as a home pick.
            if ((pick.getPickedTeam().getObjectId()).equals(holder.mAwayTeam.getObjectId())) {
                holder.rowPicksCustomView.setAwayTeamAsSelected();
            } else {
                holder.rowPicksCustomView.setHomeTeamAsSelected(true);
            }
        } else {
            // Resets the selection so a recycled row does not keep an earlier game's highlight.
            holder.rowPicksCustomView.setNoTeamAsSelected();
        }

        // Set Listeners
        holder.rowPicksCustomView.getAwayTeamContainer().setOnClickListener(view -> {
            if (holder.mGameDeadLinePassed) {
                displaySnackBar(view);
            } else {
                holder.rowPicksCustomView.setAwayTeamAsSelected();
                validateIfPickWasAlreadySelected(holder.mGame, holder.mAwayTeam);
            }
        });

        holder.rowPicksCustomView.getHomeTeamContainer().setOnClickListener(view -> {
            if (holder.mGameDeadLinePassed) {
                displaySnackBar(view);
            } else {
                holder.rowPicksCustomView.setHomeTeamAsSelected(true);
                validateIfPickWasAlreadySelected(holder.mGame, holder.mHomeTeam);
            }
        });

        // Returning false marks the long press as not consumed, so the click listener above can
        // still run on release.
        holder.rowPicksCustomView.getAwayTeamContainer().setOnLongClickListener(view -> {
            displayStatisticsContainer(holder);
            return false;
        });

        holder.rowPicksCustomView.getHomeTeamContainer().setOnLongClickListener(view -> {
            displayStatisticsContainer(holder);
            return false;
        });
    }

    private void displaySnackBar(View view) {
        Snackbar.make(view, "This game's deadline has passed!", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /**
     * Both long-press handlers come here and show the chart for the bound game's two teams,
     * whichever side was pressed.
     */
    private void displayStatisticsContainer(ViewHolder holder) {
        holder.rowPicksCustomView.displayAwayTeamStatisticsChart(holder.mAwayTeam, holder.mHomeTeam);
    }

    /**
     * Records a tap in both shared maps. If a Pick exists for another team, it replaces the map
     * entry, changes that same Pick object's team and logs changed_picks with the game's week and
     * the pick count. Tapping the team already picked changes nothing. With no Pick, it makes one
     * owned by the current user and stores it under the game's object id, logging nothing.
     */
    private void validateIfPickWasAlreadySelected(Game mGame, Team team) {
        final Pick pick = selectedPickGameObjIDMap.get(mGame.getObjectId());
        if (pick != null) {
            if (!(pick.getPickedTeam().getObjectId()).equals(team.getObjectId())) {
                selectedTeamGameMap.remove(mGame);
                selectedTeamGameMap.put(mGame, team);
                selectedPickGameObjIDMap.get(mGame.getObjectId()).setPickedTeam(team);
                Bundle bundle = new Bundle();
                bundle.putInt("week", pick.getGame().getWeek());
                // count is the number of games picked, taken after this update.
                bundle.putInt("count", selectedTeamGameMap.size());
                AnalyticsHelper.logEvent("changed_picks", bundle);
            }
        } else {
            selectedTeamGameMap.put(mGame, team);
            Pick newPick = new Pick();
            newPick.setOwner(User.getUser());
            newPick.setPickedTeam(team);
            newPick.setGame(mGame);
            selectedPickGameObjIDMap.put(mGame.getObjectId(), newPick);
        }
    }

    /**
     * Even positions report type 1 and odd ones report 0. onCreateViewHolder ignores viewType, so
     * both kinds use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (isEven(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * For negative odd numbers, no % 2 is -1, which still counts as odd.
     */
    private boolean isEven(int no) {
        boolean isEven = true;
        try {
            isEven = (no % 2 == 0);
        } catch (Exception e) {
            Timber.e("ERROR! can't compute modulus of number = " + no + ". Error = " + e.getLocalizedMessage());
        }
        return isEven;
    }

    @Override
    public int getItemCount() {
        return mGames.size();
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the game, teams, round
     * and deadline flag set on each bind and read later by the listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        protected View rootView;
        @BindView(R.id.picks_item)
        protected RowPicksCustomView rowPicksCustomView;
        private Game mGame;
        private PlayoffRound mPlayoffRound;
        private Team mHomeTeam, mAwayTeam;
        boolean mGameDeadLinePassed;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }

    }
}
