/*
 * Declares a bet request with total amount, lottery id, sub-game id and a req body. It has no
 * constructor, so all of these keep their default values, as do its own header fields.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONObject;

/**
 * 投注
 */
public final class ScratchBetApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private String cid;
    /** 当前协议版本 */
    private String pver;
    /** 当前客户端版本 */
    private String cver;
    private String pcode;
    /** 客户端类型 */
    private String app;
    /** 设备标识 */
    private String sid;
    /** 设备分辨率 */
    private String screen;

    @HttpIgnore
    private String total_amt;
    @HttpIgnore
    private int lottery_id;
    @HttpIgnore
    private int sub_gameid;
    private JSONObject req;

    @Override
    public String getApi() {
        return "";
    }
}
