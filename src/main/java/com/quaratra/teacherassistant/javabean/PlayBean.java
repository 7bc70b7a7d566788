package com.quaratra.teacherassistant.javabean;

/**
 * GETPAYCS's data: the order for the Alipay SDK and the one for the WeChat SDK.
 */
public class PlayBean {
    public String zfb_orderInfo;
    public WxOrderInfo wx_orderInfo;

    public static class WxOrderInfo {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String packtab;
        public String sign;
    }
}
