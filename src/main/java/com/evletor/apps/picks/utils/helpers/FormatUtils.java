/*
 * Converts between date strings, Date and Calendar values and display text, and adds small Android
 * helpers for the clipboard, installed-package checks and alert dialogs. Every method is static
 * and builds a fresh SimpleDateFormat or NumberFormat on each call, so no formatter state is
 * shared between calls or threads. Several formatters pin a named zone (US/Central or UTC) and
 * Locale.US, so their text does not follow the device settings; the others use the device's
 * default zone or locale. Most failures are logged with Timber and turned into fallback values,
 * but methods without a try block let exceptions reach the caller.
 */
package com.evletor.apps.picks.utils.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class FormatUtils {

    /**
     * Parses inputDateString as US/Central wall time. It then renders the result with
     * outputDateFormat in the device's default zone, because only the parser is given a zone: a
     * noon Central input prints as 1:00 PM on a device set to US/Eastern. Any bad pattern or
     * unparseable input is logged and yields an empty string.
     */
    public static String formatTime(final String inputDateString,
                                    final String inputDateFormat,
                                    final String outputDateFormat,
                                    final Locale locale) {
        String newTime = "";
        try {
            final SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, locale);
            inputFormat.setTimeZone(TimeZone.getTimeZone("US/Central"));
            final SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, locale);
            newTime = outputFormat.format(inputFormat.parse(inputDateString));
            Timber.d("FormatUtils::FormatTime:: New formatted time string = %s", newTime);
        } catch (Exception e) {
            Timber.e("FormatUtils::FormatTime:: ERROR! Failed to format time... = %s", (e.toString()));
        }

        return newTime;
    }

    /**
     * Renders the full weekday name, the full month name and a zero-padded day in US/Central with
     * English names. Any exception, such as a null date, is logged and returns the fixed
     * placeholder text.
     */
    @NonNull
    public static String getDayFormatFromDate(final Date date) {
        String formattedDate;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("EEEE, MMMM dd", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("US/Central"));
            formattedDate = fmt.format(date);
        } catch (Exception e) {
            Timber.e(e);
            formattedDate = "Day of Week";
        }
        return formattedDate;
    }

    /**
     * Renders the short weekday and a numeric month/day pair, both zero-padded, in US/Central. On
     * failure it returns the same placeholder as getDayFormatFromDate.
     */
    @NonNull
    public static String getDayMonthFormatFromDate(final Date date) {
        String formattedDate;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("E MM/dd", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("US/Central"));
            formattedDate = fmt.format(date);
        } catch (Exception e) {
            Timber.e(e);
            formattedDate = "Day of Week";
        }
        return formattedDate;
    }

    /**
     * Renders 12-hour clock time with an AM/PM marker in US/Central, so 15:05 Central gives "3:05
     * PM". Failures return the same placeholder text as the day formatters.
     */
    @NonNull
    public static String getHourFormatFromDate(final Date date) {
        String formattedDate;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("h:mm aa", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("US/Central"));
            formattedDate = fmt.format(date);
        } catch (Exception e) {
            Timber.e(e);
            formattedDate = "Day of Week";
        }
        return formattedDate;
    }

    @NonNull
    public static Date getDateFromString(@NonNull final String inputDateString, @NonNull final String inputDateFormat) {
        final SimpleDateFormat format = new SimpleDateFormat(inputDateFormat, Locale.US);
        Date newDate = new Date();
        try {
            newDate = format.parse(inputDateString);
            Timber.d("FormatUtils::getDateFromString:: New Date = %s", newDate);
        } catch (ParseException e) {
            Timber.d("FormatUtils::FormatTime:: ERROR! Failed to format time... = %s", e.toString());
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * The Calendar uses the device's default zone and locale and is set to the same instant as
     * date.
     */
    public static Calendar dateToCalendar(final Date date){
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * dayOfWeekInt is one of the Calendar constants Calendar.SUNDAY (1) through Calendar.SATURDAY
     * (7), so Calendar.MONDAY (2) gives "Monday" in an English locale. Names follow the device's
     * default locale, and an index past the array throws ArrayIndexOutOfBoundsException.
     */
    public static String getAnyDayOfWeekString(final int dayOfWeekInt) {
        final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        final String[] dayNames = dateFormatSymbols.getWeekdays();
        return dayNames[dayOfWeekInt];
    }

    /**
     * Gives the English weekday name of the current moment as seen in the device's default zone.
     */
    public static String getCurrentDayOfWeek() {
        final Date now = new Date();
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        return dayFormat.format(now);
    }

    /**
     * Always formats in UTC regardless of the device zone, so an instant of 18:30 UTC gives "6:30
     * PM".
     */
    public static String getHoursFromDate(final Date theDate) {
        final DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return (outputFormat.format(theDate));
    }

    /**
     * A null timezone leaves the formatter on the device's default zone. Month and day names
     * always come out in English because of Locale.US.
     */
    public static String getDateFormatted(final Date theDate, final String outputFormat, final TimeZone timezone) {
        final DateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
        if (timezone != null) {
            outputDateFormat.setTimeZone(timezone);
        }
        return (outputDateFormat.format(theDate));
    }

    /**
     * The same message string serves as the clip's label and as the toast text, and the toast is
     * shown before the clip is stored.
     */
    public static void CopyToClipboard(@NonNull final Context context, @NonNull final String copiedText, @NonNull final String copiedTextKey) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final String message = copiedTextKey + " has been copied to the clipboard";
        final ClipData clip = ClipData.newPlainText(message, copiedText);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        clipboard.setPrimaryClip(clip);
    }

    /**
     * A successful getPackageInfo lookup returns true and logs the first install time.
     * NameNotFoundException means the package is absent and returns false; any other exception is
     * logged and also returns false.
     */
    public static boolean isPackageInstalled(@NonNull final String packageName, @NonNull final PackageManager packageManager) {
        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            Date installedDate = new Date();
            installedDate.setTime(packageInfo.firstInstallTime);
            Timber.d("FormatUtils:isPackageInstalled:: the package %s was installed on this device on %s", packageName, installedDate);
            return true;
        }
        catch (PackageManager.NameNotFoundException exc)
        {
            Timber.d("FormatUtils:isPackageInstalled:: the package %s was not found on this device", packageName);
        } catch (Exception e) {
            Timber.e("FormatUtils:isPackageInstalled:: An error occurec while trying to resolve the packageID: %s. Error = %s", packageName, e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * The title, the message and each of the three buttons are added only when their string is
     * non-empty, so passing "" leaves that part out of the dialog. A null listener gives a button
     * that only dismisses the dialog. builder.show() creates and displays the dialog in one step.
     */
    public static void showAlertDialog(@NonNull final Context context,
                                       @NonNull final String title,
                                       @NonNull final String message,
                                       @NonNull final String positiveButtonTitle,
                                       @Nullable final DialogInterface.OnClickListener positiveListener,
                                       @NonNull final String negativeButtonTitle,
                                       @Nullable final DialogInterface.OnClickListener negativeListener,
                                       @NonNull final String neutralButtonTitle,
                                       @Nullable final DialogInterface.OnClickListener neutralListener) {

        Timber.d("FormatUtils:showAlertDialog:: showAlertDialog() called");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if(!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        if (!TextUtils.isEmpty(positiveButtonTitle)) {
            builder.setPositiveButton(positiveButtonTitle, positiveListener);
        }

        if (!TextUtils.isEmpty(negativeButtonTitle)) {
            builder.setNegativeButton(negativeButtonTitle, negativeListener);
        }

        if (!TextUtils.isEmpty(neutralButtonTitle)) {
            builder.setNeutralButton(neutralButtonTitle, neutralListener);
        }

        builder.show();
    }

    /**
     * Forces exactly three decimals and zero integer digits, so the integer part is dropped
     * entirely: 0.4567 gives ".457" and 1.25 gives ".250".
     */
    public static String percentFormatter(Double percent) {
        NumberFormat pct = NumberFormat.getInstance(new Locale("en", "US"));
        pct.setMaximumFractionDigits(3);
        pct.setMinimumFractionDigits(3);
        pct.setMaximumIntegerDigits(0);
        return pct.format(percent);
    }
}
