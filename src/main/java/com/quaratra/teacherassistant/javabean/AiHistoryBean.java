/*
 * Plain holder of one history record whose six public fields are all Strings, including tokens and
 * create_time, so no number or date parsing happens here; toString quotes each value in
 * declaration order.
 */
package com.quaratra.teacherassistant.javabean;

public class AiHistoryBean {
    public String id;
    public String create_time;
    public String tokens;
    public String exparam;
    public String template_res;
    public String template_type;

    @Override
    public String toString() {
        return "AiHistoryBean{" +
                "id='" + id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", tokens='" + tokens + '\'' +
                ", exparam='" + exparam + '\'' +
                ", template_res='" + template_res + '\'' +
                ", template_type='" + template_type + '\'' +
                '}';
    }
}
