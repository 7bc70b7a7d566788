package com.quaratra.stubs;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SMS gateway, which can't be had: a sign-in code is made per phone, valid for
 * five minutes, and "sent" by writing it to this process's console.
 */
public class SmsGateway {
    private static final long VALID_MS = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();

    synchronized void send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sentAt.put(phone, System.currentTimeMillis());
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
    }

    /** True once for the phone's latest code while it is valid. */
    synchronized boolean verify(String phone, String code) {
        Long at = sentAt.get(phone);
        if (at == null || System.currentTimeMillis() - at > VALID_MS || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The code last sent to the phone, as its owner would read it; null when none. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }
}
