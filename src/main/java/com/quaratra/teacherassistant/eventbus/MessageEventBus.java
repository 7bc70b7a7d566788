package com.quaratra.teacherassistant.eventbus;

/**
 * Posted by the feedback images list: type "1" asks to add an image.
 */
public class MessageEventBus {
    public String type;

    public MessageEventBus(String type) {
        this.type = type;
    }
}
