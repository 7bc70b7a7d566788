/*
 * Gives typed access to the entirebooklist_item layout, a LinearLayout root with one ImageView and
 * five TextViews. inflate builds a fresh tree on every call, so each call yields a new,
 * independent binding. bind looks up the six ids in a fixed order and returns a binding only when
 * all were found.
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

public final class EntirebooklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagTb;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSm;

  @NonNull
  public final TextView textTb;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textType;

  /**
   * Private: bind is the only caller, and it passes each view only after that view's null check.
   */
  private EntirebooklistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagTb,
      @NonNull TextView textName, @NonNull TextView textSm, @NonNull TextView textTb,
      @NonNull TextView textTime, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imagTb = imagTb;
    this.textName = textName;
    this.textSm = textSm;
    this.textTb = textTb;
    this.textTime = textTime;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntirebooklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root cannot be turned into layout params, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntirebooklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: parent only shapes layout params, and the addView below attaches
    // the root. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.entirebooklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntirebooklistItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order imag_tb, text_name, text_sm, text_tb, text_time, text_type, and
      // the first null result ends the block. For example, a missing text_sm is reported even if
      // text_type is missing too.
      id = R.id.imag_tb;
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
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

      id = R.id.text_tb;
      TextView textTb = ViewBindings.findChildViewById(rootView, id);
      if (textTb == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new EntirebooklistItemBinding((LinearLayout) rootView, imagTb, textName, textSm,
          textTb, textTime, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
