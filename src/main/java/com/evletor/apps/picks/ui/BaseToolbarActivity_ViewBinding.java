/*
 * Finds the toolbar and its title and subtitle labels in the activity's layout and stores them in
 * the activity's fields, then sets those fields back to null on unbind. A subclass of the activity
 * that has its own bindings builds on this one.
 */
package com.evletor.apps.picks.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

/**
 * Binds the three toolbar views every BaseToolbarActivity layout holds. Subclass bindings call
 * this constructor first and super.unbind() last.
 */
public class BaseToolbarActivity_ViewBinding implements Unbinder {
  private BaseToolbarActivity target;

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and names the field in its error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_toolbar_title, "field 'toolbarTitleLabel'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolbarActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.toolbarSubtitle = null;
  }
}
