/*
 * Wires the banner's image child to the mBannerView field and routes taps on it to the target's
 * onClick. It also keeps its own reference to that view, so unbind can remove the listener after
 * the field is cleared.
 */
package com.evletor.apps.picks.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

/**
 * Binds the banner image and its click handler. unbind undoes both.
 */
public class AdNetworkBannerView_ViewBinding implements Unbinder {
  private AdNetworkBannerView target;

  private View bannerParseAdViewView;

  @UiThread
  public AdNetworkBannerView_ViewBinding(AdNetworkBannerView target) {
    // The banner view is itself the search root, because the image lives among its children.
    this(target, target);
  }

  @UiThread
  public AdNetworkBannerView_ViewBinding(final AdNetworkBannerView target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler, so the description names both for
    // the error a missing id raises.
    View view = Utils.findRequiredView(source, R.id.bannerParseAdView, "field 'mBannerView' and method 'onClick'");
    target.mBannerView = Utils.castView(view, R.id.bannerParseAdView, "field 'mBannerView'", ImageView.class);
    // Kept apart from target's field so that unbind can still reach the view to detach its
    // listener.
    bannerParseAdViewView = view;
    // The debouncing listener drops taps that arrive in quick succession after one is accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdNetworkBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;

    // Removing the listener drops the anonymous listener's reference to target, so later taps no
    // longer call into an unbound view.
    bannerParseAdViewView.setOnClickListener(null);
    bannerParseAdViewView = null;
  }
}
