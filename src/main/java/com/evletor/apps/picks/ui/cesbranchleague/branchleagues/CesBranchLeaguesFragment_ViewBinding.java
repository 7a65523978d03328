/*
 * Looks up the fragment's list view and branch-name view by id and attaches debounced click
 * handlers to the change button and the join-all button. The button views are kept in fields so
 * that unbind can remove their listeners. Unbind also nulls the fragment's fields and can run only
 * once.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class CesBranchLeaguesFragment_ViewBinding implements Unbinder {
  private CesBranchLeaguesFragment target;

  /**
   * Kept only so that unbind can detach the change button's listener.
   */
  private View view2131361995;

  /**
   * Kept only so that unbind can detach the join-all button's listener.
   */
  private View view2131362497;

  public CesBranchLeaguesFragment_ViewBinding(final CesBranchLeaguesFragment target, View source) {
    this.target = target;

    target.branchLeaguesRecyclerView = Utils.findRequiredViewAsType(source, R.id.branch_leagues_recycler_view, "field 'branchLeaguesRecyclerView'", RecyclerView.class);
    target.branchNameTextView = Utils.findRequiredViewAsType(source, R.id.home_branch_text_view, "field 'branchNameTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.change_button, "method 'onChangeButtonTapped'");
    view2131361995 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_all_leagues_button, "method 'onJoinAllLeaguesButtonTapped'");
    view2131362497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinAllLeaguesButtonTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CesBranchLeaguesFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchLeaguesRecyclerView = null;
    target.branchNameTextView = null;

    // Listeners are removed before the views are dropped, so the old handlers can no longer call
    // into a fragment whose fields are now null.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362497.setOnClickListener(null);
    view2131362497 = null;
  }
}
