/*
 * Robolectric tests of sign-up. The longest walks the whole path: from the login screen to the
 * registration form, through the branch search and back, then on to the main screen, and finally
 * reads the stored user from the backend. Other tests check that form errors are reported one
 * field at a time in a fixed order, that the branch search is prefilled from an email, and that a
 * taken username surfaces the server's message as a toast. The helpers fill fields by id, click
 * and then drain the main looper, and read which activity was asked to start next.
 */
package com.evletor.apps.picks.ui.registration;

import static com.evletor.apps.picks.TestSupport.signUp;
import static android.os.Looper.getMainLooper;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.login.LoginActivity;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.registration.findcesbranch.FindCesBranchActivity;
import com.parse.ParseConfig;
import com.parse.ParseUser;
import java.net.URLEncoder;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

  private static void fill(Activity form, int id, String text) {
    ((EditText) form.findViewById(id)).setText(text);
  }

  /**
   * Null when the field currently has no error set.
   */
  private static CharSequence error(Activity form, int id) {
    return ((EditText) form.findViewById(id)).getError();
  }

  /** A ButterKnife click, then the posted task that lets the next click through. */
  private static void click(View view) {
    view.performClick();
    shadowOf(getMainLooper()).idle();
  }

  private static void submit(Activity form) {
    click(form.findViewById(R.id.button_perform_signup));
  }

  /**
   * The one-element array lets the lambda hand back the intent it polled, since a lambda cannot
   * assign a local variable.
   */
  private static Intent waitStarted() {
    Intent[] next = new Intent[1];
    try {
      idleUntil(() -> (next[0] = nextStarted()) != null);
    } catch (AssertionError e) {
      // The latest toast is added because the form reports failures such as server errors by
      // toast.
      throw new AssertionError("no screen started; last toast: " + ShadowToast.getTextOfLatestToast());
    }
    return next[0];
  }

  /**
   * Every field gets a value that passes the form's checks, with matching passwords; the terms box
   * is left as the form sets it.
   */
  private static RegistrationActivity filledForm(String username, String email) {
    RegistrationActivity form = launch(RegistrationActivity.class);
    fill(form, R.id.username, username);
    fill(form, R.id.display_nickname, "Reggie");
    fill(form, R.id.legal_first_name, "Reg");
    fill(form, R.id.legal_last_name, "Istrant");
    fill(form, R.id.password, "secret1");
    fill(form, R.id.confirmpassword, "secret1");
    fill(form, R.id.email, email);
    return form;
  }

  @Test
  public void signUpFromLoginWithHomeBranchCreatesUserAndOpensMain() throws Exception {
    // Waits until the config holds termsLink, so the form can read it when it is created.
    idleUntil(() -> ParseConfig.getCurrentConfig().getString("termsLink") != null);
    LoginActivity login = launch(LoginActivity.class);
    login.findViewById(R.id.sign_up_button).performClick();
    Intent toForm = nextStarted();
    assertEquals(RegistrationActivity.class.getName(), toForm.getComponent().getClassName());

    // A 12-character slice of a random UUID makes the username unique per run, so the backend
    // cannot refuse it as taken.
    String name = "r" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    RegistrationActivity form = filledForm(name, name + "@sample.example");
    assertEquals("https://picks.sample.example/terms", form.getMTermsConditionsLink());
    // Terms are off in the config: the box, its label and the link are hidden.
    assertFalse(TestSupport.texts(form.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("I agree")));
    ((RadioButton) form.findViewById(R.id.vendorBtn)).setChecked(true);

    // The branch container starts the branch search and passes the typed email as an extra.
    click(form.findViewById(R.id.ces_branch_container));
    Intent toFind = nextStarted();
    assertEquals(form.mEmailView.getText().toString(), toFind.getStringExtra(
        "FindCesBranchActivity.INTENT_EXTRA_EMAIL"));
    // Robolectric only records started intents, so the search screen is launched by hand from the
    // recorded one.
    FindCesBranchActivity find = launch(FindCesBranchActivity.class, toFind);
    EditText search = find.findViewById(R.id.search_branch_edit_text);
    search.setText("Great Lakes");
    // Runs the search the way the keyboard's search key would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView results = find.findViewById(R.id.find_branch_recycler_view);
    idleUntil(() -> results.getChildCount() == 2);
    results.getChildAt(0).performClick(); // Riverside, then Tri-County
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the work the confirmation posted before the form is submitted.
    shadowOf(getMainLooper()).idle();

    submit(form);
    assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
    assertEquals(name, ParseUser.getCurrentUser().getUsername());
    // The where clause is URL-encoded JSON, which is how the Parse REST API takes query
    // constraints.
    String where = URLEncoder.encode(new JSONObject().put("username", name).toString(), "UTF-8");
    JSONObject stored = TestSupport.master("GET", "/users?where=" + where, null)
        .getJSONArray("results").getJSONObject(0);
    // Joining the five stored fields with "|" checks them in one assertion, so a failure shows
    // them all; homeBranchId is the id of the branch chosen in the search.
    assertEquals("Reggie|Reg|Istrant|Vendor|101", stored.getString("realName") + "|"
        + stored.getString("firstName") + "|" + stored.getString("lastName") + "|"
        + stored.getString("userType") + "|" + stored.getString("homeBranchId"));
  }

  @Test
  public void branchSearchIsPrefilledFromTheEmail() {
    // getInstance builds the search intent around the given email.
    FindCesBranchActivity find = launch(FindCesBranchActivity.class,
        FindCesBranchActivity.getInstance(RuntimeEnvironment.getApplication(),
            "alice@sample.example"));
    EditText search = find.findViewById(R.id.search_branch_edit_text);
    // The prefill arrives asynchronously, so this waits until the field is no longer empty.
    idleUntil(() -> search.getText().length() > 0);
    assertEquals("Riverside", search.getText().toString());
  }

  /** Submits and expects {@code message} on {@code field}. */
  private static void check(Activity form, int field, int message) {
    submit(form);
    assertEquals(form.getString(message), error(form, field));
  }

  @Test
  public void formChecksRunInOrder() {
    // Each submit reports only the first failing field, so fixing one field moves the error to the
    // next.
    RegistrationActivity form = launch(RegistrationActivity.class);
    check(form, R.id.username, R.string.error_field_required);
    // A later field gets no error while an earlier one fails.
    assertNull(error(form, R.id.display_nickname));
    fill(form, R.id.username, "has space");
    check(form, R.id.username, R.string.error_invalid_username_space);
    fill(form, R.id.username, "nospace");
    check(form, R.id.display_nickname, R.string.error_field_required);
    // The earlier error is cleared once that field passes.
    assertNull(error(form, R.id.username));
    fill(form, R.id.display_nickname, "Nick");
    check(form, R.id.legal_first_name, R.string.error_field_required);
    fill(form, R.id.legal_first_name, "First");
    check(form, R.id.legal_last_name, R.string.error_field_required);
    fill(form, R.id.legal_last_name, "Last");
    check(form, R.id.password, R.string.error_field_required);
    // Four characters are refused; the five at 378 pass the length check.
    fill(form, R.id.password, "abcd");
    check(form, R.id.password, R.string.error_invalid_password);
    fill(form, R.id.password, "abcde");
    // Passwords that differ by one character fail only the confirmation check.
    fill(form, R.id.confirmpassword, "abcdf");
    check(form, R.id.confirmpassword, R.string.error_password_mismatch);
    fill(form, R.id.confirmpassword, "abcde");
    check(form, R.id.email, R.string.error_field_required);
    assertNull(error(form, R.id.password));
    // An email containing a space is rejected.
    fill(form, R.id.email, "a b@sample.example");
    check(form, R.id.email, R.string.error_invalid_email);
    fill(form, R.id.email, "ab@sample.example");
    ((CheckBox) form.findViewById(R.id.checkbox_terms)).setChecked(false);
    submit(form);
    assertEquals("Must accept Terms & conditions",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // No screen is started after any of the refused submits.
    assertNull(nextStarted());
  }

  @Test
  public void takenUsernameShowsTheServerError() throws Exception {
    // Creates the clashing user on the backend, then logs out so the form signs up from a
    // signed-out state.
    String taken = signUp("Taken").getUsername();
    ParseUser.logOut();
    // A different email, so only the username clashes.
    RegistrationActivity form = filledForm(taken, "x" + taken + "@sample.example");
    submit(form);
    // Sign-up answers asynchronously; this waits for the toast that reports it.
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("There was a problem signing you up. Error: Account already exists for this username.",
        ShadowToast.getTextOfLatestToast());
    assertNull(nextStarted());
  }
}
