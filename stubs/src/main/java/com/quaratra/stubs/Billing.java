package com.quaratra.stubs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for billing, which can't be had: an order is recorded with the order strings the
 * Alipay and WeChat SDKs take, and stays unpaid. Nothing here ever marks an order paid or makes a
 * user a member.
 */
public class Billing {
    public static class Order {
        public String id, bid, packgeid, chargetype, amount;
        public boolean paid;
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    private long next = 1;

    synchronized Order create(String bid, String packgeid, String chargetype, String amount) {
        Order order = new Order();
        order.id = "ORD" + System.currentTimeMillis() + (next++);
        order.bid = bid;
        order.packgeid = packgeid;
        order.chargetype = chargetype;
        order.amount = amount;
        orders.put(order.id, order);
        return order;
    }

    /** The Alipay order string for PayTask.payV2. */
    static String alipayOrder(Order order, String subject) {
        String body = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.id
                + "&total_amount=" + order.amount + "&subject=" + subject;
        return body + "&sign=" + digest(body);
    }

    /** The WeChat PayReq fields; sign is this stand-in's checksum of the others. */
    static Map<String, String> wechatOrder(Order order, String appid) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("appid", appid);
        m.put("partnerid", "stand-in");
        m.put("prepayid", order.id);
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("packtab", "Sign=WXPay");
        m.put("sign", digest(String.join("&", m.values())));
        return m;
    }

    static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
