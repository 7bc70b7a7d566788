/*
 * Holds a cate_id and a name, plus an isxz flag that starts false and that toString prints
 * unquoted.
 */
package com.quaratra.teacherassistant.javabean;

public class GETYSBEAN {
    public String cate_id;
    public String name;
    public boolean isxz=false;

    @Override
    public String toString() {
        return "GETYSBEAN{" +
                "cate_id='" + cate_id + '\'' +
                ", name='" + name + '\'' +
                ", isxz=" + isxz +
                '}';
    }
}
