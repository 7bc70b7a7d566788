package com.quaratra.teacherassistant.eventbus;

/**
 * Sign-in state changed: type "1" signed in, "2" signed out.
 */
public class ISDLEventBus {
    public String type;

    public ISDLEventBus(String type) {
        this.type = type;
    }
}
