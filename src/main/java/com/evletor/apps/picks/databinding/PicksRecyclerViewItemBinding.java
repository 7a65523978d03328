/*
 * Inflates or wraps a row layout whose RelativeLayout root holds one RowPicksCustomView, and
 * exposes that view through a typed field. Both inflate overloads end in bind, which looks up the
 * child by ID and casts the root. It then builds the holder, or throws with the resource name of
 * the missing child.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.RowPicksCustomView;

public final class PicksRecyclerViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same RelativeLayout object as the public rootView, because
   * bind passes the one root view for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RowPicksCustomView picksItem;

  @NonNull
  public final RelativeLayout rootView;

  private PicksRecyclerViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RowPicksCustomView picksItem, @NonNull RelativeLayout rootView2) {
    this.root = rootView;
    this.picksItem = picksItem;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicksRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicksRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps it detached. Attaching is done by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.picks_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicksRecyclerViewItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the ID must sit on a view inside the layout.
      RowPicksCustomView picksItem = ViewBindings.findChildViewById(rootView, R.id.picks_item);
      if (picksItem == null) {
        id = R.id.picks_item;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; this cast runs
      // only after picks_item has been found.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      return new PicksRecyclerViewItemBinding((RelativeLayout) rootView, picksItem, rootView2);
    }
    // getResourceName yields the full name, for example "com.evletor.apps.picks:id/picks_item",
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
