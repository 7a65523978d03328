package com.evletor.apps.picks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.parse.ParseUser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (tools/run-app.sh): launches the app as Android does (the manifest's
 * Application, then the launcher activity), follows the screens it starts, and writes each
 * screen's visible texts and a PNG under target/app-run/. With -Dapp.user and -Dapp.password it
 * signs that user in first. Not a test: surefire's default pattern does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
  private final File out = new File("target/app-run");
  private int screen;

  @Test
  public void run() throws Exception {
    out.mkdirs();
    feedLiveGames();
    String user = System.getProperty("app.user");
    if (user != null) ParseUser.logIn(user, System.getProperty("app.password", "password1"));
    android.app.Application app = RuntimeEnvironment.getApplication();
    Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    for (int i = 0; i < 6 && next != null; i++) {
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
      Activity activity = controller.create().get();
      // As on a device, an activity that finishes in onCreate is not started.
      if (!activity.isFinishing()) controller.start().postCreate(null).resume().visible();
      settle();
      dump(activity);
      TabLayout tabs = find(activity.getWindow().getDecorView(), TabLayout.class);
      for (int t = 1; tabs != null && t < tabs.getTabCount(); t++) {
        tabs.getTabAt(t).select();
        settle();
        dump(activity);
      }
      // Screens of this app only (not the permission request or a browser).
      do {
        next = shadowOf(app).getNextStartedActivity();
      } while (next != null && next.getComponent() == null);
    }
  }

  /** Live games, as the backend's seed wrote them, go into the realtime database stand-in. */
  private static void feedLiveGames() throws Exception {
    File games = new File("target/backend/currentGames.json");
    if (!games.exists()) return;
    Map<String, Object> value = toMap(new JSONObject(new String(Files.readAllBytes(games.toPath()))));
    FirebaseDatabase.getInstance().getReference("currentGames").setValue(value);
  }

  private static Map<String, Object> toMap(JSONObject json) throws Exception {
    Map<String, Object> map = new java.util.LinkedHashMap<>();
    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
    }
    return map;
  }

  /** Runs the main looper, in real time too, so timers fire and network callbacks arrive. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(100);
    }
  }

  private void dump(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
    try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
      texts(root, texts);
    }
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
      }
    }
    System.out.println("[app-run] " + name);
  }

  private static void texts(View view, PrintWriter texts) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
