/*
 * Binds the videocollection_item layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds imag_tb, linear_item, text_janjie and text_time in that order and
 * stores them with the root LinearLayout in one instance whose fields never change. The
 * constructor is private, so bind is the only way to get an instance, and every field then holds a
 * view that was actually found.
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

public final class VideocollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagTb;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textJanjie;

  @NonNull
  public final TextView textTime;

  private VideocollectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagTb,
      @NonNull LinearLayout linearItem, @NonNull TextView textJanjie, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imagTb = imagTb;
    this.linearItem = linearItem;
    this.textJanjie = textJanjie;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideocollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideocollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.videocollection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideocollectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when several views are missing the first in order is
    // reported. For example, if text_janjie and text_time are both absent, the block breaks at
    // text_janjie and the text_time lookup never runs.
    missingId: {
      id = R.id.imag_tb;
      // findChildViewById is generic, so the result is cast when it is assigned. A view with this
      // id but another type throws ClassCastException here instead of yielding null.
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.text_janjie;
      TextView textJanjie = ViewBindings.findChildViewById(rootView, id);
      if (textJanjie == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; nothing checks this
      // before the cast.
      return new VideocollectionItemBinding((LinearLayout) rootView, imagTb, linearItem, textJanjie,
          textTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
