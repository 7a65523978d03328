/*
 * Maps the owner variant of the league-settings dialog onto typed fields: two LinearLayout
 * containers, one for creating another league and one for deleting the league, plus three
 * TextViews. Callers go through inflate, which creates the tree and delegates, or they call bind
 * on an existing tree. bind checks the five children in a fixed order, containers first, and
 * constructs the holder only when all are found. The first missing child aborts with an exception
 * naming it.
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

public final class DialogLeagueSettingsOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createAnotherLeagueContainer;

  @NonNull
  public final LinearLayout deleteLeagueContainer;

  @NonNull
  public final TextView txtCreateAnotherLeague;

  @NonNull
  public final TextView txtDeleteLeague;

  @NonNull
  public final TextView txtDeleteLeagueSub;

  /**
   * Private; the five children arrive already null-checked from bind, and the final fields keep
   * them fixed for the binding's life.
   */
  private DialogLeagueSettingsOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createAnotherLeagueContainer,
      @NonNull LinearLayout deleteLeagueContainer, @NonNull TextView txtCreateAnotherLeague,
      @NonNull TextView txtDeleteLeague, @NonNull TextView txtDeleteLeagueSub) {
    this.rootView = rootView;
    this.createAnotherLeagueContainer = createAnotherLeagueContainer;
    this.deleteLeagueContainer = deleteLeagueContainer;
    this.txtCreateAnotherLeague = txtCreateAnotherLeague;
    this.txtDeleteLeague = txtDeleteLeague;
    this.txtDeleteLeagueSub = txtDeleteLeagueSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeagueSettingsOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeagueSettingsOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_league_settings_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeagueSettingsOwnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // Example: if both containers exist but txt_create_another_league is absent, the third check
    // breaks with id equal to R.id.txt_create_another_league, and the last two views are never
    // searched.
    missingId: {
      id = R.id.create_another_league_container;
      LinearLayout createAnotherLeagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (createAnotherLeagueContainer == null) {
        break missingId;
      }

      id = R.id.delete_league_container;
      LinearLayout deleteLeagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteLeagueContainer == null) {
        break missingId;
      }

      id = R.id.txt_create_another_league;
      TextView txtCreateAnotherLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateAnotherLeague == null) {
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

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException after all five
      // lookups succeed.
      return new DialogLeagueSettingsOwnerBinding((LinearLayout) rootView,
          createAnotherLeagueContainer, deleteLeagueContainer, txtCreateAnotherLeague,
          txtDeleteLeague, txtDeleteLeagueSub);
    }
    // Only the break path reaches here; the exception message ends with the resource name of the
    // failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
