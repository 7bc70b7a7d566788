package com.quaratra.teacherassistant.javabean;

/**
 * The version the update dialog offers, built from AboutUsBean.
 */
public class VersionUpgradeBean {
    public int id;
    public String version_name;
    public Integer version_code;
    public String content;
    public String is_must_update;
    public String file_url;
}
