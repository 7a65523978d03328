/*
 * Holds typed references to the views of the row_team_player layout so callers can fill a player
 * row without their own id lookups. The inflate methods create the layout and hand its root to
 * bind. bind finds five required child views by id, casts the root to ConstraintLayout and builds
 * a holder whose fields are all final. A missing child aborts with a NullPointerException that
 * names its id, and rootView_ and rootView both refer to the same root object.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

/**
 * Every field is set once in the private constructor, so instances come only from bind, either
 * directly or through inflate.
 */
public final class RowTeamPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView playerDetails;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final View playerImageBg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final ConstraintLayout rootView;

  private RowTeamPlayerBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView playerDetails,
      @NonNull ImageView playerImage, @NonNull View playerImageBg, @NonNull TextView playerName,
      @NonNull TextView playerTeam, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.playerDetails = playerDetails;
    this.playerImage = playerImage;
    this.playerImageBg = playerImageBg;
    this.playerName = playerName;
    this.playerTeam = playerTeam;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RowTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent used only for layout parameters, and attaches
    // separately below; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_team_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so leaving the block on a null result keeps id
    // naming the missing view; e.g. with player_image absent, control jumps past the return to the
    // throw with id equal to R.id.player_image.
    missingId: {
      id = R.id.player_details;
      TextView playerDetails = ViewBindings.findChildViewById(rootView, id);
      if (playerDetails == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_image_bg;
      View playerImageBg = ViewBindings.findChildViewById(rootView, id);
      if (playerImageBg == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_team;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, checked only after
      // all five children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RowTeamPlayerBinding((ConstraintLayout) rootView, playerDetails, playerImage,
          playerImageBg, playerName, playerTeam, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
