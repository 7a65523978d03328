package com.evletor.apps.picks.utils;

import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.helpers.FormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import timber.log.Timber;

public class EmailUtils {


    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);


    /* This function determines if the currentUser has a verified email (one that they verified by
         clicking on a link.) or not.
         For an unverified User it logs whether a day has passed since the account was created
         and since the last verification email was resent.
         @return true - if the User has verified their email.
         @return false - if the User hasn't verified their email.
     */
    public static boolean hasUserVerifiedEmail(final User currentUser) {
        boolean userVerifiedEmail = true;

        // The date checks below only feed log output. Any unverified user gets false, whatever the
        // dates.
        if (!currentUser.ismEmailVerified()) {
            Timber.d("user is NOT verified, check User creation/resendEmail dates ");
            boolean overAdaySinceUserCreated = false;
            boolean overAdaySinceResentEmail = false;

            /* Date Checks */
            Date lastResendDate = currentUser.getLastVerificationEmailSent();
            Calendar todayDate = Calendar.getInstance();

            Date createdAtDate = currentUser.getCreatedAt();
            Calendar dayAfterUserCreated = FormatUtils.dateToCalendar(createdAtDate);
            // "Over a day" means strictly more than 24 hours after creation. Exactly 24 hours
            // still counts as within the day.
            dayAfterUserCreated.add(Calendar.HOUR, 24);
            overAdaySinceUserCreated = (todayDate.compareTo(dayAfterUserCreated) > 0);

            Timber.d("today's Date = %s, dayAfterUserCreated = %s, overAdaySinceUserCreated = %b", todayDate.getTime(), dayAfterUserCreated.getTime(), overAdaySinceUserCreated);

            // A user who has never had a resend is treated as past the resend window.
            if (lastResendDate != null) {
                Calendar dayAfterResentEmail = FormatUtils.dateToCalendar(lastResendDate);
                dayAfterResentEmail.add(Calendar.HOUR, 24);
                overAdaySinceResentEmail = (todayDate.compareTo(dayAfterResentEmail) > 0);
            } else {
                Timber.e("lastResendDate is null, setting overAdaySinceResentEmail to true");
                overAdaySinceResentEmail = true;
            }

            Timber.d("overAdaySinceUserCreated = %b, overAdaySinceResentEmail = %b", overAdaySinceUserCreated, overAdaySinceResentEmail);
            if (overAdaySinceUserCreated && overAdaySinceResentEmail) {
                Timber.d("it's been over a day since currentUser hasn't verified email since accountCreation "
                        + "&& ResendVerificationEmail.");
            }
            userVerifiedEmail = false;

        }

        return userVerifiedEmail;
    }


    // Function to validate the email address.
    public static boolean isEmailValid(String email) {
        // Because the pattern has ^ and $, find() here amounts to a whole-string match.
        return VALID_EMAIL_ADDRESS_REGEX.matcher(email).find();
    }

} // end of EmailUtils
