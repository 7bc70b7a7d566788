package com.quaratra.teacherassistant.eventbus;

/**
 * A background music or material was chosen ("1"/"2"/"3") or previewed ("4"); url is its file.
 */
public class YinyueEventBus {
    public String type;
    public String name;
    public String url;

    public YinyueEventBus(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
