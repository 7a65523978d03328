/*
 * Binds a WeekResultsFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields, then reads three label strings from the resources
 * of the source view's context. unbind clears the view fields so the fragment stops referencing
 * the layout, and it may be called only once per binding.
 */
package com.evletor.apps.picks.ui.result.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class WeekResultsFragment_ViewBinding implements Unbinder {
  private WeekResultsFragment target;

  /**
   * source is the root view of the layout. Every view listed here must exist in it, or
   * construction stops with an exception.
   */
  public WeekResultsFragment_ViewBinding(WeekResultsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from source. No
    // cast is needed because the field holds a plain View.
    target.resultsContainerView = Utils.findRequiredView(source, R.id.results_scrollview, "field 'resultsContainerView'");
    // Unlike findRequiredView, this variant also casts the found view to the given class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.results_recycler, "field 'recyclerView'", RecyclerView.class);
    target.guessPointsTv = Utils.findRequiredViewAsType(source, R.id.results_guess_points_tv, "field 'guessPointsTv'", TextView.class);
    target.correctPicksView = Utils.findRequiredViewAsType(source, R.id.correct_picks_text, "field 'correctPicksView'", TextView.class);
    target.tiebreakerYourAnswer = Utils.findRequiredViewAsType(source, R.id.tiebreaker_your_answer, "field 'tiebreakerYourAnswer'", TextView.class);
    target.tiebreakerCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tiebreaker_correct_answer, "field 'tiebreakerCorrectAnswer'", TextView.class);
    target.userPointsView = Utils.findRequiredViewAsType(source, R.id.user_points_text, "field 'userPointsView'", TextView.class);
    target.emptyLayoutView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'emptyLayoutView'");

    // The three strings are plain values rather than views, so unbind leaves them set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dialogTitleResult = res.getString(R.string.dialog_label_result_faq);
    target.totalPointsLabel = res.getString(R.string.label_total_point);
    target.correctPicksLabel = res.getString(R.string.label_correct_picks_points);
  }

  @Override
  public void unbind() {
    WeekResultsFragment target = this.target;
    // A second call throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsContainerView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.guessPointsTv = null;
    target.correctPicksView = null;
    target.tiebreakerYourAnswer = null;
    target.tiebreakerCorrectAnswer = null;
    target.userPointsView = null;
    target.emptyLayoutView = null;
  }
}
