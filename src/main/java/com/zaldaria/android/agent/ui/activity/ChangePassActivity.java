/*
 * Lets the user change the login password by entering the current password, a new one and the new
 * one again. Submitting checks the three fields on the device first, and only input that passes is
 * posted to the server. initView binds the fields and routes clicks on back and submit to onClick.
 * onClick either sends changePassword's request or shows one of three toast messages. The keyboard
 * methods pass straight through to KeyboardUtils.
 */
package com.zaldaria.android.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.annotation.DelayMillis;
import app.base.BaseActivity;
import com.app.android.agent.ui.action.ChangePassCallback;
import lib.base.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.PasswordEditText;
import com.zaldaria.android.agent.http.request.ChangeLoginPassApi;
import com.zaldaria.android.agentnga.R;

/**
 * < Change the login password >
 */

public final class ChangePassActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleView;

    public PasswordEditText originalPassEdit;
    public PasswordEditText newPassEdit;
    public PasswordEditText retryPassEdit;
    public Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.change_pass_activity;
    }

    @Override
    public void initView() {
        this.backButton = findViewById(R.id.iv_toolbar_currency_back);
        this.titleView = findViewById(R.id.tv_toolbar_currency_title);

        this.originalPassEdit = findViewById(R.id.et_change_pass_login_original);
        this.originalPassEdit.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));

        this.newPassEdit = findViewById(R.id.et_change_pass_login_new);
        this.newPassEdit.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));

        this.retryPassEdit = findViewById(R.id.et_change_pass_login_retry);
        this.retryPassEdit.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));

        this.submitButton = findViewById(R.id.btn_change_pass_login);

        // Only these two views get this activity as their click listener, and onClick tells them
        // apart by reference.
        setOnClickListener(this.backButton, this.submitButton);
    }

    @Override
    public void initData() {
        this.titleView.setText(getString(R.string.change_pass_title));
    }

    @DelayMillis
    @Override
    public void onClick(@NonNull View view) {
        if (view == this.backButton) {
            finish();
        } else if (view == this.submitButton) {
            int stringId;
            // getText() on an EditText may return null, so if any of the three is null the
            // empty-input message is shown and nothing is sent.
            if (this.originalPassEdit.getText() != null &&
                this.newPassEdit.getText() != null &&
                this.retryPassEdit.getText() != null) {
                // Each value is trimmed before it is checked and sent, so " abcde " counts as five
                // characters and goes out as "abcde".
                final String originalText = this.originalPassEdit.getText().toString().trim();
                final String newText = this.newPassEdit.getText().toString().trim();
                final String retryText = this.retryPassEdit.getText().toString().trim();
                // Each field needs at least five characters after trimming. For example, a new
                // password "1234" gets the error message here even when the retry matches it.
                if (originalText.length() >= 5 &&
                    retryText.length() >= 5 &&
                    newText.length() >= 5) {
                    // The match check runs only after all lengths pass. On a match the request is
                    // sent, and the return skips the toast.
                    if (newText.equals(retryText)) {
                        changePassword(originalText, newText, retryText);
                        return;
                    }
                    stringId = R.string.change_pass_edit_simple;
                } else {
                    stringId = R.string.change_pass_edit_error;
                }
            } else {
                stringId = R.string.change_pass_edit_empty;
            }

            // Every failing branch above assigns stringId, so exactly one message is shown per
            // failed submit.
            ToastUtils.show(getString(stringId));
        }
    }

    /**
     * < Change password >
     */
    private void changePassword(final String originalText,
                                final String newText,
                                final String retryText) {
        // The retry text is sent along with the new password, and ChangePassCallback receives this
        // activity in both of its arguments.
        final PostRequest postRequest = new PostRequest(this);
        final ChangeLoginPassApi loginPassApi = new ChangeLoginPassApi(originalText, newText, retryText);
        postRequest.api(loginPassApi);
        postRequest.request(new ChangePassCallback(this, this));
    }

    @Override
    public void onRightClick(@NonNull View view) {
    }

    @Override
    public void onTitleClick(@NonNull View view) {
    }

    @Override
    public void showKeyboard(@NonNull View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(@NonNull View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(@NonNull View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }
}
