/*
 * Binds the row_result layout, whose root is a RelativeLayout, to final references for its score,
 * name, percentage and container views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves each child id in turn and, on the first miss, throws with that id's
 * resource name. Unlike the picks row, the root is not also exposed as a public field, so getRoot
 * is the only way to reach it.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.ResultCustomView;

public final class RowResultBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awayTeamPercentage;

  @NonNull
  public final TextView gamesDayTextView;

  /**
   * A ConstraintLayout Guideline, which is a layout helper rather than something drawn. bind still
   * requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homeTeamPercentage;

  @NonNull
  public final RelativeLayout resultRow;

  @NonNull
  public final TextView resultsAwayTeamName;

  @NonNull
  public final TextView resultsAwayTeamScore;

  @NonNull
  public final TextView resultsHomeTeamName;

  @NonNull
  public final TextView resultsHomeTeamScore;

  @NonNull
  public final TextView resultsWinlossIcon;

  /**
   * Typed as the app's ResultCustomView, so the element at this id must be that class or the
   * implicit cast in bind fails.
   */
  @NonNull
  public final ResultCustomView rowResultContainer;

  @NonNull
  public final LinearLayout winningPercentageView;

  /**
   * Called only from bind once every child has been found non-null. The argument order must match
   * that call, because most parameters are TextViews and a swap would still compile.
   */
  private RowResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView awayTeamPercentage,
      @NonNull TextView gamesDayTextView, @NonNull Guideline guideline,
      @NonNull TextView homeTeamPercentage, @NonNull RelativeLayout resultRow,
      @NonNull TextView resultsAwayTeamName, @NonNull TextView resultsAwayTeamScore,
      @NonNull TextView resultsHomeTeamName, @NonNull TextView resultsHomeTeamScore,
      @NonNull TextView resultsWinlossIcon, @NonNull ResultCustomView rowResultContainer,
      @NonNull LinearLayout winningPercentageView) {
    this.rootView = rootView;
    this.awayTeamPercentage = awayTeamPercentage;
    this.gamesDayTextView = gamesDayTextView;
    this.guideline = guideline;
    this.homeTeamPercentage = homeTeamPercentage;
    this.resultRow = resultRow;
    this.resultsAwayTeamName = resultsAwayTeamName;
    this.resultsAwayTeamScore = resultsAwayTeamScore;
    this.resultsHomeTeamName = resultsHomeTeamName;
    this.resultsHomeTeamScore = resultsHomeTeamScore;
    this.resultsWinlossIcon = resultsWinlossIcon;
    this.rowResultContainer = rowResultContainer;
    this.winningPercentageView = winningPercentageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root and not the parent. The
    // parent is passed only so the root's layout params match the container.
    View root = inflater.inflate(R.layout.row_result, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // The block is left by return on success or by break on the first missing view. id is set
    // before each lookup so the failure path can name the exact view.
    missingId: {
      id = R.id.away_team_percentage;
      // findChildViewById searches only the root's descendants and returns null on a miss. Lookups
      // go in field order, so only the first absent view is reported.
      TextView awayTeamPercentage = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPercentage == null) {
        break missingId;
      }

      id = R.id.games_day_text_view;
      TextView gamesDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamesDayTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_team_percentage;
      TextView homeTeamPercentage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPercentage == null) {
        break missingId;
      }

      id = R.id.result_row;
      RelativeLayout resultRow = ViewBindings.findChildViewById(rootView, id);
      if (resultRow == null) {
        break missingId;
      }

      id = R.id.results_away_team_name;
      TextView resultsAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (resultsAwayTeamName == null) {
        break missingId;
      }

      id = R.id.results_away_team_score;
      TextView resultsAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (resultsAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.results_home_team_name;
      TextView resultsHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (resultsHomeTeamName == null) {
        break missingId;
      }

      id = R.id.results_home_team_score;
      TextView resultsHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (resultsHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.results_winloss_icon;
      TextView resultsWinlossIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultsWinlossIcon == null) {
        break missingId;
      }

      id = R.id.row_result_container;
      // A view of another class at this id causes a ClassCastException on assignment, not the
      // missing-id exception.
      ResultCustomView rowResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowResultContainer == null) {
        break missingId;
      }

      id = R.id.winning_percentage_view;
      LinearLayout winningPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (winningPercentageView == null) {
        break missingId;
      }

      // The root is cast here after all children are found. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new RowResultBinding((RelativeLayout) rootView, awayTeamPercentage, gamesDayTextView,
          guideline, homeTeamPercentage, resultRow, resultsAwayTeamName, resultsAwayTeamScore,
          resultsHomeTeamName, resultsHomeTeamScore, resultsWinlossIcon, rowResultContainer,
          winningPercentageView);
    }
    // Resolves the numeric id to its package:id/entry name, for example ending in id/guideline
    // when the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
