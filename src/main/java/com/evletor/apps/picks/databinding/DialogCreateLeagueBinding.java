/*
 * Wraps the create-league dialog layout, rooted at a LinearLayout, so callers get its title
 * TextView and the league-name EditText as typed fields. Either inflate overload builds the tree
 * and passes it to bind. bind finds both children by ID in order and constructs the holder only if
 * both exist; otherwise it throws, naming the first missing ID.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class DialogCreateLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CreateLeagueTitle;

  @NonNull
  public final EditText leagueName;

  private DialogCreateLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CreateLeagueTitle, @NonNull EditText leagueName) {
    this.rootView = rootView;
    this.CreateLeagueTitle = CreateLeagueTitle;
    this.leagueName = leagueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so attachment happens only through the explicit addView below;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // If the title is missing, id still equals R.id.Create_League_Title when the block is left,
    // and that resource name goes into the message.
    missingId: {
      id = R.id.Create_League_Title;
      TextView CreateLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (CreateLeagueTitle == null) {
        break missingId;
      }

      id = R.id.league_name;
      EditText leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogCreateLeagueBinding((LinearLayout) rootView, CreateLeagueTitle, leagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
