package com.evletor.apps.picks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evletor.apps.picks.models.User;
import com.parse.ParseUser;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: waiting on the main looper, starting screens, and backend set-up. */
public final class TestSupport {
  private static final long TIMEOUT_MS = 30_000;
  private static final String SERVER = "https://api.sample.example:1337/parse";

  private TestSupport() {}

  /** Runs main-looper tasks (where Parse delivers callbacks) until {@code done} or the timeout. */
  public static void idleUntil(BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + TIMEOUT_MS;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
      sleep(5);
    }
  }

  /** Lets the main looper and the network run for {@code millis} of real and looper time. */
  public static void settle(long millis) {
    for (long t = 0; t < millis; t += 50) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
      sleep(20);
    }
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Starts an activity as Android does: one that finishes in onCreate is not started. */
  public static <T extends Activity> T launch(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    T activity = controller.create().get();
    if (!activity.isFinishing()) controller.start().postCreate(null).resume().visible();
    return activity;
  }

  public static <T extends Activity> T launch(Class<T> type) {
    return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  /** The next activity the app asked to start, or null. */
  public static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The next screen of {@code type} the app asked to start (others before it are skipped). */
  public static Intent nextStarted(Class<?> type) {
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null
        && type.getName().equals(next[0].getComponent().getClassName()));
    return next[0];
  }

  /** Signs up a new user with a unique name (password "password1"); the user stays signed in. */
  public static User signUp(String realName) throws Exception {
    User user = new User();
    String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    user.setUsername(name);
    user.setPassword("password1");
    // The app takes top-level domains of 2 to 6 letters only (EmailUtils).
    user.setEmail(name + "@sample.test");
    user.put("realName", realName);
    user.signUp();
    return user;
  }

  /** A REST call to the backend with the master key, for set-up the app itself cannot do. */
  public static JSONObject master(String method, String path, JSONObject body) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(SERVER + path).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("X-Parse-Application-Id", "picks");
    http.setRequestProperty("X-Parse-Master-Key", "picks-master-key");
    http.setRequestProperty("Content-Type", "application/json");
    if (body != null) {
      http.setDoOutput(true);
      try (OutputStream out = http.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    int code = http.getResponseCode();
    try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (code >= 400) throw new AssertionError(method + " " + path + ": " + code + " " + text);
      return new JSONObject(text);
    }
  }

  /** A swipe down on {@code swipe}: its spinner shows and its listener runs. */
  public static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
    swipe.setRefreshing(true);
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
  }

  /** Every shown text under {@code view}, in layout order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
