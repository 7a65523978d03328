/*
 * Builds the app's AlertDialogs for account, league, chat, rating and branch flows, plus one
 * MaterialDialogs progress spinner. Every AlertDialog starts from getBaseBuilder, so none can be
 * closed by the back button or an outside tap, only by its buttons. Each dialog takes a listener
 * interface or a DialogInterface.OnClickListener from the caller and forwards the user's choice or
 * typed text to it, leaving the real work, such as network calls, to the caller. Apart from
 * createProgressDialog these are instance methods, so callers need a DialogFactory object. Most
 * return the dialog unshown, but createDeleteLeagueConfirmationDialog shows it before returning.
 */
package com.evletor.apps.picks.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.main.MainPresenter;

import java.util.List;

public class DialogFactory {

    /**
     * Button label resources shared by the builders below; each constant holds a resource id, not
     * the text itself.
     */
    private static final int CREATE_LEAGUE_STRING_RES = R.string.dialog_option_create_league;
    private static final int OK_STRING_RES = android.R.string.ok;
    private static final int CANCEL_STRING_RES = android.R.string.cancel;
    private static final int CLOSE_STRING_RES = R.string.dialog_option_close;
    private static final int RENAME_STRING_RES = R.string.dialog_option_rename;
    private static final int DELETE_STRING_RES = R.string.dialog_option_delete;
    private static final int EXIT_STRING_RES = R.string.dialog_option_exit;
    private static final int LEAVE_STRING_RES = R.string.dialog_option_leave;
    private static final int CREATE_STRING_RES = R.string.dialog_option_create;
    private static final int JOIN_STRING_RES = R.string.dialog_option_join;
    private static final int SHARE_LINK_STRING_RES = R.string.dialog_option_share_link;
    private static final int RATE_NOW_STRING_RES = R.string.dialog_option_rate_now;
    private static final int NO_THANKS_STRING_RES = R.string.dialog_option_no_thanks;
    private static final int LATER_STRING_RES = R.string.dialog_option_later;
    private static final int RESET_STRING_RES = R.string.dialog_option_reset;

    /**
     * Non-cancelable spinner. progress(true, 0) makes it indeterminate, so it shows no percentage,
     * and the caller must dismiss it when the work ends.
     */
    public static MaterialDialog createProgressDialog(final Context context, @StringRes final int messageRes) {
        return new MaterialDialog.Builder(context)
                .cancelable(false)
                .widgetColorRes(R.color.color_dark_green_primary)
                .content(messageRes)
                .progress(true, 0)
                .build();
    }

    /**
     * Shared starting point for every AlertDialog here; setCancelable(false) forces the user to
     * choose a button.
     */
    private AlertDialog.Builder getBaseBuilder(Context context) {
        return new AlertDialog.Builder(context).setCancelable(false);
    }

