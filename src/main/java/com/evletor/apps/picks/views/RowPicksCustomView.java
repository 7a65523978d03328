/*
 * Shows one row of the picks list, inflated from R.layout.row_picks into this FrameLayout and
 * bound with ButterKnife, so the @BindView fields are set only after init runs. Callers drive the
 * row through methods that toggle label visibility and set names and colors. Selection changes are
 * forwarded to the inner PicksCustomView, which is invalidated at once so the highlight redraws.
 * The statistics panel is a toggle: opening it starts two Parse queries, one per team. Their
 * background callbacks fill the win and loss labels and build each pie chart through
 * setupStatisticsChart.
 */
package com.evletor.apps.picks.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.PlayoffRound;
import com.evletor.apps.picks.models.Team;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class RowPicksCustomView extends FrameLayout {


    @BindView(R.id.root_view) protected View pickGameRootView;

    @BindView(R.id.game_day_text_view_ll) protected LinearLayout gameDayLabelLL;
    @BindView(R.id.game_day_text_view) protected TextView gameDayLabel;
    @BindView(R.id.game_day__play_off_text_view) protected TextView gameDayPlayoffsLabel;
    @BindView(R.id.game_day__play_off_rl_super_bowl) protected RelativeLayout gameDayPlayoffsSuperBowlImage;

    @BindView(R.id.picks_timer_rectangle) protected View weekProgressRect;
    @BindView(R.id.clock_icon) protected ImageView clockIcon;

    @BindView(R.id.away_team_container) protected View awayTeamContainer;
    @BindView(R.id.home_team_container) protected View homeTeamContainer;

    @BindView(R.id.away_team_city_name) protected TextView awayTeamName;
    @BindView(R.id.home_team_city_name) protected TextView homeTeamName;

    @BindView(R.id.statistics_container) protected View statisticsContainer;

    // CHARTS
    @BindView(R.id.away_team_wins_text_view) protected TextView awayTeamWins;
    @BindView(R.id.away_team_loss_text_view) protected TextView awayTeamLosses;
    @BindView(R.id.away_team_statistics_chart) protected PieChart awayTeamChart;
    @BindView(R.id.home_team_wins_text_view) protected TextView homeTeamWins;
    @BindView(R.id.home_team_loss_text_view) protected TextView homeTeamLosses;
    @BindView(R.id.home_team_statistics_chart) protected PieChart homeTeamChart;

    @BindView(R.id.row_pick_container) protected PicksCustomView picksCustomView;

    @BindView(R.id.row_pick_playoff_tba_tv) protected TextView pickPlayoffTbaTv;

    public RowPicksCustomView(Context context) {
        super(context);
        init(context);
    }

    public RowPicksCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RowPicksCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this view as parent so the layout's children exist here before
        // ButterKnife.bind looks them up. Binding first would fail on the required ids.
        inflate(context, R.layout.row_picks, this);
        ButterKnife.bind(this);
    }

    public void setTeamColors(int leftTeamColor, int rightTeamColor) {
        // Passes the right color before the left, the reverse of this method's own parameter
        // order.
        picksCustomView.updateTeamColors(rightTeamColor, leftTeamColor);
    }

    public void setUpAsPlayoffs() {
        // Shows the pickPlayoffTbaTv label and clears both name hints, so an empty team name shows
        // no placeholder text.
        pickPlayoffTbaTv.setVisibility(View.VISIBLE);

        picksCustomView.updateForPlayoffs();
        picksCustomView.setBackgroundResource(R.drawable.row_default_bg_playoffs);
        awayTeamName.setHint("");
        homeTeamName.setHint("");
    }

    public void setTeamNames(String awayTeamName, String homeTeamName) {
        this.awayTeamName.setText(awayTeamName);
        this.homeTeamName.setText(homeTeamName);
    }

    public void displayGameDay(String gameDay) {
        gameDayLabelLL.setVisibility(View.VISIBLE);
        gameDayLabel.setText(gameDay);
    }

    /**
     * Hides the regular label, the playoff label and the Super Bowl image together, which undoes
     * either display method.
     */
    public void hideGameDay() {
        gameDayLabelLL.setVisibility(View.GONE);
        gameDayPlayoffsLabel.setVisibility(View.GONE);
        gameDayPlayoffsSuperBowlImage.setVisibility(View.GONE);
    }

    /**
     * Maps each playoff round to its string resource. Only SUPER_BOWL also shows the image, and
     * this method never hides it again, so hideGameDay is the way to clear it. A round that
     * matches no case leaves gameDay empty, which blanks the label.
     */
    public void displayGameDayPlayoffs(PlayoffRound playoffRound) {
        gameDayPlayoffsLabel.setVisibility(View.VISIBLE);
        String gameDay = "";
        switch (playoffRound) {
            case WILD_CARD_AFC:
                gameDay = getContext().getString(R.string.wild_card_round_afc);
                break;
            case WILD_CARD_NFC:
                gameDay = getContext().getString(R.string.wild_card_round_nfc);
                break;
            case DIVISIONAL_AFC:
                gameDay = getContext().getString(R.string.divisional_round_afc);
                break;
            case DIVISIONAL_NFC:
                gameDay = getContext().getString(R.string.divisional_round_nfc);
                break;
            case CHAMP_AFC:
                gameDay = getContext().getString(R.string.championship_round_afc);
                break;
            case CHAMP_NFC:
                gameDay = getContext().getString(R.string.championship_round_nfc);
                break;
            case SUPER_BOWL:
                gameDay = getContext().getString(R.string.super_bowl_final);
                gameDayPlayoffsSuperBowlImage.setVisibility(View.VISIBLE);
                break;
        }

        // The strings are parsed as HTML in legacy mode, so any markup in the resources renders as
        // styled text.
        gameDayPlayoffsLabel.setText(HtmlCompat.fromHtml(gameDay, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void hasGameAlreadyPass(boolean isGamePass) {
        // mutate() gives this view its own drawable state, so setColor does not recolor other
        // views loaded from the same resource. The cast requires the background to be a
        // GradientDrawable.
        GradientDrawable weekProgressRectBG = (GradientDrawable) weekProgressRect.getBackground().mutate();
        // A past game gets the grey color; any other game gets the green timer color.
        weekProgressRectBG.setColor(ContextCompat.getColor(getContext(), (isGamePass ? R.color.colorResultNoPickGrey : R.color.colorTimerBgGreen)));
    }

    public void displayTimerIcon(boolean displayTimer) {
        if (displayTimer) {
            clockIcon.setVisibility(VISIBLE);
        } else {
            clockIcon.setVisibility(GONE);
        }
    }

    public void setAwayTeamAsSelected() {
        picksCustomView.awayTeamSelected();
        picksCustomView.invalidate();
    }

    public void displayAwayTeamStatisticsChart(Team awayTeam, Team homeTeam) {
        // Works as a toggle. If the panel is hidden, it is shown and both teams' stats are queried
        // again on every opening; if it is showing, it is hidden. Both the away and home charts
        // are filled here.
        if (statisticsContainer.getVisibility() != VISIBLE) {
            statisticsContainer.setVisibility(VISIBLE);
            calculateTeamWinLosses(awayTeam, awayTeamWins, awayTeamLosses, awayTeamChart);
            calculateTeamWinLosses(homeTeam, homeTeamWins, homeTeamLosses, homeTeamChart);
        } else {
            statisticsContainer.setVisibility(GONE);
        }
    }

    public void setNoTeamAsSelected() {
        picksCustomView.noTeamSelected();
        picksCustomView.invalidate();
    }

    public void setHomeTeamAsSelected(final boolean hasGameStarted) {
        picksCustomView.homeTeamSelected();
        picksCustomView.invalidate();
    }


    public View getAwayTeamContainer() {
        return awayTeamContainer;
    }

    public View getHomeTeamContainer() {
        return homeTeamContainer;
    }

    /**
     * Fetches every finished game the team played, home or away, in one OR query, and fills the
     * given labels and chart when the query returns. If team or chart is null, it returns without
     * touching the labels.
     */
    private void calculateTeamWinLosses(final Team team, final TextView teamWins, final TextView teamLosses, final PieChart chart) {

        if (team == null || chart == null) {
            return;
        }

        // Finished games where the team played away
        ParseQuery<Game> awayTeamGameQuery = Game.getQuery();
        awayTeamGameQuery.whereEqualTo("awayTeam", team);
        awayTeamGameQuery.whereEqualTo("gameIsFinished", true);

        // Finished games where the team played at home
        ParseQuery<Game> homeTeamGameQuery = Game.getQuery();
        homeTeamGameQuery.whereEqualTo("homeTeam", team);
        homeTeamGameQuery.whereEqualTo("gameIsFinished", true);


        List<ParseQuery<Game>> queries = new ArrayList<>();
        queries.add(awayTeamGameQuery);
        queries.add(homeTeamGameQuery);

        // ParseQuery.or matches games that satisfy either query. include fetches the full awayTeam
        // and homeTeam objects with each game instead of bare references.
        ParseQuery<Game> mainQuery = ParseQuery.or(queries);
        mainQuery.orderByAscending("gameTime");
        mainQuery.include("awayTeam");
        mainQuery.include("homeTeam");
        // The callback runs after this method has returned, once the query completes. That is why
        // it checks the label's context before touching any view.
        mainQuery.findInBackground((gameList, e) -> {

            // Skip the update if the view no longer exists.

            if (teamWins != null && teamWins.getContext() != null) {

                // A null or empty result is shown as zero wins and zero losses.
                if (gameList != null && gameList.size() > 0) {

                    int teamWinCount = 0; // Games the team won
                    int teamLossCount = 0; // Games the team lost

                    // Count the finished games the team won and lost

                    for (Game finalGame : gameList) {

                        // Each finished game counts once: a win if the winner's objectId equals
                        // this team's, and a loss otherwise. For example, results W, L, W give 2
                        // wins and 1 loss.
                        if (finalGame.isGameIsFinished()) {

                            Team teamWonFinalGame = finalGame.getWinningTeam();
                            if (team.getObjectId().equals(teamWonFinalGame.getObjectId())) {
                                teamWinCount++;
                            } else {
                                teamLossCount++;
                            }
                        }

                    }
                    teamWins.setText(String.valueOf(teamWinCount));
                    teamLosses.setText(String.valueOf(teamLossCount));

                    // The team's primary color hex fills the wins slice.
                    setupStatisticsChart(chart, team.getPrimaryColorHex(), teamWinCount, teamLossCount);
                } else {
                    teamWins.setText(String.valueOf(0));
                    teamLosses.setText(String.valueOf(0));

                    // Set an empty progress circle
                    setupStatisticsChart(chart, team.getPrimaryColorHex(), 0, 0);
                }
            }
        });
    }

    /**
     * Builds a two-slice pie of win and loss percentages, with the win percentage as the center
     * text. It works only while the chart still has a context.
     */
    private void setupStatisticsChart(PieChart statisticsChart, String teamColorHex, int teamWins, int teamLosses) {

        if (statisticsChart != null && statisticsChart.getContext() != null) {
            float totalGames = teamWins + teamLosses;
            float percentWins = 0f;
            // With zero games, both percentages stay 0 instead of dividing by zero, which gives an
            // empty chart centered on 0.0%. For example, 3 wins and 1 loss give 75.0 and 25.0.
            if (totalGames != 0) {
                percentWins = ((float) teamWins / totalGames) * 100f;
            }
            float percentLosses = 0f;
            if (totalGames != 0) {
                percentLosses = ((float) teamLosses / totalGames) * 100f;
            }
            Timber.d("Total games = %f, percentWins = %f, percentLosses = %f", totalGames, percentWins, percentLosses);

            // Locale.US fixes the decimal point, so 75 always prints as "75.0%" whatever the
            // device locale.
            String centerText = String.format(Locale.US, "%.1f", percentWins) + "%";

            statisticsChart.setUsePercentValues(true);
            statisticsChart.getDescription().setEnabled(false);

            statisticsChart.setDragDecelerationFrictionCoef(0.95f);

            // No hole and a zero transparent-circle radius make a solid pie, with the center text
            // drawn over it.
            statisticsChart.setDrawHoleEnabled(false);
            statisticsChart.setTransparentCircleColor(Color.WHITE);
            statisticsChart.setTransparentCircleAlpha(110);
            statisticsChart.getLegend().setEnabled(false);

            statisticsChart.setTransparentCircleRadius(0);

            statisticsChart.setCenterText(centerText);
            statisticsChart.setCenterTextColor(ContextCompat.getColor(statisticsChart.getContext(), R.color.colorMaterialWhite));
            statisticsChart.setCenterTextSize(18f);
            statisticsChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
            statisticsChart.setDrawCenterText(true);


            ArrayList<PieEntry> chartEntries = new ArrayList<>();
            // Entry order matters: the first entry (wins) takes the team color and the second
            // (losses) takes the loss color, matching the order of the colors list below.
            chartEntries.add(new PieEntry(percentWins, ""));
            chartEntries.add(new PieEntry(percentLosses, ""));

            PieDataSet dataSet = new PieDataSet(chartEntries, "");

            ArrayList<Integer> colors = new ArrayList<>();
            // ColorTemplate.rgb parses the team's hex string into a color int.
            colors.add(ColorTemplate.rgb(teamColorHex));
            colors.add(ContextCompat.getColor(statisticsChart.getContext(), R.color.colorPicksChartLosses));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);

            data.setValueFormatter(new PercentFormatter());
            data.setValueTextColor(ContextCompat.getColor(statisticsChart.getContext(), R.color.colorMaterialWhite));
            data.setValueTextSize(9f);
            statisticsChart.setEntryLabelTypeface(Typeface.DEFAULT);
            // Slice values are not drawn, so the formatter and text settings above take effect
            // only if setDrawValues is turned on.
            data.setDrawValues(false);

            statisticsChart.setData(data);
            // invalidate redraws the chart with the new data.
            statisticsChart.invalidate();
        } else {
            Timber.d("ERROR chart or context is null, it no longer exists. Quit");
        }
    }



}
