package com.quaratra.teacherassistant.eventbus;

/**
 * A finished chapter video of a book was chosen: url the watermarked video, wrul the clean one.
 */
public class VideoEventBus {
    public String url;
    public String wrul;
    public String title;
    public String jianjie;
    public String status;

    public VideoEventBus(String url, String wrul, String title, String jianjie, String status) {
        this.url = url;
        this.wrul = wrul;
        this.title = title;
        this.jianjie = jianjie;
        this.status = status;
    }
}
