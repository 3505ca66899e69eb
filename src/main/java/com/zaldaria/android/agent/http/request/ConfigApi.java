/*
 * Builds the request for the agent app configuration; req carries only a name and an empty id.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    private final JSONObject req;

    public ConfigApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike most request classes here, no params entry is put, so the envelope holds just
            // name and id.
            jsonObject.put("name", "get_agent_app_config");
            jsonObject.put("id", "");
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
