/*
 * Binds FAQActivity's web view field on top of the toolbar bindings that the superclass sets up,
 * and clears that field on unbind before the superclass clears its own.
 */
package com.evletor.apps.picks.ui.howtoplay;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;

public class FAQActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // The one-argument form searches the activity window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    target.howToPlayWebView = Utils.findRequiredViewAsType(source, R.id.how_to_play_web_view, "field 'howToPlayWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind throws here, before the field or the superclass bindings are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.howToPlayWebView = null;

    // Runs after this class clears its own field, so the base toolbar bindings are released too.
    super.unbind();
  }
}
