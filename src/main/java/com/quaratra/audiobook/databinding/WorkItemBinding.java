/*
 * Binds the work_item layout. Its root LinearLayout holds two ImageViews and a TextView, which
 * bind finds in the order imag_back, imagmc, text_name. linearBack is not a separate child: bind
 * assigns the root to it, so linearBack and getRoot refer to the same view. inflate always ends in
 * bind, so a layout lacking any of the three ids fails as soon as it is inflated.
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

public final class WorkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagBack;

  @NonNull
  public final ImageView imagmc;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextView textName;

  private WorkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagBack,
      @NonNull ImageView imagmc, @NonNull LinearLayout linearBack, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imagBack = imagBack;
    this.imagmc = imagmc;
    this.linearBack = linearBack;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException on assignment.
      id = R.id.imag_back;
      ImageView imagBack = ViewBindings.findChildViewById(rootView, id);
      if (imagBack == null) {
        break missingId;
      }

      id = R.id.imagmc;
      ImageView imagmc = ViewBindings.findChildViewById(rootView, id);
      if (imagmc == null) {
        break missingId;
      }

      // The root is reused, not looked up, so this step cannot break the block. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout linearBack = (LinearLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new WorkItemBinding((LinearLayout) rootView, imagBack, imagmc, linearBack, textName);
    }
    // If both images were found but text_name is missing, id holds R.id.text_name here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
