package com.quaratra.teacherassistant.javabean;

/**
 * An uploaded feedback image; the empty url marks the add button.
 */
public class ComplaintsBean {
    public String url = "";
}
