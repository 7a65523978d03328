/*
 * Connects a results row holder to its layout by looking up each child view by ID and storing it
 * in the holder's fields. It also resolves the win, loss and no-pick colours and the finished-game
 * label from the row's context. unbind releases the view references and may run only once per
 * binding.
 */
package com.evletor.apps.picks.ui.result.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.ResultCustomView;

public class ResultsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ResultsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ResultsRecyclerViewAdapter$ViewHolder_ViewBinding(ResultsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails if the ID is missing or the view has another type. The quoted field
    // name identifies which field failed in that error.
    target.mTxtGameDay = Utils.findRequiredViewAsType(source, R.id.games_day_text_view, "field 'mTxtGameDay'", TextView.class);
    target.resultCustomView = Utils.findRequiredViewAsType(source, R.id.row_result_container, "field 'resultCustomView'", ResultCustomView.class);
    target.mTxtAwayTeam = Utils.findRequiredViewAsType(source, R.id.results_away_team_name, "field 'mTxtAwayTeam'", TextView.class);
    target.mTxtHomeTeam = Utils.findRequiredViewAsType(source, R.id.results_home_team_name, "field 'mTxtHomeTeam'", TextView.class);
    target.mTxtHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.results_home_team_score, "field 'mTxtHomeTeamScore'", TextView.class);
    target.mTxtAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.results_away_team_score, "field 'mTxtAwayTeamScore'", TextView.class);
    target.mTxtWinLoss = Utils.findRequiredViewAsType(source, R.id.results_winloss_icon, "field 'mTxtWinLoss'", TextView.class);
    // Stored as a plain View because the percentage bar only needs its background and visibility.
    target.winningPercentage = Utils.findRequiredView(source, R.id.winning_percentage_view, "field 'winningPercentage'");
    target.awayTeamPercentage = Utils.findRequiredViewAsType(source, R.id.away_team_percentage, "field 'awayTeamPercentage'", TextView.class);
    target.homeTeamPercentage = Utils.findRequiredViewAsType(source, R.id.home_team_percentage, "field 'homeTeamPercentage'", TextView.class);
    // Colours and the label are resolved once per holder from the row's own context, so every bind
    // reuses them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.userWin = ContextCompat.getColor(context, R.color.colorTimerBgGreen);
    target.userLoss = ContextCompat.getColor(context, R.color.colorTimerBgRed);
    target.unselectedGame = ContextCompat.getColor(context, R.color.colorResultNoPickGrey);
    target.finishText = res.getString(R.string.label_finish_game_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colour ints and the label string keep their
    // values.
    target.mTxtGameDay = null;
    target.resultCustomView = null;
    target.mTxtAwayTeam = null;
    target.mTxtHomeTeam = null;
    target.mTxtHomeTeamScore = null;
    target.mTxtAwayTeamScore = null;
    target.mTxtWinLoss = null;
    target.winningPercentage = null;
    target.awayTeamPercentage = null;
    target.homeTeamPercentage = null;
  }
}
