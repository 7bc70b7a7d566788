package com.quaratra.teacherassistant.util;

import java.io.File;

public class FileUtils {
    /**
     * True when the directory exists or was made.
     */
    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
