package com.quaratra.teacherassistant.javabean;

/**
 * A province in the city picker; isxz marks the chosen one.
 */
public class PersonaalBean {
    public String name;
    public boolean isxz;
}
