/*
 * Tests the login screen and the log-out path. Covered are a good sign-in that opens the main
 * screen, an empty-field check plus a server rejection, the forgot-password dialog writing a reset
 * mail, and log-out from settings. Most tests sign up through TestSupport and then log out, so the
 * login screen starts with no current user. The log-out test stays signed in instead.
 */
package com.evletor.apps.picks.ui.login;

import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.activities.SettingsActivity;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.parse.ParseUser;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  /**
   * Fills both fields and taps sign-in without waiting, so callers wait for the result themselves.
   */
  private static LoginActivity signIn(String username, String password) {
    LoginActivity login = launch(LoginActivity.class);
    ((EditText) login.findViewById(R.id.email)).setText(username);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    login.findViewById(R.id.email_sign_in_button).performClick();
    return login;
  }

  @Test
  public void goodCredentialsOpenMainSignedIn() throws Exception {
    String name = signUp("Logger").getUsername();
    ParseUser.logOut();
    LoginActivity login = signIn(name, "password1");
    // A one-slot array lets the lambda keep the intent it polled, since lambdas can only capture
    // effectively final locals.
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = nextStarted()) != null);
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    assertTrue(login.isFinishing());
    assertEquals(name, ParseUser.getCurrentUser().getUsername());
  }

  @Test
  public void emptyFieldOrWrongPasswordShowsErrorAndStays() throws Exception {
    String name = signUp("Wrong").getUsername();
    ParseUser.logOut();
    // With an empty password the error is asserted right after the tap with no waiting, so this
    // check runs before any server call.
    LoginActivity login = signIn(name, "");
    assertEquals(login.getString(R.string.error_field_required),
        ((EditText) login.findViewById(R.id.password)).getError().toString());

    ((EditText) login.findViewById(R.id.password)).setText("password2");
    login.findViewById(R.id.email_sign_in_button).performClick();
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    // The toast text is the message the server returns for a bad login.
    assertEquals("Invalid username/password.", ShadowToast.getTextOfLatestToast());
    assertNull(nextStarted());
    assertFalse(login.isFinishing());
    assertNull(ParseUser.getCurrentUser());
  }

  @Test
  public void forgotPasswordSendsTheResetMail() throws Exception {
    String email = signUp("Forgetful").getEmail();
    ParseUser.logOut();
    LoginActivity login = launch(LoginActivity.class);
    login.findViewById(R.id.forgot_password_button).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.txt_emailforpassword)).setText(email);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> "Password reset email sent".equals(ShadowToast.getTextOfLatestToast()));

    // Reset mails are read from a "mail" directory next to the file named by the
    // jdk.net.hosts.file system property. Exactly one file whose name ends in "-<email>.json" must
    // exist.
    File mail = new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "mail");
    File[] sent = mail.listFiles((dir, file) -> file.endsWith("-" + email + ".json"));
    assertEquals(1, sent.length);
    assertTrue(new String(Files.readAllBytes(sent[0].toPath())).contains("Password Reset"));
  }

  @Test
  public void logOutFromSettingsReturnsToLoginWithSessionGone() throws Exception {
    String token = signUp("Leaver").getSessionToken();
    // Unlike the other tests the user stays signed in, so settings opens with a live session.
    SettingsActivity settings = launch(SettingsActivity.class);
    PreferenceFragmentCompat fragment =
        (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
    Preference logOut = fragment.findPreference(SettingsActivity.PREF_KEY_LOG_OUT);
    logOut.performClick();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = nextStarted()) != null);
    assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    assertNull(ParseUser.getCurrentUser());
    // Looks the session token up in _Session. Zero results shows the session was ended on the
    // server, not just cleared on the device.
    String where = URLEncoder.encode(new JSONObject().put("sessionToken", token).toString(), "UTF-8");
    assertEquals(0, TestSupport.master("GET", "/classes/_Session?where=" + where, null)
        .getJSONArray("results").length());
  }
}
