package com.quaratra.teacherassistant.eventbus;

/**
 * Asks the list a template came from to reload after a like: type "1" Home, "2" Square.
 */
public class DzsxEventBus {
    public String type;

    public DzsxEventBus(String type) {
        this.type = type;
    }
}
