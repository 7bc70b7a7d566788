package com.quaratra.teacherassistant.util;

import android.app.Dialog;
import android.content.Context;

import com.quaratra.audiobook.R;

/**
 * The one loading dialog of a screen's requests. Hiding when none shows does nothing.
 */
public class DialogUtils {
    private static Dialog dialog;

    public static void showLoadingDialog(Context context) {
        hideLoadingDialog();
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.anim_drawable_dialog_layout);
        dialog.show();
    }

    public static void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
