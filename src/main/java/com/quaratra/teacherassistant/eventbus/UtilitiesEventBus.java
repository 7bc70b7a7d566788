package com.quaratra.teacherassistant.eventbus;

/**
 * An option chip of an AI text tool was chosen; type is its name.
 */
public class UtilitiesEventBus {
    public String type;

    public UtilitiesEventBus(String type) {
        this.type = type;
    }
}
