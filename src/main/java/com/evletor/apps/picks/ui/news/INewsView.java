/*
 * Screen operations the news presenter drives: article details, the toolbar team title, and
 * opening a tweet.
 */
package com.evletor.apps.picks.ui.news;

import com.evletor.apps.picks.models.TeamNews;
import com.hannesdorfmann.mosby.mvp.MvpView;

interface INewsView extends MvpView {
  void launchTwitterShare(final String url, final String title);
  void updateNewsDetails(final TeamNews teamNews);
  void updateToolbarOptions(final String teamAbbreviation);
}
