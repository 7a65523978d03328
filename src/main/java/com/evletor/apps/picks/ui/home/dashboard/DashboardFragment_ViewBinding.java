/*
 * Wires a DashboardFragment to its inflated layout. The constructor looks up views by id and
 * stores them in the fragment's fields, attaches debounced click listeners to three views, and
 * copies six string resources into the fragment. Lookups marked optional leave a field null when
 * the layout lacks that id. The three clickable views are required, so construction fails without
 * them. unbind() undoes the view wiring by nulling the fragment's view fields and detaching the
 * listeners; it works once, and a second call throws.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being wired; unbind() sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DashboardFragment target;

  /**
   * The clickable views are held here as well as in the fragment because unbind() clears the
   * fragment's fields first and still needs these references to remove the listeners.
   */
  private View cardVerifyEmailContainerView;

  private View imgDoublePriceView;

  /**
   * The only reference kept to the download button, since the fragment gets no field for it.
   */
  private View btnDownloadDoublePriceView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when the id is absent from this layout and throws
    // IllegalStateException if the view has another type, so the fragment must tolerate null in
    // these fields.
    target.swipeRefreshView = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_dashboard, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.this_week_pick_scrollview, "field 'scrollView'", NestedScrollView.class);
    // A required lookup: a layout without this id makes the constructor throw, and the message
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.card_verify_email_container, "method 'onCardVerifyEmailContainerTapped'");
    target.cardVerifyEmailContainer = view;
    cardVerifyEmailContainerView = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posted to the main
    // thread has run, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardVerifyEmailContainerTapped();
      }
    });
    // A plain findViewById with no type check and no failure, so these fields are simply null when
    // the id is absent.
    target.cardWinner = source.findViewById(R.id.card_winner);
    target.cardMotivationContainer = source.findViewById(R.id.card_motivation);
    target.viewTextMotivation = Utils.findOptionalViewAsType(source, R.id.txt_motivational_message, "field 'viewTextMotivation'", TextView.class);
    target.viewTimerText = Utils.findOptionalViewAsType(source, R.id.timer_text_view, "field 'viewTimerText'", TextView.class);
    target.viewTimerState = source.findViewById(R.id.timer_state_view);
    target.viewCardTimer = source.findViewById(R.id.card_time_to_kickoff_container);
    target.cardDoublePrizeContainer = source.findViewById(R.id.card_double_prize_container);
    // This one view is both cast into imgDoublePrize and given a click handler.
    view = Utils.findRequiredView(source, R.id.img_double_prize, "method 'onDoublePriceOptionTapped'");
    target.imgDoublePrize = Utils.castView(view, R.id.img_double_prize, "field 'imgDoublePrize'", ImageView.class);
    imgDoublePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoublePriceOptionTapped();
      }
    });
    target.topBannerAdTouchdownParent = Utils.findOptionalViewAsType(source, R.id.dashboard_banner_parent_touchdown_top, "field 'topBannerAdTouchdownParent'", LinearLayout.class);
    target.bottomBannerAdTouchBackParent = Utils.findOptionalViewAsType(source, R.id.dashboard_banner_parent_touchback_bottom, "field 'bottomBannerAdTouchBackParent'", LinearLayout.class);
    target.konfettiView = Utils.findOptionalViewAsType(source, R.id.konfettiView, "field 'konfettiView'", KonfettiView.class);
    target.medalView = Utils.findOptionalViewAsType(source, com.eightythree.apps.picks.R.id.view_medal, "field 'medalView'", ImageView.class);
    target.rankView = Utils.findOptionalViewAsType(source, R.id.view_winning_place, "field 'rankView'", TextView.class);
    target.lasWeekWinnersRecyclerView = Utils.findOptionalViewAsType(source, R.id.last_week_winners_recycler_view, "field 'lasWeekWinnersRecyclerView'", RecyclerView.class);
    target.upcomingGamesRecyclerView = Utils.findOptionalViewAsType(source, R.id.upcoming_games_recycler_view, "field 'upcomingGamesRecyclerView'", RecyclerView.class);
    target.currentGamesRecyclerView = Utils.findOptionalViewAsType(source, R.id.current_games_recycler_view, "field 'currentGamesRecyclerView'", RecyclerView.class);
    target.currentGamesTitle = Utils.findOptionalViewAsType(source, R.id.current_games_title_text_view, "field 'currentGamesTitle'", TextView.class);
    target.lastWeeksWinnersLabel = Utils.findOptionalViewAsType(source, R.id.lastWeeksWinnersLabel, "field 'lastWeeksWinnersLabel'", TextView.class);
    target.upcomingGamesTitle = Utils.findOptionalViewAsType(source, R.id.upcoming_games_text_view, "field 'upcomingGamesTitle'", TextView.class);
    // Routes to the same fragment method as the prize image, so either control triggers the same
    // action.
    view = Utils.findRequiredView(source, R.id.btn_download_double_prize, "method 'onDoublePriceOptionTapped'");
    btnDownloadDoublePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoublePriceOptionTapped();
      }
    });
    // Strings are read through the root view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dialogCancelButtonLabel = res.getString(R.string.dialog_cancel_button_label);
    target.invalidEmailMessage = res.getString(R.string.toast_email_invalid_message);
    target.resendVerificationEmailMessage = res.getString(R.string.toast_resent_email_message);
    target.problemResendingVerificationEmailMessage = res.getString(R.string.toast_problem_resending_email_message);
    target.cutoffTimePassedMessage = res.getString(R.string.toast_cutoff_time_passed_message);
    target.screenTitle = res.getString(R.string.title_dashboard);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment can still be written below.
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the strings copied from resources stay on the fragment.
    target.swipeRefreshView = null;
    target.scrollView = null;
    target.cardVerifyEmailContainer = null;
    target.cardWinner = null;
    target.cardMotivationContainer = null;
    target.viewTextMotivation = null;
    target.viewTimerText = null;
    target.viewTimerState = null;
    target.viewCardTimer = null;
    target.cardDoublePrizeContainer = null;
    target.imgDoublePrize = null;
    target.topBannerAdTouchdownParent = null;
    target.bottomBannerAdTouchBackParent = null;
    target.konfettiView = null;
    target.medalView = null;
    target.rankView = null;
    target.lasWeekWinnersRecyclerView = null;
    target.upcomingGamesRecyclerView = null;
    target.currentGamesRecyclerView = null;
    target.currentGamesTitle = null;
    target.lastWeeksWinnersLabel = null;
    target.upcomingGamesTitle = null;

    // Listener removal uses this class's own references, which are still set after the fragment's
    // fields were nulled above.
    cardVerifyEmailContainerView.setOnClickListener(null);
    cardVerifyEmailContainerView = null;
    imgDoublePriceView.setOnClickListener(null);
    imgDoublePriceView = null;
    btnDownloadDoublePriceView.setOnClickListener(null);
    btnDownloadDoublePriceView = null;
  }
}
