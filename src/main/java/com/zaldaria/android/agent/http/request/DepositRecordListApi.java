/*
 * Builds a paged request for the agent's recharge log. The page number is kept in an @HttpIgnore
 * field and sent in req's params together with a fixed page size of 20.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositRecordListApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final int page;
    private final JSONObject req;

    public DepositRecordListApi(int page) {
        this.page = page;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "get_agent_recharge_logs");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("page", page);
            // per_page is put as the string "20", so it is sent as a JSON string, while
            // FinancialListApi and the card list requests send the number 20.
            params.put("per_page", "20");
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
