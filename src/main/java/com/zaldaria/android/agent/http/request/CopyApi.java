/*
 * Builds a request envelope with an empty name, an empty id and an empty params object, stored in
 * req with the Protocol header copies; getApi also returns an empty path.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class CopyApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    private final JSONObject req;

    /**
     * The constructor takes no arguments, so every instance builds the same envelope.
     */
    public CopyApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "");
            jsonObject.put("id", "");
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
