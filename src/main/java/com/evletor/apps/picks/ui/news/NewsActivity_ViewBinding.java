/*
 * Binds the eight views of the news screen into NewsActivity's fields, on top of the toolbar views
 * that the base binding sets up, and clears them again in unbind. The constructor looks up each id
 * under the source view and assigns the typed view. unbind nulls the same fields and then lets the
 * base class clear its own. A single instance serves one bind and unbind cycle.
 */
package com.evletor.apps.picks.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * Every view here is required, so the layout must contain all eight ids or binding throws.
 */
public class NewsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    // The base binding runs first, so its toolbar fields are in place before the news views are
    // looked up.
    super(target, source);

    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", SpeedDialView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_image_view, "field 'authorImageView'", ImageView.class);
    // The id is news_image_container, yet the view must be an ImageView; any other view type at
    // that id makes the cast throw.
    target.newsImageView = Utils.findRequiredViewAsType(source, R.id.news_image_container, "field 'newsImageView'", ImageView.class);
    target.newsTitleTextView = Utils.findRequiredViewAsType(source, R.id.news_title_text_view, "field 'newsTitleTextView'", TextView.class);
    target.newsBodyTextView = Utils.findRequiredViewAsType(source, R.id.news_body_text_view, "field 'newsBodyTextView'", TextView.class);
    target.authorNameTextView = Utils.findRequiredViewAsType(source, R.id.author_name_text_view, "field 'authorNameTextView'", TextView.class);
    target.publishDateTextView = Utils.findRequiredViewAsType(source, R.id.publish_date_text_view, "field 'publishDateTextView'", TextView.class);
    target.readMoreTv = Utils.findRequiredViewAsType(source, R.id.readMoreTv, "field 'readMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.authorImageView = null;
    target.newsImageView = null;
    target.newsTitleTextView = null;
    target.newsBodyTextView = null;
    target.authorNameTextView = null;
    target.publishDateTextView = null;
    target.readMoreTv = null;

    // The superclass unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
