package com.quaratra.teacherassistant.eventbus;

/**
 * An episode of a collection was chosen in its list, with its counts and texts.
 */
public class VideoDZEventBus {
    public String id;
    public String is_liked;
    public String zannum;
    public String sharenum;
    public String url;
    public String title;
    public String jianjie;
    public String hotnum;

    public VideoDZEventBus(String id, String is_liked, String zannum, String sharenum, String url, String title, String jianjie, String hotnum) {
        this.id = id;
        this.is_liked = is_liked;
        this.zannum = zannum;
        this.sharenum = sharenum;
        this.url = url;
        this.title = title;
        this.jianjie = jianjie;
        this.hotnum = hotnum;
    }
}
