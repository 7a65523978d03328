/*
 * Binds a PicksFragment to the views, click handler and string resources found under a root view,
 * and releases those bindings on unbind. The constructor fills the fragment's view fields, wires
 * the save button's click to onButtonSavedTapped and resolves two strings once at bind time.
 * unbind may run only once per binding, because a second call throws. It nulls the fragment's view
 * fields and detaches the click listener.
 */
package com.evletor.apps.picks.ui.picks;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class PicksFragment_ViewBinding implements Unbinder {

  private PicksFragment target;

  private View saveSelectionButtonView;

  public PicksFragment_ViewBinding(final PicksFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout, so the fragment
    // must tolerate null for every field except saveSelectionButton.
    target.swipeRefreshView = Utils.findOptionalViewAsType(
            source, R.id.swipe_refresh, "field 'swipeRefreshView'",
            SwipeRefreshLayout.class);
    // Untyped lookup, null when the id is missing.
    target.thisWeekContainerView = source.findViewById(R.id.this_week_pick_scrollview);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.this_week_recycler,
            "field 'recyclerView'", RecyclerView.class);
    target.cutOffTimeView = Utils.findOptionalViewAsType(source, R.id.txt_cutOffTime,
            "field 'cutOffTimeView'", TextView.class);
    // A required lookup fails at bind time if the layout has no save button, and the description
    // names the method that depends on it.
    View view = Utils.findRequiredView(source, R.id.btn_save_selection,
            "method 'onButtonSavedTapped'");
    target.saveSelectionButton = Utils.castView(view, R.id.btn_save_selection, "field " +
            "'saveSelectionButton'", Button.class);
    // Kept so unbind can remove the listener after the fragment reference is cleared.
    saveSelectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSavedTapped();
      }
    });
    target.tieBreakerView = Utils.findOptionalViewAsType(source, R.id.txt_tie_breaker, "field 'tieBreakerView'",
            EditText.class);
    target.tvGuessPoints = Utils.findOptionalViewAsType(source, R.id.picks_guess_points_tv, "field 'tvGuessPoints'",
            TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.screenTitle = res.getString(R.string.title_picks);
    target.tiebreakerEmpty = res.getString(R.string.empty_tiebreaker_message);
  }

  @Override
  public void unbind() {
    PicksFragment target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind fail fast
    // instead of touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshView = null;
    target.thisWeekContainerView = null;
    target.recyclerView = null;
    target.cutOffTimeView = null;
    target.saveSelectionButton = null;
    target.tieBreakerView = null;
    target.tvGuessPoints = null;

    // Removing the listener stops the button from holding the anonymous class, which still
    // references the fragment.
    saveSelectionButtonView.setOnClickListener(null);
    saveSelectionButtonView = null;
  }
}
