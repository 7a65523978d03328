/*
 * Binds the row_picks layout to typed, final view references so callers can reach each child
 * without repeated lookups. Both inflate overloads end in bind, which looks up a fixed list of ids
 * in order and stops at the first one missing from the tree, throwing an exception that names it.
 * If every id is found, all views go to the private constructor. The root must be a LinearLayout.
 * The object holds nothing but these references, so it is only as current as the view tree it was
 * bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.PicksCustomView;
import com.github.mikephil.charting.charts.PieChart;

public final class RowPicksBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same LinearLayout instance as the public rootView field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView awayTeamCityName;

  @NonNull
  public final View awayTeamContainer;

  @NonNull
  public final TextView awayTeamLossTextView;

  /**
   * A chart view from the MPAndroidChart library. bind only requires that it exists and puts no
   * data into it.
   */
  @NonNull
  public final PieChart awayTeamStatisticsChart;

  @NonNull
  public final LinearLayout awayTeamStatisticsContainer;

  @NonNull
  public final TextView awayTeamWinsTextView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final RelativeLayout gameDayPlayOffRlSuperBowl;

  @NonNull
  public final TextView gameDayPlayOffTextView;

  @NonNull
  public final TextView gameDayTextView;

  @NonNull
  public final LinearLayout gameDayTextViewLl;

  @NonNull
  public final TextView homeTeamCityName;

  @NonNull
  public final View homeTeamContainer;

  @NonNull
  public final TextView homeTeamLossTextView;

  @NonNull
  public final PieChart homeTeamStatisticsChart;

  @NonNull
  public final LinearLayout homeTeamStatisticsContainer;

  @NonNull
  public final TextView homeTeamWinsTextView;

  @NonNull
  public final RelativeLayout matchContainer;

  @NonNull
  public final View picksTimerRectangle;

  /**
   * Public handle to the root layout, the same object getRoot returns. Unlike the other fields it
   * is never looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's PicksCustomView, so the element at this id must be that class or the cast
   * inside bind fails.
   */
  @NonNull
  public final PicksCustomView rowPickContainer;

  @NonNull
  public final TextView rowPickPlayoffTbaTv;

  @NonNull
  public final LinearLayout statisticsContainer;

  @NonNull
  public final RelativeLayout timerContainer;

  /**
   * Only bind calls this, after checking every argument for null. Many parameters share a type, so
   * a swapped argument in bind's call would still compile but wire the wrong view to a field.
   */
  private RowPicksBinding(@NonNull LinearLayout rootView_, @NonNull TextView awayTeamCityName,
      @NonNull View awayTeamContainer, @NonNull TextView awayTeamLossTextView,
      @NonNull PieChart awayTeamStatisticsChart,
      @NonNull LinearLayout awayTeamStatisticsContainer, @NonNull TextView awayTeamWinsTextView,
      @NonNull ImageView clockIcon, @NonNull RelativeLayout gameDayPlayOffRlSuperBowl,
      @NonNull TextView gameDayPlayOffTextView, @NonNull TextView gameDayTextView,
      @NonNull LinearLayout gameDayTextViewLl, @NonNull TextView homeTeamCityName,
      @NonNull View homeTeamContainer, @NonNull TextView homeTeamLossTextView,
      @NonNull PieChart homeTeamStatisticsChart,
      @NonNull LinearLayout homeTeamStatisticsContainer, @NonNull TextView homeTeamWinsTextView,
      @NonNull RelativeLayout matchContainer, @NonNull View picksTimerRectangle,
      @NonNull LinearLayout rootView, @NonNull PicksCustomView rowPickContainer,
      @NonNull TextView rowPickPlayoffTbaTv, @NonNull LinearLayout statisticsContainer,
      @NonNull RelativeLayout timerContainer) {
    this.rootView_ = rootView_;
    this.awayTeamCityName = awayTeamCityName;
    this.awayTeamContainer = awayTeamContainer;
    this.awayTeamLossTextView = awayTeamLossTextView;
    this.awayTeamStatisticsChart = awayTeamStatisticsChart;
    this.awayTeamStatisticsContainer = awayTeamStatisticsContainer;
    this.awayTeamWinsTextView = awayTeamWinsTextView;
    this.clockIcon = clockIcon;
    this.gameDayPlayOffRlSuperBowl = gameDayPlayOffRlSuperBowl;
    this.gameDayPlayOffTextView = gameDayPlayOffTextView;
    this.gameDayTextView = gameDayTextView;
    this.gameDayTextViewLl = gameDayTextViewLl;
    this.homeTeamCityName = homeTeamCityName;
    this.homeTeamContainer = homeTeamContainer;
    this.homeTeamLossTextView = homeTeamLossTextView;
    this.homeTeamStatisticsChart = homeTeamStatisticsChart;
    this.homeTeamStatisticsContainer = homeTeamStatisticsContainer;
    this.homeTeamWinsTextView = homeTeamWinsTextView;
    this.matchContainer = matchContainer;
    this.picksTimerRectangle = picksTimerRectangle;
    this.rootView = rootView;
    this.rowPickContainer = rowPickContainer;
    this.rowPickPlayoffTbaTv = rowPickPlayoffTbaTv;
    this.statisticsContainer = statisticsContainer;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RowPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes have no container to be resolved
    // against. This suits callers that add the view themselves or set layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout params are built for that container
    // type.
    View root = inflater.inflate(R.layout.row_picks, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException on the next line, so callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works only on the inflated root, so attaching it first does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static RowPicksBinding bind(@NonNull View rootView_) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside. Code after the block therefore runs only on failure. Each id is assigned before
    // its lookup, so on a break id still holds the view that was absent.
    missingId: {
      id = R.id.away_team_city_name;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Lookups run in field order and the first null ends the search, so any later missing views
      // go unreported.
      TextView awayTeamCityName = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamCityName == null) {
        break missingId;
      }

      id = R.id.away_team_container;
      View awayTeamContainer = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamContainer == null) {
        break missingId;
      }

      id = R.id.away_team_loss_text_view;
      TextView awayTeamLossTextView = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamLossTextView == null) {
        break missingId;
      }

      id = R.id.away_team_statistics_chart;
      // The generic result is cast to PieChart on assignment. A view of another class at this id
      // throws ClassCastException instead of taking the missing-id path.
      PieChart awayTeamStatisticsChart = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamStatisticsChart == null) {
        break missingId;
      }

      id = R.id.away_team_statistics_container;
      LinearLayout awayTeamStatisticsContainer = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.away_team_wins_text_view;
      TextView awayTeamWinsTextView = ViewBindings.findChildViewById(rootView_, id);
      if (awayTeamWinsTextView == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView_, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.game_day__play_off_rl_super_bowl;
      RelativeLayout gameDayPlayOffRlSuperBowl = ViewBindings.findChildViewById(rootView_, id);
      if (gameDayPlayOffRlSuperBowl == null) {
        break missingId;
      }

      id = R.id.game_day__play_off_text_view;
      TextView gameDayPlayOffTextView = ViewBindings.findChildViewById(rootView_, id);
      if (gameDayPlayOffTextView == null) {
        break missingId;
      }

      id = R.id.game_day_text_view;
      TextView gameDayTextView = ViewBindings.findChildViewById(rootView_, id);
      if (gameDayTextView == null) {
        break missingId;
      }

      id = R.id.game_day_text_view_ll;
      LinearLayout gameDayTextViewLl = ViewBindings.findChildViewById(rootView_, id);
      if (gameDayTextViewLl == null) {
        break missingId;
      }

      id = R.id.home_team_city_name;
      TextView homeTeamCityName = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamCityName == null) {
        break missingId;
      }

      id = R.id.home_team_container;
      View homeTeamContainer = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamContainer == null) {
        break missingId;
      }

      id = R.id.home_team_loss_text_view;
      TextView homeTeamLossTextView = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamLossTextView == null) {
        break missingId;
      }

      id = R.id.home_team_statistics_chart;
      PieChart homeTeamStatisticsChart = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamStatisticsChart == null) {
        break missingId;
      }

      id = R.id.home_team_statistics_container;
      LinearLayout homeTeamStatisticsContainer = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.home_team_wins_text_view;
      TextView homeTeamWinsTextView = ViewBindings.findChildViewById(rootView_, id);
      if (homeTeamWinsTextView == null) {
        break missingId;
      }

      id = R.id.match_container;
      RelativeLayout matchContainer = ViewBindings.findChildViewById(rootView_, id);
      if (matchContainer == null) {
        break missingId;
      }

      id = R.id.picks_timer_rectangle;
      View picksTimerRectangle = ViewBindings.findChildViewById(rootView_, id);
      if (picksTimerRectangle == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root. A root that is not a LinearLayout throws ClassCastException here, after the earlier
      // children were already found.
      LinearLayout rootView_1 = (LinearLayout) rootView_;

      id = R.id.row_pick_container;
      PicksCustomView rowPickContainer = ViewBindings.findChildViewById(rootView_, id);
      if (rowPickContainer == null) {
        break missingId;
      }

      id = R.id.row_pick_playoff_tba_tv;
      TextView rowPickPlayoffTbaTv = ViewBindings.findChildViewById(rootView_, id);
      if (rowPickPlayoffTbaTv == null) {
        break missingId;
      }

      id = R.id.statistics_container;
      LinearLayout statisticsContainer = ViewBindings.findChildViewById(rootView_, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = R.id.timer_container;
      RelativeLayout timerContainer = ViewBindings.findChildViewById(rootView_, id);
      if (timerContainer == null) {
        break missingId;
      }

      // The same cast root is passed twice: once as the field behind getRoot and once, as
      // rootView_1, for the public rootView field.
      return new RowPicksBinding((LinearLayout) rootView_, awayTeamCityName, awayTeamContainer,
          awayTeamLossTextView, awayTeamStatisticsChart, awayTeamStatisticsContainer,
          awayTeamWinsTextView, clockIcon, gameDayPlayOffRlSuperBowl, gameDayPlayOffTextView,
          gameDayTextView, gameDayTextViewLl, homeTeamCityName, homeTeamContainer,
          homeTeamLossTextView, homeTeamStatisticsChart, homeTeamStatisticsContainer,
          homeTeamWinsTextView, matchContainer, picksTimerRectangle, rootView_1, rowPickContainer,
          rowPickPlayoffTbaTv, statisticsContainer, timerContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing clock_icon is reported as
    // the package name followed by id/clock_icon.
    String missingId = rootView_.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
