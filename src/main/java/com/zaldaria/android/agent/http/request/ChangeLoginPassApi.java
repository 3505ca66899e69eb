/*
 * Builds the request that changes the agent's login password. The old password, the new one and
 * its confirmation are stored in @HttpIgnore fields and sent inside req's params under the same
 * key names.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangeLoginPassApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final String old_password;
    @HttpIgnore
    private final String password;
    @HttpIgnore
    private final String confirm_password;
    private final JSONObject req;

    /**
     * All three strings are sent as passed, with no check here that the new password and its
     * confirmation match.
     */
    public ChangeLoginPassApi(String old_password, String password, String confirm_password) {
        this.old_password = old_password;
        this.password = password;
        this.confirm_password = confirm_password;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_modify_password");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("old_password", old_password);
            params.put("password", password);
            params.put("confirm_password", confirm_password);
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
