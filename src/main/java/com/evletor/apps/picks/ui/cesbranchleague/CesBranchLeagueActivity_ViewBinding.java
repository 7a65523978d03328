/*
 * Adds the pager binding on top of the bindings made by the base toolbar binding class. The
 * superclass constructor binds first. unbind clears this class's field, then delegates, and throws
 * if it was already called.
 */
package com.evletor.apps.picks.ui.cesbranchleague;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;

public class CesBranchLeagueActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private CesBranchLeagueActivity target;

  public CesBranchLeagueActivity_ViewBinding(CesBranchLeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CesBranchLeagueActivity_ViewBinding(CesBranchLeagueActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a ViewPager.
    target.cesBranchLeaguesViewPager = Utils.findRequiredViewAsType(source, R.id.ces_branch_leagues_view_pager, "field 'cesBranchLeaguesViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CesBranchLeagueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cesBranchLeaguesViewPager = null;

    super.unbind();
  }
}
