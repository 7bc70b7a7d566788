package com.quaratra.teacherassistant.javabean;

/**
 * An option chip of an AI text tool; isxz marks the chosen one.
 */
public class UtilitiesPlBean1 {
    public String name;
    public boolean isxz;

    public UtilitiesPlBean1(String name) {
        this.name = name;
    }
}
