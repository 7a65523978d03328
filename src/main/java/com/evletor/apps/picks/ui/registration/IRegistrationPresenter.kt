/*
 * Presenter contract for registration; the activity calls validateStipulations in onCreate, start
 * in onStart, stop in onStop, and trySignUp on submit.
 */
package com.evletor.apps.picks.ui.registration

import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface IRegistrationPresenter : MvpPresenter<IRegistrationView> {
    fun validateStipulations()

    fun tryOpenWebPage(termsConditionsLink: String?)

    fun trySignUp(registrationModel: RegistrationModel)

    fun start()

    fun stop()
}
