package com.quaratra.teacherassistant.eventbus;

/**
 * Posted by the AI history list when a record is to be deleted (type "1").
 */
public class DelectJlEventIDBus {
    public String id;
    public String type;

    public DelectJlEventIDBus(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
