/*
 * Binds the twoshiyong layout, exposing a LinearLayout and two TextViews. Its root is a
 * LinearLayout rather than the RelativeLayout most sibling bindings use. inflate creates the tree
 * and delegates to bind, which resolves linear_button, text_ok and text_qx in that order and
 * throws on the first one missing.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class TwoshiyongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textQx;

  private TwoshiyongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearButton,
      @NonNull TextView textOk, @NonNull TextView textQx) {
    this.rootView = rootView;
    this.linearButton = linearButton;
    this.textOk = textOk;
    this.textQx = textQx;
  }

  /**
   * The return type is narrowed to LinearLayout to match the layout root, so callers get it
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoshiyongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoshiyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters from parent;
    // the addView below then attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.twoshiyong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoshiyongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_qx;
      TextView textQx = ViewBindings.findChildViewById(rootView, id);
      if (textQx == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; if text_ok were missing, text_qx would not be
      // searched, and the message would name text_ok.
      return new TwoshiyongBinding((LinearLayout) rootView, linearButton, textOk, textQx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
