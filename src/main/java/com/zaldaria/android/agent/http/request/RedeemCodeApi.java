/*
 * Builds an agent redeem request for a ticket code. ticket_code and action are placed in the
 * params of an agent_scratch_redeem body, with header fields inherited from Protocol.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑奖码兑奖
 */
public final class RedeemCodeApi extends Protocol implements IRequestApi {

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

    @HttpIgnore
    private final String ticket_code;
    /**
     * Sent verbatim; the constructor does not check which action values are accepted.
     */
    @HttpIgnore
    private final String action;
    private final JSONObject req;

    public RedeemCodeApi(String ticket_code, String action) {
        this.ticket_code = ticket_code;
        this.action = action;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_scratch_redeem");
            data.put("id", "");
            JSONObject params = new JSONObject();
            // A null ticket_code or action drops that key, since Android's JSONObject.put removes
            // a mapping on null.
            params.put("ticket_code", ticket_code);
            params.put("action", action);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        // Empty path; the name in req picks the operation.
        return "";
    }
}
