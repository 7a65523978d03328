/*
 * Binds the views of the activity_news layout to typed fields. Both inflate methods end in bind,
 * and bind can also be called on a view that was already inflated. bind looks up eight required
 * descendants by id, and only when every one is found does it build the immutable holder. getRoot
 * then returns the inflated CoordinatorLayout root.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * A complete view binding for activity_news.xml.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before reaching the
   * constructor if any lookup fails.
   */
  @NonNull
  public final ImageView authorImageView;

  @NonNull
  public final TextView authorNameTextView;

  @NonNull
  public final SpeedDialView fab;

  @NonNull
  public final TextView newsBodyTextView;

  @NonNull
  public final ImageView newsImageContainer;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final TextView publishDateTextView;

  @NonNull
  public final TextView readMoreTv;

  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView authorImageView, @NonNull TextView authorNameTextView,
      @NonNull SpeedDialView fab, @NonNull TextView newsBodyTextView,
      @NonNull ImageView newsImageContainer, @NonNull TextView newsTitleTextView,
      @NonNull TextView publishDateTextView, @NonNull TextView readMoreTv) {
    this.rootView = rootView;
    this.authorImageView = authorImageView;
    this.authorNameTextView = authorNameTextView;
    this.fab = fab;
    this.newsBodyTextView = newsBodyTextView;
    this.newsImageContainer = newsImageContainer;
    this.newsTitleTextView = newsTitleTextView;
    this.publishDateTextView = publishDateTextView;
    this.readMoreTv = readMoreTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without attaching, and the optional attach follows. attachToParent true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    // The labeled block lets any failed lookup break straight to the throw, with id still holding
    // the id that was not found; on success the method returns from inside the block.
    missingId: {
      id = R.id.author_image_view;
      ImageView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.author_name_text_view;
      TextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.fab;
      // findChildViewById is generic, so a view with this id that is not a SpeedDialView throws
      // ClassCastException at this assignment rather than returning null.
      SpeedDialView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.news_body_text_view;
      TextView newsBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBodyTextView == null) {
        break missingId;
      }

      id = R.id.news_image_container;
      ImageView newsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsImageContainer == null) {
        break missingId;
      }

      id = R.id.news_title_text_view;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view;
      TextView publishDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextView == null) {
        break missingId;
      }

      id = R.id.readMoreTv;
      TextView readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all child lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, authorImageView,
          authorNameTextView, fab, newsBodyTextView, newsImageContainer, newsTitleTextView,
          publishDateTextView, readMoreTv);
    }
    // getResourceName returns a package:type/entry string, so a missing fab gives a message ending
    // in ":id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
