/*
 * Binds the row_user_position layout, whose root is a RelativeLayout, giving typed access to an
 * avatar image, five text views, two containers and a medal image. inflate creates the tree and
 * calls bind, which checks nine children in order and throws a NullPointerException naming the
 * first missing id. Only one private root field is kept, and the public rowLeaderBordRootView
 * holds that same root object.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowUserPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * avatar is a CircleImageView from the hdodenhof library, so the layout must declare that class,
   * or assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView picks;

  @NonNull
  public final LinearLayout playerNameContainer;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RelativeLayout rankContainer;

  @NonNull
  public final RelativeLayout rowLeaderBordRootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView viewMedal;

  private RowUserPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull TextView picks,
      @NonNull LinearLayout playerNameContainer, @NonNull TextView rank,
      @NonNull RelativeLayout rankContainer, @NonNull RelativeLayout rowLeaderBordRootView,
      @NonNull TextView score, @NonNull TextView username, @NonNull ImageView viewMedal) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.picks = picks;
    this.playerNameContainer = playerNameContainer;
    this.rank = rank;
    this.rankContainer = rankContainer;
    this.rowLeaderBordRootView = rowLeaderBordRootView;
    this.score = score;
    this.username = username;
    this.viewMedal = viewMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with the parent, if any, supplying only layout parameters;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_user_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picks;
      TextView picks = ViewBindings.findChildViewById(rootView, id);
      if (picks == null) {
        break missingId;
      }

      id = R.id.playerName_container;
      LinearLayout playerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerNameContainer == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_container;
      RelativeLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      // Casting here, between the rank_container and score lookups, means a root that is not a
      // RelativeLayout throws ClassCastException before score, username or view_medal are checked.
      RelativeLayout rowLeaderBordRootView = (RelativeLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.view_medal;
      ImageView viewMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewMedal == null) {
        break missingId;
      }

      return new RowUserPositionBinding((RelativeLayout) rootView, avatar, name, picks,
          playerNameContainer, rank, rankContainer, rowLeaderBordRootView, score, username,
          viewMedal);
    }
    // Reached only through a break, when id holds the last id assigned, which is the missing
    // view's; e.g. R.id.username when every earlier child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
