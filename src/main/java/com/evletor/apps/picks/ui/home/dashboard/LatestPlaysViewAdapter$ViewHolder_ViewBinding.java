/*
 * Binds a LatestPlaysViewAdapter row holder by storing its single TextView in the holder's
 * gameDetails field, and clears it again in unbind().
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class LatestPlaysViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestPlaysViewAdapter.ViewHolder target;

  @UiThread
  public LatestPlaysViewAdapter$ViewHolder_ViewBinding(LatestPlaysViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: the row must hold game_detail_text_view as a TextView, or the constructor
    // throws IllegalStateException.
    target.gameDetails = Utils.findRequiredViewAsType(source, R.id.game_detail_text_view, "field 'gameDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestPlaysViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameDetails = null;
  }
}
