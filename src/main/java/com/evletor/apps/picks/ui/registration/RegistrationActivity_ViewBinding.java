/*
 * Binds a registration screen's views and tap handlers to its fields and methods. The one-argument
 * constructor uses the activity's window decor view as the root. The other looks up ten fields
 * optionally, so a missing id leaves that field null. It looks up three views as required, each
 * given a debouncing click listener that calls the activity's terms, branch or sign-up handler.
 * References to those three views are kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.evletor.apps.picks.ui.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    private View termsLinkView;

    private View cesBranchContainerView;

    private View signUpButtonView;

    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Call this after the activity's content view is set, since all lookups search the decor
        // view and the required ones throw if their ids are absent.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        target.mUsernameView = Utils.findOptionalViewAsType(source, R.id.username, "field 'mUsernameView'", EditText.class);
        target.mDisplayNicknameView = Utils.findOptionalViewAsType(source, R.id.display_nickname, "field 'mDisplayNicknameView'", EditText.class);
        target.mLegalFirstNameView = Utils.findOptionalViewAsType(source, R.id.legal_first_name, "field 'mLegalFirstNameView'", EditText.class);
        target.mLegalLastNameView = Utils.findOptionalViewAsType(source, R.id.legal_last_name, "field 'mLegalLastNameView'", EditText.class);
        target.mEmailView = Utils.findOptionalViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
        target.mPasswordView = Utils.findOptionalViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
        target.mConfirmPasswordView = Utils.findOptionalViewAsType(source, R.id.confirmpassword, "field 'mConfirmPasswordView'", EditText.class);
        // Plain findViewById, so these two are typed View and are null if absent.
        target.mProgressView = source.findViewById(R.id.signup_progress);
        target.mLoginFormView = source.findViewById(R.id.signup_form);
        target.mCheckBoxTermsView = Utils.findOptionalViewAsType(source, R.id.checkbox_terms, "field 'mCheckBoxTermsView'", CheckBox.class);
        View view;
        // A required lookup throws if the id is missing, with the description naming the method it
        // is bound to.
        view = Utils.findRequiredView(source, R.id.txt_terms_link, "method 'onTermsAndConditionsTapped'");
        target.mTxtTermsLinkView = Utils.castView(view, R.id.txt_terms_link, "field 'mTxtTermsLinkView'", TextView.class);
        termsLinkView = view;
        // The debouncing listener ignores rapid repeat clicks, so the handler does not run twice
        // from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsAndConditionsTapped();
            }
        });

        view = Utils.findRequiredView(source, R.id.ces_branch_container, "method 'onCesBranchContainerTapped'");
        target.cesBranchContainer = view;
        cesBranchContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCesBranchContainerTapped();
            }
        });

        // The sign-up button is not stored on the activity; only this binding keeps it, so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.button_perform_signup, "method 'onSignOnButtonTapped'");
        signUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignOnButtonTapped();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsernameView = null;
        target.mDisplayNicknameView = null;
        target.mLegalFirstNameView = null;
        target.mLegalLastNameView = null;
        target.mEmailView = null;
        target.mPasswordView = null;
        target.mConfirmPasswordView = null;
        target.mProgressView = null;
        target.mLoginFormView = null;
        target.mCheckBoxTermsView = null;
        target.mTxtTermsLinkView = null;
        target.cesBranchContainer = null;

        // The listeners are removed through references held by this binding, which stay valid
        // after the activity's fields are cleared.
        termsLinkView.setOnClickListener(null);
        termsLinkView = null;
        cesBranchContainerView.setOnClickListener(null);
        cesBranchContainerView = null;
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;
    }
}
