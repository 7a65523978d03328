/*
 * Activity base that builds a ToolbarHelper from the bound toolbar and its title and subtitle
 * labels, and makes Up finish the activity.
 */
package com.evletor.apps.picks.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.utils.ToolbarHelper;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseToolbarActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseActivity<V, P>
        implements ToolbarHelperProvider {

    private ToolbarHelper toolbarHelper;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_toolbar_title)
    protected TextView toolbarTitleLabel;

    @BindView(R.id.label_toolbar_subtitle)
    protected TextView toolbarSubtitle;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, because the three toolbar views are bound there. The
        // subclass layout must contain the toolbar, label_toolbar_title and label_toolbar_subtitle
        // views.
        this.toolbarHelper = new ToolbarHelper(this, this.toolbar, this.toolbarTitleLabel, this.toolbarSubtitle);
        this.toolbarHelper.performInitialConfiguration();
    }

    @Override
    public ToolbarHelper getToolbarHelper() {
        // Null until onCreate has run.
        return toolbarHelper;
    }

    @Override
    protected void onUpPressed() {
        finish();
    }
}
