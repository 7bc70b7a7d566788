package com.quaratra.teacherassistant.javabean;

import java.util.List;

/**
 * GETWAINFO's data: the membership plans and the lines of the membership agreement.
 */
public class MemberFragmentBean {
    public List<Membershipplan> membershipplan;
    public List<String> agreement;

    /**
     * isxz marks the plan chosen on the screen; it is not sent by the server.
     */
    public static class Membershipplan {
        public String packgeid;
        public String package_name;
        public String daily_price;
        public String current_price;
        public String original_price;
        public String description;
        public boolean isxz;
    }
}
