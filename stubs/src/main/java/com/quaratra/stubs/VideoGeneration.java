package com.quaratra.stubs;

/**
 * Stand-in for the AI video service, which can't be had: a task started at a time moves through
 * the statuses "0" (waiting), "1001", "1002", "1003" (making) to "2" (done), one step each
 * stub.step.ms, and a done task carries the sample media.
 */
public class VideoGeneration {
    private static final String[] STEPS = {"0", "1001", "1002", "1003", "2"};
    private final long stepMs;

    VideoGeneration(long stepMs) {
        this.stepMs = stepMs;
    }

    /** The status of a task started at start; "0" for one not started (start &lt; 0). */
    String status(long start) {
        if (start < 0) {
            return "0";
        }
        long steps = (System.currentTimeMillis() - start) / Math.max(1, stepMs);
        return STEPS[(int) Math.min(steps, STEPS.length - 1)];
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
