/*
 * Base MVP fragment that, in onCreateView, inflates the layout named by getLayoutResId, binds it
 * with ButterKnife and obtains Firebase Analytics. It does not handle dialog calls itself but
 * forwards them to the hosting activity through getDialogHelper, so the host must implement
 * IDialogHelper, as BaseActivity does. The progress dialog is torn down in onStop before the
 * superclass runs.
 */
package com.evletor.apps.picks.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P>
        implements IDialogHelper {

    protected FirebaseAnalytics firebaseAnalytics;

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(this.getLayoutResId(), container, false);

        // Binds against the inflated view rather than the activity, because the fragment's views
        // live only in this hierarchy.
        ButterKnife.bind(this, view);

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        return view;
    }

    @Override
    public void onStop() {
        // Only the progress dialog is closed here. Alert dialogs are left to the host activity.
        tearDownProgressDialog();

        super.onStop();
    }

    @Override
    public void showDefaultProgressDialog() {
        getDialogHelper().showDefaultProgressDialog();
    }

    @Override
    public void showProgressDialog(int message) {
        getDialogHelper().showProgressDialog(message);
    }

    @Override
    public void showAlertDialog(AlertDialog alertDialog) {
        getDialogHelper().showAlertDialog(alertDialog);
    }

    @Override
    public void showAlertDialog(AlertDialog.Builder alertDialogBuilder) {
        getDialogHelper().showAlertDialog(alertDialogBuilder);
    }

    @Override
    public void tearDownAlertDialog(AlertDialog alertDialog) {
        getDialogHelper().tearDownAlertDialog(alertDialog);
    }

    @Override
    public void tearDownProgressDialog() {
        getDialogHelper().tearDownProgressDialog();
    }

    private IDialogHelper getDialogHelper() {

        // This also throws when the fragment is detached, because getActivity then returns null
        // and instanceof is false.
        if (!(getActivity() instanceof IDialogHelper)) {
            throw new IllegalStateException("Hosting Activity must implement IDialogHelper.");
        }

        return (IDialogHelper) getActivity();
    }
}
