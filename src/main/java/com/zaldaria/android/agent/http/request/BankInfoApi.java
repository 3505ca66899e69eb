/*
 * Builds the request that asks for the agent's bank details: a fixed name, an empty id and an
 * empty params object go into req, beside the Protocol header fields copied at construction.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInfoApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    private final JSONObject req;

    public BankInfoApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_bank_info");
            jsonObject.put("id", "");
            // An empty object is put rather than leaving the key out, so the envelope always has a
            // params entry.
            jsonObject.put("params", new JSONObject());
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
