/*
 * Builds the request for an agent's monthly sales statistics. The month string given to the
 * constructor is kept in an @HttpIgnore field and sent as params.month inside req.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComissionStatementApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final String month;
    private final JSONObject req;

    public ComissionStatementApi(String month) {
        this.month = month;
        JSONObject jsonObject = new JSONObject();
        {
            try {
                jsonObject.put("name", "get_agent_monthly_sale_statistics");
                jsonObject.put("id", "");
                JSONObject params = new JSONObject();
                // The month text is passed through unchanged, with no format check, and a null
                // month leaves the key out.
                params.put("month", month);
                jsonObject.put("params", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.req = jsonObject;
    }

    @Override
    public String getApi() {
        return "";
    }
}
