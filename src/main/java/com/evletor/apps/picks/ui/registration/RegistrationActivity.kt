/*
 * Registration screen that gathers the sign-up fields, hands them to the presenter as one
 * RegistrationModel, and renders whatever the presenter reports back through the IRegistrationView
 * callbacks. The bound views are nullable fields read with !!, so each callback assumes binding
 * has already happened. validateStipulations runs once in onCreate, and start and stop bracket the
 * visible lifetime. Submitting clears old errors, reads the user type from the segmented control,
 * and reaches the presenter only when the terms box is checked; otherwise a dialog is shown.
 */
package com.evletor.apps.picks.ui.registration

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Explode
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.ui.BaseActivity
import com.evletor.apps.picks.ui.main.MainActivity
import com.evletor.apps.picks.ui.registration.findcesbranch.FindCesBranchActivity
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper
import com.parse.ParseException

import info.hoang8f.android.segmented.SegmentedGroup

import timber.log.Timber

class RegistrationActivity : BaseActivity<IRegistrationView, IRegistrationPresenter>(),
    IRegistrationView {
    /**
     * These stay null until ButterKnife binds them, and every access uses !!, so touching one
     * before binding throws a NullPointerException.
     */
    @BindView(R.id.checkbox_terms) @JvmField var mCheckBoxTermsView: CheckBox? = null
    @BindView(R.id.txt_terms_link) @JvmField var mTxtTermsLinkView: TextView? = null
    @BindView(R.id.email) @JvmField var mEmailView: EditText? = null
    @BindView(R.id.display_nickname) @JvmField var mDisplayNicknameView: EditText? = null
    @BindView(R.id.username) @JvmField var mUsernameView: EditText? = null
    @BindView(R.id.legal_first_name) @JvmField var mLegalFirstNameView: EditText? = null
    @BindView(R.id.legal_last_name) @JvmField var mLegalLastNameView: EditText? = null
    @BindView(R.id.password) @JvmField var mPasswordView: EditText? = null
    @BindView(R.id.confirmpassword) @JvmField var mConfirmPasswordView: EditText? = null
    @BindView(R.id.signup_progress) @JvmField var mProgressView: View? = null
    @BindView(R.id.signup_form) @JvmField var mLoginFormView: View? = null
    @BindView(R.id.ces_branch_container) @JvmField var cesBranchContainer: View? = null

    /**
     * Passed unchanged into each RegistrationModel; nothing in this class assigns it, so it stays
     * false unless set from outside.
     */
    var mEnableStipulations: Boolean = false
    /**
     * Rewritten on every submit from the segmented control and set to empty when no button is
     * checked, which the !! in attemptSignUp relies on.
     */
    private var userType: String? = ""
    /**
     * Null until setTermsAndConditionsLink stores a value; it is handed to the presenter when the
     * terms link is tapped.
     */
    var mTermsConditionsLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content view is set, so it and the fullscreen
        // flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // The presenter is read with !!, so it must already exist by this point, after
        // super.onCreate.
        presenter!!.validateStipulations()
        setupWindowAnimations()
        setUpDebugLogInInfo()
    }

    override fun onStart() {
        super.onStart()
        presenter!!.start()
    }

    override fun onStop() {
        // Stopping the presenter before super.onStop mirrors starting it after super.onStart, so
        // the presenter is active only while the activity is fully started.
        presenter!!.stop()
        super.onStop()
    }

    override fun createPresenter(): IRegistrationPresenter {
        // Each activity instance builds a new presenter on the shared EventBus instance.
        return RegistrationPresenter(EventBus.getSharedInstance())
    }

    @OnClick(R.id.button_perform_signup)
    fun onSignOnButtonTapped() {
        attemptSignUp()
    }

    @OnClick(R.id.txt_terms_link)
    fun onTermsAndConditionsTapped() {
        try {
            // Any exception thrown by this call is caught and only logged, so the tap leaves the
            // screen as it was.
            presenter!!.tryOpenWebPage(mTermsConditionsLink)
        } catch (e: Exception) {
            Timber.e("An error occured while opening Terms & conf. Error = %s", e.localizedMessage)
        }
    }

    @OnClick(R.id.ces_branch_container)
    fun onCesBranchContainerTapped() {
        val options = ActivityOptions.makeSceneTransitionAnimation(this)
        startActivity(FindCesBranchActivity.getInstance(this, mEmailView!!.text.toString().trim { it <= ' ' }),options.toBundle())
    }

    override fun hideStipulation(hide: Boolean) {
        // This only ever hides the terms views; passing false leaves them as they are.
        if (hide) {
            mCheckBoxTermsView!!.visibility = View.GONE
            mTxtTermsLinkView!!.visibility = View.GONE
        }
    }

    override fun setTermsAndConditionsLink(termsAndCondition: String?) {
        mTermsConditionsLink = termsAndCondition
    }

    override fun openWebBrowserWithUrl(url: String?) {
        // A null url makes Uri.parse throw, and a URL that no installed app can view makes
        // startActivity throw ActivityNotFoundException.
        val termsConditionsUrl = Uri.parse(url)
        val openTermsAndConditions = Intent(Intent.ACTION_VIEW, termsConditionsUrl)
        startActivity(openTermsAndConditions)
    }

    override fun setNameFieldError(errorMessage: Int) {
        // getString resolves the resource id, and requestFocus moves the cursor here so the error
        // popup is shown on this field.
        mDisplayNicknameView!!.error = getString(errorMessage)
        mDisplayNicknameView!!.requestFocus()
    }

    override fun setUsernameFieldError(errorMessage: Int) {
        mUsernameView!!.error = getString(errorMessage)
        mUsernameView!!.requestFocus()
    }

    override fun setLegalFirstNameFieldError(errorMessage: Int) {
        // The passed id is ignored in this setter and in the last-name setter, which always show
        // error_field_required.
        mLegalFirstNameView!!.error = getString(R.string.error_field_required)
        mLegalFirstNameView!!.requestFocus()
    }

    override fun setLegalLastNameFieldError(errorMessage: Int) {
        mLegalLastNameView!!.error = getString(R.string.error_field_required)
        mLegalLastNameView!!.requestFocus()
    }

    override fun setPasswordFieldError(errorMessage: Int) {
        mPasswordView!!.error = getString(errorMessage)
        mPasswordView!!.requestFocus()
    }

    override fun setConfirmPasswordNotMatch(errorMessage: Int) {
        // Both password fields are marked but focus goes to the confirmation, and the passed id is
        // replaced by error_password_mismatch.
        mPasswordView!!.error = getString(R.string.error_password_mismatch)
        mConfirmPasswordView!!.error = getString(R.string.error_password_mismatch)
        mConfirmPasswordView!!.requestFocus()
    }

    override fun setEmailFieldError(errorMessage: Int) {
        mEmailView!!.error = getString(errorMessage)
        mEmailView!!.requestFocus()
    }

    override fun setTermsAndConditionsError(errorMessage: Int) {
        // The same message appears twice: as the checkbox error and as a long Toast built on the
        // application context.
        mCheckBoxTermsView!!.error = getString(errorMessage)
        Toast.makeText(applicationContext, getString(errorMessage), Toast.LENGTH_LONG).show()
        mCheckBoxTermsView!!.requestFocus()
    }

    override fun displaySigInError(e: ParseException?) {
        // e is dereferenced with !!, so a null exception throws instead of showing the Toast.
        Toast.makeText(this, "There was a problem signing you up. Error: " + e!!.localizedMessage, Toast.LENGTH_LONG).show()
    }

    override fun launchMainActivity() {
        val intent = MainActivity.getStartIntent(this)
        // finish drops registration from the back stack, so Back on the main screen does not
        // return here.
        startActivity(intent)
        finish()
    }

    public override fun getLayoutResId(): Int {
        return R.layout.activity_registration
    }

    override fun showProgress(show: Boolean) {
        // The form and the progress view cross-fade over the platform short animation time. With
        // show=true the form fades to alpha 0 and the progress view fades to 1.
        val timeShort = resources.getInteger(android.R.integer.config_shortAnimTime)
        // Visibility is switched at once and set again when each fade ends. As a result the form
        // is already GONE while it fades out.
        mLoginFormView!!.visibility = if (show) View.GONE else View.VISIBLE
        mLoginFormView!!.animate().setDuration(timeShort.toLong()).alpha(
                (if (show) 0 else 1).toFloat()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mLoginFormView!!.visibility = if (show) View.GONE else View.VISIBLE
            }
        })
        mProgressView!!.visibility = if (show) View.VISIBLE else View.GONE
        mProgressView!!.animate().setDuration(timeShort.toLong()).alpha(
                (if (show) 1 else 0).toFloat()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mProgressView!!.visibility = if (show) View.VISIBLE else View.GONE
            }
        })
    }

    override fun setFirebaseAnalytics(){
        val bundle = Bundle()
        // The sign_up event is logged with an empty parameter bundle.
        AnalyticsHelper.logEvent("sign_up", bundle)
    }

    private fun attemptSignUp() {
        // Errors left from the previous attempt are cleared before new input is read.
        mEmailView!!.error = null
        mPasswordView!!.error = null
        mUsernameView!!.error = null
        mDisplayNicknameView!!.error = null
        mConfirmPasswordView!!.error = null
        mCheckBoxTermsView!!.error = null

        // The user type is read on every submit. checkedRadioButtonId is -1 when nothing is
        // selected, which falls to the else branch and sends an empty user type.
        val segmentedBtn = findViewById(R.id.segmented2) as SegmentedGroup
        val selectedId = segmentedBtn.checkedRadioButtonId
        when (selectedId) {
            R.id.customerBtn -> {
                Timber.d("")
                userType = UserType.CUSTOMER.userType
            }
            R.id.employeeBtn -> {
                userType = UserType.EMPLOYEE.userType
                Timber.d("")
            }
            R.id.vendorBtn -> {
                Timber.d("")
                userType = UserType.VENDOR.userType
            }
            else -> userType = ""
        }

        // An unchecked box leads straight to the dialog, so the model's terms argument is always
        // true when trySignUp is reached. Every text field is trimmed the same way as the email.
        if (mCheckBoxTermsView!!.isChecked) {
            presenter!!.trySignUp(RegistrationModel(
                    mEmailView!!.text.toString().trim { it <= ' ' },
                    mPasswordView!!.text.toString().trim { it <= ' ' },
                    mConfirmPasswordView!!.text.toString().trim { it <= ' ' },
                    mUsernameView!!.text.toString().trim { it <= ' ' },
                    mDisplayNicknameView!!.text.toString().trim { it <= ' ' },
                    mLegalFirstNameView!!.text.toString().trim { it <= ' ' },
                    mLegalLastNameView!!.text.toString().trim { it <= ' ' },
                    mCheckBoxTermsView!!.isChecked,
                    mEnableStipulations,
                    userType!!)
            )
        } else
            showErrorDialog()
    }

    private fun showErrorDialog() {
        // Tapping Ok only dismisses the dialog, and no error state is set on the form.
        AlertDialog.Builder(this)
                .setMessage("Must accept Terms & conditions")
                .setPositiveButton("Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }

    private fun setupWindowAnimations() {
        // A 500 ms slide toward the right edge becomes the window exit transition, used when
        // another activity is started with scene transition options, as in
        // onCesBranchContainerTapped.
        val slideTransition = Slide()
        slideTransition.slideEdge = Gravity.RIGHT
        slideTransition.duration = 500
        val explode = Explode()
        explode.duration = 500
        window.exitTransition = slideTransition
    }

    private fun setUpDebugLogInInfo(){
    }
}
