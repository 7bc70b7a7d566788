/*
 * Wraps the delect_dialog layout in a typed holder. inflate builds the view tree and passes it to
 * bind, which looks up two ImageViews and two TextViews by id and stops at the first one that is
 * absent. Callers reach the views through the public final fields and use getRoot() to place the
 * content. A binding never changes which views it holds.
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

public final class DelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagNo;

  @NonNull
  public final ImageView imagOk;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTx;

  private DelectDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagNo,
      @NonNull ImageView imagOk, @NonNull TextView textName, @NonNull TextView textTx) {
    this.rootView = rootView;
    this.imagNo = imagNo;
    this.imagOk = imagOk;
    this.textName = textName;
    this.textTx = textTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's layout_ attributes are not turned into layout
    // params, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Attaching is
    // done by hand below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.delect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imag_no;
      ImageView imagNo = ViewBindings.findChildViewById(rootView, id);
      if (imagNo == null) {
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

      id = R.id.text_tx;
      TextView textTx = ViewBindings.findChildViewById(rootView, id);
      if (textTx == null) {
        break missingId;
      }

      return new DelectDialogBinding((LinearLayout) rootView, imagNo, imagOk, textName, textTx);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if imag_ok is absent, imag_no was already found and the message names imag_ok's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
