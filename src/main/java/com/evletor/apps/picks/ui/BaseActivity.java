/*
 * Base activity that routes every lifecycle callback to a Mosby MVP delegate and keeps track of
 * the dialogs it shows, so they can be dismissed before the activity stops or is destroyed.
 * onCreate replaces the content view with the subclass layout from getLayoutResId and binds views
 * with ButterKnife. It then hands creation to the delegate, which takes this activity as its
 * callback for createPresenter, getMvpView and the retain-instance methods. Alert dialogs are
 * recorded in shownAlertDialogs under one lock, while a single progress dialog is reused and
 * updated in place. tearDownDialogs clears both in onStop and onDestroy.
 */
package com.evletor.apps.picks.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.utils.ActivityStateUtil;
import com.evletor.apps.picks.utils.DialogFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegateImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends AppCompatActivity
        implements ActivityMvpDelegateCallback<V, P>, MvpView, IDialogHelper {

    /**
     * Alert dialogs shown through showAlertDialog and not yet torn down. Reads and writes are
     * guarded by alertDialogsSyncLock.
     */
    private final List<AlertDialog> shownAlertDialogs = new ArrayList<>();

    private final Object alertDialogsSyncLock = new Object();

    /**
     * Returned by isRetainInstance, but shouldInstanceBeRetained honours it only during a
     * configuration change.
     */
    protected boolean retainInstance;

    protected P presenter;

    protected ActivityMvpDelegate mvpDelegate;

    /**
     * The one reusable progress dialog. It is null before first use and after
     * tearDownProgressDialog.
     */
    private MaterialDialog progressDialog;

    protected FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final ViewGroup container = findViewById(android.R.id.content);
        // Clearing the content root first makes the subclass layout replace anything already there
        // instead of sitting beside it.
        container.removeAllViews();

        LayoutInflater.from(this)
                .inflate(getLayoutResId(), container);

        // Binding must follow inflation, because ButterKnife looks up views in the content just
        // inflated.
        ButterKnife.bind(this);

        this.getMvpDelegate().onCreate(savedInstanceState);

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onDestroy() {

        // Dialogs are dismissed before the superclass teardown so no dialog window stays attached
        // to a destroyed activity.
        this.tearDownDialogs();

        super.onDestroy();

        this.getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        this.getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {

        super.onPause();

        this.getMvpDelegate().onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        this.getMvpDelegate().onResume();
    }

    @Override
    protected void onStart() {

        super.onStart();

        this.getMvpDelegate().onStart();
    }

    @Override
    protected void onStop() {

        // Dialogs are dismissed on every stop, so none survives the activity going to the
        // background. Callers must show them again after a restart.
        this.tearDownDialogs();

        super.onStop();

        this.getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        this.getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {

        super.onContentChanged();

        this.getMvpDelegate().onContentChanged();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        this.getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Up (home) is always consumed and reported as handled. Subclasses override onUpPressed,
        // since this method is final.
        if (item.getItemId() == android.R.id.home) {
            this.onUpPressed();
            return true;
        } else {
            return this.onNonUpOptionsItemSelected(item);
        }
    }

    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        // Built on first use, so every lifecycle method shares the same delegate instance no
        // matter which one runs first.
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new ActivityMvpDelegateImpl<>(this);
        }

        return this.mvpDelegate;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(final P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isRetainInstance() {
        return retainInstance;
    }

    @Override
    public void setRetainInstance(final boolean retainInstance) {
        this.retainInstance = retainInstance;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        // Example: with retainInstance true, a rotation gives true, but finishing without a
        // configuration change gives false.
        return this.retainInstance && this.isChangingConfigurations();
    }

    @Override
    public final Object getNonMosbyLastCustomNonConfigurationInstance() {
        return this.getMvpDelegate().getNonMosbyLastCustomNonConfigurationInstance();
    }

    @Override
    public Object onRetainNonMosbyCustomNonConfigurationInstance() {
        // No extra object is kept across configuration changes beyond what the delegate handles.
        return null;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // This is an unchecked cast, so subclasses must implement V themselves, or a
        // ClassCastException appears wherever the view is used.
        return (V) this;
    }

    @Override
    public abstract P createPresenter();

    /**
     * Does nothing by default, so Up is swallowed unless a subclass overrides this.
     */
    protected void onUpPressed() {
    }

    protected boolean onNonUpOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void showDefaultProgressDialog() {
        this.showProgressDialog(R.string.dialog_message_loading_default);
    }

    @Override
    public final void showProgressDialog(@StringRes final int message) {

        // Nothing is shown when ActivityStateUtil reports the activity as not valid, for example
        // while it is exiting.
        if (!ActivityStateUtil.isActivityValid(this)) {
            return;
        }

        // A dialog that is already visible just gets the new message. A missing or dismissed one
        // is replaced by a fresh dialog from DialogFactory.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            progressDialog.setContent(message);
        } else {
            this.progressDialog = DialogFactory.createProgressDialog(this, message);
            this.progressDialog.show();
        }
    }

    @Override
    public final void tearDownProgressDialog() {

        if (this.progressDialog != null) {
            this.tearDownDialog(this.progressDialog);
            // Clearing the field makes the next showProgressDialog build a new dialog.
            this.progressDialog = null;
        }
    }

    @Override
    public final void showAlertDialog(final AlertDialog alertDialog) {

        synchronized (this.alertDialogsSyncLock) {

            // Ignore alert dialogs posted while the activity is exiting.
            if (!ActivityStateUtil.isActivityValid(this)) {
                return;
            }

            alertDialog.show();

            // The dialog is recorded after it is shown so tearDownDialogs can dismiss it later.
            // Showing the same dialog twice records it twice.
            this.shownAlertDialogs.add(alertDialog);
        }
    }

    @Override
    public final void showAlertDialog(final AlertDialog.Builder alertDialogBuilder) {
        // The built dialog is passed to the other overload, so it is checked and tracked like any
        // other.
        this.showAlertDialog(alertDialogBuilder.create());
    }

    @Override
    public final void tearDownAlertDialog(@Nullable final AlertDialog alertDialog) {

        synchronized (this.alertDialogsSyncLock) {
            // A null dialog is ignored.
            if (alertDialog != null) {
                this.tearDownDialog(alertDialog);
                this.shownAlertDialogs.remove(alertDialog);
            }
        }
    }

    /**
     * Shuts down all displayed AlertDialogs/ProgressDialogs.
     */
    private void tearDownDialogs() {

        this.tearDownProgressDialog();

        synchronized (this.alertDialogsSyncLock) {

            final Iterator<AlertDialog> alertDialogIterator = this.shownAlertDialogs.iterator();

            while (alertDialogIterator.hasNext()) {

                this.tearDownDialog(alertDialogIterator.next());
                // Iterator.remove lets each dialog be dismissed and dropped in one pass without a
                // ConcurrentModificationException.
                alertDialogIterator.remove();
            }
        }
    }

    private void tearDownDialog(final Dialog dialog) {

        // Only dialogs still showing are dismissed. Ones the user already closed are simply
        // dropped from tracking.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
