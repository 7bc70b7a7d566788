/*
 * Plain holder of one item: eighteen public String fields, null when unset, with no logic besides
 * toString. It has the same field names as SquareBean but declares them in a different order,
 * which changes the order toString prints them in.
 */
package com.quaratra.teacherassistant.javabean;

public class HomeSpBean {
    public String id;
    public String title;
    public String cover_image;
    public String video_url;
    public String workflow_id;
    public String zannum;
    public String sharenum;
    public String image_ratio;
    public String category_name;
    public String prompt;
    /**
     * is_liked, is_shared and iscollection are Strings, not booleans, so any check on them
     * compares text.
     */
    public String is_liked;
    public String is_shared;
    public String hotnum;
    public String iscollection;
    public String description;
    public String chapter_count;
    public String username;
    public String userimage;

    /**
     * Wraps each value in single quotes, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "HomeSpBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", video_url='" + video_url + '\'' +
                ", workflow_id='" + workflow_id + '\'' +
                ", zannum='" + zannum + '\'' +
                ", sharenum='" + sharenum + '\'' +
                ", image_ratio='" + image_ratio + '\'' +
                ", category_name='" + category_name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", is_liked='" + is_liked + '\'' +
                ", is_shared='" + is_shared + '\'' +
                ", hotnum='" + hotnum + '\'' +
                ", iscollection='" + iscollection + '\'' +
                ", description='" + description + '\'' +
                ", chapter_count='" + chapter_count + '\'' +
                ", username='" + username + '\'' +
                ", userimage='" + userimage + '\'' +
                '}';
    }
}
