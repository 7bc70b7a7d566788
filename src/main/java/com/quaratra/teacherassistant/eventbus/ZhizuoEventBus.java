package com.quaratra.teacherassistant.eventbus;

/**
 * Shows the works tab; type is the tab to select ("0" single works, "1" books).
 */
public class ZhizuoEventBus {
    public String type;

    public ZhizuoEventBus(String type) {
        this.type = type;
    }
}
