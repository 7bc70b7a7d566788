package com.quaratra.teacherassistant.eventbus;

/**
 * Posted after the profile changed, so that the screens showing it reload the user.
 */
public class PhoneLogonEventBus3 {
    public String type;

    public PhoneLogonEventBus3(String type) {
        this.type = type;
    }
}
