package com.quaratra.teacherassistant.util;

import android.app.Dialog;
import android.content.Context;

import com.quaratra.audiobook.R;

/**
 * The one dialog of a video download, beside DialogUtils' loading dialog.
 */
public class DialogUtils1 {
    private static Dialog dialog;

    public static void showLoadingDialog(Context context) {
        hideLoadingDialog();
        dialog = DialogUtils.show(context, R.layout.anim_drawable_dialog_layout1);
    }

    public static void hideLoadingDialog() {
        dialog = DialogUtils.hide(dialog);
    }
}
