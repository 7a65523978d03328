/*
 * Wires the child views of a player row into the fields of a TeamPlayersAdapter.ViewHolder, and
 * clears them again on unbind. The constructor finds each view by id in the row and stores it on
 * the holder. unbind nulls those fields and forgets the holder, which makes any later unbind
 * throw.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class TeamPlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to mark the binding as cleared.
   */
  private TeamPlayersAdapter.ViewHolder target;

  @UiThread
  public TeamPlayersAdapter$ViewHolder_ViewBinding(TeamPlayersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Field and id names differ here: playerPicture is bound from player_image, and the three text
    // fields from player_name, player_details and player_team.
    target.playerPicture = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'playerPicture'", ImageView.class);
    target.playerNameTextView = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerNameTextView'", TextView.class);
    target.playerDetailsTextView = Utils.findRequiredViewAsType(source, R.id.player_details, "field 'playerDetailsTextView'", TextView.class);
    target.playerTeamTextView = Utils.findRequiredViewAsType(source, R.id.player_team, "field 'playerTeamTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayersAdapter.ViewHolder target = this.target;
    // Stops a double unbind with an exception rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.playerPicture = null;
    target.playerNameTextView = null;
    target.playerDetailsTextView = null;
    target.playerTeamTextView = null;
  }
}
