/*
 * Builds the request for the agent card amount configuration. It takes no input, so its body is
 * the get_agent_card_amount_config name, an empty id and an empty params object.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理充值卡配置
 */
public final class RechargeConfigApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private final String cid = super.cid;
    /** 当前协议版本 */
    private final String pver = super.pver;
    /** 当前客户端版本 */
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    /** 客户端类型 */
    private final String app = super.app;
    /** 设备标识 */
    private final String sid = super.sid;
    /** 设备分辨率 */
    private final String screen = super.screen;

    private final JSONObject req;

    public RechargeConfigApi() {
        JSONObject data = new JSONObject();
        try {
            data.put("name", "get_agent_card_amount_config");
            data.put("id", "");
            // An empty object, not a missing key, so the body always carries a params entry.
            data.put("params", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        // Empty path, as in the other requests here.
        return "";
    }
}
