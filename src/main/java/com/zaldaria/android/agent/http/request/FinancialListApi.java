/*
 * Builds a paged request for the agent's fund list. The constructor puts the given page and a page
 * size of 20 into req's params, under a fixed name and an empty id.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class FinancialListApi extends Protocol implements IRequestApi {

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

    public FinancialListApi(int page) {
        this.page = page;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_fund_list");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            // page is sent unchecked, so zero or a negative value goes out as is.
            params.put("page", page);
            // This is a numeric 20, unlike the string "20" in DepositRecordListApi.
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
