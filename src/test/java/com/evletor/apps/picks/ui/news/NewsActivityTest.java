/*
 * Follows a news story from Miami's team details screen into the article screen. It checks the
 * toolbar, title, body, author and age, then checks that read-more starts a view intent for the
 * source link. Last it checks that the Twitter share action starts a tweet intent carrying the
 * story title and URL. Every expected value comes from the seeded backend data.
 */
package com.evletor.apps.picks.ui.news;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.ui.teamdetails.TeamDetailsActivity;
import com.evletor.apps.picks.ui.teamdetails.TeamDetailsActivityTest;
import com.leinardi.android.speeddial.FabWithLabelView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
  @Test
  public void newsRowOpensArticleWithReadMoreAndTweetShare() throws Exception {
    TestSupport.signUp("Fan");
    // Seeded: two stories name Miami, its own and Buffalo's.
    TeamDetailsActivity details = TeamDetailsActivityTest.open(
        Team.getQuery().whereEqualTo("abbreviation", "MIA").getFirst());
    RecyclerView news = details.findViewById(R.id.team_news_recycler_view);
    idleUntil(() -> news.getChildCount() == 2);
    View row = news.getChildAt(0);
    // The two rows can arrive in either order, so the row is chosen by its title text.
    if (!texts(row).contains("Miami Dolphins prepare for week 3")) row = news.getChildAt(1);
    // The age text is read from the row so the article's date can be compared with the same
    // formatted string.
    String age = ((TextView) row.findViewById(R.id.team_ago)).getText().toString();
    row.performClick();
    Intent article = nextStarted();
    assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());

    // The started intent is only recorded, so the test launches the article itself with that
    // intent.
    NewsActivity activity = launch(NewsActivity.class, article);
    assertEquals("Miami", ((TextView) activity.findViewById(R.id.label_toolbar_title)).getText().toString());
    assertEquals(Arrays.asList("Miami Dolphins prepare for week 3",
        "The Dolphins held a full practice on Wednesday.", "Sample Sports Wire", age),
        Arrays.asList(activity.newsTitleTextView.getText().toString(),
            activity.newsBodyTextView.getText().toString(),
            activity.authorNameTextView.getText().toString(),
            activity.publishDateTextView.getText().toString()));

    activity.readMoreTv.performClick();
    Intent readMore = nextStarted();
    assertEquals(Intent.ACTION_VIEW, readMore.getAction());
    assertEquals(Uri.parse("https://daily.sample.example"), readMore.getData());

    // Opens the speed dial first so its action views exist and can be clicked.
    activity.fab.open();
    ((FabWithLabelView) activity.fab.findViewById(R.id.action_share_twitter)).getFab().performClick();
    Uri tweet = nextStarted().getData();
    assertEquals("twitter.com", tweet.getHost());
    assertEquals("/intent/tweet", tweet.getPath());
    // Trimmed because the share text may carry extra whitespace around the title.
    assertEquals("Miami Dolphins prepare for week 3", tweet.getQueryParameter("text").trim());
    assertEquals("https://news.sample.example/MIA/1000", tweet.getQueryParameter("url"));
  }
}
