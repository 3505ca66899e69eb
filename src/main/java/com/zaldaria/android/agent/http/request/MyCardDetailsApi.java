/*
 * Builds a paged request for the scratch cards in one batch. batch_id, page and a page size of 20
 * are always sent. lottery_id and status are optional filters, left out of req's params when they
 * hold their no-filter values.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyCardDetailsApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final long batch_id;
    @HttpIgnore
    private final int lottery_id;
    @HttpIgnore
    private final int status;
    @HttpIgnore
    private final int page;
    private final JSONObject req;

    public MyCardDetailsApi(long batch_id, int lottery_id, int status, int page) {
        this.batch_id = batch_id;
        this.lottery_id = lottery_id;
        this.status = status;
        this.page = page;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "get_scratch_list_by_batch_id");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("batch_id", batch_id);
            // A lottery_id of 0 means no lottery filter and omits the key.
            if (lottery_id != 0) {
                params.put("lottery_id", lottery_id);
            }
            // A status of -1 means no status filter; any other value, 0 included, is sent.
            // Example: arguments (7, 0, -1, 2) give params batch_id 7, page 2, per_page 20, with
            // no lottery_id or status.
            if (-1 != status) {
                params.put("status", status);
            }
            params.put("page", page);
            params.put("per_page", 20);
            jsonObject.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.req = jsonObject;
    }


    @Override
    public String getApi() {
        return "";
    }
}
