/*
 * Tests the weekly page of the Leaders tab and holds set-up helpers that the season test reuses.
 * Users and Standings rows are written straight to the backend through master, so each test
 * controls the ranks. The rank order follows the correct count, and a current-time count keeps a
 * new user on top. The tests cover the own-player card, medals, the profile tap, paging at the
 * list's end, pull to refresh, and the verification dialog for an unverified user. They also bind
 * adapter rows directly, without any screen. leaderboardPage opens Main, selects the Leaders tab
 * and a sub-tab, and returns that page's view.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.leaderboard.UserRecyclerViewAdapter;
import com.evletor.apps.picks.ui.leaderboard.LeaderboardFragment;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardWeeklyFragmentTest {

  @Test
  public void ranksVerifiedUsersWithMedalsOwnCardAndOpensProfile() throws Exception {
    User me = signUp("Wendy Weekly", true);
    // Rows are written for the week the backend reports, so they land on the page being shown.
    int week = leaderboardWeek();
    int top = (int) (System.currentTimeMillis() / 1000);
    standing(me.getObjectId(), week, top, 5000);
    // An unverified user above everyone must not be listed.
    JSONObject hidden = master("POST", "/users", new JSONObject().put("username", "h" + UUID.randomUUID())
        .put("password", "password1"));
    standing(hidden.getString("objectId"), week, top + 1000, 9000);

    View page = leaderboardPage(0);
    TextView rank = page.findViewById(R.id.current_player_rank);
    RecyclerView list = page.findViewById(R.id.players_recycler);
    // Rank text and list rows arrive separately, so the wait needs both before anything is read.
    idleUntil(() -> rank.getText().length() > 0 && list.getChildCount() > 0);
    assertEquals("1", rank.getText().toString());
    assertEquals("(You)", text(page, R.id.current_player_name));
    assertEquals("@" + me.getUsername(), text(page, R.id.current_player_nick_name));
    assertEquals("5000", text(page, R.id.current_player_score));

    View first = list.getChildAt(0);
    assertEquals("@" + me.getUsername(), text(first, R.id.username));
    assertEquals("5,000", text(first, R.id.score));
    // The picks column shows totalCorrect, which here is the timestamp.
    assertEquals(String.valueOf(top), text(first, R.id.picks));
    assertEquals(View.VISIBLE, first.findViewById(R.id.view_medal).getVisibility());
    // With the medal shown, the numeric rank is hidden.
    assertEquals(View.GONE, first.findViewById(R.id.rank).getVisibility());
    first.performClick();
    Intent profile = nextStarted();
    assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    // Scrolled to the end, the next page is asked for; it comes back empty and the paging row goes.
    RecyclerView.Adapter<?> adapter = list.getAdapter();
    // Scrolling to the last item makes the list request the next page.
    list.scrollToPosition(adapter.getItemCount() - 1);
    // The wait holds until the last item's view type is 0 or 1, meaning the paging row, whose type
    // is above 1, has been removed.
    idleUntil(() -> adapter.getItemViewType(adapter.getItemCount() - 1) <= 1);

    // The rival gets one more correct pick in the same week and so outranks the user.
    rivalPassesThenPullToRefresh(page, week, top + 1);
    idleUntil(() -> rank.getText().toString().equals("2"));
  }

  /** A new verified user with a row of {@code correct} picks in {@code week}. */
  public static void rival(int week, int correct) throws Exception {
    JSONObject rival = master("POST", "/users", new JSONObject().put("username", "r" + UUID.randomUUID())
        .put("password", "password1").put("emailVerified", true));
    standing(rival.getString("objectId"), week, correct, 1);
  }

  /** A rival gets a row of {@code correct} picks, then the page is pulled to refresh. */
  public static void rivalPassesThenPullToRefresh(View page, int week, int correct) throws Exception {
    rival(week, correct);
    // The swipe reloads the page, so the rival's new row is counted.
    TestSupport.pullToRefresh(page.findViewById(R.id.swipe_refresh));
  }

  @Test
  public void unverifiedUserTappingOwnCardIsAskedToConfirmEmail() throws Exception {
    User me = signUp("Uma Unverified", false);
    View card = leaderboardPage(0).findViewById(R.id.current_player_anchor_container);

    // The bad format is rejected without a network call: the toast is checked at once, without
    // waiting.
    resend(card, "not-an-email");
    assertEquals("Your email address is not valid.", ShadowToast.getTextOfLatestToast());

    // A random address that belongs to no account makes the resend fail; that toast comes back
    // asynchronously.
    resend(card, "nobody-" + UUID.randomUUID() + "@sample.test");
    idleUntil(() -> "There was a problem resending the verification email."
        .equals(ShadowToast.getTextOfLatestToast()));

    resend(card, me.getEmail());
    idleUntil(() -> "The verification email has been sent again.".equals(ShadowToast.getTextOfLatestToast()));
    // A successful resend leaves lastVerificationEmailSent on the user record.
    assertTrue(master("GET", "/users/" + me.getObjectId(), null).has("lastVerificationEmailSent"));
  }

  @Test
  public void rowsShowMedalsForTheTopFiveThenOrdinalsAndNoRankWithoutPoints() throws Exception {
    // These rows are built in memory only and are never saved.
    User me = signUp("Rhea Rows", false);
    List<Standings> rows = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      Standings row = ParseObject.create(Standings.class);
      row.put("owner", me);
      // Positions 0 to 5 get 60 down to 55 points, and position 6 gets 0. For example, i = 4 gives
      // 56, i = 5 gives 55 and i = 6 gives 0.
      row.put("points", i < 6 ? 60 - i : 0);
      rows.add(row);
    }
    UserRecyclerViewAdapter adapter = new UserRecyclerViewAdapter(rows, 1, false, null);
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // Position 4, the fifth row, still has a medal. Position 5 shows the ordinal "6th". Position
    // 6, with 0 points, shows a single space.
    View fifth = row(adapter, parent, 4);
    assertEquals(View.VISIBLE, fifth.findViewById(R.id.view_medal).getVisibility());
    assertEquals(View.GONE, fifth.findViewById(R.id.rank).getVisibility());
    View sixth = row(adapter, parent, 5);
    assertEquals(View.GONE, sixth.findViewById(R.id.view_medal).getVisibility());
    assertEquals("6th", text(sixth, R.id.rank));
    View none = row(adapter, parent, 6);
    assertEquals(View.GONE, none.findViewById(R.id.view_medal).getVisibility());
    assertEquals(" ", text(none, R.id.rank));
  }

  /**
   * Creates a holder for the view type of that position and binds it outside any RecyclerView, as
   * the list would.
   */
  private static View row(UserRecyclerViewAdapter adapter, FrameLayout parent, int position) {
    UserRecyclerViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
    adapter.onBindViewHolder(holder, position);
    return holder.itemView;
  }

  /**
   * Taps the card, types the email into the dialog's only input and confirms, then waits until the
   * dialog closes before the caller reads the toast.
   */
  private static void resend(View card, String email) {
    card.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The input is found by searching the dialog's view tree, not by id.
    EditText input = findEditText(dialog.getWindow().getDecorView());
    input.setText(email);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idleUntil(() -> !dialog.isShowing());
  }

  /**
   * Depth-first search that returns the first EditText found, or null if there is none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Opens Main as the app does, selects the Leaders tab and returns the view of its page. */
  public static View leaderboardPage(int page) {
    // Tab 3 is treated as the Leaders tab.
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
    // The tab's fragment is added after the selection, so the test waits for it.
    idleUntil(() -> child(main, LeaderboardFragment.class) != null);
    Fragment leaders = child(main, LeaderboardFragment.class);
    ((TabLayout) leaders.getView().findViewById(R.id.tabs)).getTabAt(page).select();
    // Page 0 is the weekly sub-tab; any other value means the season sub-tab.
    Class<?> type = page == 0 ? LeaderboardWeeklyFragment.class
        : com.evletor.apps.picks.ui.leaderboard.season.LeaderboardSeasonFragment.class;
    // Both the sub-fragment and its view must exist before the view is returned.
    idleUntil(() -> childOf(leaders, type) != null && childOf(leaders, type).getView() != null);
    while (nextStarted() != null) {} // the notification permission request Main starts
    return childOf(leaders, type).getView();
  }

  /**
   * Searches only the activity's top-level fragments and returns the first instance of type, or
   * null.
   */
  private static Fragment child(FragmentActivity activity, Class<?> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f;
    }
    return null;
  }

  /**
   * Same search as child, but over a parent fragment's child fragments.
   */
  private static Fragment childOf(Fragment parent, Class<?> type) {
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f;
    }
    return null;
  }

  /**
   * Throws ClassCastException if the id is not a TextView.
   */
  public static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * Reads leaderboardWeekNumber from the getCurrentWeekData cloud function. The cast fails if that
   * value is not an Integer.
   */
  public static int leaderboardWeek() throws Exception {
    Map<String, Object> data = ParseCloud.callFunction("getCurrentWeekData", new HashMap<String, Object>());
    return (Integer) data.get("leaderboardWeekNumber");
  }

  /** TestSupport.signUp, with the email verified or not. */
  public static User signUp(String realName, boolean verified) throws Exception {
    User user = TestSupport.signUp(realName);
    if (verified) {
      // The flag is set on the server, so fetch() updates the local user to match.
      master("PUT", "/users/" + user.getObjectId(), new JSONObject().put("emailVerified", true));
      user.fetch();
    }
    return user;
  }

  /**
   * Writes one Standings row owned by userId through a _User pointer, with a fixed tiebreaker of
   * 47, and returns the new row's objectId. A week of -1 writes a season row.
   */
  public static String standing(String userId, int week, int correct, int points) throws Exception {
    JSONObject owner = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", userId);
    return master("POST", "/classes/Standings", new JSONObject().put("owner", owner).put("week", week)
        .put("totalCorrect", correct).put("points", points).put("tiebreaker", 47)).getString("objectId");
  }
}
