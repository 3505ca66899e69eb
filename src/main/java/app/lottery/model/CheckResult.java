/*
 * Holds an int is_check flag and a message string, both fixed at construction. No values of
 * is_check are defined or checked here.
 */
package app.lottery.model;

import java.io.Serializable;

public class CheckResult implements Serializable {
    private final int is_check;
    private final String msg;

    public CheckResult(int is_check, String msg) {
        this.is_check = is_check;
        this.msg = msg;
    }

    public int getIs_check() {
        return is_check;
    }

    public String getMsg() {
        return msg;
    }
}
