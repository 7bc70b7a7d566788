package com.quaratra.teacherassistant.javabean;

/**
 * A city in the city picker: szm its initial letter, isxs whether the letter heads it, isxz
 * whether it is chosen.
 */
public class PersonalCityBean {
    public String name;
    public String szm;
    public boolean isxz;
    public boolean isxs;
}
