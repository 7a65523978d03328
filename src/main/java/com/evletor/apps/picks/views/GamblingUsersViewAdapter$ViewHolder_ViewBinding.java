/*
 * Binds and releases the avatar ImageView field of a GamblingUsersViewAdapter.ViewHolder. The
 * constructor looks up R.id.user_avatar in the source view and assigns it, failing if the view is
 * missing or of another type. unbind clears the field again.
 */
package com.evletor.apps.picks.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class GamblingUsersViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GamblingUsersViewAdapter.ViewHolder target;

  @UiThread
  public GamblingUsersViewAdapter$ViewHolder_ViewBinding(GamblingUsersViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamblingUsersViewAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarImageView = null;
  }
}
