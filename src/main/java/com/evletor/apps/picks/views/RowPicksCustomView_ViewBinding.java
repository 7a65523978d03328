/*
 * Binds RowPicksCustomView with ButterKnife. The constructor looks up each of the row's twenty
 * view fields by id in the source view and assigns it, and unbind sets them all back to null.
 * Every lookup is required, so a missing id or a view of the wrong type throws while the row is
 * being built. The field name in each message string identifies which lookup failed. A binding can
 * be unbound only once.
 */
package com.evletor.apps.picks.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.github.mikephil.charting.charts.PieChart;

public class RowPicksCustomView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the binding as cleared.
   */
  private RowPicksCustomView target;

  public RowPicksCustomView_ViewBinding(RowPicksCustomView target) {
    // Uses the target itself as the search root, which fits a layout inflated into the target, as
    // RowPicksCustomView.init does.
    this(target, target);
  }

  public RowPicksCustomView_ViewBinding(RowPicksCustomView target, View source) {
    this.target = target;

    // findRequiredView returns a plain View; the AsType variants below also cast to the stated
    // class.
    target.pickGameRootView = Utils.findRequiredView(source, R.id.root_view, "field 'pickGameRootView'");
    target.gameDayLabelLL = Utils.findRequiredViewAsType(source, R.id.game_day_text_view_ll, "field 'gameDayLabelLL'", LinearLayout.class);
    target.gameDayLabel = Utils.findRequiredViewAsType(source, R.id.game_day_text_view, "field 'gameDayLabel'", TextView.class);
    target.gameDayPlayoffsLabel = Utils.findRequiredViewAsType(source, R.id.game_day__play_off_text_view, "field 'gameDayPlayoffsLabel'", TextView.class);
    target.gameDayPlayoffsSuperBowlImage = Utils.findRequiredViewAsType(source, R.id.game_day__play_off_rl_super_bowl, "field 'gameDayPlayoffsSuperBowlImage'", RelativeLayout.class);
    target.weekProgressRect = Utils.findRequiredView(source, R.id.picks_timer_rectangle, "field 'weekProgressRect'");
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clock_icon, "field 'clockIcon'", ImageView.class);
    target.awayTeamContainer = Utils.findRequiredView(source, R.id.away_team_container, "field 'awayTeamContainer'");
    target.homeTeamContainer = Utils.findRequiredView(source, R.id.home_team_container, "field 'homeTeamContainer'");
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_city_name, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_city_name, "field 'homeTeamName'", TextView.class);
    target.statisticsContainer = Utils.findRequiredView(source, R.id.statistics_container, "field 'statisticsContainer'");
    target.awayTeamWins = Utils.findRequiredViewAsType(source, R.id.away_team_wins_text_view, "field 'awayTeamWins'", TextView.class);
    target.awayTeamLosses = Utils.findRequiredViewAsType(source, R.id.away_team_loss_text_view, "field 'awayTeamLosses'", TextView.class);
    target.awayTeamChart = Utils.findRequiredViewAsType(source, R.id.away_team_statistics_chart, "field 'awayTeamChart'", PieChart.class);
    target.homeTeamWins = Utils.findRequiredViewAsType(source, R.id.home_team_wins_text_view, "field 'homeTeamWins'", TextView.class);
    target.homeTeamLosses = Utils.findRequiredViewAsType(source, R.id.home_team_loss_text_view, "field 'homeTeamLosses'", TextView.class);
    target.homeTeamChart = Utils.findRequiredViewAsType(source, R.id.home_team_statistics_chart, "field 'homeTeamChart'", PieChart.class);
    // The inner selection view must be a PicksCustomView, because the row calls its selection and
    // color methods.
    target.picksCustomView = Utils.findRequiredViewAsType(source, R.id.row_pick_container, "field 'picksCustomView'", PicksCustomView.class);
    target.pickPlayoffTbaTv = Utils.findRequiredViewAsType(source, R.id.row_pick_playoff_tba_tv, "field 'pickPlayoffTbaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RowPicksCustomView target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the row.
    this.target = null;

    // Nulling every field drops the row's references to its child views. After this, any row
    // method that uses them throws a NullPointerException.
    target.pickGameRootView = null;
    target.gameDayLabelLL = null;
    target.gameDayLabel = null;
    target.gameDayPlayoffsLabel = null;
    target.gameDayPlayoffsSuperBowlImage = null;
    target.weekProgressRect = null;
    target.clockIcon = null;
    target.awayTeamContainer = null;
    target.homeTeamContainer = null;
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.statisticsContainer = null;
    target.awayTeamWins = null;
    target.awayTeamLosses = null;
    target.awayTeamChart = null;
    target.homeTeamWins = null;
    target.homeTeamLosses = null;
    target.homeTeamChart = null;
    target.picksCustomView = null;
    target.pickPlayoffTbaTv = null;
  }
}
