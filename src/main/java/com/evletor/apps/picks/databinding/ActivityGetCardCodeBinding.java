/*
 * Binds the card-code layout: a CoordinatorLayout root with a claim button, a progress bar,
 * background and medal images, a KonfettiView from the konfetti library, and four text views.
 * inflate builds the views and bind resolves nine children in field order, constructing the
 * binding once all are found. Three ids (btn_claim, img_main_bg, view_medal) are read from a
 * second R class referenced by its full package name, while the rest come from the imported R. The
 * lookup itself works the same for both.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityGetCardCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final ProgressBar cardCodeProgress;

  @NonNull
  public final ImageView imgMainBg;

  /**
   * A library view type; the element with this id in the layout must be of that class, or the
   * generic lookup fails with ClassCastException on assignment.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final TextView txtCheckEmail;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtWinner;

  @NonNull
  public final ImageView viewMedal;

  @NonNull
  public final TextView viewWinningPlace;

  private ActivityGetCardCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClaim,
      @NonNull ProgressBar cardCodeProgress, @NonNull ImageView imgMainBg,
      @NonNull KonfettiView konfettiView, @NonNull TextView txtCheckEmail, @NonNull TextView txtCode,
      @NonNull TextView txtWinner, @NonNull ImageView viewMedal, @NonNull TextView viewWinningPlace) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.cardCodeProgress = cardCodeProgress;
    this.imgMainBg = imgMainBg;
    this.konfettiView = konfettiView;
    this.txtCheckEmail = txtCheckEmail;
    this.txtCode = txtCode;
    this.txtWinner = txtWinner;
    this.viewMedal = viewMedal;
    this.viewWinningPlace = viewWinningPlace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root. addView afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_get_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCardCodeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order and stop at the first absent view. For example, if btn_claim
    // and card_code_progress resolve but img_main_bg does not, id is set to img_main_bg and the
    // remaining six are skipped.
    missingId: {
      // The lookup matches only if this id value from the fully qualified R class equals the id
      // given to the view in the inflated layout.
      Button btnClaim = ViewBindings.findChildViewById(rootView, com.eightythree.apps.picks.R.id.btn_claim);
      if (btnClaim == null) {
        id = com.eightythree.apps.picks.R.id.btn_claim;
        break missingId;
      }
      ProgressBar cardCodeProgress = ViewBindings.findChildViewById(rootView, R.id.card_code_progress);
      if (cardCodeProgress == null) {
        id = R.id.card_code_progress;
        break missingId;
      }
      ImageView imgMainBg = ViewBindings.findChildViewById(rootView, com.eightythree.apps.picks.R.id.img_main_bg);
      if (imgMainBg == null) {
        id = com.eightythree.apps.picks.R.id.img_main_bg;
        break missingId;
      }
      // No explicit cast is written because findChildViewById is generic and infers the
      // KonfettiView type from the assignment.
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, R.id.konfettiView);
      if (konfettiView == null) {
        id = R.id.konfettiView;
        break missingId;
      }
      TextView txtCheckEmail = ViewBindings.findChildViewById(rootView, R.id.txt_check_email);
      if (txtCheckEmail == null) {
        id = R.id.txt_check_email;
        break missingId;
      }
      TextView txtCode = ViewBindings.findChildViewById(rootView, R.id.txt_code);
      if (txtCode == null) {
        id = R.id.txt_code;
        break missingId;
      }
      TextView txtWinner = ViewBindings.findChildViewById(rootView, R.id.txt_winner);
      if (txtWinner == null) {
        id = R.id.txt_winner;
        break missingId;
      }
      ImageView viewMedal = ViewBindings.findChildViewById(rootView, com.eightythree.apps.picks.R.id.view_medal);
      if (viewMedal == null) {
        id = com.eightythree.apps.picks.R.id.view_medal;
        break missingId;
      }
      TextView viewWinningPlace = ViewBindings.findChildViewById(rootView, R.id.view_winning_place);
      if (viewWinningPlace == null) {
        id = R.id.view_winning_place;
        break missingId;
      }
      // The root cast throws ClassCastException if the top element is not a CoordinatorLayout.
      return new ActivityGetCardCodeBinding((CoordinatorLayout) rootView, btnClaim, cardCodeProgress,
          imgMainBg, konfettiView, txtCheckEmail, txtCode, txtWinner, viewMedal, viewWinningPlace);
    }
    // Reached only by a break; the name lookup and the message use whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
