/*
 * Wires the child views of a news row into the fields of a TeamNewsAdapter.ViewHolder, and later
 * clears them. The constructor looks up each view by id inside the given row view, stores it on
 * the holder and remembers the holder. unbind nulls every field and forgets the holder, so each
 * binding can be unbound only once.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class TeamNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null after unbind, and that is how a second unbind
   * is detected.
   */
  private TeamNewsAdapter.ViewHolder target;

  @UiThread
  public TeamNewsAdapter$ViewHolder_ViewBinding(TeamNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source; the AsType calls
    // also throw if the view is not of the given class, so a layout mismatch shows up at bind time
    // rather than as a later null field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.newsHeader = Utils.findRequiredViewAsType(source, R.id.news_header, "field 'newsHeader'", TextView.class);
    target.newsBody = Utils.findRequiredViewAsType(source, R.id.news_body, "field 'newsBody'", TextView.class);
    target.teamNameContainer = Utils.findRequiredViewAsType(source, R.id.team_name_container, "field 'teamNameContainer'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamAgo = Utils.findRequiredViewAsType(source, R.id.team_ago, "field 'teamAgo'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNewsAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.newsHeader = null;
    target.newsBody = null;
    target.teamNameContainer = null;
    target.teamName = null;
    target.teamAgo = null;
    target.newsImage = null;
  }
}
