/*
 * Holds the article the news screen shows and turns it into view calls: the team abbreviation on
 * start, and the article URL and title for a share.
 */
package com.evletor.apps.picks.ui.news;

import com.evletor.apps.picks.models.TeamNews;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

class NewsPresenter extends MvpBasePresenter<INewsView> implements INewsPresenter {

  private TeamNews teamNews;

  @Override
  public void start() {
    getNewsDetails();
  }

  @Override
  public void setTeamNewsValues(final TeamNews teamNews) {
    this.teamNews = teamNews;
  }

  @Override
  public void tryLaunchTwitterShare() {
    // A share is dropped when the view is detached or no article was set.
    if (getView() != null && teamNews != null) {
      getView().launchTwitterShare(teamNews.getArticleURL(), teamNews.getTitle());
    }
  }

  private void getNewsDetails() {
    if (getView() == null) {
      return;
    }

    // This reads the stored article, so setTeamNewsValues has to run first.
    getView().updateToolbarOptions(teamNews.getTeamAbbreviation());
  }
}
