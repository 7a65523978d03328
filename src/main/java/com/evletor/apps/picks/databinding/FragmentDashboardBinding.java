/*
 * Gives typed access to thirty views of a dashboard layout whose root is a CoordinatorLayout,
 * among them three RecyclerViews, seven CardViews, a SwipeRefreshLayout, a NestedScrollView and a
 * KonfettiView from the konfetti library. Inflation through either overload hands the root to
 * bind, which looks up each view by id in a fixed order and stops at the first one not found. A
 * successful bind passes every view to the private constructor, so each public field is non-null
 * and final for the life of the holder, while a failed bind throws and leaves nothing half-built.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as CoordinatorLayout; it is
   * the same View object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDownloadDoublePrize;

  /**
   * cardAdContainer and cardAdContainerBottom are separate CardViews, each with its own id and
   * lookup, and both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final CardView cardAdContainer;

  @NonNull
  public final CardView cardAdContainerBottom;

  @NonNull
  public final CardView cardDoublePrizeContainer;

  @NonNull
  public final CardView cardMotivation;

  @NonNull
  public final CardView cardTimeToKickoffContainer;

  @NonNull
  public final CardView cardVerifyEmailContainer;

  @NonNull
  public final CardView cardWinner;

  @NonNull
  public final RecyclerView currentGamesRecyclerView;

  @NonNull
  public final TextView currentGamesTitleTextView;

  @NonNull
  public final LinearLayout dashboardBannerParentTouchbackBottom;

  @NonNull
  public final LinearLayout dashboardBannerParentTouchdownTop;

  @NonNull
  public final ImageView imgDoublePrize;

  @NonNull
  public final ImageView imgMotivationChart;

  @NonNull
  public final ImageView imgPicksClock;

  /**
   * Typed as the konfetti library's KonfettiView, so the layout element carrying R.id.konfettiView
   * must be that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final RecyclerView lastWeekWinnersRecyclerView;

  @NonNull
  public final TextView lastWeeksWinnersLabel;

  /**
   * Although typed as SwipeRefreshLayout, this view is found below the root rather than being it;
   * the root stays the CoordinatorLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshDashboard;

  @NonNull
  public final NestedScrollView thisWeekPickScrollview;

  /**
   * Typed as plain View, so any widget class with timer_state_view satisfies the lookup, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View timerStateView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView txtDoublePrize;

  @NonNull
  public final TextView txtMotivationalMessage;

  @NonNull
  public final RecyclerView upcomingGamesRecyclerView;

  @NonNull
  public final TextView upcomingGamesTextView;

  @NonNull
  public final ImageView viewMedal;

  @NonNull
  public final TextView viewWinningPlace;

  @NonNull
  public final LinearLayout winSocialContainer;

  @NonNull
  public final LinearLayout winnerHeader;

  /**
   * Private: bind is the only caller, and it passes views in the same order as the fields, so
   * adding a view means changing the field list, this parameter list, the lookups and the call at
   * the end of bind together.
   */
  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDownloadDoublePrize, @NonNull CardView cardAdContainer,
      @NonNull CardView cardAdContainerBottom, @NonNull CardView cardDoublePrizeContainer,
      @NonNull CardView cardMotivation, @NonNull CardView cardTimeToKickoffContainer,
      @NonNull CardView cardVerifyEmailContainer, @NonNull CardView cardWinner,
      @NonNull RecyclerView currentGamesRecyclerView, @NonNull TextView currentGamesTitleTextView,
      @NonNull LinearLayout dashboardBannerParentTouchbackBottom,
      @NonNull LinearLayout dashboardBannerParentTouchdownTop, @NonNull ImageView imgDoublePrize,
      @NonNull ImageView imgMotivationChart, @NonNull ImageView imgPicksClock,
      @NonNull KonfettiView konfettiView, @NonNull RecyclerView lastWeekWinnersRecyclerView,
      @NonNull TextView lastWeeksWinnersLabel, @NonNull SwipeRefreshLayout swipeRefreshDashboard,
      @NonNull NestedScrollView thisWeekPickScrollview, @NonNull View timerStateView,
      @NonNull TextView timerTextView, @NonNull TextView txtDoublePrize,
      @NonNull TextView txtMotivationalMessage, @NonNull RecyclerView upcomingGamesRecyclerView,
      @NonNull TextView upcomingGamesTextView, @NonNull ImageView viewMedal,
      @NonNull TextView viewWinningPlace, @NonNull LinearLayout winSocialContainer,
      @NonNull LinearLayout winnerHeader) {
    this.rootView = rootView;
    this.btnDownloadDoublePrize = btnDownloadDoublePrize;
    this.cardAdContainer = cardAdContainer;
    this.cardAdContainerBottom = cardAdContainerBottom;
    this.cardDoublePrizeContainer = cardDoublePrizeContainer;
    this.cardMotivation = cardMotivation;
    this.cardTimeToKickoffContainer = cardTimeToKickoffContainer;
    this.cardVerifyEmailContainer = cardVerifyEmailContainer;
    this.cardWinner = cardWinner;
    this.currentGamesRecyclerView = currentGamesRecyclerView;
    this.currentGamesTitleTextView = currentGamesTitleTextView;
    this.dashboardBannerParentTouchbackBottom = dashboardBannerParentTouchbackBottom;
    this.dashboardBannerParentTouchdownTop = dashboardBannerParentTouchdownTop;
    this.imgDoublePrize = imgDoublePrize;
    this.imgMotivationChart = imgMotivationChart;
    this.imgPicksClock = imgPicksClock;
    this.konfettiView = konfettiView;
    this.lastWeekWinnersRecyclerView = lastWeekWinnersRecyclerView;
    this.lastWeeksWinnersLabel = lastWeeksWinnersLabel;
    this.swipeRefreshDashboard = swipeRefreshDashboard;
    this.thisWeekPickScrollview = thisWeekPickScrollview;
    this.timerStateView = timerStateView;
    this.timerTextView = timerTextView;
    this.txtDoublePrize = txtDoublePrize;
    this.txtMotivationalMessage = txtMotivationalMessage;
    this.upcomingGamesRecyclerView = upcomingGamesRecyclerView;
    this.upcomingGamesTextView = upcomingGamesTextView;
    this.viewMedal = viewMedal;
    this.viewWinningPlace = viewWinningPlace;
    this.winSocialContainer = winSocialContainer;
    this.winnerHeader = winnerHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object passed to bind, so after inflate it is the inflated root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root's layout_ attributes from the XML
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of parent,
    // while parent, if given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any of the thirty ids fails at inflation
    // time rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first one that returns
      // null breaks out, and later ids are never checked.
      id = R.id.btn_download_double_prize;
      // findChildViewById searches the views under rootView; the assignment to a Button checks the
      // found view's class, so a view with this id of another type throws ClassCastException here
      // rather than yielding null.
      Button btnDownloadDoublePrize = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadDoublePrize == null) {
        break missingId;
      }

      id = R.id.card_ad_container;
      CardView cardAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAdContainer == null) {
        break missingId;
      }

      id = R.id.card_ad_container_bottom;
      CardView cardAdContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardAdContainerBottom == null) {
        break missingId;
      }

      id = R.id.card_double_prize_container;
      CardView cardDoublePrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDoublePrizeContainer == null) {
        break missingId;
      }

      id = R.id.card_motivation;
      CardView cardMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardMotivation == null) {
        break missingId;
      }

      id = R.id.card_time_to_kickoff_container;
      CardView cardTimeToKickoffContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeToKickoffContainer == null) {
        break missingId;
      }

      id = R.id.card_verify_email_container;
      CardView cardVerifyEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyEmailContainer == null) {
        break missingId;
      }

      id = R.id.card_winner;
      CardView cardWinner = ViewBindings.findChildViewById(rootView, id);
      if (cardWinner == null) {
        break missingId;
      }

      id = R.id.current_games_recycler_view;
      RecyclerView currentGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_games_title_text_view;
      TextView currentGamesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentGamesTitleTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_banner_parent_touchback_bottom;
      LinearLayout dashboardBannerParentTouchbackBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerParentTouchbackBottom == null) {
        break missingId;
      }

      id = R.id.dashboard_banner_parent_touchdown_top;
      LinearLayout dashboardBannerParentTouchdownTop = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerParentTouchdownTop == null) {
        break missingId;
      }

      id = R.id.img_double_prize;
      ImageView imgDoublePrize = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublePrize == null) {
        break missingId;
      }

      id = R.id.img_motivation_chart;
      ImageView imgMotivationChart = ViewBindings.findChildViewById(rootView, id);
      if (imgMotivationChart == null) {
        break missingId;
      }

      id = R.id.img_picks_clock;
      ImageView imgPicksClock = ViewBindings.findChildViewById(rootView, id);
      if (imgPicksClock == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.last_week_winners_recycler_view;
      RecyclerView lastWeekWinnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekWinnersRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastWeeksWinnersLabel;
      TextView lastWeeksWinnersLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastWeeksWinnersLabel == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_dashboard;
      SwipeRefreshLayout swipeRefreshDashboard = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDashboard == null) {
        break missingId;
      }

      id = R.id.this_week_pick_scrollview;
      NestedScrollView thisWeekPickScrollview = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPickScrollview == null) {
        break missingId;
      }

      id = R.id.timer_state_view;
      // Found with the plain View type, so this lookup fails only when the id is absent, never
      // because of the view's class.
      View timerStateView = ViewBindings.findChildViewById(rootView, id);
      if (timerStateView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.txt_double_prize;
      TextView txtDoublePrize = ViewBindings.findChildViewById(rootView, id);
      if (txtDoublePrize == null) {
        break missingId;
      }

      id = R.id.txt_motivational_message;
      TextView txtMotivationalMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMotivationalMessage == null) {
        break missingId;
      }

      id = R.id.upcoming_games_recycler_view;
      RecyclerView upcomingGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.upcoming_games_text_view;
      TextView upcomingGamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGamesTextView == null) {
        break missingId;
      }

      // This id lives in the resource class of another package.
      id = com.eightythree.apps.picks.R.id.view_medal;
      // Same check as the rest: a null result breaks out with id set to this other package's id,
      // whose name is then looked up through rootView's resources.
      ImageView viewMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewMedal == null) {
        break missingId;
      }

      id = R.id.view_winning_place;
      TextView viewWinningPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewWinningPlace == null) {
        break missingId;
      }

      id = R.id.win_social_container;
      LinearLayout winSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (winSocialContainer == null) {
        break missingId;
      }

      id = R.id.winner_header;
      LinearLayout winnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (winnerHeader == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast needs rootView to be a
      // CoordinatorLayout, which is also what getRoot later returns.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, btnDownloadDoublePrize,
          cardAdContainer, cardAdContainerBottom, cardDoublePrizeContainer, cardMotivation,
          cardTimeToKickoffContainer, cardVerifyEmailContainer, cardWinner, currentGamesRecyclerView,
          currentGamesTitleTextView, dashboardBannerParentTouchbackBottom,
          dashboardBannerParentTouchdownTop, imgDoublePrize, imgMotivationChart, imgPicksClock,
          konfettiView, lastWeekWinnersRecyclerView, lastWeeksWinnersLabel, swipeRefreshDashboard,
          thisWeekPickScrollview, timerStateView, timerTextView, txtDoublePrize,
          txtMotivationalMessage, upcomingGamesRecyclerView, upcomingGamesTextView, viewMedal,
          viewWinningPlace, winSocialContainer, winnerHeader);
    }
    // Worked case: if card_motivation is absent, the first four lookups pass, id is left at
    // R.id.card_motivation, and getResourceName yields a name of the form
    // package:id/card_motivation. Any missing view later in the order stays unreported until this
    // one is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a crash report shows
    // which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
