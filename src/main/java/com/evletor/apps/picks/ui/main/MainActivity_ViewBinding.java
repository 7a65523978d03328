/*
 * Extends the toolbar binding. The super constructor binds the toolbar views before this class
 * binds MainActivity's view pager and tab layout and reads its title string. unbind clears the two
 * views and then hands over to the base class.
 */
package com.evletor.apps.picks.ui.main;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MainActivity's pager, tab strip and title string on top of the base toolbar binding.
 */
public class MainActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target; each binding clears its own fields.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up views in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'tabViewPager'", TabViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

    Resources res = source.getContext().getResources();
    // The string is resolved once, at bind time.
    target.mainTitle = res.getString(R.string.title_main);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mainTitle stays set, since it is a string and holds no view.
    target.tabViewPager = null;
    target.tabLayout = null;

    // Called last, so the toolbar fields are cleared after this class's own fields.
    super.unbind();
  }
}
