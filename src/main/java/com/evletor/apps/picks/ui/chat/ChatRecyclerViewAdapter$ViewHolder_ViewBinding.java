/*
 * Binds the five view fields of a chat list item holder to the views found by id under the given
 * root view, and clears them again on unbind. The constructor fills the fields once. Unbind nulls
 * them and drops the stored target, so calling unbind a second time throws.
 */
package com.evletor.apps.picks.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class ChatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRecyclerViewAdapter.ViewHolder target;

  public ChatRecyclerViewAdapter$ViewHolder_ViewBinding(ChatRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view is of another type.
    target.mPosterInfoView = Utils.findRequiredViewAsType(source, R.id.txt_poster_info, "field 'mPosterInfoView'", TextView.class);
    target.mPostInfoView = Utils.findRequiredViewAsType(source, R.id.txt_post_info, "field 'mPostInfoView'", TextView.class);
    target.mMessageBodyView = Utils.findRequiredViewAsType(source, R.id.txtx_mesage_body, "field 'mMessageBodyView'", TextView.class);
    // The container is bound as a plain View, so no type cast is checked here.
    target.mMessageBodyContainer = Utils.findRequiredView(source, R.id.container_mesage_body, "field 'mMessageBodyContainer'");
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mPosterInfoView = null;
    target.mPostInfoView = null;
    target.mMessageBodyView = null;
    target.mMessageBodyContainer = null;
    target.mAvatarView = null;
  }
}
