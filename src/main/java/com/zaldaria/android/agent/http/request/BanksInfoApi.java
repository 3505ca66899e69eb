/*
 * Builds a request named profile_info with a fixed non-empty id and an empty params object, stored
 * in req alongside the Protocol header copies.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class BanksInfoApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    private final JSONObject req;

    public BanksInfoApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "profile_info");
            // Most request classes here send an empty id, but this one sends a fixed id string.
            jsonObject.put("id", "54");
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
