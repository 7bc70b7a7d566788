/*
 * Binds the uploadfile layout: an ImageView, a RelativeLayout, two TextViews and the shared title
 * bar, bound through TitleBslayoutBinding. inflate creates the view tree and calls bind. bind
 * finds each child in turn, binds the included title subtree as soon as it is found, and either
 * returns the complete binding or throws, naming the first missing id.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class UploadfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagTb;

  /**
   * Callers reach the title's views as included.imagFh and included.textTitle.
   */
  @NonNull
  public final TitleBslayoutBinding included;

  @NonNull
  public final RelativeLayout relatTop;

  @NonNull
  public final TextView textSm;

  @NonNull
  public final TextView textSubmint;

  private UploadfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagTb,
      @NonNull TitleBslayoutBinding included, @NonNull RelativeLayout relatTop,
      @NonNull TextView textSm, @NonNull TextView textSubmint) {
    this.rootView = rootView;
    this.imagTb = imagTb;
    this.included = included;
    this.relatTop = relatTop;
    this.textSm = textSm;
    this.textSubmint = textSubmint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false supplies layout parameters only; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.uploadfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imag_tb;
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // This nested bind runs before relat_top, text_sm and text_submint are checked, so a missing
      // view inside the included title is reported first, under the title layout's own id.
      TitleBslayoutBinding includedBinding = TitleBslayoutBinding.bind(included);

      id = R.id.relat_top;
      RelativeLayout relatTop = ViewBindings.findChildViewById(rootView, id);
      if (relatTop == null) {
        break missingId;
      }

      id = R.id.text_sm;
      TextView textSm = ViewBindings.findChildViewById(rootView, id);
      if (textSm == null) {
        break missingId;
      }

      id = R.id.text_submint;
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      return new UploadfileBinding((RelativeLayout) rootView, imagTb, includedBinding, relatTop,
          textSm, textSubmint);
    }
    // Example: if text_sm were absent, id was set to R.id.text_sm just before the failing lookup,
    // so the message names text_sm even though imag_tb, included and relat_top were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
