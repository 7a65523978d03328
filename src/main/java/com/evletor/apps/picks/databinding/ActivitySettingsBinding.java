/*
 * Gives the settings screen typed access to its views. Either inflate builds the layout's view
 * tree and passes its root to bind, or a caller binds a tree it already has. bind looks up the
 * settings FrameLayout and the versionName TextView under that root and stores them with the root,
 * so every field is set once and read directly afterwards.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

// CHECKSTYLE:OFF
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so an instance only comes from bind, which has already checked both views; every
   * field is therefore non-null for the life of the binding.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout settings,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.settings = settings;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for the root from it, while attachToRoot
    // stays false so the addView below is the only attach; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // both child views were found.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settings, versionName);
    }
    // getResourceName turns the failing id into package:type/entry form, so a layout without
    // version_name yields a message ending in id/version_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
