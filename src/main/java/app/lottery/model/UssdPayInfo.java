/*
 * Holds a session id, an int is_complete flag and a ussd_number string, all fixed at construction.
 */
package app.lottery.model;

import java.io.Serializable;

public class UssdPayInfo implements Serializable {
    private final String sid;
    private final int is_complete;
    private final String ussd_number;

    /**
     * Unlike SessionResult, this class has no isSuccess check, so callers must test sid for null
     * or empty themselves.
     */
    public UssdPayInfo(String sid, int is_complete, String ussd_number) {
        this.sid = sid;
        this.is_complete = is_complete;
        this.ussd_number = ussd_number;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public String getSid() {
        return sid;
    }

    public String getUssd_number() {
        return ussd_number;
    }
}
