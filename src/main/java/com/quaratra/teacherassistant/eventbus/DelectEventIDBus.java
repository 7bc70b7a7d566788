package com.quaratra.teacherassistant.eventbus;

/**
 * Posted by the works lists in manage mode: type "1" selects the work id, "2" deselects it.
 */
public class DelectEventIDBus {
    public String id;
    public String type;

    public DelectEventIDBus(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
