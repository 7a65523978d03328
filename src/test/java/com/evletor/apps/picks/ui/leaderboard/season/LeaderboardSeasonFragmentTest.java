/*
 * Checks the season page of the Leaders tab, whose standings rows are written with week -1. A
 * verified user gets a season row with 8000 points, and the own-player card and the first list row
 * must show rank 1 and that score. The row shows a medal and no picks count, and a tap on it
 * starts nothing. A rival with one more correct pick is added, and after a pull to refresh the
 * user must drop to rank 2. The set-up helpers are reused from the weekly test.
 */
package com.evletor.apps.picks.ui.leaderboard.season;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.leaderboardPage;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.rivalPassesThenPullToRefresh;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.signUp;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.standing;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardSeasonFragmentTest {

  @Test
  public void ranksSeasonRowsWithOwnCardAndRowsNotClickable() throws Exception {
    User me = signUp("Sid Season", true);
    // The correct count is the current time in seconds, which exceeds the counts written by
    // earlier runs, so this user ranks first. The rival at top + 1 then passes them.
    int top = (int) (System.currentTimeMillis() / 1000);
    standing(me.getObjectId(), -1, top, 8000);

    View page = leaderboardPage(1);
    RecyclerView list = page.findViewById(R.id.players_recycler);
    // The card and the list fill separately, so the wait covers both.
    idleUntil(() -> text(page, R.id.current_player_rank).length() > 0 && list.getChildCount() > 0);
    assertEquals("1", text(page, R.id.current_player_rank));
    assertEquals("(You)", text(page, R.id.current_player_name));
    assertEquals("@" + me.getUsername(), text(page, R.id.current_player_nick_name));
    // The card shows the raw score "8000", while the row below shows it grouped as "8,000".
    assertEquals("8000", text(page, R.id.current_player_score));

    View first = list.getChildAt(0);
    assertEquals("@" + me.getUsername(), text(first, R.id.username));
    assertEquals("8,000", text(first, R.id.score));
    assertEquals(View.VISIBLE, first.findViewById(R.id.view_medal).getVisibility());
    // Season rows hide the picks column that weekly rows fill.
    assertEquals(View.GONE, first.findViewById(R.id.picks).getVisibility());
    first.performClick();
    // No intent was started, so a tap on a season row opens no profile.
    assertNull(nextStarted());

    // Week -1 puts the rival's row into the season standings.
    rivalPassesThenPullToRefresh(page, -1, top + 1);
    idleUntil(() -> text(page, R.id.current_player_rank).equals("2"));
  }
}
