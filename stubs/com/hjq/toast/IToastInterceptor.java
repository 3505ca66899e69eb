/*
 * Stand-in for Toaster (com.hjq.toast), which no registry here serves: sees every toast first.
 */
package com.hjq.toast;

public interface IToastInterceptor {

    /** Returns true to keep the toast from showing. */
    boolean intercept(CharSequence text);
}
