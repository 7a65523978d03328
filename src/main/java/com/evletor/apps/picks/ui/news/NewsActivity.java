/*
 * Shows one team news article passed in through an intent extra, with a speed-dial button for
 * sharing to Twitter and a link to the original source. onCreate fills the views itself and hands
 * the same article to the presenter. On each onStart the presenter calls back to set the toolbar
 * title from the team abbreviation. A share tap goes through the presenter, which calls
 * launchTwitterShare with the article URL and title.
 */
package com.evletor.apps.picks.ui.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.TeamNews;
import com.evletor.apps.picks.ui.BaseToolbarActivity;
import com.evletor.apps.picks.utils.ToolbarHelper;
import com.evletor.apps.picks.utils.helpers.TeamUtils;
import com.leinardi.android.speeddial.SpeedDialView;

public class NewsActivity extends BaseToolbarActivity<INewsView, INewsPresenter> implements INewsView {

  /**
   * The same key is used to store the article in getIntent and to read it back with
   * getParcelableExtra in onCreate.
   */
  private static final String INTENT_EXTRA_TEAM_NEWS_ID = "NewsActivity.INTENT_EXTRA_TEAM_NEWS_ID";

  @BindView(R.id.fab) protected SpeedDialView fab;
  @BindView(R.id.author_image_view) protected ImageView authorImageView;
  @BindView(R.id.news_image_container) protected ImageView newsImageView;
  @BindView(R.id.news_title_text_view) protected TextView newsTitleTextView;
  @BindView(R.id.news_body_text_view) protected TextView newsBodyTextView;
  @BindView(R.id.author_name_text_view) protected TextView authorNameTextView;
  @BindView(R.id.publish_date_text_view) protected TextView publishDateTextView;
  @BindView(R.id.readMoreTv) protected TextView readMoreTv;

  /**
   * This static overload takes a context and an article, so it does not replace the activity's own
   * getIntent(), which onCreate uses.
   */
  public static Intent getIntent(final Context context, final TeamNews teamNews) {
    final Intent intent = new Intent(context, NewsActivity.class);
    intent.putExtra(INTENT_EXTRA_TEAM_NEWS_ID, teamNews);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getToolbarHelper().showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT);
    final TeamNews teamNews = getIntent().getParcelableExtra(INTENT_EXTRA_TEAM_NEWS_ID);
    if (teamNews != null) {
      // populate all the listed views
      updateNewsDetails(teamNews);
      // The presenter must hold the article before onStart runs start(), because the toolbar title
      // and the share both read it from there.
      presenter.setTeamNewsValues(teamNews);
    }
    // The share menu is wired whether or not an article was found in the intent.
    setUpFab();
    // Opens the article's original source URL with a view intent.
    readMoreTv.setOnClickListener(view -> startActivity(new Intent("android.intent.action.VIEW",
        Uri.parse(teamNews.getOriginalSourceURL()))));
  }

  @Override
  public INewsPresenter createPresenter() {
    return new NewsPresenter();
  }

  @Override protected void onStart() {
    super.onStart();
    this.presenter.start();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_news;
  }

  @Override
  public void updateNewsDetails(final TeamNews teamNews) {
    newsTitleTextView.setText(teamNews.getTitle());
    newsBodyTextView.setText(teamNews.getContent());
    authorNameTextView.setText(teamNews.getSource());
    publishDateTextView.setText(teamNews.getAgo());
    // The author image is cropped to a circle and shows the player avatar drawable while loading
    // and on error.
    Glide.with(this).load("https://")
        .apply(RequestOptions.circleCropTransform())
        .placeholder(R.drawable.player_avatar).error(R.drawable.player_avatar).into(authorImageView);
  }

  @Override
  public void updateToolbarOptions(final String teamAbbreviation) {
    // TeamUtils maps the abbreviation, for example a team's short code, to the full team name
    // shown as the title.
    getToolbarHelper().setToolbarTitle(TeamUtils.getTeamNameFromAbbreviation(teamAbbreviation), false);
  }

  private void setUpFab() {
    fab.inflate(R.menu.menu_fab);
    // Only the Twitter share action is handled and returns true; any other action id returns
    // false.
    fab.setOnActionSelectedListener(actionItem -> {
      if (actionItem.getId() == R.id.action_share_twitter) {
        NewsActivity.this.presenter.tryLaunchTwitterShare();
        return true;
      } else {
        return false;
      }
    });
  }

  @Override
  public void launchTwitterShare(final String newsURL, final String newsTitle) {
    // The title and URL are each encoded with Uri.encode, so a title such as "A & B" becomes
    // A%20%26%20B and cannot split the query.
    final Uri uri = Uri.parse("https://twitter.com/intent/tweet?text="
        + Uri.encode(newsTitle) + "\n&url=" + Uri.encode(newsURL));
    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }
}
