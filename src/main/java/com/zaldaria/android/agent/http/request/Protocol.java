/*
 * Base for the request classes. Its constructor fills the shared header fields: channel and device
 * id come from AppApplication, with null turned into an empty string, and the version, code and
 * app values are fixed.
 */
package com.zaldaria.android.agent.http.request;

import com.zaldaria.android.agent.app.AppApplication;

public abstract class Protocol {

    /** 渠道 */
    public String cid;
    /** 当前协议版本 */
    public String pver;
    /** 当前客户端版本 */
    public String cver;
    public String pcode;
    /** 客户端类型 */
    public String app;
    /** 设备标识 */
    public String sid;
    /** 设备分辨率 */
    public String screen;

    public Protocol() {
        cid = AppApplication.cid == null ? "" : AppApplication.cid;
        pver = "1.0";
        cver = "and_v2.1.1.20210729";
        pcode = "10310005";
        app = "africa_app";
        sid = null == AppApplication.deviceId ? "" : AppApplication.deviceId;
        // screenSize is copied as is, so it can be null, unlike cid and sid.
        screen = AppApplication.screenSize;
    }
}
