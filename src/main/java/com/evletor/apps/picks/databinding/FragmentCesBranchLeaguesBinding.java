/*
 * Holds typed references to the views of a screen layout with a ConstraintLayout root: a
 * RecyclerView, two LinearLayouts, four TextViews and a Button. Callers either inflate through an
 * inflate overload or pass an existing root to bind; both paths end in bind, which fetches eight
 * views in a fixed order and builds the holder only if all are present. The fields are final and
 * set once in the private constructor, so a holder always refers to the views under one root.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentCesBranchLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView branchLeaguesRecyclerView;

  @NonNull
  public final LinearLayout branchNameLayout;

  /**
   * Typed as TextView, so the view carrying change_button in the layout must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView changeButton;

  @NonNull
  public final TextView homeBranchTextView;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final Button joinAllLeaguesButton;

  @NonNull
  public final TextView labelInstructions;

  @NonNull
  public final TextView labelInstructionsDescription;

  private FragmentCesBranchLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView branchLeaguesRecyclerView, @NonNull LinearLayout branchNameLayout,
      @NonNull TextView changeButton, @NonNull TextView homeBranchTextView,
      @NonNull LinearLayout instructionsContainer, @NonNull Button joinAllLeaguesButton,
      @NonNull TextView labelInstructions, @NonNull TextView labelInstructionsDescription) {
    this.rootView = rootView;
    this.branchLeaguesRecyclerView = branchLeaguesRecyclerView;
    this.branchNameLayout = branchNameLayout;
    this.changeButton = changeButton;
    this.homeBranchTextView = homeBranchTextView;
    this.instructionsContainer = instructionsContainer;
    this.joinAllLeaguesButton = joinAllLeaguesButton;
    this.labelInstructions = labelInstructions;
    this.labelInstructionsDescription = labelInstructionsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCesBranchLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCesBranchLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root, not parent; parent
    // only supplies LayoutParams, and attachment happens explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_ces_branch_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCesBranchLeaguesBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it holds exactly the id that
    // failed; views found before that point are dropped and no holder is built.
    int id;
    missingId: {
      id = R.id.branch_leagues_recycler_view;
      RecyclerView branchLeaguesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (branchLeaguesRecyclerView == null) {
        break missingId;
      }

      id = R.id.branchNameLayout;
      LinearLayout branchNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameLayout == null) {
        break missingId;
      }

      id = R.id.change_button;
      TextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.home_branch_text_view;
      TextView homeBranchTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeBranchTextView == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.join_all_leagues_button;
      Button joinAllLeaguesButton = ViewBindings.findChildViewById(rootView, id);
      if (joinAllLeaguesButton == null) {
        break missingId;
      }

      id = R.id.label_instructions;
      TextView labelInstructions = ViewBindings.findChildViewById(rootView, id);
      if (labelInstructions == null) {
        break missingId;
      }

      id = R.id.label_instructions_description;
      TextView labelInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelInstructionsDescription == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs rootView to be a
      // ConstraintLayout.
      return new FragmentCesBranchLeaguesBinding((ConstraintLayout) rootView,
          branchLeaguesRecyclerView, branchNameLayout, changeButton, homeBranchTextView,
          instructionsContainer, joinAllLeaguesButton, labelInstructions,
          labelInstructionsDescription);
    }
    // Example: if home_branch_text_view is absent, the first three lookups pass, id stays at
    // R.id.home_branch_text_view, and the message ends with id/home_branch_text_view; later views
    // are not checked, so a second missing view only shows up after this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
