/*
 * Holds name, desname, url and img as Strings, plus an isxz boolean that defaults to false;
 * toString prints isxz first and unquoted.
 */
package com.quaratra.teacherassistant.javabean;

public class ParagraphBean {
    public boolean isxz;
    public String name;
    public String desname;
    public String url;
    public String img;

    @Override
    public String toString() {
        return "ParagraphBean{" +
                "isxz=" + isxz +
                ", name='" + name + '\'' +
                ", desname='" + desname + '\'' +
                ", url='" + url + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
