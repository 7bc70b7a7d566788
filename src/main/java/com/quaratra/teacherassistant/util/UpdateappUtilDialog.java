/*
 * Shows a non-cancelable update prompt built from a VersionUpgradeBean and sends its two buttons
 * to a caller's handler. initDialog must run before buttonClickEvent and Dismiss, since both use
 * the binding and dialog it creates.
 */
package com.quaratra.teacherassistant.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.quaratra.audiobook.databinding.FragmentUpdateAppBinding;
import com.quaratra.teacherassistant.javabean.VersionUpgradeBean;

/**
 * The dialog that offers a newer version: its name and changes, update and cancel (none when the
 * update is a must).
 */
public class UpdateappUtilDialog {
    private AlertDialog dialog;
    private FragmentUpdateAppBinding binding;

    public interface DialogButtonClick {
        void cilckComfirmButton(View view);

        void cilckCancleButton(View view);
    }

    public void initDialog(Activity activity, VersionUpgradeBean bean) {
        binding = FragmentUpdateAppBinding.inflate(activity.getLayoutInflater());
        binding.textvs.setText("V" + bean.version_name);
        binding.tvDesc.setText(bean.content);
        binding.progress.setVisibility(View.GONE);
        // Only the exact string "1" hides the cancel button; any other value, null included,
        // leaves it shown.
        if ("1".equals(bean.is_must_update)) {
            binding.tvCancel.setVisibility(View.GONE);
        }
        // Back presses and outside touches can't close it, so closing is left to Dismiss.
        dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        dialog.show();
        // Clears the window's default background so that only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void buttonClickEvent(DialogButtonClick click) {
        binding.tvOk.setOnClickListener(click::cilckComfirmButton);
        binding.tvCancel.setOnClickListener(click::cilckCancleButton);
    }

    public void Dismiss() {
        dialog.dismiss();
    }
}
