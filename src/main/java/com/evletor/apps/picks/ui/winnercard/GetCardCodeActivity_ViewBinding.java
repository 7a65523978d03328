/*
 * Binds GetCardCodeActivity's view fields and two error strings from a root view, and clears the
 * view fields on unbind. Each lookup is optional, so a view missing from the layout leaves its
 * field null instead of throwing.
 */
package com.evletor.apps.picks.ui.winnercard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class GetCardCodeActivity_ViewBinding implements Unbinder {
  private GetCardCodeActivity target;

  /**
   * Uses the window's decor view as the root, so the views are found only if the activity's
   * content view is already set.
   */
  public GetCardCodeActivity_ViewBinding(GetCardCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCardCodeActivity_ViewBinding(GetCardCodeActivity target, View source) {
    this.target = target;

    target.konfettiView = Utils.findOptionalViewAsType(source, R.id.konfettiView, "field 'konfettiView'", KonfettiView.class);
    target.backgroundView = Utils.findOptionalViewAsType(source, com.eightythree.apps.picks.R.id.img_main_bg, "field 'backgroundView'", ImageView.class);
    target.medalView = Utils.findOptionalViewAsType(source, com.eightythree.apps.picks.R.id.view_medal, "field 'medalView'", ImageView.class);
    target.rankView = Utils.findOptionalViewAsType(source, R.id.view_winning_place, "field 'rankView'", TextView.class);
    target.codeView = Utils.findOptionalViewAsType(source, R.id.txt_code, "field 'codeView'", TextView.class);
    target.winnerView = Utils.findOptionalViewAsType(source, R.id.txt_winner, "field 'winnerView'", TextView.class);
    target.claimPrizeView = Utils.findOptionalViewAsType(source, com.eightythree.apps.picks.R.id.btn_claim, "field 'claimPrizeView'", Button.class);
    target.checkEmailView = Utils.findOptionalViewAsType(source, R.id.txt_check_email, "field 'checkEmailView'", TextView.class);

    // Both strings are resolved once, at bind time, through the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorMessage = res.getString(R.string.toast_error_message);
    target.errorGettingCodeMessage = res.getString(R.string.label_error_getting_code);
  }

  @Override
  public void unbind() {
    GetCardCodeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; errorMessage and errorGettingCodeMessage keep their
    // values.
    target.konfettiView = null;
    target.backgroundView = null;
    target.medalView = null;
    target.rankView = null;
    target.codeView = null;
    target.winnerView = null;
    target.claimPrizeView = null;
    target.checkEmailView = null;
  }
}
