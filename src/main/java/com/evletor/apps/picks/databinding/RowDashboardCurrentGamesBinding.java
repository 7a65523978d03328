/*
 * Inflates or wraps a dashboard row whose RelativeLayout root holds team names and scores, period
 * and clock text, possession and down indicators, ribbons, a divider and a nested RecyclerView.
 * bind looks up twenty children in a fixed order, stops at the first absent one and throws with
 * its resource name. Otherwise it returns a holder in which every field is non-null. The private
 * root and the public rootView are the same object.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class RowDashboardCurrentGamesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same RelativeLayout as rootView, so both fields alias one
   * view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView awayTeamBelowCorner;

  @NonNull
  public final ImageView awayTeamFieldAdvance;

  @NonNull
  public final TextView awayTeamNameTextView;

  @NonNull
  public final TextView awayTeamScoreTextView;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * nested list.
   */
  @NonNull
  public final RecyclerView currentGameInformationRecycler;

  /**
   * Typed as a plain View, so any widget with the divider ID satisfies bind, and callers get only
   * the View API.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView downAndYardsToAdvance;

  @NonNull
  public final TextView gamePeriodTextView;

  @NonNull
  public final TextView gamePeriodTimeTextView;

  /**
   * This field, leftSection, rightSection and teamsContainer are read as RelativeLayout. Each must
   * be that type in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout gameStatusContainer;

  @NonNull
  public final ImageView homeTeamBelowCorner;

  @NonNull
  public final ImageView homeTeamFieldAdvance;

  @NonNull
  public final TextView homeTeamScoreTextView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView leftRibbon;

  @NonNull
  public final RelativeLayout leftSection;

  @NonNull
  public final ImageView rightRibbon;

  @NonNull
  public final RelativeLayout rightSection;

  /**
   * Public alias of the root, set from the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Must be a LinearLayout in the layout, unlike the other containers, or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout teamPossessionAndDownsContainer;

  @NonNull
  public final RelativeLayout teamsContainer;

  /**
   * The constructor is private so that instances come only through bind. root and rootView both
   * receive the layout root.
   */
  private RowDashboardCurrentGamesBinding(@NonNull RelativeLayout root,
      @NonNull ImageView awayTeamBelowCorner, @NonNull ImageView awayTeamFieldAdvance,
      @NonNull TextView awayTeamNameTextView, @NonNull TextView awayTeamScoreTextView,
      @NonNull RecyclerView currentGameInformationRecycler, @NonNull View divider,
      @NonNull TextView downAndYardsToAdvance, @NonNull TextView gamePeriodTextView,
      @NonNull TextView gamePeriodTimeTextView, @NonNull RelativeLayout gameStatusContainer,
      @NonNull ImageView homeTeamBelowCorner, @NonNull ImageView homeTeamFieldAdvance,
      @NonNull TextView homeTeamScoreTextView, @NonNull TextView homeTeamTextView,
      @NonNull ImageView leftRibbon, @NonNull RelativeLayout leftSection,
      @NonNull ImageView rightRibbon, @NonNull RelativeLayout rightSection,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout teamPossessionAndDownsContainer,
      @NonNull RelativeLayout teamsContainer) {
    this.root = root;
    this.awayTeamBelowCorner = awayTeamBelowCorner;
    this.awayTeamFieldAdvance = awayTeamFieldAdvance;
    this.awayTeamNameTextView = awayTeamNameTextView;
    this.awayTeamScoreTextView = awayTeamScoreTextView;
    this.currentGameInformationRecycler = currentGameInformationRecycler;
    this.divider = divider;
    this.downAndYardsToAdvance = downAndYardsToAdvance;
    this.gamePeriodTextView = gamePeriodTextView;
    this.gamePeriodTimeTextView = gamePeriodTimeTextView;
    this.gameStatusContainer = gameStatusContainer;
    this.homeTeamBelowCorner = homeTeamBelowCorner;
    this.homeTeamFieldAdvance = homeTeamFieldAdvance;
    this.homeTeamScoreTextView = homeTeamScoreTextView;
    this.homeTeamTextView = homeTeamTextView;
    this.leftRibbon = leftRibbon;
    this.leftSection = leftSection;
    this.rightRibbon = rightRibbon;
    this.rightSection = rightSection;
    this.rootView = rootView;
    this.teamPossessionAndDownsContainer = teamPossessionAndDownsContainer;
    this.teamsContainer = teamsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowDashboardCurrentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardCurrentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_dashboard_current_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardCurrentGamesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // Every block repeats one pattern: find the view, and on null store its ID and break out of
      // the labelled block to the throw. For example, if only left_ribbon is absent, the first
      // fourteen lookups succeed and id becomes R.id.left_ribbon. left_section and the views after
      // it are never searched.
      ImageView awayTeamBelowCorner = ViewBindings.findChildViewById(rootView, R.id.away_team_below_corner);
      if (awayTeamBelowCorner == null) {
        id = R.id.away_team_below_corner;
        break missingId;
      }

      ImageView awayTeamFieldAdvance = ViewBindings.findChildViewById(rootView, R.id.away_team_field_advance);
      if (awayTeamFieldAdvance == null) {
        id = R.id.away_team_field_advance;
        break missingId;
      }

      TextView awayTeamNameTextView = ViewBindings.findChildViewById(rootView, R.id.away_team_name_text_view);
      if (awayTeamNameTextView == null) {
        id = R.id.away_team_name_text_view;
        break missingId;
      }

      TextView awayTeamScoreTextView = ViewBindings.findChildViewById(rootView, R.id.away_team_score_text_view);
      if (awayTeamScoreTextView == null) {
        id = R.id.away_team_score_text_view;
        break missingId;
      }

      // Found like any other descendant of the root; the search does not match the root itself.
      RecyclerView currentGameInformationRecycler = ViewBindings.findChildViewById(rootView, R.id.current_game_information_recycler);
      if (currentGameInformationRecycler == null) {
        id = R.id.current_game_information_recycler;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView downAndYardsToAdvance = ViewBindings.findChildViewById(rootView, R.id.down_and_yards_to_advance);
      if (downAndYardsToAdvance == null) {
        id = R.id.down_and_yards_to_advance;
        break missingId;
      }

      TextView gamePeriodTextView = ViewBindings.findChildViewById(rootView, R.id.game_period_text_view);
      if (gamePeriodTextView == null) {
        id = R.id.game_period_text_view;
        break missingId;
      }

      TextView gamePeriodTimeTextView = ViewBindings.findChildViewById(rootView, R.id.game_period_time_text_view);
      if (gamePeriodTimeTextView == null) {
        id = R.id.game_period_time_text_view;
        break missingId;
      }

      RelativeLayout gameStatusContainer = ViewBindings.findChildViewById(rootView, R.id.game_status_container);
      if (gameStatusContainer == null) {
        id = R.id.game_status_container;
        break missingId;
      }

      ImageView homeTeamBelowCorner = ViewBindings.findChildViewById(rootView, R.id.home_team_below_corner);
      if (homeTeamBelowCorner == null) {
        id = R.id.home_team_below_corner;
        break missingId;
      }

      ImageView homeTeamFieldAdvance = ViewBindings.findChildViewById(rootView, R.id.home_team_field_advance);
      if (homeTeamFieldAdvance == null) {
        id = R.id.home_team_field_advance;
        break missingId;
      }

      TextView homeTeamScoreTextView = ViewBindings.findChildViewById(rootView, R.id.home_team_score_text_view);
      if (homeTeamScoreTextView == null) {
        id = R.id.home_team_score_text_view;
        break missingId;
      }

      TextView homeTeamTextView = ViewBindings.findChildViewById(rootView, R.id.home_team_text_view);
      if (homeTeamTextView == null) {
        id = R.id.home_team_text_view;
        break missingId;
      }

      ImageView leftRibbon = ViewBindings.findChildViewById(rootView, R.id.left_ribbon);
      if (leftRibbon == null) {
        id = R.id.left_ribbon;
        break missingId;
      }

      RelativeLayout leftSection = ViewBindings.findChildViewById(rootView, R.id.left_section);
      if (leftSection == null) {
        id = R.id.left_section;
        break missingId;
      }

      ImageView rightRibbon = ViewBindings.findChildViewById(rootView, R.id.right_ribbon);
      if (rightRibbon == null) {
        id = R.id.right_ribbon;
        break missingId;
      }

      RelativeLayout rightSection = ViewBindings.findChildViewById(rootView, R.id.right_section);
      if (rightSection == null) {
        id = R.id.right_section;
        break missingId;
      }

      // This cast sits between lookups. A non-RelativeLayout root with the first eighteen views
      // present throws ClassCastException here. If an earlier view is missing, bind breaks out
      // first and raises the missing-view error instead.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      LinearLayout teamPossessionAndDownsContainer = ViewBindings.findChildViewById(rootView, R.id.team_possession_and_downs_container);
      if (teamPossessionAndDownsContainer == null) {
        id = R.id.team_possession_and_downs_container;
        break missingId;
      }

      // Last lookup; reaching the return means all twenty children were found.
      RelativeLayout teamsContainer = ViewBindings.findChildViewById(rootView, R.id.teams_container);
      if (teamsContainer == null) {
        id = R.id.teams_container;
        break missingId;
      }

      // The root reaches the constructor twice, cast here for root and as rootView2 for rootView.
      return new RowDashboardCurrentGamesBinding((RelativeLayout) rootView, awayTeamBelowCorner,
          awayTeamFieldAdvance, awayTeamNameTextView, awayTeamScoreTextView,
          currentGameInformationRecycler, divider, downAndYardsToAdvance, gamePeriodTextView,
          gamePeriodTimeTextView, gameStatusContainer, homeTeamBelowCorner, homeTeamFieldAdvance,
          homeTeamScoreTextView, homeTeamTextView, leftRibbon, leftSection, rightRibbon,
          rightSection, rootView2, teamPossessionAndDownsContainer, teamsContainer);
    }
    // Gives the full resource name, for example "com.evletor.apps.picks:id/teams_container", which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