    /**
     * Returns the resend confirmation email dialog via the builder pattern. The dialog
     * should be taken care of and dismissed in the parent class that includes the
     * communication with the backend.
     */
    public AlertDialog createConfirmEmailDialog(Context context, final OnResendEmailListener resendEmailListener) {
        // Email field built in code rather than inflated from a layout; the email input type
        // brings up the matching keyboard.
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setGravity(Gravity.CENTER);

        OnClickListener resendListener = (dialogInterface, which) -> {
            // Leading and trailing spaces are trimmed before the address and the context reach the
            // caller's listener.
            String email = input.getText().toString().trim();
            // Re-send email
            resendEmailListener.resendEmail(email, context);
        };

        OnClickListener cancelListener = (dialogInterface, which) -> {
            // Close the re-enter email dialog
            dialogInterface.dismiss();
        };

        return getBaseBuilder(context)
                .setTitle(R.string.dialog_title_verify_email)
                .setMessage(R.string.dialog_re_enter_email_message_leaderboard)
                .setView(input)
                .setPositiveButton(R.string.dialog_re_send_button, resendListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .create();
    }

    /**
     * Implemented by the caller to perform the resend with the address typed into the dialog.
     */
    public interface OnResendEmailListener {
        void resendEmail(String email, Context context);
    }

    /**
     * Returns the forgot password dialog via builder pattern to enable resetting their password.
     * Dismissing the mDialog will be handled via the parent class which includes the communication and
     * success/failure callback.
     */
    public AlertDialog createForgotPasswordDialog(Context context, final OnForgotPasswordListener listen) {
        // The inflated layout must contain R.id.txt_emailforpassword, which is read when Reset is
        // pressed.
        final View v = LayoutInflater.from(context).inflate(R.layout.dialog_reset_password, null);

        final EditText input = (EditText) v.findViewById(R.id.txt_emailforpassword);

        OnClickListener resetListener = (dialogInterface, which) -> {
            // The text is passed as typed, without the trimming the resend email dialog applies.
            listen.resetPassword(input.getText().toString());
        };

        OnClickListener cancelListener = (dialogInterface, which) -> {
            // Close the forgot password dialog
            dialogInterface.dismiss();
        };

        return getBaseBuilder(context)
                .setView(v)
                .setPositiveButton(RESET_STRING_RES, resetListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .setCancelable(false)
                .create();
    }

    public interface OnForgotPasswordListener {
        void resetPassword(String emailForPassword);
    }

    /**
     * Receives the new name typed in renameLeagueDialog.
     */
    public interface OnRenameLeagueListener {
        void renameLeagueWithName(String leagueName);
    }

    /**
     * deleteOptionSelected receives true from the owner variant of leagueSettingsDialog and false
     * from the non-owner variant; renameOptionSelected is reachable only from the owner variant.
     */
    public interface OnLeagueSettingsListener {
        void deleteOptionSelected(boolean isLeagueOwner);

        void renameOptionSelected();
    }

    /**
     * The message string is shown as given. Join runs the caller's listener and Cancel only
     * dismisses.
     */
    public AlertDialog createInviteLeagueDialog(final Context context, final String message, final DialogInterface.OnClickListener acceptLeagueInviteListener) {
        return getBaseBuilder(context)
                .setTitle(R.string.dialog_title_joing_league_message)
                .setMessage(message)
                .setPositiveButton(JOIN_STRING_RES, acceptLeagueInviteListener)
                .setNegativeButton(CANCEL_STRING_RES, (dialogInterface, which) -> dialogInterface.dismiss())
                .create();
    }

    public AlertDialog createUserLeaguesDialog(final Context context, final List<League> leagues, final League currentLeague, final OnSelectLeagueListener onSelectLeague) {

        // leaguesNames[i] corresponds to leagues.get(i), so a checked row index maps straight back
        // to its League.
        final CharSequence[] leaguesNames = new CharSequence[leagues.size()];

        // Finds the current league by object ID. When it is absent the index stays at row 0, and
        // with duplicate IDs the last match wins. For leagues A, B, C with B current, the index is
        // 1. currentLeague must be non-null because its ID is read on each pass.
        int selectedLeagueIndex = 0;
        for (int i = 0; i < leagues.size(); i++) {
            leaguesNames[i] = leagues.get(i).getLeagueName();
            if (leagues.get(i).getObjectId().equals(currentLeague.getObjectId())) {
                selectedLeagueIndex = i;
            }
        }

        OnClickListener okListener = (dialogInterface, which) -> {
            // Reads the checked row when OK is pressed. Because the item listener is null, tapping
            // a row only moves the check mark and the choice takes effect on OK.
            ListView lw = ((AlertDialog) dialogInterface).getListView();
            int positionSelected = lw.getCheckedItemPosition();
            onSelectLeague.selectedLeague(leagues.get(positionSelected));
        };

        OnClickListener cancelListener = (dialogInterface, which) -> {
            dialogInterface.dismiss();
        };

        OnClickListener createLeagueListener = (dialogInterface, which) -> {
            // The neutral button hands off to the caller to start creating a league instead of
            // selecting one.
            onSelectLeague.onCreateLeague();
        };

        return getBaseBuilder(context)
                .setTitle(context.getResources().getString(R.string.dialog_title_your_leagues))
                .setSingleChoiceItems(leaguesNames, Math.max(0, selectedLeagueIndex), null)
                .setPositiveButton(OK_STRING_RES, okListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .setNeutralButton(CREATE_LEAGUE_STRING_RES, createLeagueListener)
                .create();
    }

    public AlertDialog createNewLeagueDialog(final LayoutInflater layoutInflater, final Context context, final OnCreateLeagueListener onCreateLeagueListener) {
        // The layout must include R.id.league_name. The name is forwarded untrimmed and may be
        // empty, so any validation happens in the listener.
        final View v = layoutInflater.inflate(R.layout.dialog_create_league, null);

        final EditText leagueNameField = (EditText) v.findViewById(R.id.league_name);

        OnClickListener okListener = (dialogInterface, which) -> {
            String newLeagueName = leagueNameField.getText().toString();
            onCreateLeagueListener.createNewLeagueWithName(newLeagueName);
            dialogInterface.dismiss();
        };

        OnClickListener cancelListener = (dialogInterface, which) -> {
            dialogInterface.dismiss();
        };

        return getBaseBuilder(context)
                .setView(v)
                .setPositiveButton(CREATE_STRING_RES, okListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .create();
    }

    public interface OnCreateLeagueListener {
        void createNewLeagueWithName(String newLeagueName);
    }

    public AlertDialog renameLeagueDialog(final LayoutInflater layoutInflater, final Context context, final OnRenameLeagueListener onRenameLeagueListener) {
        // The layout must include R.id.league_name_edit_text, whose text goes to the listener as
        // typed when Rename is pressed.
        final View v = layoutInflater.inflate(R.layout.dialog_rename_league, null);

        final EditText leagueNameField = (EditText) v.findViewById(R.id.league_name_edit_text);

        OnClickListener okListener = (dialogInterface, which) -> {
            final String newLeagueName = leagueNameField.getText().toString();
            onRenameLeagueListener.renameLeagueWithName(newLeagueName);
            dialogInterface.dismiss();
        };

        OnClickListener cancelListener = (dialogInterface, which) -> dialogInterface.dismiss();

        return getBaseBuilder(context)
                .setView(v)
                .setPositiveButton(RENAME_STRING_RES, okListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .create();
    }

    public AlertDialog createInviteToLeagueDialog(final LayoutInflater layoutInflater, final Context context, final DialogInterface.OnClickListener onClickListener) {

        // The inflated view is shown as is and no fields are read from it; Share Link runs the
        // caller's listener.
        final View v = layoutInflater.inflate(R.layout.dialog_invite_league, null);

        OnClickListener cancelListener = (dialogInterface, which) -> dialogInterface.dismiss();

        return getBaseBuilder(context)
                .setView(v)
                .setPositiveButton(SHARE_LINK_STRING_RES, onClickListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .create();
    }

    public AlertDialog createDeleteUserDialog(final Context context, final String currentLeagueMemberName, final String leagueName,
                                              final DialogInterface.OnClickListener deleteUserListener) {
        String deleteUserTitle = context.getResources().getString(R.string.dialog_title_delete_member);
        // The message resource is formatted with the member name first and the league name second,
        // so its placeholders must follow that order.
        String deleteUserMessage = context.getResources().getString(R.string.dialog_delete_member_message);

        DialogInterface.OnClickListener cancelListener = (dialogInterface, which) -> dialogInterface.dismiss();
        return getBaseBuilder(context)
                .setTitle(deleteUserTitle)
                .setMessage(String.format(deleteUserMessage, currentLeagueMemberName, leagueName))
                .setPositiveButton(OK_STRING_RES, deleteUserListener)
                .setNegativeButton(CANCEL_STRING_RES, cancelListener)
                .create();
    }

    public AlertDialog leagueSettingsDialog(final LayoutInflater layoutInflater, final Context context, final League currentLeague, final User currentUser,
                                            final OnLeagueSettingsListener onLeagueSettingsListener) {

        // Stays empty when the league has no owner, so every user of such a league takes the
        // non-owner path.
        String leagueOwner = "";
        if (currentLeague.getLeagueOwner() != null) {
            leagueOwner = currentLeague.getLeagueOwner().getObjectId();
        }
        String userObjId = currentUser.getObjectId();

        int layout = R.layout.dialog_league_settings_simple;
        // Owners get the owner layout, delete wording and a Rename button. Everyone else gets the
        // simple layout, exit wording and only the confirm and Cancel buttons. Both layouts must
        // contain txt_delete_league and txt_delete_league_sub, since each is looked up whichever
        // layout was inflated.
        if (leagueOwner.equals(userObjId)) {
            layout = R.layout.dialog_league_settings_owner;
        }

        View dialogLayout = layoutInflater.inflate(layout, null);

        String deleteTitle = context.getResources().getString(R.string.dialog_league_settings_delete_title);
        String deleteSub = context.getResources().getString(R.string.dialog_league_settings_delete_subtitle);
        int confirmBtnStringRes = DELETE_STRING_RES;

        if (!leagueOwner.equals(userObjId)) {
            deleteTitle = context.getResources().getString(R.string.dialog_league_settings_exit_title);
            deleteSub = context.getResources().getString(R.string.dialog_league_settings_exit_subtitle);
            confirmBtnStringRes = EXIT_STRING_RES;
        }

        TextView deleteTitleTxt = (TextView) dialogLayout.findViewById(R.id.txt_delete_league);
        TextView deleteSubTxt = (TextView) dialogLayout.findViewById(R.id.txt_delete_league_sub);
        deleteTitleTxt.setText(deleteTitle);
        deleteSubTxt.setText(deleteSub);

        if (leagueOwner.equals(userObjId)) {
            final String finalLeagueOwner = leagueOwner;

            OnClickListener confirmBtnListener = (dialog, which) -> {
                // Inside this branch the two IDs are equal, so this passes true. The matching call
                // in the else branch passes false.
                onLeagueSettingsListener.deleteOptionSelected(userObjId.equals(finalLeagueOwner));
                dialog.dismiss();
            };

            OnClickListener neutralBtnDismiss = (dialog, which) -> {
                dialog.dismiss();
            };

            OnClickListener optionalBtnListener = (dialog, which) -> {
                onLeagueSettingsListener.renameOptionSelected();
                dialog.dismiss();
            };

            // Owner buttons: positive is Delete, negative is Rename, and neutral is Cancel.
            return getBaseBuilder(context)
                    .setView(dialogLayout)
                    .setPositiveButton(confirmBtnStringRes, confirmBtnListener)
                    .setNegativeButton(RENAME_STRING_RES, optionalBtnListener)
                    .setNeutralButton(CANCEL_STRING_RES, neutralBtnDismiss)
                    .create();
        } else {
            // If user is not owner then they can only exit the league
            final String finalLeagueOwner = leagueOwner;

            OnClickListener confirmBtnListener = (dialogInterface, which) -> {
                onLeagueSettingsListener.deleteOptionSelected(userObjId.equals(finalLeagueOwner));
                dialogInterface.dismiss();
            };

            OnClickListener neutralBtnDismiss = (dialogInterface, which) -> {
                dialogInterface.dismiss();
            };

            return getBaseBuilder(context)
                    .setView(dialogLayout)
                    .setPositiveButton(confirmBtnStringRes, confirmBtnListener)
                    .setNeutralButton(CANCEL_STRING_RES, neutralBtnDismiss)
                    .create();
        }
    }

    /**
     * Constructs delete league dialog
     */
    public AlertDialog createDeleteLeagueConfirmationDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        // Unlike the other builders this one ends in show(), so the returned dialog is already on
        // screen.
        String deleteLeagueTitle = context.getResources().getString(R.string.dialog_title_delete_league);
        String deleteLeagueMessage = context.getResources().getString(R.string.dialog_message_delete_league);
        return getBaseBuilder(context)
                .setTitle(deleteLeagueTitle)
                .setMessage(deleteLeagueMessage)
                .setPositiveButton(DELETE_STRING_RES, onClickListener)
                .setNegativeButton(CANCEL_STRING_RES, (dialogInterface, which) -> dialogInterface.dismiss())
                .setCancelable(false)
                .show();
    }

    /** Constructs leave league dialog */
    public AlertDialog createLeaveLeagueConfirmationDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        // Leave runs the caller's listener, while Cancel only dismisses.
        String leaveLeagueTitle = context.getResources().getString(R.string.dialog_title_leave_league);
        String leaveLeagueMessage = context.getResources().getString(R.string.dialog_message_leave_league);

        OnClickListener dismissOnCancel = (dialogInterface, which) -> dialogInterface.dismiss();
        // Exit the league if confirm pressed

        return getBaseBuilder(context)
                .setTitle(leaveLeagueTitle)
                .setMessage(leaveLeagueMessage)
                .setNegativeButton(CANCEL_STRING_RES, dismissOnCancel)
                .setPositiveButton(LEAVE_STRING_RES, onClickListener)
                .create();
    }

    /** Constructs delete chat message dialog */
    public AlertDialog createDeleteChatMessageDialog(final LayoutInflater layoutInflater, final Context context, final DialogInterface.OnClickListener onClickListener) {

        // The layout is shown as is; Delete runs the caller's listener and Cancel dismisses.
        final View chatSettingsLayout = layoutInflater.inflate(R.layout.dialog_league_chat_settings, null);

        // Confirm delete or cancel
        OnClickListener dismissOnCancel = (dialog, which) -> dialog.dismiss();

        return getBaseBuilder(context)
                .setView(chatSettingsLayout)
                .setPositiveButton(DELETE_STRING_RES, onClickListener)
                .setNegativeButton(CANCEL_STRING_RES, dismissOnCancel)
                .create();
    }

    public AlertDialog createRateAppDialog(final Context context, final LayoutInflater layoutInflater, final MainPresenter.RateAppListener rateAppListener) {

        final View v = layoutInflater.inflate(R.layout.dialog_rate_app, null);

        // Each of the three buttons maps to one RateAppListener callback: No Thanks to
        // onNoThanksSelected, Rate Now to onRateNowSelected, and Later to onLaterSelected.
        return getBaseBuilder(context)
                .setView(v)
                .setNeutralButton(NO_THANKS_STRING_RES, (dialog, which) -> {
                    rateAppListener.onNoThanksSelected();
                })
                .setPositiveButton(RATE_NOW_STRING_RES, (dialog, which) -> rateAppListener.onRateNowSelected())
                .setNegativeButton(LATER_STRING_RES, (dialog, which) -> {
                    rateAppListener.onLaterSelected();
                })
                .create();
    }

    /**
     * selectedLeague receives the League whose row was checked when OK was pressed; onCreateLeague
     * comes from the neutral button.
     */
    public interface OnSelectLeagueListener {
        void selectedLeague(League league);
        void onCreateLeague();
    }

    public AlertDialog createNoLeagueSelectedDialog(Context context) {

        // OK has no listener, so pressing it only closes the dialog.
        return getBaseBuilder(context)
                .setTitle(R.string.dialog_title_error)
                .setMessage(R.string.dialog_message_error)
                .setPositiveButton(OK_STRING_RES, null)
                .create();
    }

    public AlertDialog createCesBranchAsHomeDialog(final Context context, final CesBranchAsHomeListener cesBranchAsHomeListener) {

        // Confirm home branch or cancel
        DialogInterface.OnClickListener dismissOnCancel = (dialog, which) -> dialog.dismiss();
        // OK calls the listener's continue callback. The title and message here are literal
        // strings rather than string resources.
        DialogInterface.OnClickListener onOkClick = (dialog, which) -> cesBranchAsHomeListener.onContinueOptionSelected();

        return getBaseBuilder(context)
                .setTitle("Home Branch")
                .setMessage("Are you sure you want to assign this branch as your home branch?")
                .setPositiveButton(android.R.string.ok, onOkClick)
                .setNegativeButton(android.R.string.cancel, dismissOnCancel)
                .create();
    }

    /**
     * Called only when OK is pressed in the home branch dialog.
     */
    public interface CesBranchAsHomeListener {
        void onContinueOptionSelected();
    }
}
