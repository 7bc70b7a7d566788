package com.quaratra.teacherassistant.util;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a video's link through the system's share sheet.
 */
public class CopyUtils {
    public static void shareLink(Context context, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
