/*
 * Plain holder of six public String fields matching MessageDetailsBean's names, here with detail
 * last; toString prints them in this order with single quotes around each value.
 */
package com.quaratra.teacherassistant.javabean;

public class MessageListBean {
    public String id;
    public String title;
    public String cover;
    public String catename;
    public String create_time;
    public String detail;

    @Override
    public String toString() {
        return "MessageListBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", catename='" + catename + '\'' +
                ", create_time='" + create_time + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
