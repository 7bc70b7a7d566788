package com.quaratra.stubs;

import java.util.List;

/**
 * Stand-in for the AI video service, which can't be had: a task started at a time moves through
 * the statuses "0" (waiting), "1001", "1002", "1003" (making) to "2" (done), one step each
 * stub.step.ms (as set when the task starts), and a done task carries the sample media. A text holding one of the shipped
 * forbidden words fails at the end ("-1"), as the service's review would refuse it.
 */
public class VideoGeneration {
    private static final String[] STEPS = {"0", "1001", "1002", "1003", "2"};
    private final List<String> forbidden;

    VideoGeneration(List<String> forbidden) {
        this.forbidden = forbidden;
    }

    /** The step length for a task starting now. */
    static long step() {
        return Long.getLong("stub.step.ms", 5000);
    }

    /** The status of a task on text started at start with steps of step ms; "0" for one not started (start &lt; 0). */
    String status(long start, long step, String text) {
        if (start < 0) {
            return "0";
        }
        long steps = (System.currentTimeMillis() - start) / Math.max(1, step);
        String status = STEPS[(int) Math.min(steps, STEPS.length - 1)];
        return "2".equals(status) && forbidden.stream().anyMatch(text::contains) ? "-1" : status;
    }

    static String video(String base, String status) {
        return "2".equals(status) ? base + "/media/sample.mp4" : "";
    }

    static String watermarked(String base, String status) {
        return "2".equals(status) ? base + "/media/sample_wm.mp4" : "";
    }

    static String cover(String base, String status) {
        return "2".equals(status) ? base + "/media/cover1.png" : "";
    }
}
