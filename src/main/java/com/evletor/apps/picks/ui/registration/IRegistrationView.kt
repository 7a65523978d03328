/*
 * Callbacks the registration presenter uses to drive the screen, implemented by
 * RegistrationActivity. Each field-error setter takes a string resource id rather than text. The
 * terms link is stored for a later tap. Progress, sign-up failure, analytics and moving to the
 * main screen are shown only when the presenter asks.
 */
package com.evletor.apps.picks.ui.registration

import com.hannesdorfmann.mosby.mvp.MvpView
import com.parse.ParseException

interface IRegistrationView: MvpView {
    fun setTermsAndConditionsLink(termsAndCondition: String?)

    fun setNameFieldError(errorMessage: Int)

    fun setLegalFirstNameFieldError(errorMessage: Int)

    fun setLegalLastNameFieldError(errorMessage: Int)

    fun setUsernameFieldError(errorMessage: Int)

    fun setPasswordFieldError(errorMessage: Int)

    fun setConfirmPasswordNotMatch(errorMessage: Int)

    fun setEmailFieldError(errorMessage: Int)

    fun setTermsAndConditionsError(errorMessage: Int)

    fun displaySigInError(e: ParseException?)

    fun showProgress(display: Boolean)

    fun launchMainActivity()

    fun hideStipulation(hide: Boolean)

    fun openWebBrowserWithUrl(url: String?)

    fun setFirebaseAnalytics()
}
