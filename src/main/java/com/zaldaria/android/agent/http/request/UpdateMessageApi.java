/*
 * Builds the request body that asks for the newest version; it takes no arguments, so params stays
 * an empty object, and the inherited Protocol values are copied into private fields at
 * construction.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMessageApi extends Protocol implements IRequestApi {
    
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    private final JSONObject req;


    public UpdateMessageApi() {
        JSONObject reqTemp = new JSONObject();
        try {
            reqTemp.put("name", "get_newest_version");
            reqTemp.put("id", "");
            JSONObject params = new JSONObject();
            reqTemp.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.req = reqTemp;
    }

    /**
     * Every request class here returns an empty path, so only the name inside req tells the calls
     * apart.
     */
    @Override
    public String getApi() {
        return "";
    }
}
