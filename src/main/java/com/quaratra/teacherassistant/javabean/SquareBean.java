/*
 * Plain holder of one item with eighteen public String fields, null when unset, and no logic
 * besides toString. Its field names match HomeSpBean's, but video_url comes before cover_image and
 * the user fields and chapter_count close the list, which is the order toString prints.
 */
package com.quaratra.teacherassistant.javabean;

public class SquareBean {
    public String id;
    public String title;
    public String video_url;
    public String cover_image;
    public String category_name;
    public String prompt;
    public String image_ratio;
    public String workflow_id;
    public String zannum;
    public String sharenum;
    /**
     * is_liked, is_shared and iscollection hold text rather than booleans, so any test on them is
     * a string comparison.
     */
    public String is_liked;
    public String is_shared;
    public String hotnum;
    public String iscollection;
    public String description;
    public String userimage;
    public String username;
    public String chapter_count;

    /**
     * Each value is wrapped in single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "SquareBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", video_url='" + video_url + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", category_name='" + category_name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", image_ratio='" + image_ratio + '\'' +
                ", workflow_id='" + workflow_id + '\'' +
                ", zannum='" + zannum + '\'' +
                ", sharenum='" + sharenum + '\'' +
                ", is_liked='" + is_liked + '\'' +
                ", is_shared='" + is_shared + '\'' +
                ", hotnum='" + hotnum + '\'' +
                ", iscollection='" + iscollection + '\'' +
                ", description='" + description + '\'' +
                ", userimage='" + userimage + '\'' +
                ", username='" + username + '\'' +
                ", chapter_count='" + chapter_count + '\'' +
                '}';
    }
}
