/*
 * Binds a results fragment's tab strip and pager from a given view, and nulls both fields on
 * unbind.
 */
package com.evletor.apps.picks.ui.result;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.google.android.material.tabs.TabLayout;

public class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  /**
   * There is no window-based constructor, so the source must be a view that contains both ids.
   */
  @UiThread
  public ResultsFragment_ViewBinding(ResultsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // Both lookups are required: a layout that lacks tabs or container throws here instead of
    // leaving a field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
