/*
 * Binds LeaguesFragment to its layout. It finds each required view by id and assigns it to the
 * fragment's fields. It attaches debounced click handlers that call the fragment's tap methods,
 * and it reads the invitation string resource. unbind reverses this once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.evletor.apps.picks.ui.leagues;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.google.android.material.tabs.TabLayout;

public class LeaguesFragment_ViewBinding implements Unbinder {
  private LeaguesFragment target;

  private View leagueNameLabelView;
  private View createLeagueButtonView;
  private View inviteFriendLabelView;

  /**
   * Each required lookup throws IllegalStateException naming the field or method if the id is
   * missing or the view has the wrong type, so the layout must contain every id used here.
   */
  public LeaguesFragment_ViewBinding(final LeaguesFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.createLeague = Utils.findRequiredView(source, R.id.create_league_container, "field 'createLeague'");
    // The league name label is both a bound field and a click target, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.label_league_name, "field 'leagueNameLabel' and method 'onLeagueSpinnerTapped'");
    target.leagueNameLabel = Utils.castView(view, R.id.label_league_name, "field 'leagueNameLabel'", TextView.class);
    leagueNameLabelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, which prevents double-opening dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeagueSpinnerTapped();
      }
    });
    target.leagueTopContainer = Utils.findRequiredView(source, R.id.league_top_container, "field 'leagueTopContainer'");
    target.numberOfPlayersTextView = Utils.findRequiredViewAsType(source, R.id.number_of_players_text_view, "field 'numberOfPlayersTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_league_button, "method 'onCreateLeagueTapped'");
    createLeagueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLeagueTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_label, "method 'onInviteFriendsTapped'");
    inviteFriendLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendsTapped();
      }
    });

    // The string is read once, at bind time, from the resources of the bound view's context.
    Resources res = source.getContext().getResources();
    target.messageInvitation = res.getString(R.string.message_invitation_dynamic_link);
  }

  @Override
  public void unbind() {
    LeaguesFragment target = this.target;
    // Clearing target first makes unbind single-use; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.createLeague = null;
    target.leagueNameLabel = null;
    target.leagueTopContainer = null;
    target.numberOfPlayersTextView = null;

    // Separate references to the clickable views are kept so their listeners, which capture the
    // fragment, can be removed.
    leagueNameLabelView.setOnClickListener(null);
    leagueNameLabelView = null;
    createLeagueButtonView.setOnClickListener(null);
    createLeagueButtonView = null;
    inviteFriendLabelView.setOnClickListener(null);
    inviteFriendLabelView = null;
  }
}
