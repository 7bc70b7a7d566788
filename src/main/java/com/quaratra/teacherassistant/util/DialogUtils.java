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
        dialog = show(context, R.layout.anim_drawable_dialog_layout);
    }

    public static void hideLoadingDialog() {
        dialog = hide(dialog);
    }

    static Dialog show(Context context, int layout) {
        Dialog shown = new Dialog(context, R.style.MyDialog);
        shown.setContentView(layout);
        shown.show();
        return shown;
    }

    /** Dismisses dialog when there is one; null, for the field that held it. */
    static Dialog hide(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        return null;
    }
}
