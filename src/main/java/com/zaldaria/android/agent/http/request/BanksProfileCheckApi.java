/*
 * Request class with the shared header fields, req, and three name and account fields excluded by
 * @HttpIgnore. It declares no constructor, so every field keeps its null default.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONObject;

public class BanksProfileCheckApi extends Protocol implements IRequestApi {
    private String cid;
    private String pver;
    private String cver;
    private String pcode;
    private String app;
    private String sid;
    private String screen;
    @HttpIgnore
    private String sur_name;
    @HttpIgnore
    private String first_name;
    @HttpIgnore
    private String bank_no;
    private JSONObject req;

    @Override
    public String getApi() {
        return "";
    }
}
