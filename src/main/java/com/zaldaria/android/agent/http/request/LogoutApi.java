/*
 * Builds the logout request: a fixed name, a fixed non-empty id and an empty params object go into
 * req beside the Protocol header copies.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    private final JSONObject req;

    /**
     * The constructor takes no arguments, so what the request refers to is carried only by the
     * header fields copied from Protocol.
     */
    public LogoutApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "logout");
            jsonObject.put("id", "516");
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
