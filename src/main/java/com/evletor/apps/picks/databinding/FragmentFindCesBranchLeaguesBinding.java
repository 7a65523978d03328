/*
 * Binds the three views of a search layout under a ConstraintLayout root: a RecyclerView, an
 * EditText and a ProgressBar. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and pass it to bind, which checks the three ids in order and throws an
 * exception naming the first missing one.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentFindCesBranchLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView findBranchLeaguesRecyclerView;

  @NonNull
  public final EditText searchBranchLeaguesEditText;

  /**
   * Typed as ProgressBar, so the view with signup_progress must be a ProgressBar or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar signupProgress;

  private FragmentFindCesBranchLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView findBranchLeaguesRecyclerView,
      @NonNull EditText searchBranchLeaguesEditText, @NonNull ProgressBar signupProgress) {
    this.rootView = rootView;
    this.findBranchLeaguesRecyclerView = findBranchLeaguesRecyclerView;
    this.searchBranchLeaguesEditText = searchBranchLeaguesEditText;
    this.signupProgress = signupProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindCesBranchLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindCesBranchLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, and parent only shapes
    // LayoutParams; a true attachToParent needs parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_find_ces_branch_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindCesBranchLeaguesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if search_branch_leagues_edit_text is missing, the RecyclerView lookup passes, the
    // second returns null, id stays at that id, and the message ends with
    // id/search_branch_leagues_edit_text; signup_progress is not checked.
    missingId: {
      id = R.id.find_branch_leagues_recycler_view;
      RecyclerView findBranchLeaguesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (findBranchLeaguesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_branch_leagues_edit_text;
      EditText searchBranchLeaguesEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBranchLeaguesEditText == null) {
        break missingId;
      }

      id = R.id.signup_progress;
      ProgressBar signupProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupProgress == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentFindCesBranchLeaguesBinding((ConstraintLayout) rootView,
          findBranchLeaguesRecyclerView, searchBranchLeaguesEditText, signupProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
