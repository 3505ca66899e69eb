/*
 * Builds the request body for one sports bet record lookup: the constructor wraps the order id
 * into a name and params JSON object held in req, and the inherited Protocol values are captured
 * into same-named private fields when the instance is created.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体育投注结果
 */
public final class SportsResultApi extends Protocol implements IRequestApi {


    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;


    /**
     * Holds the whole body; order_id is kept beside it but, being marked HttpIgnore, reaches the
     * request only inside params.
     */
    private final JSONObject req;
    // 投注单号
    @HttpIgnore
    private final long order_id;


    public SportsResultApi(long orderId) {
        this.order_id = orderId;


        JSONObject reqTemp = new JSONObject();
        try {

            reqTemp.put("name", "agent_sports_log_detail");

            reqTemp.put("id", "");

            JSONObject params = new JSONObject();
            params.put("order_id", orderId);


            reqTemp.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.req = reqTemp;


    }


    @Override
    public String getApi() {
        return "";
    }










}
