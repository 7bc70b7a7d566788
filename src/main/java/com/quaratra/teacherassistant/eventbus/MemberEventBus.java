package com.quaratra.teacherassistant.eventbus;

/**
 * A membership plan was chosen; type is its packgeid.
 */
public class MemberEventBus {
    public String type;

    public MemberEventBus(String type) {
        this.type = type;
    }
}
