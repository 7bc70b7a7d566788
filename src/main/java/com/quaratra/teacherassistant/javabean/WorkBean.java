/*
 * Wraps one page of works: total as a String and a list of nested LIST rows, which WorkzbAdapter
 * renders and changes in place. Each LIST holds String fields, a nested Param and an isxz boolean.
 * LIST and Param are non-static inner classes, so each Param needs an enclosing LIST and each LIST
 * an enclosing WorkBean.
 */
package com.quaratra.teacherassistant.javabean;

import java.util.List;

public class WorkBean {
    public String total;
    public List<LIST> list;

    @Override
    public String toString() {
        return "WorkBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }

    public class LIST {
        public String id;
        public String title;
        public String create_time;
        public String coze_workflow_task_id;
        public String video_url;
        /**
         * WorkzbAdapter compares status to "2", "-1" and "0" to choose the cover image.
         */
        public String status;
        public String video_cover;
        public String wvideo_url;
        public String book_id;
        /**
         * Both are Strings that WorkzbAdapter joins as-is into the chapter line, so "3" and "10"
         * give "3/10".
         */
        public String chapter_createcount;
        public String chapter_count;
        public String first_title;
        /**
         * Passed unchanged as the isfinish extra when a row opens VideoCollectionofWorks.
         */
        public String isfinish;
        public Param param;
        /**
         * Defaults to false; WorkzbAdapter flips it on tap in isxs mode, and update resets it on
         * every row.
         */
        public boolean isxz;


        @Override
        public String toString() {
            return "LIST{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", coze_workflow_task_id='" + coze_workflow_task_id + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", status='" + status + '\'' +
                    ", video_cover='" + video_cover + '\'' +
                    ", wvideo_url='" + wvideo_url + '\'' +
                    ", book_id='" + book_id + '\'' +
                    ", chapter_createcount='" + chapter_createcount + '\'' +
                    ", chapter_count='" + chapter_count + '\'' +
                    ", first_title='" + first_title + '\'' +
                    ", isfinish='" + isfinish + '\'' +
                    ", param=" + param +
                    ", isxz=" + isxz +
                    '}';
        }

        public class Param {
            public String prompt;
            public String voicename;
            public String bgav;

            @Override
            public String toString() {
                return "Param{" +
                        "prompt='" + prompt + '\'' +
                        ", voicename='" + voicename + '\'' +
                        ", bgav='" + bgav + '\'' +
                        '}';
            }
        }
    }
}
