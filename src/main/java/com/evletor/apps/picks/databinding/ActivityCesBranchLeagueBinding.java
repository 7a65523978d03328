/*
 * Inflates or wraps the layout that holds a single view pager under a RelativeLayout root, and
 * exposes the pager as a typed field. Both inflate overloads end in bind. bind looks up the pager
 * and either builds the binding or throws an exception that names the absent id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;

public final class ActivityCesBranchLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager cesBranchLeaguesViewPager;

  private ActivityCesBranchLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager cesBranchLeaguesViewPager) {
    this.rootView = rootView;
    this.cesBranchLeaguesViewPager = cesBranchLeaguesViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCesBranchLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCesBranchLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the inflated root itself rather than
    // the parent, and adds it by hand afterwards. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ces_branch_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCesBranchLeagueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the shared error path,
    // with id already set to the missing view.
    missingId: {
      ViewPager cesBranchLeaguesViewPager = ViewBindings.findChildViewById(rootView, R.id.ces_branch_leagues_view_pager);
      if (cesBranchLeaguesViewPager == null) {
        id = R.id.ces_branch_leagues_view_pager;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCesBranchLeagueBinding((RelativeLayout) rootView,
          cesBranchLeaguesViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
