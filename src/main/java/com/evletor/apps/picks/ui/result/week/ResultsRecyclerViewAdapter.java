/*
 * Fills each results row with one game: team names, scores, an optional day header, the
 * finished-game colour, the side the user picked, team colours and a pick-percentage bar.
 * onBindViewHolder reads the game list together with two maps keyed by the game's object ID. It
 * then calls the holder's display helpers, which read the game and teams stored on the holder
 * during that bind. Because rows are recycled, every branch resets what an earlier game may have
 * set: header visibility, text style, status colour and team selection.
 */
package com.evletor.apps.picks.ui.result.week;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.utils.helpers.FormatUtils;
import com.evletor.apps.picks.views.ResultCustomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultsRecyclerViewAdapter extends RecyclerView.Adapter<ResultsRecyclerViewAdapter.ViewHolder> {

    private final List<Game> mGames;
    /**
     * The value is true when the user's pick won, false when it lost, and the key is absent when
     * the user made no pick.
     */
    private final HashMap<String, Boolean> mWonPickGamesMap;
    /**
     * Holds the user's pick per game object ID. The picked team is compared with either side to
     * mark the selection.
     */
    private final Map<String, Pick> mPreviousPickGameMap;
    public ResultsRecyclerViewAdapter(@NonNull List<Game> games,
                                      @NonNull HashMap<String, Boolean> wonPickGamesMap,
                                      @NonNull Map<String, Pick> mPreviousPickGameMap) {

        this.mGames = games;
        this.mWonPickGamesMap = wonPickGamesMap;
        this.mPreviousPickGameMap = mPreviousPickGameMap;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_result, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mGame = mGames.get(position);
        // The teams are stored on the holder before any helper runs, because updateTextStyle and
        // displayStatisticsContainer read them.
        holder.mHomeTeam = (Team) holder.mGame.getHomeTeam();
        holder.mAwayTeam = (Team) holder.mGame.getAwayTeam();

        holder.mTxtHomeTeam.setText(holder.mHomeTeam.getDisplayName());
        holder.mTxtAwayTeam.setText(holder.mAwayTeam.getDisplayName());
        // Runs on every bind so that a recycled row drops the small text style a long name applied
        // earlier.
        holder.updateTextStyle();

        // A header is shown only when this game's day differs from the previous game's day.
        if (position == 0 || !FormatUtils.getDayFormatFromDate((holder.mGame.getGameTime()))
                .equals(FormatUtils.getDayFormatFromDate(mGames.get(position - 1).getGameTime()))) {
            holder.displayDayRow();
        } else {
            // Hiding is required because a recycled holder may still show a header from its
            // previous game.
            holder.mTxtGameDay.setVisibility(View.GONE);
        }

        // Scores are shown whether or not the game has finished.
        int awayScore = holder.mGame.getAwayScore();
        int homeScore = holder.mGame.getHomeScore();

        holder.mTxtAwayTeamScore.setText(String.valueOf(awayScore));
        holder.mTxtHomeTeamScore.setText(String.valueOf(homeScore));

        //container for win/loss/tie
        if (holder.mGame.isGameIsFinished()) {
            // For a finished game, true paints the win colour, false paints the loss colour, and
            // an absent entry paints grey and hides the status label.
            if (mWonPickGamesMap != null) {
                if (mWonPickGamesMap.get(holder.mGame.getObjectId()) != null) {
                    holder.displayFinalGameStatus(mWonPickGamesMap.get(holder.mGame.getObjectId()));
                } else {
                    holder.displayUnselectedGame();
                }
            }

            // The label text is set in every finished case, but the branch above decides whether
            // it is visible.
            holder.mTxtWinLoss.setText(holder.finishText);
        } else {
            holder.mTxtWinLoss.setVisibility(View.GONE);
            // A recycled row may still hold a finished game's colour; a fresh row starts grey.
            holder.resultCustomView.finalGameStatus(Color.GRAY);
        }

        //If user selected the team, mark it as selected. Does not depend on status of game
        Pick pick = mPreviousPickGameMap.get(holder.mGame.getObjectId());
        // A recycled row may still mark the side picked for the game it showed before.
        holder.resultCustomView.noTeamSelected();

        // A pick whose team matches neither side leaves both sides unmarked after the reset above.
        if (pick != null) {
            String teamIDSelectedForGame = pick.getPickedTeam().getObjectId();

            if (teamIDSelectedForGame.equals(holder.mAwayTeam.getObjectId())) {
                holder.awayTeamSelected();
            } else if (teamIDSelectedForGame.equals(holder.mHomeTeam.getObjectId())) {
                holder.homeTeamSelected();
            }
        }

        // The arguments are in home-then-away order. Color.parseColor throws
        // IllegalArgumentException on a malformed hex string.
        holder.setupTeamColors(Color.parseColor(holder.mHomeTeam.getPrimaryColorHex()), Color.parseColor(holder.mAwayTeam.getPrimaryColorHex()));
        holder.displayStatisticsContainer();
    }

    @Override
    public int getItemCount() {
        // One row per game, with no separate header items; day headers live inside the rows.
        return mGames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.games_day_text_view)
        protected TextView mTxtGameDay;

        @BindView(R.id.row_result_container)
        protected ResultCustomView resultCustomView;

        @BindView(R.id.results_away_team_name)
        protected TextView mTxtAwayTeam;
        @BindView(R.id.results_home_team_name)
        protected TextView mTxtHomeTeam;

        @BindView(R.id.results_home_team_score)
        protected TextView mTxtHomeTeamScore;
        @BindView(R.id.results_away_team_score)
        protected TextView mTxtAwayTeamScore;

        @BindView(R.id.results_winloss_icon)
        protected TextView mTxtWinLoss;

        /*
        content area showing the percentages of users who picked each team
         */
        @BindView(R.id.winning_percentage_view)
        protected View winningPercentage;
        @BindView(R.id.away_team_percentage)
        protected TextView awayTeamPercentage;
        @BindView(R.id.home_team_percentage)
        protected TextView homeTeamPercentage;

        @BindColor(R.color.colorTimerBgGreen)
        protected int userWin;

        @BindColor(R.color.colorTimerBgRed)
        protected int userLoss;

        @BindColor(R.color.colorResultNoPickGrey)
        protected int unselectedGame;

        @BindString(R.string.label_finish_game_status)
        protected String finishText;

        /**
         * Set on each bind by onBindViewHolder. The helper methods below read these fields, so
         * they are valid only after a bind.
         */
        Game mGame;
        Team mAwayTeam;
        Team mHomeTeam;
        private View mView;
        /**
         * Captured in the constructor, before any bind can apply the small text style, so
         * restoreTextStyle can bring back the layout's original look.
         */
        private float mDefaultHomeTextSize;
        private float mDefaultAwayTextSize;
        private ColorStateList mDefaultHomeTextColors;
        private ColorStateList mDefaultAwayTextColors;
        private Typeface mDefaultHomeTypeface;
        private Typeface mDefaultAwayTypeface;

        ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
            mDefaultHomeTextSize = mTxtHomeTeam.getTextSize();
            mDefaultAwayTextSize = mTxtAwayTeam.getTextSize();
            mDefaultHomeTextColors = mTxtHomeTeam.getTextColors();
            mDefaultAwayTextColors = mTxtAwayTeam.getTextColors();
            mDefaultHomeTypeface = mTxtHomeTeam.getTypeface();
            mDefaultAwayTypeface = mTxtAwayTeam.getTypeface();
        }

        private void restoreTextStyle(TextView textView, float textSize, ColorStateList textColors, Typeface typeface) {
            // Pixels are used because getTextSize reports pixels; the default scaled-pixel unit
            // would resize the text again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColors);
            textView.setTypeface(typeface);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }

        public void displayDayRow() {
            mTxtGameDay.setText(FormatUtils.getDayFormatFromDate(mGame.getGameTime()));
            mTxtGameDay.setVisibility(View.VISIBLE);
        }

        public void displayFinalGameStatus(boolean hasUserWonGame) {

            mTxtWinLoss.setVisibility(View.VISIBLE);
            resultCustomView.finalGameStatus(hasUserWonGame ? userWin : userLoss);
            // invalidate forces the custom view to redraw with the new colour.
            resultCustomView.invalidate();
        }

        public void displayUnselectedGame() {
            mTxtWinLoss.setVisibility(View.GONE);

            resultCustomView.finalGameStatus(unselectedGame);
            resultCustomView.invalidate();
        }

        public void awayTeamSelected() {
            resultCustomView.awayTeamSelected();
            resultCustomView.invalidate();
        }

        public void homeTeamSelected() {
            resultCustomView.homeTeamSelected();
            resultCustomView.invalidate();
        }

        public void setupTeamColors(int homeTeamColor, int awayTeamColor) {
            resultCustomView.updateTeamColors(homeTeamColor, awayTeamColor);
            resultCustomView.invalidate();
        }

        /**
         * Shown only for finished games with a non-negative away share. For an away share of 37
         * the labels read 37 and 100 - 37 = 63, each followed by a percent sign.
         */
        public void displayStatisticsContainer() {
            if (mGame.isGameIsFinished() && mGame.getPercentPickedAwayTeam() >= 0) {

                // The gradient runs from the away team's colour on the left to the home team's
                // colour on the right.
                int[] gradientColors = {Color.parseColor(mAwayTeam.getPrimaryColorHex()), Color.parseColor(mHomeTeam.getPrimaryColorHex())};

                winningPercentage.setVisibility(View.VISIBLE);
                awayTeamPercentage.setVisibility(View.VISIBLE);
                homeTeamPercentage.setVisibility(View.VISIBLE);

                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                // GradientDrawable measures the corner radius in pixels.
                gd.setCornerRadius(20f);
                winningPercentage.setBackground(gd);

                awayTeamPercentage.setText(String.format("%s%%", mGame.getPercentPickedAwayTeam()));
                homeTeamPercentage.setText(String.format("%s%%", 100 -
                        mGame.getPercentPickedAwayTeam()));
            } else {
                winningPercentage.setVisibility(View.GONE);
                awayTeamPercentage.setVisibility(View.GONE);
                homeTeamPercentage.setVisibility(View.GONE);
            }
        }

        public void updateTextStyle() {

            // Names longer than 12 characters switch to the small appearance. A 13-character name
            // shrinks, while a 12-character or null name gets the captured default style.
            if (mHomeTeam.getDisplayName() != null && mHomeTeam.getDisplayName().length() > 12) {
                mTxtHomeTeam.setTextAppearance(R.style.TextAppearance_Micro);
            } else {
                restoreTextStyle(mTxtHomeTeam, mDefaultHomeTextSize, mDefaultHomeTextColors, mDefaultHomeTypeface);
            }

            if (mAwayTeam.getDisplayName() != null && mAwayTeam.getDisplayName().length() > 12) {
                mTxtAwayTeam.setTextAppearance(R.style.TextAppearance_Micro);
            } else {
                restoreTextStyle(mTxtAwayTeam, mDefaultAwayTextSize, mDefaultAwayTextColors, mDefaultAwayTypeface);
            }
        }
    }
}
