package com.quaratra.teacherassistant.eventbus;

/**
 * A generation task was submitted; type is its task id, which HomeActivity polls.
 */
public class TimeEventBus {
    public String type;

    public TimeEventBus(String type) {
        this.type = type;
    }
}
