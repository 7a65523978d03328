/*
 * Turns the user-profile content layout, rooted at a NestedScrollView, into one object holding
 * typed references to its texts, avatar, empty-state views, results list and medal image. Both
 * inflate overloads create the view tree and then hand it to bind, which can also be called
 * directly on a tree inflated elsewhere. bind resolves eleven children by ID in a fixed order and
 * builds the holder only when every one is found. The first absent ID ends the attempt with an
 * exception naming that resource.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentUserProfileBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same instance that bind also stores in thisWeekPickScrollview.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView EmptyDataHeader;

  @NonNull
  public final TextView EmptyDataNote;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView emptyicon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout playerNameContainer;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final TextView score;

  /**
   * Not found by ID like the other fields: bind casts the root itself into this field, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final NestedScrollView thisWeekPickScrollview;

  @NonNull
  public final ImageView viewMedal;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null;
   * the final fields are never reassigned.
   */
  private ContentUserProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView EmptyDataHeader, @NonNull TextView EmptyDataNote,
      @NonNull CircleImageView avatar, @NonNull LinearLayout emptyStateView,
      @NonNull ImageView emptyicon, @NonNull TextView name,
      @NonNull LinearLayout playerNameContainer, @NonNull TextView rank,
      @NonNull RecyclerView resultsRecyclerView, @NonNull TextView score,
      @NonNull NestedScrollView thisWeekPickScrollview, @NonNull ImageView viewMedal) {
    this.rootView = rootView;
    this.EmptyDataHeader = EmptyDataHeader;
    this.EmptyDataNote = EmptyDataNote;
    this.avatar = avatar;
    this.emptyStateView = emptyStateView;
    this.emptyicon = emptyicon;
    this.name = name;
    this.playerNameContainer = playerNameContainer;
    this.rank = rank;
    this.resultsRecyclerView = resultsRecyclerView;
    this.score = score;
    this.thisWeekPickScrollview = thisWeekPickScrollview;
    this.viewMedal = viewMedal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters, and attaching is
    // done explicitly below. With attachToParent true and parent null, addView is called on null
    // and throws NullPointerException.
    View root = inflater.inflate(R.layout.content_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed. For example, a missing avatar leaves id equal to R.id.avatar, and the message names
    // that entry.
    missingId: {
      id = R.id.EmptyDataHeader;
      TextView EmptyDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataHeader == null) {
        break missingId;
      }

      id = R.id.EmptyDataNote;
      TextView EmptyDataNote = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataNote == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.emptyicon;
      ImageView emptyicon = ViewBindings.findChildViewById(rootView, id);
      if (emptyicon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player_name_container;
      LinearLayout playerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerNameContainer == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.results_recycler_view;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView. It runs
      // after the score lookup, so a missing earlier child is still reported first.
      NestedScrollView thisWeekPickScrollview = (NestedScrollView) rootView;

      id = com.eightythree.apps.picks.R.id.view_medal;
      ImageView viewMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewMedal == null) {
        break missingId;
      }

      return new ContentUserProfileBinding((NestedScrollView) rootView, EmptyDataHeader,
          EmptyDataNote, avatar, emptyStateView, emptyicon, name, playerNameContainer, rank,
          resultsRecyclerView, score, thisWeekPickScrollview, viewMedal);
    }
    // Reached only through a break; getResourceName turns the int left in id into its
    // package-qualified "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
