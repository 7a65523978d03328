/*
 * Wraps the row_game_information layout, a ConstraintLayout root holding one TextView for the game
 * detail text. Both inflate overloads end in bind. bind finds that TextView by id and builds the
 * binding, or throws NullPointerException with the id's resource name when the layout lacks it.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class RowGameInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameDetailTextView;

  private RowGameInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameDetailTextView) {
    this.rootView = rootView;
    this.gameDetailTextView = gameDetailTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, and attachToParent false keeps
    // addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching is done separately below so the parent can
    // still provide layout params.
    View root = inflater.inflate(R.layout.row_game_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameInformationBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error path after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.game_detail_text_view;
      TextView gameDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTextView == null) {
        break missingId;
      }

      // Runs only if the TextView was found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RowGameInformationBinding((ConstraintLayout) rootView, gameDetailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
