/*
 * A button that, once started, disables itself and shows the minutes and seconds left through the
 * sms_code_get_waiting string, then restores its default text and enables itself again.
 * stopCountDown ends the countdown early. The timer is static and shared by all instances, so
 * stopping any button cancels the most recently started timer. When the countdown ends and a
 * callback is set, that callback's activity hides its USSD button and shows the empty-code tip.
 */
package com.zaldaria.android.agent.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.util.StringBuilders;
import app.agent.actions.SmsButtonListener;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agentnga.R;

public class SMSCodeButton extends AppCompatButton {

    public String defaultText;
    public SMSCodeCallback callback;

    /**
     * Each startCountDown overwrites this reference.
     */
    public static CountDownTimer countDownTimer;

    public SMSCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        defaultText = getResources().getString(R.string.sms_code_get_default);
    }

    public void startCountDown() {
        setEnabled(false);
        // Ticks every second, rebuilding the text from the whole seconds left.
        countDownTimer = new CountDownTimer(89400, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 7 s left the text gets "0" and "07"; with 75 s it gets "1" and
                // remainder 15 with an empty pad prefix; with 65 s it gets "1" and remainder 5
                // with a "0" pad prefix.
                long totalSeconds = millisUntilFinished / 1000;
                if (totalSeconds > 59) {
                    long remainder = totalSeconds % 60;
                    if (remainder < 10) {
                        setText(getContext().getString(R.string.sms_code_get_waiting,
                                "" + totalSeconds / 60,
                                StringBuilders.pad("0", (int) remainder)));
                    } else {
                        setText(getContext().getString(R.string.sms_code_get_waiting,
                                "" + totalSeconds / 60,
                                StringBuilders.pad("", (int) remainder)));
                    }
                } else {
                    setText(getContext().getString(R.string.sms_code_get_waiting,
                            "0",
                            (totalSeconds < 10 ? "0" : "") + totalSeconds));
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    // Any callback must be a SmsButtonListener, since it is cast here to reach its
                    // activity.
                    SMSCodeActivity activity = ((SmsButtonListener) callback).activity;
                    activity.ussdButton.setVisibility(View.INVISIBLE);
                    activity.emptyText.setText(activity.getString(R.string.sms_code_empty_tips));
                }
                // The default text is parsed as HTML, so markup in the string resource is
                // rendered.
                setText(Html.fromHtml(defaultText));
                setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Ends a running countdown and lets the code be asked for again.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setText(Html.fromHtml(defaultText));
        setEnabled(true);
    }


    public interface SMSCodeCallback {
    }
}
