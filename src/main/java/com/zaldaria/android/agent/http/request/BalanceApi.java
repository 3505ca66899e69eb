/*
 * Builds the request for the agent account balance. The constructor wraps has_chs_channel in a
 * JSON envelope holding a name, an empty id and a params object, and stores it in req next to
 * copies of the shared Protocol header fields.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceApi extends Protocol implements IRequestApi {

    /**
     * These are copies of the inherited Protocol values, read once when field initialisers run
     * after Protocol's constructor, so later changes to the inherited fields do not reach this
     * object.
     */
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private String sid = super.sid;
    private final String screen = super.screen;

    @HttpIgnore
    private final int has_chs_channel;

    private final JSONObject req;

    public BalanceApi(int has_chs_channel) {
        this.has_chs_channel = has_chs_channel;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "get_agent_account_balance");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("has_chs_channel", has_chs_channel);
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
