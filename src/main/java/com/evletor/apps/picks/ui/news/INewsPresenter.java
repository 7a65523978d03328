/*
 * Presenter contract for the news screen: keep the article, refresh the toolbar, and request a
 * share.
 */
package com.evletor.apps.picks.ui.news;

import com.evletor.apps.picks.models.TeamNews;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

interface INewsPresenter extends MvpPresenter<INewsView> {
  void start();
  void setTeamNewsValues(final TeamNews teamNews);
  void tryLaunchTwitterShare();
}
