/*
 * Signs up a user and opens the branch leagues screen from the leagues tab menu. On the pager's
 * search page the user searches twice and picks a home branch. The test then checks that the
 * leagues page shows that branch's three leagues unjoined and that the server user row stores the
 * branch id. Joining one league and then all of them is confirmed by polling the server's league
 * count and the rows' selected state. page() finds pager fragments by their adapter tags, and the
 * other helpers read server or row state for polling.
 */
package com.evletor.apps.picks.ui.cesbranchleague;

import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.openLeaguesTab;
import static com.evletor.apps.picks.TestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CesBranchLeagueActivityTest {
  @Test
  public void userChoosesAHomeBranchAndJoinsItsLeagues() throws Exception {
    User user = signUp("Cy Branch");
    shadowOf(openLeaguesTab().requireActivity()).clickMenuItem(R.id.action_branch_leagues);
    CesBranchLeagueActivity screen =
        launch(CesBranchLeagueActivity.class, nextStarted(CesBranchLeagueActivity.class));

    // The change button on page 0 leads to the search page at position 1.
    page(screen, 0).findViewById(R.id.change_button).performClick();
    View find = page(screen, 1);
    EditText search = find.findViewById(R.id.search_branch_leagues_edit_text);
    search.setText("Riverside");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView branches = find.findViewById(R.id.find_branch_leagues_recycler_view);
    // The first search must show exactly one branch before the second search runs.
    idleUntil(() -> branches.getChildCount() == 1);
    search.setText("Great Lakes"); // a new reply replaces the list: Riverside, Tri-County
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Two rows after the second search shows the new reply replaced the list instead of adding to
    // it.
    idleUntil(() -> branches.getChildCount() == 2);
    // Picking the first row, Riverside, makes it the home branch and returns to the leagues page.
    branches.getChildAt(0).performClick();

    View leagues = page(screen, 0);
    RecyclerView list = leagues.findViewById(R.id.branch_leagues_recycler_view);
    idleUntil(() -> list.getChildCount() == 3);
    // Confirms the pager moved back to the leagues page after the branch was picked.
    assertEquals(0, screen.cesBranchLeaguesViewPager.getCurrentItem());
    assertEquals("Home Branch: Riverside",
        ((TextView) leagues.findViewById(R.id.home_branch_text_view)).getText().toString());
    assertEquals(List.of("Riverside Branch", "Ohio State", "Great Lakes District"), names(list));
    assertEquals(List.of(false, false, false), joined(list));
    // The server stores the chosen branch's id as a string under homeBranchId.
    assertEquals("101", master("GET", "/users/" + user.getObjectId(), null).getString("homeBranchId"));

    // Tapping the selection image of the second row joins only that league, so the count becomes
    // 1.
    list.getChildAt(1).findViewById(R.id.league_selected_image_view).performClick();
    idleUntil(() -> leagues(user) == 1);
    leagues.findViewById(R.id.join_all_leagues_button).performClick();
    // Join all must bring the server count to 3 and mark every visible row as selected.
    idleUntil(() -> leagues(user) == 3 && joined(list).equals(List.of(true, true, true)));
  }

  private static View page(CesBranchLeagueActivity screen, int position) {
    // A one-element array lets the polling lambda hand the fragment it found back to this method.
    Fragment[] page = new Fragment[1];
    // "android:switcher:<pagerId>:<position>" is the tag FragmentPagerAdapter gives its pages. The
    // view check is also needed because a fragment can be added before its view exists.
    idleUntil(() -> (page[0] = screen.getSupportFragmentManager().findFragmentByTag(
        "android:switcher:" + R.id.ces_branch_leagues_view_pager + ":" + position)) != null
        && page[0].getView() != null);
    return page[0].requireView();
  }

  private static int leagues(User user) {
    try {
      JSONObject row = master("GET", "/users/" + user.getObjectId(), null);
      // A user row with no leagues field counts as zero leagues.
      return row.has("leagues") ? row.getJSONArray("leagues").length() : 0;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Reads only the attached child rows, in layout order, so it reflects what is laid out and not
   * the adapter's full data.
   */
  private static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.branch_name_text_view)).getText().toString());
    }
    return names;
  }

  /**
   * A row counts as joined when its selection image is in the selected state.
   */
  private static List<Boolean> joined(RecyclerView list) {
    List<Boolean> joined = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      joined.add(list.getChildAt(i).findViewById(R.id.league_selected_image_view).isSelected());
    }
    return joined;
  }
}
