package com.evletor.apps.picks.ui.main;

import com.evletor.apps.picks.models.Invite;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BaseFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presents interactions with the display and application being displayed.
 * These are responsible for being involved in between every user-involved interaction.
 */
public interface IMainPresenter extends MvpPresenter<IMainView> {
  /**
   * This is a user-involved interaction with a given fragment found in the activity.
   *
   * @param fragmentClass is a given fragment class that is found in {@link TabFragmentProvider}.
   */
  void visibleTabScreenChanged(final Class<? extends BaseFragment> fragmentClass);

  /**
   * This is meant to inter-act with the view between a fragment and activity, which helps push an activity
   * to the front for rendering with a given fragment class.
   *
   * @param fragmentClass is a given fragment class that is found in {@link TabFragmentProvider}.
   */
  void start(final Class<? extends BaseFragment> fragmentClass);

  /**
   * This is meant to destroy the instance of this presenter.
   */
  void destroy();

  /**
   * This method is meant to run Ads or NOT.
   */
  void adNetworkInterstitial();

  /**
   * Handles the user's acceptance of the given league invite.
   */
  void userAcceptJoinLeagueInvitation(final Invite invite);
  /**
   * Checks the user's legal names; the activity is passed in as well as the attached view.
   */
  void checkForValidLegalNames(final User user, final MainActivity mainActivity);

}
