/*
 * Holds one page of AccountLog entries with the total entry and page counts; all fields are final
 * and read only through getters.
 */
package com.zaldaria.android.agent.http.request;

import app.lottery.model.AccountLog;

import java.io.Serializable;
import java.util.List;

public class FinancialListBean implements Serializable {

    private final List<AccountLog> logs;

    private final int total_number;

    private final int total_pages;

    public FinancialListBean(List<AccountLog> logs, int total_number, int total_pages) {
        // The list reference is kept as passed, not copied, so later changes the caller makes to
        // it show through getLogs.
        this.logs = logs;
        this.total_number = total_number;
        this.total_pages = total_pages;
    }

    public List<AccountLog> getLogs() {
        return logs;
    }

    public int getTotal_number() {
        return total_number;
    }

    public int getTotal_pages() {
        return total_pages;
    }
}
