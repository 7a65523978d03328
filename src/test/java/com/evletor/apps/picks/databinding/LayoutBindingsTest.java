/*
 * Checks each generated view binding by reflection. It lists the compiled classes in the build
 * output's databinding directory and loads every one whose file name ends in "Binding.class". It
 * then calls that class's static inflate method with a themed inflater and a throwaway parent. A
 * failure inside inflation becomes an AssertionError that names the binding, and a final count
 * check stops an empty listing from passing.
 */
package com.evletor.apps.picks.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.evletor.apps.picks.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates, and every shipped view binding finds all of its views in it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    // Layouts that use theme attributes can only resolve them through a context that carries the
    // app theme.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    // The path is relative to the working directory, so the test must run from the module root
    // after compilation. If the directory is missing, list() returns null and the loop fails with
    // a NullPointerException.
    String[] files = new File("target/classes/com/evletor/apps/picks/databinding").list();
    int bound = 0;
    for (String file : files) {
      if (!file.endsWith("Binding.class")) continue;
      // Turns a file such as "FooBinding.class" into the class name
      // "com.evletor.apps.picks.databinding.FooBinding". This uses the test's own package, which
      // matches the bindings' package.
      Class<?> type = Class.forName(getClass().getPackage().getName() + "."
          + file.substring(0, file.length() - ".class".length()));
      // Each binding gets a new parent, so children that a merge layout adds to its parent do not
      // pile up across bindings.
      ViewGroup parent = new FrameLayout(inflater.getContext());
      try {
        try {
          // Passing null as the target works because inflate is static. With attachToParent false,
          // the parent is only used for layout parameters.
          type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          // <merge> layouts inflate into their parent.
          Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          inflate.invoke(null, inflater, parent);
        }
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper, so the message shows the binding name and the real
        // inflation error.
        throw new AssertionError(type.getSimpleName() + ": " + e.getCause(), e.getCause());
      }
      bound++;
    }
    // A count of at least 74 shows that the listing found the full set of bindings and not just a
    // few.
    assertTrue(bound >= 74);
  }
}
