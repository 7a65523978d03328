/*
 * Binds the shared toolbar layout, exposing the Toolbar and two text views for its title and
 * subtitle. inflate adds the layout into a required parent and binds against that parent, so
 * getRoot returns the parent. bind looks up the subtitle, then the title, then the toolbar, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelToolbarSubtitle;

  @NonNull
  public final TextView labelToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private IncludeToolbarBinding(@NonNull View rootView, @NonNull TextView labelToolbarSubtitle,
      @NonNull TextView labelToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.labelToolbarSubtitle = labelToolbarSubtitle;
    this.labelToolbarTitle = labelToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_toolbar, parent);
    // bind searches the parent, which now holds the added views next to any children it already
    // had.
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The order decides which id gets reported when several are missing: the subtitle is checked
    // first and the toolbar last.
    missingId: {
      id = R.id.label_toolbar_subtitle;
      TextView labelToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.label_toolbar_title;
      TextView labelToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is kept as the passed-in view, with no cast, so any View subtype works.
      return new IncludeToolbarBinding(rootView, labelToolbarSubtitle, labelToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
