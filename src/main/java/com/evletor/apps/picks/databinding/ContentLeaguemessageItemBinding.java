/*
 * Gives one league message row typed access to its views: an avatar, a container for the message
 * body, two info texts and the body text, all under a LinearLayout root. inflate builds the row's
 * tree and passes its root to bind, which finds each view by id, in the order the fields are
 * declared, and stores it. The first id that is not found stops bind with an error naming that
 * view.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

// CHECKSTYLE:OFF
public final class ContentLeaguemessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the circleimageview library; a plain ImageView under the avatar id
   * would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Field names keep the spelling of their ids, so containerMesageBody and txtxMesageBody map to
   * container_mesage_body and txtx_mesage_body.
   */
  @NonNull
  public final RelativeLayout containerMesageBody;

  @NonNull
  public final TextView txtPostInfo;

  @NonNull
  public final TextView txtPosterInfo;

  @NonNull
  public final TextView txtxMesageBody;

  /**
   * Private, so only bind builds instances, and it has checked all five views before calling it.
   */
  private ContentLeaguemessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout containerMesageBody,
      @NonNull TextView txtPostInfo, @NonNull TextView txtPosterInfo,
      @NonNull TextView txtxMesageBody) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.containerMesageBody = containerMesageBody;
    this.txtPostInfo = txtPostInfo;
    this.txtPosterInfo = txtPosterInfo;
    this.txtxMesageBody = txtxMesageBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeaguemessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeaguemessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the row from the parent's layout params, while
    // attachToRoot false leaves attaching to the add below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_leaguemessage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeaguemessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookup result is cast to CircleImageView on assignment, so a view of another class
      // here throws ClassCastException rather than breaking out.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_mesage_body;
      RelativeLayout containerMesageBody = ViewBindings.findChildViewById(rootView, id);
      if (containerMesageBody == null) {
        break missingId;
      }

      id = R.id.txt_post_info;
      TextView txtPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPostInfo == null) {
        break missingId;
      }

      id = R.id.txt_poster_info;
      TextView txtPosterInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPosterInfo == null) {
        break missingId;
      }

      id = R.id.txtx_mesage_body;
      TextView txtxMesageBody = ViewBindings.findChildViewById(rootView, id);
      if (txtxMesageBody == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ContentLeaguemessageItemBinding((LinearLayout) rootView, avatar,
          containerMesageBody, txtPostInfo, txtPosterInfo, txtxMesageBody);
    }
    // id holds the failed id, so a row layout without txt_poster_info yields a message ending in
    // id/txt_poster_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
