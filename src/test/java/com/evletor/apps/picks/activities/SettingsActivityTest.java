/*
 * Robolectric tests of the Settings screen against a running backend. They cover toggling a
 * preference, sharing a referral, opening support, replacing the avatar through the gallery and
 * the cropper, and deleting the account. Helpers open the screen, click preferences by key, answer
 * alert dialogs by button label, and drive the pick-then-crop flow by handing each started
 * activity's result back to Settings. Backend state is then checked with master-key REST calls
 * from TestSupport. Each test signs up a fresh user, so accounts never collide.
 */
package com.evletor.apps.picks.activities;

import static android.os.Looper.getMainLooper;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.login.LoginActivity;
import com.parse.ParseUser;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {
  /**
   * The screen under test: open sets it and a second launch within a test replaces it. click and
   * pickAndCrop act on whichever screen is current.
   */
  private SettingsActivity settings;

  /** Opens Settings with the intent Home's menu builds. */
  private SettingsActivity open() {
    settings = launch(SettingsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    // Runs queued main-thread work so that the preference fragment is attached before click looks
    // it up.
    shadowOf(getMainLooper()).idle();
    return settings;
  }

  private void click(String key) {
    // The preferences live in the fragment held by R.id.settings; findPreference returns null for
    // an unknown key, which makes the click throw.
    PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
        settings.getSupportFragmentManager().findFragmentById(R.id.settings);
    fragment.findPreference(key).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /** Picks {@code image} in the gallery and runs the cropper with the intent Settings starts. */
  private void pickAndCrop(File image) {
    // The permissions are granted first, so the avatar flow does not stop at a permission request.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    click(SettingsActivity.PREF_KEY_UPDATE_AVATAR);
    IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
    // The started intent carries the gallery intent inside EXTRA_INTENT, as a chooser does.
    Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    assertEquals("image/*", picker.getType());
    // Returning the image's file URI as the picked content makes Settings start the cropper next.
    shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(image)));
    IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
    CropImageActivity cropper =
        Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
    shadowOf(settings).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
        shadowOf(cropper).getResultIntent());
  }

  @Test
  public void versionSwitchAvatarQuestionAndReferral() throws Exception {
    User user = TestSupport.signUp("Fan");
    open();
    assertEquals("Version 7.4.11",
        ((TextView) settings.findViewById(R.id.version_name)).getText().toString());

    // The read uses a default of true, so the assertion passes only if the click actually stored
    // false.
    click(SettingsActivity.PREF_KEY_ENABLE_MESSAGE_NOTIFICATIONS);
    assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
        .getBoolean(SettingsActivity.PREF_KEY_ENABLE_MESSAGE_NOTIFICATIONS, true));

    click(SettingsActivity.REFER_A_FRIEND);
    // The share also goes through a wrapping intent, so the ACTION_SEND intent sits in its
    // EXTRA_INTENT.
    Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://app.example/", share.getStringExtra(Intent.EXTRA_TEXT));

    click(SettingsActivity.PREF_KEY_ASK_A_QUESTION);
    // The question action is checked through the first log entry under that tag.
    assertEquals("show", ShadowLog.getLogsForTag("Instabug").get(0).msg);

    File image = new File(settings.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A solid red 300 by 200 image: the upload is later checked for its size and the reopened
      // screen for its colour.
      Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
      picked.eraseColor(Color.RED);
      picked.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    pickAndCrop(image);
    Intent[] again = new Intent[1];
    // The picker and the cropper were started before; then Settings opens again.
    idleUntil(() -> (again[0] = nextStarted()) != null && again[0].getComponent() != null
        && again[0].getComponent().getClassName().equals(SettingsActivity.class.getName()));

    // The stored user record holds the URL of the uploaded avatar file.
    JSONObject stored = master("GET", "/users/" + user.getObjectId(), null);
    Bitmap avatar;
    try (InputStream in = new URL(stored.getJSONObject("avatarFile").getString("url")).openStream()) {
      avatar = BitmapFactory.decodeStream(in);
    }
    // The source was 300 by 200 and the stored avatar is 128 by 128, so the upload is a square of
    // that fixed size.
    assertEquals(128, avatar.getWidth());
    assertEquals(128, avatar.getHeight());

    // The reopened screen shows the new (red) avatar.
    settings = launch(SettingsActivity.class, again[0]);
    shadowOf(getMainLooper()).idle();
    ImageView shown = settings.findViewById(R.id.profileImage);
    // Waits for the image load to finish. The centre pixel must be strongly red (red above 200,
    // green below 50), which leaves room for compression and scaling.
    idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable && Color.red(centre(shown)) > 200
        && Color.green(centre(shown)) < 50);
  }

  @Test
  public void deleteAccountAfterTwoConfirmationsThenLogin() throws Exception {
    User user = TestSupport.signUp("Fan");
    open();
    click(SettingsActivity.PREF_KEY_DELETE_USER_ACCOUNT);
    // Deletion asks twice, and each answer is given by its button label.
    answer("Ok");
    answer("Yes, delete my account forever");
    Intent[] login = new Intent[1];
    idleUntil(() -> (login[0] = nextStarted()) != null);
    assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
    // Deletion also signs the user out on the device.
    assertNull(ParseUser.getCurrentUser());
    // Gives the delete request time to reach the backend before it is queried.
    settle(1000);
    // A where-query by objectId returns an empty results array once the user is gone.
    assertEquals("[]", master("GET", "/classes/_User?where="
        + Uri.encode("{\"objectId\":\"" + user.getObjectId() + "\"}"), null)
        .getJSONArray("results").toString());
  }

  @Test
  public void backingOutOfDeleteAndAFailedCropKeepTheAccountAsItWas() throws Exception {
    User user = TestSupport.signUp("Fan");
    open();
    click(SettingsActivity.PREF_KEY_DELETE_USER_ACCOUNT);
    answer("Ok");
    // Answering the second dialog with its negative button keeps the account.
    answer("No, go back");
    settle(1000);
    assertEquals(user, ParseUser.getCurrentUser());
    // No screen was started, so Settings did not send the user to login.
    assertNull(nextStarted());

    File notAnImage = new File(settings.getCacheDir(), "notes.txt");
    try (FileOutputStream out = new FileOutputStream(notAnImage)) {
      out.write("not an image".getBytes());
    }
    pickAndCrop(notAnImage);
    // A text file makes the crop fail, and Settings reports that in a toast.
    assertEquals("Cropping failed", ShadowToast.getTextOfLatestToast());
    settle(1000);
    // The record has no avatarFile field, so nothing was uploaded.
    assertFalse(master("GET", "/users/" + user.getObjectId(), null).has("avatarFile"));
  }

  private static int centre(ImageView view) {
    Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
    // Integer division picks the middle pixel; for even sizes it is the one just right of and
    // below the exact centre.
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
  }

  /** Taps the button labelled {@code label} of the dialog on screen. */
  private static void answer(String label) {
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    // Only the positive and negative buttons are searched, so a label on the neutral button is
    // never found.
    for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
      // contentEquals compares the label with the button's CharSequence text without converting
      // that text to a String first.
      if (label.contentEquals(alert.getButton(which).getText())) {
        alert.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
        return;
      }
    }
    // Reached only when neither button carries the label.
    throw new AssertionError("no button " + label);
  }
}
