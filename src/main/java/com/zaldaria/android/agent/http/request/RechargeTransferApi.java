/*
 * Builds an agent transfer request. The constructor puts the amount and the receiving mobile
 * number into the params of an agent_transfer body, and the header fields come from Protocol.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理转账
 */
public final class RechargeTransferApi extends Protocol implements IRequestApi {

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
    private final int amount;
    /**
     * Like amount, this is left out of the sent fields; both reach the server only through req.
     */
    @HttpIgnore
    private final String to_mobile;
    private final JSONObject req;

    public RechargeTransferApi(int amount, String to_mobile) {
        this.amount = amount;
        this.to_mobile = to_mobile;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_transfer");
            data.put("id", "");
            JSONObject params = new JSONObject();
            params.put("amount", amount);
            // Android's JSONObject drops the key when the value is null, so a null to_mobile
            // leaves it out of params.
            params.put("to_mobile", to_mobile);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        return "";
    }
}
