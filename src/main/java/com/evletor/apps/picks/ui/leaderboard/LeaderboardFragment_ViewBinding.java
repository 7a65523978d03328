/*
 * Binds the leaderboard fragment's view pager and tab layout from its root view and releases them
 * on unbind. Both lookups are required: a missing id or a wrong type throws when binding, with the
 * field named in the message.
 */
package com.evletor.apps.picks.ui.leaderboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.google.android.material.tabs.TabLayout;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared by the first unbind.
   */
  private LeaderboardFragment target;

  @UiThread
  public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; adapters and listeners on the views are left as
    // they are.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
