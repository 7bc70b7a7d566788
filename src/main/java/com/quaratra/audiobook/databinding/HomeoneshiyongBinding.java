/*
 * Binds R.layout.homeoneshiyong, rooted at a LinearLayout, to three typed child views. inflate
 * builds the tree and passes it to bind. bind checks imag_clear, imag_ok and text_name in that
 * order and creates the binding only when all three exist.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class HomeoneshiyongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagClear;

  @NonNull
  public final ImageView imagOk;

  @NonNull
  public final TextView textName;

  /**
   * Private, so only bind creates instances, once all three views have been found.
   */
  private HomeoneshiyongBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagClear,
      @NonNull ImageView imagOk, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imagClear = imagClear;
    this.imagOk = imagOk;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeoneshiyongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeoneshiyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.homeoneshiyong, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeoneshiyongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if only imag_ok is missing, id equals R.id.imag_ok when the block is left, and
    // text_name is never looked up.
    missingId: {
      id = R.id.imag_clear;
      ImageView imagClear = ViewBindings.findChildViewById(rootView, id);
      if (imagClear == null) {
        break missingId;
      }

      id = R.id.imag_ok;
      ImageView imagOk = ViewBindings.findChildViewById(rootView, id);
      if (imagOk == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new HomeoneshiyongBinding((LinearLayout) rootView, imagClear, imagOk, textName);
    }
    // getResourceName turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
