/*
 * Gives typed access to the simple league-settings dialog: a LinearLayout root, a delete-league
 * container and two TextViews. inflate creates the tree and passes it to bind, which resolves the
 * three children in order. bind creates the holder only when all three exist; otherwise it throws
 * a NullPointerException naming the first absent ID. It uses the same three IDs as the owner
 * variant but looks up nothing for creating another league, so a layout without those views still
 * binds.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class DialogLeagueSettingsSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLeagueContainer;

  @NonNull
  public final TextView txtDeleteLeague;

  @NonNull
  public final TextView txtDeleteLeagueSub;

  private DialogLeagueSettingsSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteLeagueContainer, @NonNull TextView txtDeleteLeague,
      @NonNull TextView txtDeleteLeagueSub) {
    this.rootView = rootView;
    this.deleteLeagueContainer = deleteLeagueContainer;
    this.txtDeleteLeague = txtDeleteLeague;
    this.txtDeleteLeagueSub = txtDeleteLeagueSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeagueSettingsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeagueSettingsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does, and it throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_league_settings_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeagueSettingsSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // id holds whichever ID was tried last, so a missing container reports
    // R.id.delete_league_container, and the two text lookups are skipped.
    missingId: {
      id = R.id.delete_league_container;
      LinearLayout deleteLeagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteLeagueContainer == null) {
        break missingId;
      }

      id = R.id.txt_delete_league;
      TextView txtDeleteLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteLeague == null) {
        break missingId;
      }

      id = R.id.txt_delete_league_sub;
      TextView txtDeleteLeagueSub = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteLeagueSub == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new DialogLeagueSettingsSimpleBinding((LinearLayout) rootView, deleteLeagueContainer,
          txtDeleteLeague, txtDeleteLeagueSub);
    }
    // getResourceName converts the failed int ID into its "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
