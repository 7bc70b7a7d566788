package com.quaratra.teacherassistant.javabean;

/**
 * One template category of GETGCTYPE's data.videotemplatecate.
 */
public class ReadingTitle {
    public String name;
}
