/*
 * Plain holder of six public String fields with the same names as MessageListBean, here with
 * create_time last; toString quotes each value in that order.
 */
package com.quaratra.teacherassistant.javabean;

public class MessageDetailsBean {
    public String id;
    public String title;
    public String cover;
    public String catename;
    public String detail;
    public String create_time;

    @Override
    public String toString() {
        return "MessageDetailsBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", catename='" + catename + '\'' +
                ", detail='" + detail + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
