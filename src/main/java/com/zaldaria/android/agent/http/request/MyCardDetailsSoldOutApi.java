/*
 * Builds a scratch_sale_out request for one card. The id and action strings are kept in
 * @HttpIgnore fields and sent in req's params.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyCardDetailsSoldOutApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final String id;
    @HttpIgnore
    private final String action;
    private final JSONObject req;

    public MyCardDetailsSoldOutApi(String id, String action) {
        this.id = id;
        this.action = action;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "scratch_sale_out");
            // The top-level envelope id stays empty; the card id goes only into params.id, so the
            // two ids must not be mixed up.
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("id", id);
            // action is passed through as text without checks, and a null id or action removes
            // that key.
            params.put("action", action);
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
