/*
 * Holds the mutable registration form values that RegistrationPresenter validates and copies onto
 * a new User during sign-up.
 */
package com.evletor.apps.picks.ui.registration

class RegistrationModel(
    var email: String,
    var password: String,
    var confirmPassword: String,
    var username: String,
    var displayNickName: String,
    var legalFirstName: String,
    var legalLastName: String,
    var termsAndConditions: Boolean,
    var stipulationEnabled: Boolean,
    var userType: String?
)
