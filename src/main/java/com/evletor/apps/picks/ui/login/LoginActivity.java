/*
 * The sign-in button checks that the trimmed email and the password are not empty, then starts
 * Parse's background login with a spinner in place of the form. On success it opens MainActivity
 * through its start intent and finishes itself; on failure it shows Parse's message or a generic
 * one. The forgot-password dialog returns the typed address through resetPassword, which asks
 * Parse to send a reset email.
 */
package com.evletor.apps.picks.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.databinding.ActivityLoginBinding;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.registration.RegistrationActivity;
import com.evletor.apps.picks.utils.DialogFactory;
import com.parse.ParseUser;

/**
 * Sign-in screen. It also offers the password reset and the way to sign up.
 */
public class LoginActivity extends AppCompatActivity implements DialogFactory.OnForgotPasswordListener {

    /**
     * Set in onCreate; every handler below reads its views through this binding.
     */
    private ActivityLoginBinding binding;

    /**
     * Login becomes the root of a fresh task, so Back cannot return to the signed-in screens.
     */
    public static Intent getStartIntent(final Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK works only together with NEW_TASK, which also lets a context that is not an
        // activity start this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.emailSignInButton.setOnClickListener(v -> attemptLogin());
        binding.forgotPasswordButton.setOnClickListener(v ->
                new DialogFactory().createForgotPasswordDialog(this, this).show());
        binding.signUpButton.setOnClickListener(v ->
                startActivity(new Intent(this, RegistrationActivity.class)));
    }

    @Override
    public void resetPassword(final String emailForPassword) {
        // The address is sent as typed; Parse's error text, if any, is shown as the toast.
        ParseUser.requestPasswordResetInBackground(emailForPassword, e -> {
            if (e == null) {
                Toast.makeText(this, "Password reset email sent", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void attemptLogin() {
        // Errors from an earlier attempt are removed so only the current ones show.
        binding.email.setError(null);
        binding.password.setError(null);

        // Only the email is trimmed; the password is sent exactly as typed.
        final String username = binding.email.getText().toString().trim();
        final String password = binding.password.getText().toString();

        // Short-circuit: if the email is empty, only that field gets the error and focus, and the
        // password is checked only once the email is filled.
        if (isFieldEmpty(binding.email, username) || isFieldEmpty(binding.password, password)) {
            return;
        }

        showProgress(true);
        ParseUser.logInInBackground(username, password, (user, e) -> {
            // Runs before the branch, so the form comes back after both success and failure.
            showProgress(false);
            if (user != null && e == null) {
                startActivity(MainActivity.getStartIntent(this));
                // Finishing removes login from the back stack once MainActivity is started.
                finish();
            } else {
                // Uses the generic message when Parse returns no user and no exception.
                Toast.makeText(this, e != null ? e.getMessage() : getString(R.string.toast_error_message),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns true after marking the field. For example, an email of three spaces trims to empty
     * and is rejected, but a password of spaces passes.
     */
    private boolean isFieldEmpty(final EditText field, final String text) {
        if (TextUtils.isEmpty(text)) {
            field.setError(getString(R.string.error_field_required));
            field.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * The spinner replaces the form while the sign-in request runs.
     */
    private void showProgress(final boolean show) {
        // The spinner and the form are always shown opposite each other.
        binding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
