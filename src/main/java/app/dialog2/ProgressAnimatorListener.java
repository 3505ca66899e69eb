/*
 * Drives a CircularProgress color cycle from an animator's repeats. Each repeat flips
 * colorShifting, and on every second repeat, when the flag turns true, baseAngle moves forward 60
 * degrees modulo 360, for example from 300 to 0.
 */
package app.dialog2;

import android.animation.Animator;

import com.star.paymentlibrary.view.CircularProgress;

public class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final CircularProgress progress;

    public ProgressAnimatorListener(CircularProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationStart(Animator animation) {}
    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationEnd(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {
        progress.colorShifting = !progress.colorShifting;
        if (progress.colorShifting) {
            progress.baseAngle = (progress.baseAngle + 60.0f) % 360.0f;
        }
    }
}
