/*
 * Holds typed references to the children of the xiazai_two_dialog layout: three text views, two
 * image views and a ProgressBar under a LinearLayout root. Both inflate methods end in bind, which
 * finds each child by id and builds the binding only when all six exist. Otherwise it throws,
 * naming the first missing id in lookup order.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

/**
 * LinearLayout
 */
public final class XiazaiTwoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textname;

  @NonNull
  public final TextView textvs;

  @NonNull
  public final ImageView topimg;

  /**
   * tvCancel is typed as ImageView, so the view at that id must be an ImageView or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ProgressBar upprogressBar;

  private XiazaiTwoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textProgress,
      @NonNull TextView textname, @NonNull TextView textvs, @NonNull ImageView topimg,
      @NonNull ImageView tvCancel, @NonNull ProgressBar upprogressBar) {
    this.rootView = rootView;
    this.textProgress = textProgress;
    this.textname = textname;
    this.textvs = textvs;
    this.topimg = topimg;
    this.tvCancel = tvCancel;
    this.upprogressBar = upprogressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiazaiTwoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiazaiTwoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so that the inflated view comes back rather than the parent. Adding by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.xiazai_two_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiazaiTwoDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order textProgress, textname, textvs, topimg, tvCancel, upprogressBar.
    // For example, if both textvs and topimg were absent, the error names textvs, because the
    // break happens at its check first.
    missingId: {
      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.textname;
      TextView textname = ViewBindings.findChildViewById(rootView, id);
      if (textname == null) {
        break missingId;
      }

      id = R.id.textvs;
      TextView textvs = ViewBindings.findChildViewById(rootView, id);
      if (textvs == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.upprogressBar;
      ProgressBar upprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (upprogressBar == null) {
        break missingId;
      }

      return new XiazaiTwoDialogBinding((LinearLayout) rootView, textProgress, textname, textvs,
          topimg, tvCancel, upprogressBar);
    }
    // This is reached only through a break, and the message carries the resource name of the id
    // held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
