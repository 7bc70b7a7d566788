package com.quaratra.teacherassistant.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.quaratra.audiobook.databinding.MyToastShowViewBinding;
import com.quaratra.teacherassistant.app.MyApplication;

/**
 * Toasts from any thread, and the short form of a count.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String text) {
        handler.post(() -> Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * A long toast in its own view, for texts such as file paths.
     */
    public static void showToastc(String text) {
        handler.post(() -> {
            MyToastShowViewBinding binding = MyToastShowViewBinding.inflate(LayoutInflater.from(MyApplication.getContext()));
            binding.textItem.setText(text);
            Toast toast = new Toast(MyApplication.getContext());
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        });
    }

    /**
     * 9999 stays "9999"; from 10000 on the count is given in 万, e.g. 12345 is "1.2w".
     */
    public static String formatZanNum(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(java.util.Locale.ROOT, "%.1fw", num / 10000.0);
    }
}
