/*
 * Shows one of three help pages in a WebView under a toolbar with an up button. getIntent puts the
 * chosen screen type into the launching intent. onCreate reads it back and hands it to the
 * presenter, which calls updateScreenTitle and then loadWebPage on this activity. If the extra is
 * absent, neither call is made and the web view stays empty.
 */
package com.evletor.apps.picks.ui.howtoplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity;
import com.evletor.apps.picks.utils.ToolbarHelper;

import timber.log.Timber;

public class FAQActivity
    extends BaseToolbarActivity<IFAQView, FAQPresenter>
    implements IFAQView {
    /**
     * The extra key is prefixed with the class name so it cannot clash with keys that other
     * screens put in the same intent.
     */
    private static final String SCREEN_TYPE_EXTRA_KEY =
        "FAQActivity.SCREEN_TYPE_EXTRA_KEY";

    public enum FAQScreenType {
        FAQ_HOW_TO_PLAY_TYPE,
        FAQ_RESULT_TYPE,
        FAQ_LEADERBOARD_TYPE,
    }

    @BindView(R.id.how_to_play_web_view)
    protected WebView howToPlayWebView;

    /**
     * Set only when the launching intent carries the extra; otherwise it stays null.
     */
    private FAQScreenType screenType;

    public static Intent getIntent(final Context context, final FAQScreenType faqScreenType) {
        Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra(SCREEN_TYPE_EXTRA_KEY, faqScreenType);
        return intent;
    }

    @NonNull
    @Override
    public FAQPresenter createPresenter() {
        return new FAQPresenter();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getToolbarHelper().showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT);
        
        if (getIntent().hasExtra(SCREEN_TYPE_EXTRA_KEY)) {
            // The enum is read back as a Serializable and cast, matching how getIntent stored it.
            this.screenType = (FAQScreenType) getIntent().getSerializableExtra(SCREEN_TYPE_EXTRA_KEY);
            // The presenter does nothing unless a view is attached to it.
            this.presenter.tryUpdateScreenInfo(this.screenType);
        }
    }

    @Override
    public void updateScreenTitle(final String screenTitle) {
        this.getToolbarHelper().setToolbarTitle(screenTitle, false);
    }

    @Override
    public void loadWebPage(final String url) {
        try {
            this.howToPlayWebView.loadUrl(url);
            // Returning true after loading the URL in this same WebView keeps link taps inside the
            // screen instead of handing them to another app.
            this.howToPlayWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        } catch (Exception exception) {
            // Any exception from loading is logged and swallowed, so the screen stays open with
            // whatever the web view already showed.
            Timber.e(exception);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq;
    }
}
