package com.quaratra.teacherassistant.javabean;

/**
 * GETUSERINFO's data.userinfo. viptype is "common" for a non-member, else "month", "quarterly",
 * "year" or another membership.
 */
public class MyUserInfo {
    public String bid;
    public String nickname;
    public String cover;
    public String sex;
    public String area;
    public String tokens;
    public String viptype;
    public String vipovertime;
    public String video_url;
}
