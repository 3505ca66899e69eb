/*
 * Builds one page of the agent withdraw log request; the page number goes into params as given,
 * next to a fixed page size.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提款记录列表
 */
public class WithdrawRecordListApi extends Protocol implements IRequestApi {

    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;


    private final JSONObject req;
    // 当前的页数
    @HttpIgnore
    private final int page;


    public WithdrawRecordListApi(int page) {
        this.page = page;


        JSONObject reqTemp = new JSONObject();
        try {

            reqTemp.put("name", "get_agent_withdraw_logs");

            reqTemp.put("id", "");

            JSONObject params = new JSONObject();
            params.put("page", page);
            // The page size is fixed at 20 and sent as a string, whereas page is put as an int, so
            // the two keys carry different JSON types.
            params.put("per_page", "20");

            reqTemp.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        this.req = reqTemp;


    }


    @Override
    public String getApi() {
        return "";
    }

}
