/*
 * Holds a session id and an int is_complete flag, both fixed at construction.
 */
package app.lottery.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SessionResult implements Serializable {
    private final String sid;
    private final int is_complete;

    public SessionResult(String sid, int is_complete) {
        this.sid = sid;
        this.is_complete = is_complete;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Only sid decides the result. TextUtils.isEmpty is true for null or a zero-length string, so
     * a sid of "" gives false, and is_complete plays no part.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(sid);
    }
}
