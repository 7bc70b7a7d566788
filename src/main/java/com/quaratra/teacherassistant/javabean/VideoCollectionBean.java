/*
 * Wraps a total string and a list of nested LIST entries, each holding ten String fields such as
 * book_id, chapter_num, status and video_cover. LIST is a non-static inner class, so each entry
 * needs an enclosing VideoCollectionBean instance.
 */
package com.quaratra.teacherassistant.javabean;

import java.util.List;

public class VideoCollectionBean {
    public String total;
    public List<LIST> list;

    @Override
    public String toString() {
        // Concatenates list directly, relying on its toString for the entries.
        return "VideoCollectionBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }

    public class LIST {
        public String book_id;
        public String chapter_num;
        public String chapter_title;
        public String chapter_des;
        public String coze_workflow_task_id;
        public String create_time;
        public String video_url;
        /**
         * status is a String, so checks on it compare text, as WorkzbAdapter does for
         * WorkBean.LIST.
         */
        public String status;
        public String video_cover;
        public String wvideo_url;

        @Override
        public String toString() {
            return "LIST{" +
                    "book_id='" + book_id + '\'' +
                    ", chapter_num='" + chapter_num + '\'' +
                    ", chapter_title='" + chapter_title + '\'' +
                    ", chapter_des='" + chapter_des + '\'' +
                    ", coze_workflow_task_id='" + coze_workflow_task_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", status='" + status + '\'' +
                    ", video_cover='" + video_cover + '\'' +
                    ", wvideo_url='" + wvideo_url + '\'' +
                    '}';
        }
    }
}
