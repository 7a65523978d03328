/*
 * Lists the allowed user kinds, each paired with its string value.
 */
package com.evletor.apps.picks.ui.registration

enum class UserType(val userType: String) {
    EMPLOYEE("Employee"),
    VENDOR("Vendor"),
    CUSTOMER("Customer")
}
