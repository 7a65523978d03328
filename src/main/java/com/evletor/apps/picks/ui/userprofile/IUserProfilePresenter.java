/*
 * Presenter for the user profile screen; start and stop follow the activity's onStart and onStop.
 */
package com.evletor.apps.picks.ui.userprofile;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IUserProfilePresenter extends MvpPresenter<IUserProfileView> {
  void start();

  void stop();
}
