/*
 * Binds a LastWeekWinnerViewAdapter row holder to its row view: the constructor stores seven child
 * views in the holder's fields, and unbind() nulls them again.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class LastWeekWinnerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind() nulls this so that a repeated call can be detected.
   */
  private LastWeekWinnerViewAdapter.ViewHolder target;

  @UiThread
  public LastWeekWinnerViewAdapter$ViewHolder_ViewBinding(LastWeekWinnerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A row layout that lacks any of these ids, or holds one with
    // another type, makes the constructor throw IllegalStateException, so the adapter can use the
    // fields without null checks.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.medalImage = Utils.findRequiredViewAsType(source, R.id.medal_image_view, "field 'medalImage'", ImageView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'avatarImage'", ImageView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'userNickName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPicks = Utils.findRequiredViewAsType(source, R.id.user_picks, "field 'userPicks'", TextView.class);
    target.userPoints = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'userPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastWeekWinnerViewAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.medalImage = null;
    target.avatarImage = null;
    target.userNickName = null;
    target.userName = null;
    target.userPicks = null;
    target.userPoints = null;
  }
}
