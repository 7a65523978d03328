/*
 * Wraps the rename-league dialog, whose root is a ConstraintLayout rather than the LinearLayout
 * roots of the other dialog bindings, exposing a title TextView, a label TextView and an EditText.
 * inflate creates the tree and hands it to bind. bind finds the three children in order and builds
 * the holder only when all are present. The title reuses the Create_League_Title ID that the
 * create-league binding also requires.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class DialogRenameLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CreateLeagueTitle;

  @NonNull
  public final TextView labelRenameLeague;

  @NonNull
  public final EditText leagueNameEditText;

  private DialogRenameLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CreateLeagueTitle, @NonNull TextView labelRenameLeague,
      @NonNull EditText leagueNameEditText) {
    this.rootView = rootView;
    this.CreateLeagueTitle = CreateLeagueTitle;
    this.labelRenameLeague = labelRenameLeague;
    this.leagueNameEditText = leagueNameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; the explicit addView does so and fails with
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_rename_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // If only the EditText is missing, the first two lookups pass and the break leaves id equal to
    // R.id.league_name_edit_text.
    missingId: {
      id = R.id.Create_League_Title;
      TextView CreateLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (CreateLeagueTitle == null) {
        break missingId;
      }

      id = R.id.label_rename_league;
      TextView labelRenameLeague = ViewBindings.findChildViewById(rootView, id);
      if (labelRenameLeague == null) {
        break missingId;
      }

      id = R.id.league_name_edit_text;
      EditText leagueNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameEditText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout rooted at anything else throws
      // ClassCastException after all three lookups succeed.
      return new DialogRenameLeagueBinding((ConstraintLayout) rootView, CreateLeagueTitle,
          labelRenameLeague, leagueNameEditText);
    }
    // Only the break path reaches here; the message ends with the resource name of the ID left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
