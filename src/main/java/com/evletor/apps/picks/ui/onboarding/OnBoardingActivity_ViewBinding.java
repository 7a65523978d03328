/*
 * Finds the onboarding pager and its next and skip buttons in the activity's layout and stores
 * them in the activity's fields. It also reads four button label strings from resources into the
 * activity once, at bind time. Unbind sets only the three view fields back to null.
 */
package com.evletor.apps.picks.ui.onboarding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

/**
 * Binds the onboarding pager, its two buttons and the four button labels.
 */
public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);

    // The labels come from the resources of the source view's context. unbind does not clear them,
    // so they stay readable after the views are released.
    Resources res = source.getContext().getResources();
    target.labelWhatsNew = res.getString(R.string.button_label_what_is_new);
    target.labelSkipWhatsNew = res.getString(R.string.button_label_skip_what_is_new);
    target.labelNext = res.getString(R.string.button_label_next);
    target.labelSkip = res.getString(R.string.button_label_skip);
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nextButton = null;
    target.skipButton = null;
  }
}
