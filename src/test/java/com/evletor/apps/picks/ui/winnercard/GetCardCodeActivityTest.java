/*
 * Walks the prize flow from the dashboard winner card through the code screen to the redeem
 * screen. It then checks that the claim dialog copies the code to the clipboard and opens the
 * redemption link. A second test opens the code screen for a new user who has no prize code and
 * expects the error state, with its widgets hidden and a toast.
 */
package com.evletor.apps.picks.ui.winnercard;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.parse.ParseUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetCardCodeActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void podiumUserClaimsPrizeFromDashboardWinnerCard() throws Exception {
    ParseUser.logIn("alice", "password1"); // seeded: 1st place of the results week, with a code
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(app));
    View card = main.findViewById(R.id.card_winner);
    // Waits until the card is both shown and has a click listener before tapping it.
    idleUntil(() -> card.isShown() && card.hasOnClickListeners());
    card.performClick();
    Intent intent = nextStarted(GetCardCodeActivity.class);

    GetCardCodeActivity screen = launch(GetCardCodeActivity.class, intent);
    TextView code = screen.findViewById(R.id.txt_code);
    idleUntil(() -> code.getText().length() > 0);
    // The headline uses the intent's week extra minus one: an extra of 5 reads "Week 4". A missing
    // extra defaults to 0 and would expect "Week -1".
    assertEquals("Touchdown! You win Week " + (intent.getIntExtra("week", 0) - 1)
        + "'s prize, an NFL \n Shop Gift Card", code.getText().toString());
    assertEquals("1st Place", text(screen.findViewById(R.id.view_winning_place)));
    assertNotNull(((ImageView) screen.findViewById(R.id.view_medal)).getDrawable());

    screen.findViewById(R.id.btn_claim).performClick();
    Intent redeemIntent = nextStarted(RedeemCardActivity.class);
    RedeemCardActivity redeem = launch(RedeemCardActivity.class, redeemIntent);
    // The redeem screen gets the seeded user's code, 4821, along with the same place label.
    assertEquals("4821", text(redeem.findViewById(R.id.redemption_code)));
    assertEquals("1st Place", text(redeem.findViewById(R.id.view_winning_place_redeem)));

    redeem.findViewById(R.id.btn_claim).performClick();
    settle(200);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    settle(200);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("4821", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    Intent link = nextStarted();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://picks.sample.example/prize/redeem", link.getDataString());
  }

  @Test
  public void userWithoutPrizeCodeSeesErrorState() throws Exception {
    signUp("No Prize");
    // The place and week extras are set by hand because this user never reaches the screen from
    // the dashboard.
    Intent intent = new Intent(app, GetCardCodeActivity.class).putExtra("place", 2).putExtra("week", 3);
    GetCardCodeActivity screen = launch(GetCardCodeActivity.class, intent);
    TextView checkEmail = screen.findViewById(R.id.txt_check_email);
    String error = app.getString(R.string.label_error_getting_code);
    // contentEquals compares against the CharSequence itself, so styled text in the TextView still
    // matches.
    idleUntil(() -> error.contentEquals(checkEmail.getText()));
    // Place label, winner text, claim button and code must each be gone in the error state.
    for (int id : new int[] {R.id.view_winning_place, R.id.txt_winner, R.id.btn_claim, R.id.txt_code}) {
      assertEquals(View.GONE, screen.findViewById(id).getVisibility());
    }
    // Only the end of the toast is checked, the part that names the missing code.
    assertTrue(ShadowToast.getTextOfLatestToast().endsWith("no prize code for this user"));
  }

  /**
   * Casts without a check, so a view that is not a TextView throws ClassCastException.
   */
  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

}
