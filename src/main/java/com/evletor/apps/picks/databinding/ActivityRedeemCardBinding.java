/*
 * Binds the activity_redeem_card layout's ten required views to typed fields. inflate inflates the
 * layout and passes it to bind. bind resolves each view by id in field order and builds the holder
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * A complete view binding for activity_redeem_card.xml.
 */
public final class ActivityRedeemCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final ImageView imgMainBg;

  /**
   * A KonfettiView from the konfetti library. Like every other field, it is guaranteed non-null
   * once the binding exists.
   */
  @NonNull
  public final KonfettiView konfettiViewRedeem;

  @NonNull
  public final TextView redemptionCode;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtHitButton;

  @NonNull
  public final TextView txtThanks;

  @NonNull
  public final TextView txtWinner;

  @NonNull
  public final ImageView viewMedal;

  @NonNull
  public final TextView viewWinningPlaceRedeem;

  /**
   * Takes the root first and then the ten views in the same order in which bind looks them up.
   */
  private ActivityRedeemCardBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClaim,
      @NonNull ImageView imgMainBg, @NonNull KonfettiView konfettiViewRedeem,
      @NonNull TextView redemptionCode, @NonNull TextView txtCode, @NonNull TextView txtHitButton,
      @NonNull TextView txtThanks, @NonNull TextView txtWinner, @NonNull ImageView viewMedal,
      @NonNull TextView viewWinningPlaceRedeem) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.imgMainBg = imgMainBg;
    this.konfettiViewRedeem = konfettiViewRedeem;
    this.redemptionCode = redemptionCode;
    this.txtCode = txtCode;
    this.txtHitButton = txtHitButton;
    this.txtThanks = txtThanks;
    this.txtWinner = txtWinner;
    this.viewMedal = viewMedal;
    this.viewWinningPlaceRedeem = viewWinningPlaceRedeem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at parent.addView before bind runs.
    View root = inflater.inflate(R.layout.activity_redeem_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemCardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view whose
    // lookup returned null.
    missingId: {
      // This id is read from the fully qualified R class named on the line, not the imported one.
      // findChildViewById searches rootView's descendants for it like any other int id.
      id = com.eightythree.apps.picks.R.id.btn_claim;
      Button btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.img_main_bg;
      ImageView imgMainBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMainBg == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.konfettiViewRedeem;
      KonfettiView konfettiViewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (konfettiViewRedeem == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.redemption_code;
      TextView redemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCode == null) {
        break missingId;
      }

      // From here on, txt_code through txt_winner use the imported R class, before the lookups
      // return to the fully qualified one.
      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_hit_button;
      TextView txtHitButton = ViewBindings.findChildViewById(rootView, id);
      if (txtHitButton == null) {
        break missingId;
      }

      id = R.id.txt_thanks;
      TextView txtThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtThanks == null) {
        break missingId;
      }

      id = R.id.txt_winner;
      TextView txtWinner = ViewBindings.findChildViewById(rootView, id);
      if (txtWinner == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.view_medal;
      ImageView viewMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewMedal == null) {
        break missingId;
      }

      id = com.eightythree.apps.picks.R.id.view_winning_place_redeem;
      TextView viewWinningPlaceRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewWinningPlaceRedeem == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout happens last, so a root of another type throws
      // ClassCastException only after all ten lookups pass.
      return new ActivityRedeemCardBinding((CoordinatorLayout) rootView, btnClaim, imgMainBg,
          konfettiViewRedeem, redemptionCode, txtCode, txtHitButton, txtThanks, txtWinner, viewMedal,
          viewWinningPlaceRedeem);
    }
    // getResourceName resolves the failing id through the root's Resources, so the message names
    // that resource whichever R class it was read from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
