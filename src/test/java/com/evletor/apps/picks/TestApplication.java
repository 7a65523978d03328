package com.evletor.apps.picks;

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
    ParseTestHooks.reset();
    // ButterKnife ignores clicks until a queued task re-enables them; a test may end before it runs.
    ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
  }
}
