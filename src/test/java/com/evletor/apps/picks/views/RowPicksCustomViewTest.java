/*
 * Long-pressing a team in the first picks row shows a statistics container with both teams'
 * records and, in two pie charts, their win shares. A second long press, on the other team, hides
 * it again.
 */
package com.evletor.apps.picks.views;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.picks.PicksFragment;
import com.evletor.apps.picks.ui.picks.PicksFragmentTest;
import com.github.mikephil.charting.charts.PieChart;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowPicksCustomViewTest {

  @Test
  public void longPressShowsBothTeamsRecordsWithTheirWinShareAndAgainHidesThem() throws Exception {
    PicksFragmentTest.signUp("Stan Stats");
    PicksFragment picks = PicksFragmentTest.openPicks();
    RowPicksCustomView row = picks.recyclerView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.picks_item);

    // Buffalo Bills (away) won both finished games, Kansas City Chiefs lost both.
    row.getHomeTeamContainer().performLongClick();
    // Waits until both charts have centre text, since the assertions below read it.
    idleUntil(() -> centerText(row.awayTeamChart) != null && centerText(row.homeTeamChart) != null);
    assertEquals(View.VISIBLE, row.statisticsContainer.getVisibility());
    assertEquals(Arrays.asList("2", "0", "0", "2"), texts(row.statisticsContainer));
    // Two wins from two games gives 100.0%, and no wins from two gives 0.0%.
    assertEquals("100.0%", centerText(row.awayTeamChart));
    assertEquals("0.0%", centerText(row.homeTeamChart));

    // The second long press, on the away container, hides what the home press opened.
    row.getAwayTeamContainer().performLongClick();
    assertEquals(View.GONE, row.statisticsContainer.getVisibility());
  }

  /** The stand-in chart keeps the centre text it draws in a private field. */
  private static String centerText(PieChart chart) {
    try {
      Field field = PieChart.class.getDeclaredField("centerText");
      field.setAccessible(true);
      Object text = field.get(chart);
      // A field that is still null stays null, so the wait above keeps polling until text is set.
      return text == null ? null : text.toString();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
