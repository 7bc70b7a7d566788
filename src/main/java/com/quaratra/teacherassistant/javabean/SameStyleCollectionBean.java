/*
 * Wraps one page of items: total as a String and a list of nested LIST entries, each with fourteen
 * String fields including create_time. LIST is a non-static inner class, so every LIST instance is
 * tied to an enclosing SameStyleCollectionBean.
 */
package com.quaratra.teacherassistant.javabean;

import java.util.List;

public class SameStyleCollectionBean {
    /**
     * Nothing here compares total with list.size().
     */
    public String total;
    public List<LIST> list;

    /**
     * list is concatenated directly, so its own toString supplies each LIST's text, and a null
     * list prints as null.
     */
    @Override
    public String toString() {
        return "SameStyleCollectionBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }

    public class LIST {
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
        public String is_liked;
        public String is_shared;
        public String hotnum;
        public String create_time;

        @Override
        public String toString() {
            return "LIST{" +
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
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }
}
