package com.evletor.apps.picks.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Dialog operations shared by screens. BaseActivity owns the dialogs and BaseFragment forwards to
 * its host.
 */
public interface IDialogHelper {

    void showDefaultProgressDialog();

    /**
     * Shows the progress dialog with {@param message} as its content. The content is updated if one
     * is already shown.
     */
    void showProgressDialog(final @StringRes int message);

    void showAlertDialog(final AlertDialog alertDialog);

    void showAlertDialog(final AlertDialog.Builder alertDialogBuilder);

    /**
     * Null is accepted and ignored.
     */
    void tearDownAlertDialog(@Nullable final AlertDialog alertDialog);

    /**
     * Shuts down the ProgressDialog if it is showing.
     */
    void tearDownProgressDialog();
}
