/*
 * Request class holding the shared header fields, req, and four @HttpIgnore fields for mobile,
 * area code, password and auth number. It declares no constructor, so all fields keep their null
 * defaults.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONObject;

public class ForgotWithdrawPassApi extends Protocol implements IRequestApi {
    private String cid;
    private String pver;
    private String cver;
    private String pcode;
    private String app;
    private String sid;
    private String screen;
    @HttpIgnore
    private String mobile;
    @HttpIgnore
    private String area_code;
    @HttpIgnore
    private String password;
    @HttpIgnore
    private String auth_number;
    private JSONObject req;

    @Override
    public String getApi() {
        return "";
    }
}
