/*
 * Inflates or wraps the player info popover layout, whose CoordinatorLayout root holds a
 * CircleImageView and six TextViews, and exposes them as final fields. Every inflate call ends in
 * bind. bind casts the root first, then looks up the seven children in a fixed order. The first
 * child not found stops the search and is named in a NullPointerException; on success every field
 * is non-null.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayerInfoPopoverBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayoutPlayers: bind passes the one root view for both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetLayoutPlayers;

  @NonNull
  public final TextView injuryNotes;

  @NonNull
  public final TextView playerExp;

  @NonNull
  public final TextView playerHeight;

  @NonNull
  public final CircleImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPos;

  @NonNull
  public final TextView playerWeight;

  private PlayerInfoPopoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLayoutPlayers, @NonNull TextView injuryNotes,
      @NonNull TextView playerExp, @NonNull TextView playerHeight,
      @NonNull CircleImageView playerImg, @NonNull TextView playerName,
      @NonNull TextView playerPos, @NonNull TextView playerWeight) {
    this.rootView = rootView;
    this.bottomSheetLayoutPlayers = bottomSheetLayoutPlayers;
    this.injuryNotes = injuryNotes;
    this.playerExp = playerExp;
    this.playerHeight = playerHeight;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.playerPos = playerPos;
    this.playerWeight = playerWeight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInfoPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, since attachToRoot is false. The view is added by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_info_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInfoPopoverBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are also missing.
      CoordinatorLayout bottomSheetLayoutPlayers = (CoordinatorLayout) rootView;
      // id is set before each lookup rather than inside the failure branch, so at any break it
      // already names the view just searched. For example, with injuryNotes present but playerExp
      // absent, the break leaves id at R.id.playerExp, and the last five views are never looked
      // up.
      id = R.id.injuryNotes;
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the root would not be found.
      TextView injuryNotes = ViewBindings.findChildViewById(rootView, R.id.injuryNotes);
      if (injuryNotes == null) {
        break missingId;
      }

      id = R.id.playerExp;
      TextView playerExp = ViewBindings.findChildViewById(rootView, R.id.playerExp);
      if (playerExp == null) {
        break missingId;
      }

      id = R.id.playerHeight;
      TextView playerHeight = ViewBindings.findChildViewById(rootView, R.id.playerHeight);
      if (playerHeight == null) {
        break missingId;
      }

      id = R.id.playerImg;
      CircleImageView playerImg = ViewBindings.findChildViewById(rootView, R.id.playerImg);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, R.id.playerName);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPos;
      TextView playerPos = ViewBindings.findChildViewById(rootView, R.id.playerPos);
      if (playerPos == null) {
        break missingId;
      }

      id = R.id.playerWeight;
      TextView playerWeight = ViewBindings.findChildViewById(rootView, R.id.playerWeight);
      if (playerWeight == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and bottomSheetLayoutPlayers
      // reference one CoordinatorLayout.
      return new PlayerInfoPopoverBinding((CoordinatorLayout) rootView,
          bottomSheetLayoutPlayers, injuryNotes, playerExp, playerHeight, playerImg, playerName,
          playerPos, playerWeight);
    }
    // Yields the full resource name, for example "com.evletor.apps.picks:id/playerWeight", which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
