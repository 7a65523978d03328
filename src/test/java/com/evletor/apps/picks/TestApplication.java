package com.evletor.apps.picks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import butterknife.internal.DebouncingOnClickListener;
import com.parse.ParseTestHooks;
import java.lang.reflect.Method;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs this instead of the manifest's Application in every test. It grants the
 * permissions a device grants at install time, and resets Parse after each test, because Parse
 * keeps its set-up in static fields that all tests of a run share.
 */
public class TestApplication extends Application implements TestLifecycleApplication {
  @Override
  public void onCreate() {
    shadowOf(this).grantPermissions(
        Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    super.onCreate();
  }

  @Override public void beforeTest(Method method) {}

  @Override public void prepareTest(Object test) {}

  @Override
  public void afterTest(Method method) {
    // Replies to requests the test's screens made may still be on their way: let them land now,
    // for this test's screens, not in the next test. What they do there is not the test's result.
    long end = System.currentTimeMillis() + 1000;
    while (System.currentTimeMillis() < end) {
      try {
        shadowOf(getMainLooper()).idle();
        Thread.sleep(20);
      } catch (RuntimeException | InterruptedException ignored) {
        // a finished test's screen
      }
    }
    ParseTestHooks.reset();
    // ButterKnife ignores clicks until a queued task re-enables them; a test may end before it runs.
    ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    // Week, league and branch events stay on the bus for the process; each test is a new one.
    org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
  }
}
