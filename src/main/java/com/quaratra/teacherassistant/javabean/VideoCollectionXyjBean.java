/*
 * Plain holder of five String fields that match the first four fields and create_time of
 * VideoCollectionBean.LIST; toString quotes each one in declaration order.
 */
package com.quaratra.teacherassistant.javabean;

public class VideoCollectionXyjBean {
    public String book_id;
    public String chapter_num;
    public String chapter_title;
    public String chapter_des;
    public String create_time;

    @Override
    public String toString() {
        return "VideoCollectionXyjBean{" +
                "book_id='" + book_id + '\'' +
                ", chapter_num='" + chapter_num + '\'' +
                ", chapter_title='" + chapter_title + '\'' +
                ", chapter_des='" + chapter_des + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
