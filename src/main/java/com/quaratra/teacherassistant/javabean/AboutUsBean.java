/*
 * Plain holder of release details with public fields. Every field is a String except versionnum,
 * an int that is 0 when unset, and toString prints all seven in declaration order.
 */
package com.quaratra.teacherassistant.javabean;

public class AboutUsBean {
    public String changeLog;
    public String download;
    public String version;
    public int versionnum;
    public String force;
    public String relasedate;
    public String versionsize;

    @Override
    public String toString() {
        return "AboutUsBean{" +
                "changeLog='" + changeLog + '\'' +
                ", download='" + download + '\'' +
                ", version='" + version + '\'' +
                ", versionnum=" + versionnum +
                ", force='" + force + '\'' +
                ", relasedate='" + relasedate + '\'' +
                ", versionsize='" + versionsize + '\'' +
                '}';
    }
}
