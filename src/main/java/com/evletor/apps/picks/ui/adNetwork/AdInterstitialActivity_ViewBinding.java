/*
 * Binds the interstitial image and the dismiss button from the activity's layout and routes their
 * clicks to the activity's tap handlers through debouncing listeners. The one-argument constructor
 * searches the window's decor view. unbind clears the field and both listeners, and a second call
 * throws.
 */
package com.evletor.apps.picks.ui.adNetwork;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class AdInterstitialActivity_ViewBinding implements Unbinder {
  private AdInterstitialActivity target;

  /**
   * Kept only so unbind can remove the image's click listener.
   */
  private View view7f0a02bb;
  private View view7f0a0129;

  public AdInterstitialActivity_ViewBinding(AdInterstitialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdInterstitialActivity_ViewBinding(final AdInterstitialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.interstitialParseAdImageView, "field 'interstitialImage' and method 'onCampaignImageTapped'");
    target.interstitialImage = Utils.castView(view, R.id.interstitialParseAdImageView, "field 'interstitialImage'", ImageView.class);
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignImageTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_interstitial, "method 'onDismissTapped'");
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissTapped();
      }
    });
  }

  @Override
  public void unbind() {
    AdInterstitialActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interstitialImage = null;

    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
  }
}
