package com.quaratra.teacherassistant.eventbus;

/**
 * Posted after a sign-in, so that the My tab reloads the user.
 */
public class PhoneLogonEventBus1 {
    public String type;

    public PhoneLogonEventBus1(String type) {
        this.type = type;
    }
}
