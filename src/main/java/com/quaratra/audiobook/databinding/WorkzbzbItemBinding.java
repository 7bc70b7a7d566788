/*
 * Holds typed references to the seven child views of the workzbzb_item layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind builds the binding only after it has
 * found every child by id, so a binding never exists with a missing view. Callers can also pass an
 * already inflated root straight to bind, and getRoot hands back that root.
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

/**
 * LinearLayout
 */
public final class WorkzbzbItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagTb;

  @NonNull
  public final ImageView imagmc;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSm;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textZjtitle;

  private WorkzbzbItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagTb,
      @NonNull ImageView imagmc, @NonNull LinearLayout linearBack, @NonNull TextView textName,
      @NonNull TextView textSm, @NonNull TextView textTime, @NonNull TextView textZjtitle) {
    this.rootView = rootView;
    this.imagTb = imagTb;
    this.imagmc = imagmc;
    this.linearBack = linearBack;
    this.textName = textName;
    this.textSm = textSm;
    this.textTime = textTime;
    this.textZjtitle = textZjtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkzbzbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkzbzbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflated view itself comes back, not the parent,
    // while the parent still supplies layout parameters. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.workzbzb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkzbzbItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block while id still holds that view's id.
    // The return inside the block runs only when all seven views are found.
    missingId: {
      id = R.id.imag_tb;
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
        break missingId;
      }

      id = R.id.imagmc;
      ImageView imagmc = ViewBindings.findChildViewById(rootView, id);
      if (imagmc == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sm;
      TextView textSm = ViewBindings.findChildViewById(rootView, id);
      if (textSm == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_zjtitle;
      TextView textZjtitle = ViewBindings.findChildViewById(rootView, id);
      if (textZjtitle == null) {
        break missingId;
      }

      return new WorkzbzbItemBinding((LinearLayout) rootView, imagTb, imagmc, linearBack, textName,
          textSm, textTime, textZjtitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
