/*
 * Holds typed references to the two TextViews of the league-invite dialog, whose root is a
 * LinearLayout. inflate builds the view tree and delegates to bind, which also serves trees
 * inflated elsewhere. bind looks up the subtext first and the title second, returning a binding
 * only if both exist and otherwise throwing a NullPointerException with the missing resource name.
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

public final class DialogInviteLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView InviteSubtext;

  @NonNull
  public final TextView InviteTitle;

  private DialogInviteLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView InviteSubtext, @NonNull TextView InviteTitle) {
    this.rootView = rootView;
    this.InviteSubtext = InviteSubtext;
    this.InviteTitle = InviteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // Because InviteSubtext is checked first, a layout missing both views reports
    // R.id.Invite_Subtext.
    missingId: {
      id = R.id.Invite_Subtext;
      TextView InviteSubtext = ViewBindings.findChildViewById(rootView, id);
      if (InviteSubtext == null) {
        break missingId;
      }

      id = R.id.Invite_Title;
      TextView InviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (InviteTitle == null) {
        break missingId;
      }

      return new DialogInviteLeagueBinding((LinearLayout) rootView, InviteSubtext, InviteTitle);
    }
    // getResourceName turns the int ID left in id into its readable "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
