/*
 * Builds a paged request for the agent's scratch card batches, putting the given page and a fixed
 * page size of 20 into req's params.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyCardListApi extends Protocol implements IRequestApi {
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

    /**
     * page is sent unchecked and the field is final, so moving to the next page means building a
     * new instance with page + 1.
     */
    public MyCardListApi(int page) {
        this.page = page;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "get_scratch_batch_list");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("page", page);
            // Same numeric page size as FinancialListApi and MyCardDetailsApi.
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
