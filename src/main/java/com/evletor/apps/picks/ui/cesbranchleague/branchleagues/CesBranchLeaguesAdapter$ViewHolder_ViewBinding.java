/*
 * Fills a row holder's name text view and joined marker from views found by id in the row, and
 * clears both again on unbind. The constructor sets the fields, and unbind nulls them and drops
 * the holder reference.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class CesBranchLeaguesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CesBranchLeaguesAdapter.ViewHolder target;

  public CesBranchLeaguesAdapter$ViewHolder_ViewBinding(CesBranchLeaguesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.branchNameTextView = Utils.findRequiredViewAsType(source, R.id.branch_name_text_view, "field 'branchNameTextView'", TextView.class);
    target.leagueSelectedImageView = Utils.findRequiredViewAsType(source, R.id.league_selected_image_view, "field 'leagueSelectedImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CesBranchLeaguesAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchNameTextView = null;
    target.leagueSelectedImageView = null;
  }
}
