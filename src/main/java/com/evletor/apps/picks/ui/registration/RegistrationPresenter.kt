/*
 * Validates the registration form and creates the account, reporting each outcome back to the
 * attached view. start registers with the event bus so a sticky HomeBranchSelectedEvent can record
 * the chosen branch, and stop undoes that registration. validateStipulations reads remote config
 * to show or hide the stipulation controls and set the terms link, and tryOpenWebPage adds a
 * scheme to a URL when it has none before opening it. trySignUp runs field checks in a fixed order
 * and hands the model to signUp only when all pass. Each view-facing method returns early when no
 * view is attached.
 */
package com.evletor.apps.picks.ui.registration

import android.text.TextUtils
import com.evletor.apps.picks.IEventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent
import com.evletor.apps.picks.models.CESBranch
import com.evletor.apps.picks.models.User
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.parse.ParseConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Presenter for all user business rules interactions with the View
 */
class RegistrationPresenter(private val eventBus: IEventBus) : MvpBasePresenter<IRegistrationView>(), IRegistrationPresenter {

    /**
     * Branch from the latest HomeBranchSelectedEvent; it stays null until one arrives while a view
     * is attached, and then signUp does not set a home branch.
     */
    private var cesBranch: CESBranch? = null

    //region IRegistrationPresenter impl
    override fun start() {
        // Because the subscriber is sticky, registering delivers the last posted
        // HomeBranchSelectedEvent at once, so a branch chosen before this screen started is still
        // picked up.
        eventBus.register(this)
    }

    override fun stop() {
        eventBus.unregister(this)
    }

    override fun validateStipulations() {
        if (view == null) return

        // A missing key gives the default: an empty link and disabled stipulations.
        val config = ParseConfig.getCurrentConfig()
        val termsLink: String = config.getString("termsLink", "")
        val enableStipulations: Boolean = config.getBoolean("enableStipulations", false)

        // The argument means hide, so a missing or false enableStipulations hides the stipulation
        // controls.
        view!!.hideStipulation(!enableStipulations)
        // An empty config link falls back to a fixed terms URL.
        if (termsLink.isEmpty())
            view!!.setTermsAndConditionsLink("http://registration-terms.example/#terms-and-conditions")
        else
            view!!.setTermsAndConditionsLink(termsLink)
    }

    override fun tryOpenWebPage(url: String?) {
        if (view == null || url!!.isEmpty()) {
            Timber.e("ERROR! Url is empty, exiting")
            return
        }

        if (url.startsWith("https://") || url.startsWith("http://")) {
            view!!.openWebBrowserWithUrl(url)
        } else {
            view!!.openWebBrowserWithUrl("http://$url")
        }
    }

    /**
     * Sticky delivery on the main thread, so the branch is stored on the UI thread and a branch
     * posted before start still arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEVent(event: HomeBranchSelectedEvent?) {
        if (view != null && event != null) {
            // Events arriving with no view attached are dropped, and any earlier branch stays in
            // place.
            this.cesBranch = event.cesBranch
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so only one field error is set per
     * attempt.
     */
    override fun trySignUp(model: RegistrationModel) {
        if (view == null) return

        // Check for a valid username.
        if (model.username.isEmpty()) {
            view!!.setUsernameFieldError(R.string.error_field_required)
            return
        } else if (!isUsernameValid(model.username)) {
            view!!.setUsernameFieldError(R.string.error_invalid_username_space)
            return
        }

        // Check for a valid nick name.
        if (model.displayNickName.isEmpty()) {
            view!!.setNameFieldError(R.string.error_field_required)
            return
        }

        // Check for a valid First and Last Legal name.
        if (model.legalFirstName.isEmpty()) {
            view!!.setLegalFirstNameFieldError(R.string.error_field_required)
            return
        }
        if (model.legalLastName.isEmpty()) {
            view!!.setLegalLastNameFieldError(R.string.error_field_required)
            return
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(model.password)) {
            view!!.setPasswordFieldError(R.string.error_field_required)
            return
        } else if (!isPasswordValid(model.password)) {
            // isPasswordValid needs more than four characters: "abcd" gets this error, "abcde"
            // passes.
            view!!.setPasswordFieldError(R.string.error_invalid_password)
            return
        }

        // Check that the confirm password matches.
        if (!isPasswordConfirmed(model.password, model.confirmPassword)) {
            // Exact, case-sensitive comparison, so a trailing space in only one field counts as a
            // mismatch.
            view!!.setConfirmPasswordNotMatch(R.string.error_password_mismatch)
            return
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(model.email)) {
            view!!.setEmailFieldError(R.string.error_field_required)
            return
        } else if (!isEmailValid(model.email)) {
            view!!.setEmailFieldError(R.string.error_invalid_email)
            return
        }

        // Show terms & conditions error if we don't accept them
        if (model.stipulationEnabled && !model.termsAndConditions) {
            // Acceptance is enforced only when the model has stipulations enabled; otherwise an
            // unticked box still lets sign-up go ahead.
            view!!.setTermsAndConditionsError(R.string.error_terms_required)
            return
        }

        signUp(model)
    }
    //endregion

    //region Helpers

    private fun signUp(model: RegistrationModel) {
        if (view == null) return

        // The confirm password and the two terms flags are used only for validation and are not
        // copied onto the User.
        val user = User()
        user.username = model.username
        user.setName(model.displayNickName)
        user.email = model.email
        user.setPassword(model.password)

        user.legalFirstName = model.legalFirstName
        user.legalLastName = model.legalLastName
        user.setUserType(model.userType)

        // homeBranchId is set here only when a branch event was recorded.
        this.cesBranch?.let {
            user.homeBranchId = it.branchID
        }

        // Progress is shown before the background call and hidden in its callback on both success
        // and failure.
        view!!.showProgress(true)
        user.signUpInBackground { e ->
            if (view != null) {
                view!!.showProgress(false)
                // A null exception means the account was created; analytics is set up before the
                // main screen is launched.
                if (e == null) {
                    view!!.setFirebaseAnalytics()
                    // Hooray! Let them use the app now.
                    view!!.launchMainActivity()
                } else {
                    view!!.displaySigInError(e)
                }
            }
        }
    }

    private fun isEmailValid(email: String): Boolean {
        return email.contains("@") && !email.contains(" ")
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.length > 4
    }

    private fun isUsernameValid(username: String): Boolean {
        // Only the space character is rejected; tabs and other whitespace pass.
        return !username.contains(" ")
    }

    private fun isPasswordConfirmed(password: String, passwordConfirm: String): Boolean {
        return password == passwordConfirm
    }

    //endregion
}
