/*
 * Holds the IWXAPI that the app's WeChat SDK calls go through, shared through getInstance. istz
 * sends through the api that init creates and registers under the app id, so init must run first.
 */
package com.quaratra.teacherassistant.util;

import android.content.Context;

import com.quaratra.teacherassistant.net.NetConst;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat through its SDK.
 */
public class WeChatPayInstance {
    private static final WeChatPayInstance instance = new WeChatPayInstance();
    private IWXAPI api;

    public static WeChatPayInstance getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * Asks WeChat to open the customer service chat.
     */
    public void istz(Context context) {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = NetConst.WXKFCORPID;
        req.url = NetConst.WXKFURL;
        // The request carries only the corp id and chat URL from NetConst.
        api.sendReq(req);
    }
}
